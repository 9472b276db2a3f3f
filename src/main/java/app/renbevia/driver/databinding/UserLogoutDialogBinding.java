/*
 * Binds the user_logout_dialog layout to typed fields: four BlueStartButton controls, three
 * MaterialTextView labels and an inner LinearLayout. The root here is a MaterialCardView rather
 * than a LinearLayout. inflate builds the tree and hands its root to bind. bind resolves the
 * snake_case ids in a fixed order and either constructs the binding or throws an exception naming
 * the first id it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class UserLogoutDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to MaterialCardView, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton btCancel;

  @NonNull
  public final BlueStartButton btChangestatusLogout;

  @NonNull
  public final BlueStartButton btLogout;

  @NonNull
  public final BlueStartButton btLogoutAnyway;

  /**
   * Unlike the root, this LinearLayout is a required child, found under R.id.ll. It is checked
   * like every other field, after the four buttons and before the three labels.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvMsgValue;

  /**
   * Private and reached only from bind, after every lookup has been checked for null. The
   * constructor only stores the arguments.
   */
  private UserLogoutDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton btCancel, @NonNull BlueStartButton btChangestatusLogout,
      @NonNull BlueStartButton btLogout, @NonNull BlueStartButton btLogoutAnyway,
      @NonNull LinearLayout ll, @NonNull MaterialTextView tvHeader,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvMsgValue) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btChangestatusLogout = btChangestatusLogout;
    this.btLogout = btLogout;
    this.btLogoutAnyway = btLogoutAnyway;
    this.ll = ll;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvMsgValue = tvMsgValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the card root itself; a supplied parent only
    // provides its layout params.
    View root = inflater.inflate(R.layout.user_logout_dialog, parent, false);
    // Attaching relies on parent.addView, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids among rootView's descendants in field order. Example: if bt_logout is absent,
   * the two lookups before it succeed, the break leaves id at R.id.bt_logout, and the five lookups
   * after it are skipped.
   */
  @NonNull
  public static UserLogoutDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      BlueStartButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_changestatus_logout;
      BlueStartButton btChangestatusLogout = ViewBindings.findChildViewById(rootView, id);
      if (btChangestatusLogout == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      BlueStartButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.bt_logout_anyway;
      BlueStartButton btLogoutAnyway = ViewBindings.findChildViewById(rootView, id);
      if (btLogoutAnyway == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_header;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg_value;
      MaterialTextView tvMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a MaterialCardView still
      // fails here with a ClassCastException.
      return new UserLogoutDialogBinding((MaterialCardView) rootView, btCancel,
          btChangestatusLogout, btLogout, btLogoutAnyway, ll, tvHeader, tvMessage, tvMsgValue);
    }
    // The resource name of the failed id is placed into the exception message, so the missing view
    // can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
