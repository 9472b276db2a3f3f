/*
 * Connects the dot_info_fragment layout, with a FrameLayout as root, to thirty typed child views:
 * one LineChart, one NestedScrollView, two RecyclerViews, one ProgressBar, four MaterialTextViews
 * and twenty-one DotInfoView instances. inflate creates the tree and optionally attaches it, then
 * hands the root to bind. bind walks the thirty ids in declaration order and builds an instance
 * only when all of them resolve. Otherwise it throws with the first missing id's resource name.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.DotInfoView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances hold only final references, so after bind returns the binding keeps pointing at the
 * same thirty views and root.
 */
public final class DotInfoFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot returns exactly this reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.chart1, the same id constant the date info binding uses; because the search
   * is confined to this binding's root, the two layouts can share the id without clashing.
   */
  @NonNull
  public final LineChart chart1;

  /**
   * A NestedScrollView distinct from rootView, because the lookups search only beneath the root
   * and never match the root itself.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView displayedOn;

  @NonNull
  public final RecyclerView eventLogsRV;

  @NonNull
  public final MaterialTextView logDateTV;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewVehicle;

  @NonNull
  public final MaterialTextView tvDailyLog;

  /**
   * First of twenty-one DotInfoView fields; bind looks these up from view24Hour through
   * viewTrailers in the same order they are declared.
   */
  @NonNull
  public final DotInfoView view24Hour;

  @NonNull
  public final DotInfoView viewCarrier;

  @NonNull
  public final DotInfoView viewCertified;

  @NonNull
  public final DotInfoView viewCoDriverId;

  @NonNull
  public final DotInfoView viewCoDriverName;

  @NonNull
  public final DotInfoView viewDLHash;

  @NonNull
  public final DotInfoView viewDataDiagnostics;

  @NonNull
  public final DotInfoView viewDlState;

  @NonNull
  public final DotInfoView viewDriverId;

  @NonNull
  public final DotInfoView viewDriverName;

  @NonNull
  public final DotInfoView viewDriverStatus;

  @NonNull
  public final DotInfoView viewELDProvider;

  @NonNull
  public final DotInfoView viewELdMalfunction;

  @NonNull
  public final DotInfoView viewEldId;

  @NonNull
  public final DotInfoView viewHomeTerminal;

  @NonNull
  public final DotInfoView viewLocation;

  @NonNull
  public final DotInfoView viewMainOffice;

  @NonNull
  public final DotInfoView viewShipping;

  @NonNull
  public final DotInfoView viewStoredEvents;

  @NonNull
  public final DotInfoView viewTimeZone;

  @NonNull
  public final DotInfoView viewTrailers;

  /**
   * Twenty-one parameters share the DotInfoView type, so the compiler accepts two of them given in
   * swapped positions; bind's call passes them in exactly this order.
   */
  private DotInfoFragmentBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart1,
      @NonNull NestedScrollView contentView, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialTextView displayedOn, @NonNull RecyclerView eventLogsRV,
      @NonNull MaterialTextView logDateTV, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewVehicle, @NonNull MaterialTextView tvDailyLog,
      @NonNull DotInfoView view24Hour, @NonNull DotInfoView viewCarrier,
      @NonNull DotInfoView viewCertified, @NonNull DotInfoView viewCoDriverId,
      @NonNull DotInfoView viewCoDriverName, @NonNull DotInfoView viewDLHash,
      @NonNull DotInfoView viewDataDiagnostics, @NonNull DotInfoView viewDlState,
      @NonNull DotInfoView viewDriverId, @NonNull DotInfoView viewDriverName,
      @NonNull DotInfoView viewDriverStatus, @NonNull DotInfoView viewELDProvider,
      @NonNull DotInfoView viewELdMalfunction, @NonNull DotInfoView viewEldId,
      @NonNull DotInfoView viewHomeTerminal, @NonNull DotInfoView viewLocation,
      @NonNull DotInfoView viewMainOffice, @NonNull DotInfoView viewShipping,
      @NonNull DotInfoView viewStoredEvents, @NonNull DotInfoView viewTimeZone,
      @NonNull DotInfoView viewTrailers) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.contentView = contentView;
    this.descriptionTv = descriptionTv;
    this.displayedOn = displayedOn;
    this.eventLogsRV = eventLogsRV;
    this.logDateTV = logDateTV;
    this.progress = progress;
    this.recyclerViewVehicle = recyclerViewVehicle;
    this.tvDailyLog = tvDailyLog;
    this.view24Hour = view24Hour;
    this.viewCarrier = viewCarrier;
    this.viewCertified = viewCertified;
    this.viewCoDriverId = viewCoDriverId;
    this.viewCoDriverName = viewCoDriverName;
    this.viewDLHash = viewDLHash;
    this.viewDataDiagnostics = viewDataDiagnostics;
    this.viewDlState = viewDlState;
    this.viewDriverId = viewDriverId;
    this.viewDriverName = viewDriverName;
    this.viewDriverStatus = viewDriverStatus;
    this.viewELDProvider = viewELDProvider;
    this.viewELdMalfunction = viewELdMalfunction;
    this.viewEldId = viewEldId;
    this.viewHomeTerminal = viewHomeTerminal;
    this.viewLocation = viewLocation;
    this.viewMainOffice = viewMainOffice;
    this.viewShipping = viewShipping;
    this.viewStoredEvents = viewStoredEvents;
    this.viewTimeZone = viewTimeZone;
    this.viewTrailers = viewTrailers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, not contentView; the scroll view is a descendant found by
    // bind.
    return rootView;
  }

  @NonNull
  public static DotInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, so the root gets no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams for the root; attachToRoot stays false, so the add
    // is done only by the branch below.
    View root = inflater.inflate(R.layout.dot_info_fragment, parent, false);
    // With this flag true, a null parent fails at addView before any view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is the same view as root, whether or not it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DotInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each lookup either falls through to the next or breaks to the throw with id unchanged since
    // its assignment. Example: a layout lacking only viewTrailers passes twenty-nine lookups, then
    // breaks with id equal to R.id.viewTrailers, so the message names that one id and no other.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.displayed_on;
      MaterialTextView displayedOn = ViewBindings.findChildViewById(rootView, id);
      if (displayedOn == null) {
        break missingId;
      }

      id = R.id.eventLogsRV;
      RecyclerView eventLogsRV = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsRV == null) {
        break missingId;
      }

      id = R.id.logDateTV;
      MaterialTextView logDateTV = ViewBindings.findChildViewById(rootView, id);
      if (logDateTV == null) {
        break missingId;
      }

      // R.id.progress is also used by the date info binding; scoping the search to rootView keeps
      // this lookup inside the dot info tree.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewVehicle;
      RecyclerView recyclerViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVehicle == null) {
        break missingId;
      }

      id = R.id.tv_daily_log;
      MaterialTextView tvDailyLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLog == null) {
        break missingId;
      }

      // The assignment checks the found view's class: a view with this id that is not a
      // DotInfoView throws ClassCastException here instead of breaking to the missing-id message.
      id = R.id.view24Hour;
      DotInfoView view24Hour = ViewBindings.findChildViewById(rootView, id);
      if (view24Hour == null) {
        break missingId;
      }

      id = R.id.viewCarrier;
      DotInfoView viewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewCarrier == null) {
        break missingId;
      }

      id = R.id.viewCertified;
      DotInfoView viewCertified = ViewBindings.findChildViewById(rootView, id);
      if (viewCertified == null) {
        break missingId;
      }

      id = R.id.viewCoDriverId;
      DotInfoView viewCoDriverId = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriverId == null) {
        break missingId;
      }

      id = R.id.viewCoDriverName;
      DotInfoView viewCoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriverName == null) {
        break missingId;
      }

      id = R.id.viewDLHash;
      DotInfoView viewDLHash = ViewBindings.findChildViewById(rootView, id);
      if (viewDLHash == null) {
        break missingId;
      }

      id = R.id.viewDataDiagnostics;
      DotInfoView viewDataDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (viewDataDiagnostics == null) {
        break missingId;
      }

      id = R.id.viewDlState;
      DotInfoView viewDlState = ViewBindings.findChildViewById(rootView, id);
      if (viewDlState == null) {
        break missingId;
      }

      id = R.id.viewDriverId;
      DotInfoView viewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverId == null) {
        break missingId;
      }

      id = R.id.viewDriverName;
      DotInfoView viewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverName == null) {
        break missingId;
      }

      id = R.id.viewDriverStatus;
      DotInfoView viewDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverStatus == null) {
        break missingId;
      }

      id = R.id.viewELDProvider;
      DotInfoView viewELDProvider = ViewBindings.findChildViewById(rootView, id);
      if (viewELDProvider == null) {
        break missingId;
      }

      id = R.id.viewELdMalfunction;
      DotInfoView viewELdMalfunction = ViewBindings.findChildViewById(rootView, id);
      if (viewELdMalfunction == null) {
        break missingId;
      }

      id = R.id.viewEldId;
      DotInfoView viewEldId = ViewBindings.findChildViewById(rootView, id);
      if (viewEldId == null) {
        break missingId;
      }

      id = R.id.viewHomeTerminal;
      DotInfoView viewHomeTerminal = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeTerminal == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      DotInfoView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewMainOffice;
      DotInfoView viewMainOffice = ViewBindings.findChildViewById(rootView, id);
      if (viewMainOffice == null) {
        break missingId;
      }

      id = R.id.viewShipping;
      DotInfoView viewShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewShipping == null) {
        break missingId;
      }

      id = R.id.viewStoredEvents;
      DotInfoView viewStoredEvents = ViewBindings.findChildViewById(rootView, id);
      if (viewStoredEvents == null) {
        break missingId;
      }

      id = R.id.viewTimeZone;
      DotInfoView viewTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeZone == null) {
        break missingId;
      }

      id = R.id.viewTrailers;
      DotInfoView viewTrailers = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailers == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; rootView must itself be a FrameLayout for
      // the cast, and the argument order here must line up with the constructor's parameters.
      return new DotInfoFragmentBinding((FrameLayout) rootView, chart1, contentView, descriptionTv,
          displayedOn, eventLogsRV, logDateTV, progress, recyclerViewVehicle, tvDailyLog,
          view24Hour, viewCarrier, viewCertified, viewCoDriverId, viewCoDriverName, viewDLHash,
          viewDataDiagnostics, viewDlState, viewDriverId, viewDriverName, viewDriverStatus,
          viewELDProvider, viewELdMalfunction, viewEldId, viewHomeTerminal, viewLocation,
          viewMainOffice, viewShipping, viewStoredEvents, viewTimeZone, viewTrailers);
    }
    // Converts the int id kept from the failed lookup into its package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never hold a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
