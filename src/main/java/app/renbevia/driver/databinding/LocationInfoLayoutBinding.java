/*
 * Inflates or wraps the location_info_layout and exposes its continue and deny buttons as typed
 * fields on a LinearLayout root. Each inflate overload ends in bind, which looks up buttonContinue
 * and then buttonDeny and returns a binding only if both exist. The first missing one ends the
 * search and is named in the thrown NullPointerException.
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

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.location_info_layout, with a LinearLayout root.
 */
public final class LocationInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonDeny;

  private LocationInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonDeny) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonDeny = buttonDeny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs layout params here. Attaching happens in the next step,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.location_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Reached only after buttonContinue was found, so a failure here reports buttonDeny.
      id = R.id.buttonDeny;
      MaterialButton buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new LocationInfoLayoutBinding((LinearLayout) rootView, buttonContinue, buttonDeny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
