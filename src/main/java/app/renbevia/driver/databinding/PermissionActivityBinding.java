/*
 * Gives typed access to the fixed set of views in the permission_activity layout: eight
 * BlueStartButton controls, seven MaterialTextView labels and the root LinearLayout. Control runs
 * from either inflate overload into bind, and from bind into the private constructor. bind looks
 * up every required child in a fixed order and then either builds the binding or throws an
 * exception naming the first id it could not find. All fields are final and set once, so an
 * instance always reflects the single view tree it was bound from.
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

public final class PermissionActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the child that bind found under the matching id. None can be
   * null, because bind throws before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final BlueStartButton acceptAllPerm;

  @NonNull
  public final BlueStartButton btnBatteryStatus;

  @NonNull
  public final BlueStartButton btnBluetoothStatus;

  @NonNull
  public final BlueStartButton btnDNDStatus;

  @NonNull
  public final BlueStartButton btnLocationAlwaysStatus;

  @NonNull
  public final BlueStartButton btnLocationStatus;

  @NonNull
  public final BlueStartButton btnNotificationStatus;

  @NonNull
  public final BlueStartButton btnSettingsStatus;

  @NonNull
  public final MaterialTextView tvBattery;

  @NonNull
  public final MaterialTextView tvBluetooth;

  @NonNull
  public final MaterialTextView tvDND;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvLocationAlways;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores the references it is given.
   */
  private PermissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton acceptAllPerm, @NonNull BlueStartButton btnBatteryStatus,
      @NonNull BlueStartButton btnBluetoothStatus, @NonNull BlueStartButton btnDNDStatus,
      @NonNull BlueStartButton btnLocationAlwaysStatus, @NonNull BlueStartButton btnLocationStatus,
      @NonNull BlueStartButton btnNotificationStatus, @NonNull BlueStartButton btnSettingsStatus,
      @NonNull MaterialTextView tvBattery, @NonNull MaterialTextView tvBluetooth,
      @NonNull MaterialTextView tvDND, @NonNull MaterialTextView tvLocation,
      @NonNull MaterialTextView tvLocationAlways, @NonNull MaterialTextView tvNotification,
      @NonNull MaterialTextView tvSettings) {
    this.rootView = rootView;
    this.acceptAllPerm = acceptAllPerm;
    this.btnBatteryStatus = btnBatteryStatus;
    this.btnBluetoothStatus = btnBluetoothStatus;
    this.btnDNDStatus = btnDNDStatus;
    this.btnLocationAlwaysStatus = btnLocationAlwaysStatus;
    this.btnLocationStatus = btnLocationStatus;
    this.btnNotificationStatus = btnNotificationStatus;
    this.btnSettingsStatus = btnSettingsStatus;
    this.tvBattery = tvBattery;
    this.tvBluetooth = tvBluetooth;
    this.tvDND = tvDND;
    this.tvLocation = tvLocation;
    this.tvLocationAlways = tvLocationAlways;
    this.tvNotification = tvNotification;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, and a non-null parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child among rootView's descendants; rootView itself is not matched. For
   * example, if tvDND is absent, the first ten lookups succeed, the eleventh breaks out with id
   * set to R.id.tvDND, and the remaining lookups never run.
   */
  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful path ends at the return inside this block, so the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.acceptAllPerm;
      BlueStartButton acceptAllPerm = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllPerm == null) {
        break missingId;
      }

      id = R.id.btnBatteryStatus;
      BlueStartButton btnBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryStatus == null) {
        break missingId;
      }

      id = R.id.btnBluetoothStatus;
      BlueStartButton btnBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.btnDNDStatus;
      BlueStartButton btnDNDStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDNDStatus == null) {
        break missingId;
      }

      id = R.id.btnLocationAlwaysStatus;
      BlueStartButton btnLocationAlwaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationAlwaysStatus == null) {
        break missingId;
      }

      id = R.id.btnLocationStatus;
      BlueStartButton btnLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationStatus == null) {
        break missingId;
      }

      id = R.id.btnNotificationStatus;
      BlueStartButton btnNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationStatus == null) {
        break missingId;
      }

      id = R.id.btnSettingsStatus;
      BlueStartButton btnSettingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsStatus == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      MaterialTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      MaterialTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvDND;
      MaterialTextView tvDND = ViewBindings.findChildViewById(rootView, id);
      if (tvDND == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAlways;
      MaterialTextView tvLocationAlways = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAlways == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MaterialTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      MaterialTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Even when every child was found, a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new PermissionActivityBinding((LinearLayout) rootView, acceptAllPerm,
          btnBatteryStatus, btnBluetoothStatus, btnDNDStatus, btnLocationAlwaysStatus,
          btnLocationStatus, btnNotificationStatus, btnSettingsStatus, tvBattery, tvBluetooth,
          tvDND, tvLocation, tvLocationAlways, tvNotification, tvSettings);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
