/*
 * Binds a connection status card holding two ShapeableImageView views, imgEnd and imgStatus, and
 * the tvStatus text. inflate creates the card detached and passes it to bind. bind checks the
 * three children in turn and throws with the first absent id. Once a binding is built, all three
 * fields and the MaterialCardView root are non-null.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.view_connection_status, with a MaterialCardView root.
 */
public final class ViewConnectionStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imgEnd;

  @NonNull
  public final ShapeableImageView imgStatus;

  @NonNull
  public final MaterialTextView tvStatus;

  private ViewConnectionStatusBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView imgEnd, @NonNull ShapeableImageView imgStatus, @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgStatus = imgStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. The flag is applied by the addView below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.view_connection_status, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // imgEnd is looked up before imgStatus, so when both are absent the error names imgEnd.
      id = R.id.imgEnd;
      // The result takes its type from the assignment, so a view with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      ShapeableImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ShapeableImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The unchecked cast requires a MaterialCardView root.
      return new ViewConnectionStatusBinding((MaterialCardView) rootView, imgEnd, imgStatus, tvStatus);
    }
    // id still holds the lookup that failed, which this turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
