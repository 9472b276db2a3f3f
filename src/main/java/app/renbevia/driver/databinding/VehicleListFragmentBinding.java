/*
 * Binds the vehicle list fragment's layout: etSearch, layoutNoActiveVehicle, lytContent,
 * rvVehiclelist and swipeRefreshLayout under a LinearLayout root. inflate creates the view tree
 * detached and passes it to bind. bind resolves the five children in the order they are declared
 * and stops at the first absent one. The binding keeps final references only, so a re-inflated
 * view needs a new binding from bind.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

/**
 * Binding for R.layout.vehicle_list_fragment, with a LinearLayout root.
 */
public final class VehicleListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout layoutNoActiveVehicle;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final RecyclerView rvVehiclelist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private VehicleListFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearch, @NonNull LinearLayout layoutNoActiveVehicle, @NonNull LinearLayout lytContent, @NonNull RecyclerView rvVehiclelist, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutNoActiveVehicle = layoutNoActiveVehicle;
    this.lytContent = lytContent;
    this.rvVehiclelist = rvVehiclelist;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The root joins the parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_list_fragment, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; the one-argument overload never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent, the error always names the
      // earliest one, etSearch first.
      id = R.id.etSearch;
      // findChildViewById searches the root's descendants but not the root itself, so a view is
      // found at any depth below the root.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoActiveVehicle;
      LinearLayout layoutNoActiveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoActiveVehicle == null) {
        break missingId;
      }

      id = R.id.lytContent;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.rvVehiclelist;
      RecyclerView rvVehiclelist = ViewBindings.findChildViewById(rootView, id);
      if (rvVehiclelist == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every child is non-null by now. The unchecked cast needs the root to be a LinearLayout,
      // else it throws ClassCastException.
      return new VehicleListFragmentBinding((LinearLayout) rootView, etSearch, layoutNoActiveVehicle, lytContent, rvVehiclelist, swipeRefreshLayout);
    }
    // getResourceName gives the package:id/entry form, so the message names, for example,
    // rvVehiclelist rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
