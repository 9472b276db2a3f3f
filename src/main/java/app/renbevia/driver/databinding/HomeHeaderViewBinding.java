/*
 * Inflates or wraps the home_header_view layout and exposes its name and vehicle text views as
 * typed fields, with the LinearLayout root returned by getRoot. Both inflate overloads inflate
 * without attaching and then call bind, which finds textViewName before textViewVehicle. If either
 * is absent, bind throws NullPointerException naming the first absent id instead of returning a
 * partly filled binding.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.home_header_view, with a LinearLayout root.
 */
public final class HomeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewVehicle;

  private HomeHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView textViewName, @NonNull MaterialTextView textViewVehicle) {
    this.rootView = rootView;
    this.textViewName = textViewName;
    this.textViewVehicle = textViewVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewVehicle;
      MaterialTextView textViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicle == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HomeHeaderViewBinding((LinearLayout) rootView, textViewName, textViewVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
