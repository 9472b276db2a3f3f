/*
 * Binds the R.layout.driver_remove_dialog layout, rooted in a LinearLayout, to two
 * BlueStartButtons and two MaterialTextViews. The inflate overloads produce the view tree and
 * delegate to bind. bind finds each child by id, fails on the first missing one, and passes the
 * found views to the private constructor. The same four ids also appear in
 * DriverSwitchDialogBinding. Lookups are made relative to the root given to bind, so each binding
 * only picks up views from its own layout.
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
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class DriverRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final BlueStartButton tvConfirmBtn;

  @NonNull
  public final MaterialTextView tvMessageTxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  private DriverRemoveDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final BlueStartButton tvCancelBtn, @NonNull final BlueStartButton tvConfirmBtn,
      @NonNull final MaterialTextView tvMessageTxt, @NonNull final MaterialTextView tvStatusTxt) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvMessageTxt = tvMessageTxt;
    this.tvStatusTxt = tvStatusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRemoveDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the LinearLayout root takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRemoveDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the LinearLayout root and not the
    // parent. Attaching happens afterwards through addView, which requires a non-null parent
    // whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.driver_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRemoveDialogBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in field order. If tv_confirm_btn and tv_status_txt are both absent, id
    // ends as R.id.tv_confirm_btn, because the break happens at the first null.
    missingId: {
      id = R.id.tv_cancel_btn;
      final BlueStartButton tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      final BlueStartButton tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_message_txt;
      final MaterialTextView tvMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTxt == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      final MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view whose type is not
      // LinearLayout.
      return new DriverRemoveDialogBinding((LinearLayout) rootView, tvCancelBtn, tvConfirmBtn,
          tvMessageTxt, tvStatusTxt);
    }
    // The name is resolved from the id of the failed lookup, turning the integer into a readable
    // resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
