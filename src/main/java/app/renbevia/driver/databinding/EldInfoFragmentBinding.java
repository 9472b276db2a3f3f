/*
 * Inflates the eld_info_fragment layout, or wraps a view tree already built from it, and returns
 * one object holding final references to its ScrollView root, a BlueStartButton, a
 * ConnectionStatusView and fifteen MaterialTextView children. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance has passed the lookup
 * of all seventeen child IDs. The lookup runs in a fixed order and stops at the first missing ID,
 * so it never returns a partly filled object.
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
import app.renbevia.driver.base.components.ConnectionStatusView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once, so a binding always refers to the views of the single tree it
 * was built from; inflating again yields a new binding over new views.
 */
public final class EldInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BlueStartButton buttonEldMan;

  @NonNull
  public final ConnectionStatusView connectionStatus;

  @NonNull
  public final MaterialTextView textViewBluetoothVersion;

  @NonNull
  public final MaterialTextView textViewDateTime;

  @NonNull
  public final MaterialTextView textViewEngineHours;

  @NonNull
  public final MaterialTextView textViewEvent;

  @NonNull
  public final MaterialTextView textViewFirmwareVersion;

  @NonNull
  public final MaterialTextView textViewHeading;

  @NonNull
  public final MaterialTextView textViewLatLong;

  @NonNull
  public final MaterialTextView textViewMac;

  @NonNull
  public final MaterialTextView textViewModel;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewRPM;

  @NonNull
  public final MaterialTextView textViewSatStatus;

  @NonNull
  public final MaterialTextView textViewSerial;

  @NonNull
  public final MaterialTextView textViewVelocity;

  @NonNull
  public final MaterialTextView textViewVin;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks nothing
   * itself.
   */
  private EldInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BlueStartButton buttonEldMan, @NonNull ConnectionStatusView connectionStatus,
      @NonNull MaterialTextView textViewBluetoothVersion,
      @NonNull MaterialTextView textViewDateTime, @NonNull MaterialTextView textViewEngineHours,
      @NonNull MaterialTextView textViewEvent, @NonNull MaterialTextView textViewFirmwareVersion,
      @NonNull MaterialTextView textViewHeading, @NonNull MaterialTextView textViewLatLong,
      @NonNull MaterialTextView textViewMac, @NonNull MaterialTextView textViewModel,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewRPM,
      @NonNull MaterialTextView textViewSatStatus, @NonNull MaterialTextView textViewSerial,
      @NonNull MaterialTextView textViewVelocity, @NonNull MaterialTextView textViewVin) {
    this.rootView = rootView;
    this.buttonEldMan = buttonEldMan;
    this.connectionStatus = connectionStatus;
    this.textViewBluetoothVersion = textViewBluetoothVersion;
    this.textViewDateTime = textViewDateTime;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewEvent = textViewEvent;
    this.textViewFirmwareVersion = textViewFirmwareVersion;
    this.textViewHeading = textViewHeading;
    this.textViewLatLong = textViewLatLong;
    this.textViewMac = textViewMac;
    this.textViewModel = textViewModel;
    this.textViewOdometer = textViewOdometer;
    this.textViewRPM = textViewRPM;
    this.textViewSatStatus = textViewSatStatus;
    this.textViewSerial = textViewSerial;
    this.textViewVelocity = textViewVelocity;
    this.textViewVin = textViewVin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout's root params are ignored and the view is not
   * attached; the caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static EldInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; attaching is
   * done with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static EldInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eld_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the seventeen required IDs; rootView itself must be a
   * ScrollView, and its own ID is not among those searched.
   */
  @NonNull
  public static EldInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // id is reassigned before each lookup so that on a break it names the failed view; for
    // example, if textViewMac is absent, id equals R.id.textViewMac when control reaches
    // getResourceName, and the seven later IDs are never searched.
    missingId: {
      id = R.id.buttonEldMan;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // ID but another class throws ClassCastException here instead of reaching the missing-ID
      // report.
      BlueStartButton buttonEldMan = ViewBindings.findChildViewById(rootView, id);
      if (buttonEldMan == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      ConnectionStatusView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothVersion;
      MaterialTextView textViewBluetoothVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothVersion == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      MaterialTextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewEngineHours;
      MaterialTextView textViewEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewEngineHours == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      MaterialTextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewFirmwareVersion;
      MaterialTextView textViewFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      MaterialTextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewLatLong;
      MaterialTextView textViewLatLong = ViewBindings.findChildViewById(rootView, id);
      if (textViewLatLong == null) {
        break missingId;
      }

      id = R.id.textViewMac;
      MaterialTextView textViewMac = ViewBindings.findChildViewById(rootView, id);
      if (textViewMac == null) {
        break missingId;
      }

      id = R.id.textViewModel;
      MaterialTextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textViewOdometer;
      MaterialTextView textViewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer == null) {
        break missingId;
      }

      id = R.id.textViewRPM;
      MaterialTextView textViewRPM = ViewBindings.findChildViewById(rootView, id);
      if (textViewRPM == null) {
        break missingId;
      }

      id = R.id.textViewSatStatus;
      MaterialTextView textViewSatStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSatStatus == null) {
        break missingId;
      }

      id = R.id.textViewSerial;
      MaterialTextView textViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerial == null) {
        break missingId;
      }

      id = R.id.textViewVelocity;
      MaterialTextView textViewVelocity = ViewBindings.findChildViewById(rootView, id);
      if (textViewVelocity == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      MaterialTextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      // The cast is the only type check on rootView and comes last, so a root of the wrong type
      // fails with ClassCastException only after all seventeen children were found.
      return new EldInfoFragmentBinding((ScrollView) rootView, buttonEldMan, connectionStatus,
          textViewBluetoothVersion, textViewDateTime, textViewEngineHours, textViewEvent,
          textViewFirmwareVersion, textViewHeading, textViewLatLong, textViewMac, textViewModel,
          textViewOdometer, textViewRPM, textViewSatStatus, textViewSerial, textViewVelocity,
          textViewVin);
    }
    // Reached only by a break, because the block ends in a return; getResourceName turns the
    // numeric ID into its full resource name, and the local may reuse the label's name since Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
