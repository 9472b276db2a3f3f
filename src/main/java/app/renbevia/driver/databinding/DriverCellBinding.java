/*
 * Binds the driver_cell layout, whose root is a RelativeLayout. bind needs only one child lookup,
 * because the second field is the root itself rather than a separate child.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.driver_cell, with a RelativeLayout root.
 */
public final class DriverCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMaincLayout;

  @NonNull
  public final MaterialTextView tvUsernmeTxt;

  private DriverCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMaincLayout, @NonNull MaterialTextView tvUsernmeTxt) {
    this.rootView = rootView;
    this.rlMaincLayout = rlMaincLayout;
    this.tvUsernmeTxt = tvUsernmeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rlMaincLayout is the root cast, not a looked-up child, so it and getRoot always return the
      // same object. The cast runs before any lookup, so a wrong root type fails with
      // ClassCastException before the missing-id check.
      RelativeLayout rlMaincLayout = (RelativeLayout) rootView;

      id = R.id.tv_usernme_txt;
      MaterialTextView tvUsernmeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernmeTxt == null) {
        break missingId;
      }

      return new DriverCellBinding((RelativeLayout) rootView, rlMaincLayout, tvUsernmeTxt);
    }
    // id is set before every break, so here it holds tv_usernme_txt, the only id that can be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
