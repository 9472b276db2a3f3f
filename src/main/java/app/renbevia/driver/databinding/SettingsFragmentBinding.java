/*
 * Inflates or wraps the settings_fragment layout and exposes two BlueStartButton views and
 * twenty-six MaterialTextView views as typed fields under a ScrollView root. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and hand it to bind.
 * bind looks up all twenty-eight views in a fixed order, keeping the current id so the first
 * absent one can be named in a NullPointerException. Only when every lookup succeeds does it pass
 * the views, in the same order, to the private constructor, whose parameters line up one for one
 * with the fields.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.settings_fragment, with a ScrollView root.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ScrollView that holds every other view here and the view callers
   * attach or set as content.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * One of the only two non-text fields. If the layout declares a different class under this id,
   * the assignment from the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BlueStartButton refreshLogs;

  @NonNull
  public final BlueStartButton resetELD;

  /**
   * The twenty-six text views from here on are each keyed by the layout id of the same name. All
   * are final and set once in the constructor, so they never change after bind returns.
   */
  @NonNull
  public final MaterialTextView tvBatteryPercentage;

  @NonNull
  public final MaterialTextView tvBluetoothPermission;

  @NonNull
  public final MaterialTextView tvBluetoothSetting;

  @NonNull
  public final MaterialTextView tvCargoType;

  @NonNull
  public final MaterialTextView tvCarrier;

  @NonNull
  public final MaterialTextView tvCycleRule;

  @NonNull
  public final MaterialTextView tvDeviceTime;

  @NonNull
  public final MaterialTextView tvDndPermission;

  @NonNull
  public final MaterialTextView tvDriverlicense;

  @NonNull
  public final MaterialTextView tvEldConnection;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvEt;

  @NonNull
  public final MaterialTextView tvGpsPermission;

  @NonNull
  public final MaterialTextView tvHomeTrmnlAddress;

  @NonNull
  public final MaterialTextView tvId;

  @NonNull
  public final MaterialTextView tvLocationPermission;

  @NonNull
  public final MaterialTextView tvLocationSetting;

  @NonNull
  public final MaterialTextView tvMainOfficeaddress;

  @NonNull
  public final MaterialTextView tvManualDriving;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNotificationPermission;

  @NonNull
  public final MaterialTextView tvPersonalConvey;

  @NonNull
  public final MaterialTextView tvResetHour;

  @NonNull
  public final MaterialTextView tvRestart;

  @NonNull
  public final MaterialTextView tvRestBreak;

  @NonNull
  public final MaterialTextView tvYardMove;

  /**
   * Apart from the root and the first two, every parameter has the same MaterialTextView type, so
   * swapping two text arguments at the call in bind compiles without complaint and binds the wrong
   * view to a field. Keep the parameter order, the assignment order and the call in bind aligned.
   */
  private SettingsFragmentBinding(@NonNull ScrollView rootView, @NonNull BlueStartButton refreshLogs, @NonNull BlueStartButton resetELD, @NonNull MaterialTextView tvBatteryPercentage, @NonNull MaterialTextView tvBluetoothPermission, @NonNull MaterialTextView tvBluetoothSetting, @NonNull MaterialTextView tvCargoType, @NonNull MaterialTextView tvCarrier, @NonNull MaterialTextView tvCycleRule, @NonNull MaterialTextView tvDeviceTime, @NonNull MaterialTextView tvDndPermission, @NonNull MaterialTextView tvDriverlicense, @NonNull MaterialTextView tvEldConnection, @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvEt, @NonNull MaterialTextView tvGpsPermission, @NonNull MaterialTextView tvHomeTrmnlAddress, @NonNull MaterialTextView tvId, @NonNull MaterialTextView tvLocationPermission, @NonNull MaterialTextView tvLocationSetting, @NonNull MaterialTextView tvMainOfficeaddress, @NonNull MaterialTextView tvManualDriving, @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNotificationPermission, @NonNull MaterialTextView tvPersonalConvey, @NonNull MaterialTextView tvResetHour, @NonNull MaterialTextView tvRestart, @NonNull MaterialTextView tvRestBreak, @NonNull MaterialTextView tvYardMove) {
    this.rootView = rootView;
    this.refreshLogs = refreshLogs;
    this.resetELD = resetELD;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBluetoothPermission = tvBluetoothPermission;
    this.tvBluetoothSetting = tvBluetoothSetting;
    this.tvCargoType = tvCargoType;
    this.tvCarrier = tvCarrier;
    this.tvCycleRule = tvCycleRule;
    this.tvDeviceTime = tvDeviceTime;
    this.tvDndPermission = tvDndPermission;
    this.tvDriverlicense = tvDriverlicense;
    this.tvEldConnection = tvEldConnection;
    this.tvEmail = tvEmail;
    this.tvEt = tvEt;
    this.tvGpsPermission = tvGpsPermission;
    this.tvHomeTrmnlAddress = tvHomeTrmnlAddress;
    this.tvId = tvId;
    this.tvLocationPermission = tvLocationPermission;
    this.tvLocationSetting = tvLocationSetting;
    this.tvMainOfficeaddress = tvMainOfficeaddress;
    this.tvManualDriving = tvManualDriving;
    this.tvName = tvName;
    this.tvNotificationPermission = tvNotificationPermission;
    this.tvPersonalConvey = tvPersonalConvey;
    this.tvResetHour = tvResetHour;
    this.tvRestart = tvRestart;
    this.tvRestBreak = tvRestBreak;
    this.tvYardMove = tvYardMove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are dropped; use the
    // three-argument overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Inflating with false against parent resolves
    // layout params from it while leaving the root detached until the addView below.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, since the view
      // is added by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, carrying the failing id in id.
    missingId: {
      // Lookups run in the same order as the constructor parameters and the first null wins, so
      // with both refreshLogs and tvEmail missing the error names only refreshLogs.
      id = R.id.refreshLogs;
      BlueStartButton refreshLogs = ViewBindings.findChildViewById(rootView, id);
      if (refreshLogs == null) {
        break missingId;
      }

      id = R.id.resetELD;
      BlueStartButton resetELD = ViewBindings.findChildViewById(rootView, id);
      if (resetELD == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      MaterialTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvBluetoothPermission;
      MaterialTextView tvBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.tvBluetoothSetting;
      MaterialTextView tvBluetoothSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothSetting == null) {
        break missingId;
      }

      id = R.id.tvCargoType;
      MaterialTextView tvCargoType = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoType == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      MaterialTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvCycleRule;
      MaterialTextView tvCycleRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleRule == null) {
        break missingId;
      }

      id = R.id.tvDeviceTime;
      MaterialTextView tvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvDndPermission;
      MaterialTextView tvDndPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDndPermission == null) {
        break missingId;
      }

      id = R.id.tvDriverlicense;
      MaterialTextView tvDriverlicense = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverlicense == null) {
        break missingId;
      }

      id = R.id.tvEldConnection;
      MaterialTextView tvEldConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvEldConnection == null) {
        break missingId;
      }

      // Worked case: if only tvEmail is absent, the twelve lookups from refreshLogs through
      // tvEldConnection succeed, this thirteenth one returns null, and the remaining fifteen never
      // run.
      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEt;
      MaterialTextView tvEt = ViewBindings.findChildViewById(rootView, id);
      if (tvEt == null) {
        break missingId;
      }

      id = R.id.tvGpsPermission;
      MaterialTextView tvGpsPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsPermission == null) {
        break missingId;
      }

      id = R.id.tvHomeTrmnlAddress;
      MaterialTextView tvHomeTrmnlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTrmnlAddress == null) {
        break missingId;
      }

      id = R.id.tvId;
      MaterialTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLocationPermission;
      MaterialTextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tvLocationSetting;
      MaterialTextView tvLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSetting == null) {
        break missingId;
      }

      id = R.id.tvMainOfficeaddress;
      MaterialTextView tvMainOfficeaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOfficeaddress == null) {
        break missingId;
      }

      id = R.id.tvManualDriving;
      MaterialTextView tvManualDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDriving == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotificationPermission;
      MaterialTextView tvNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPermission == null) {
        break missingId;
      }

      id = R.id.tvPersonalConvey;
      MaterialTextView tvPersonalConvey = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalConvey == null) {
        break missingId;
      }

      id = R.id.tvResetHour;
      MaterialTextView tvResetHour = ViewBindings.findChildViewById(rootView, id);
      if (tvResetHour == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      MaterialTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvRestBreak;
      MaterialTextView tvRestBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvRestBreak == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the constructor can be called.
      id = R.id.tvYardMove;
      MaterialTextView tvYardMove = ViewBindings.findChildViewById(rootView, id);
      if (tvYardMove == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. The root is cast to ScrollView here, so a layout
      // with another root type throws ClassCastException only after all twenty-eight lookups have
      // succeeded.
      return new SettingsFragmentBinding((ScrollView) rootView, refreshLogs, resetELD, tvBatteryPercentage, tvBluetoothPermission, tvBluetoothSetting, tvCargoType, tvCarrier, tvCycleRule, tvDeviceTime, tvDndPermission, tvDriverlicense, tvEldConnection, tvEmail, tvEt, tvGpsPermission, tvHomeTrmnlAddress, tvId, tvLocationPermission, tvLocationSetting, tvMainOfficeaddress, tvManualDriving, tvName, tvNotificationPermission, tvPersonalConvey, tvResetHour, tvRestart, tvRestBreak, tvYardMove);
    }
    // Reached only through a break; converts the numeric id back to its package:id/name form so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
