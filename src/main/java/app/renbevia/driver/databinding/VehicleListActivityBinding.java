/*
 * Binds the vehicle list screen, whose one required child is a FragmentContainerView under a
 * LinearLayout root. Either inflate overload ends in bind. bind checks that the container exists
 * before building the binding, so getRoot and fragmentContainer are both non-null once a binding
 * is returned.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

/**
 * Binding for R.layout.vehicle_list_activity, with a LinearLayout root.
 */
public final class VehicleListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private VehicleListActivityBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching, when asked for, happens once below and the
    // returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.vehicle_list_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource id is fragment_container while the field is fragmentContainer. Renaming the
      // id in the layout changes this constant, not the field.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root.
      return new VehicleListActivityBinding((LinearLayout) rootView, fragmentContainer);
    }
    // Only a missing container can reach this point, so the message always names
    // fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
