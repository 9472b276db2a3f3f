/*
 * Binds the R.layout.driver_switch_dialog layout, rooted in a LinearLayout, to two
 * BlueStartButtons and three MaterialTextViews. Both inflate overloads end in bind, which is also
 * callable on its own for a view inflated elsewhere. bind looks up the five children by id in a
 * fixed order and returns an instance only when all are found; otherwise it throws with the first
 * missing id. It shares four ids with DriverRemoveDialogBinding and adds tv_name_txt. Lookups are
 * limited to the given root, so the two bindings do not pick up each other's views.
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

public final class DriverSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final BlueStartButton tvConfirmBtn;

  @NonNull
  public final MaterialTextView tvMessageTxt;

  @NonNull
  public final MaterialTextView tvNameTxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  private DriverSwitchDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final BlueStartButton tvCancelBtn, @NonNull final BlueStartButton tvConfirmBtn,
      @NonNull final MaterialTextView tvMessageTxt, @NonNull final MaterialTextView tvNameTxt,
      @NonNull final MaterialTextView tvStatusTxt) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvMessageTxt = tvMessageTxt;
    this.tvNameTxt = tvNameTxt;
    this.tvStatusTxt = tvStatusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSwitchDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSwitchDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the return value as the layout's LinearLayout root rather than the
    // parent. Attaching follows manually, so a null parent with attachToParent true fails at
    // addView.
    final View root = inflater.inflate(R.layout.driver_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSwitchDialogBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If tv_message_txt and tv_name_txt are
    // both missing, the break at tv_message_txt leaves id at R.id.tv_message_txt, and tv_name_txt
    // is never checked.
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

      id = R.id.tv_name_txt;
      final MaterialTextView tvNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      final MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DriverSwitchDialogBinding((LinearLayout) rootView, tvCancelBtn, tvConfirmBtn,
          tvMessageTxt, tvNameTxt, tvStatusTxt);
    }
    // id is the one from the lookup that returned null. getResourceName turns it into a readable
    // name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
