/*
 * Inflates or binds the dashboard_fragment layout, whose root is a ShimmerFrameLayout, and exposes
 * its connection and event status views, four MainCircularProgress bars, offline banner, document
 * view, images and text fields as final fields. Both inflate overloads hand the inflated tree to
 * bind, which resolves every ID once. Fourteen lookups are checked and stop with a
 * NullPointerException naming the first missing ID, while ll_driver_status_param and rl_circle are
 * fetched without a check and may stay null. A returned binding therefore guarantees every field
 * except those two.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.ConnectionStatusView;
import app.renbevia.driver.base.components.DocView;
import app.renbevia.driver.base.components.EventStatusView;
import app.renbevia.driver.base.components.MainCircularProgress;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as lytShimmer, since bind uses the inflated root
   * for both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConnectionStatusView connectionStatus;

  @NonNull
  public final MainCircularProgress cpBarBreak;

  @NonNull
  public final MainCircularProgress cpBarCycle;

  @NonNull
  public final MainCircularProgress cpBarDriver;

  @NonNull
  public final MainCircularProgress cpBarShift;

  @NonNull
  public final ShapeableImageView ivExa;

  @NonNull
  public final ShapeableImageView ivForwordBtn;

  @NonNull
  public final LinearLayout layoutOffline;

  /**
   * Nullable because bind stores whatever the unchecked lookup returns; code reading this field
   * has to handle null.
   */
  @Nullable
  public final LinearLayout llDriverStatusParam;

  /**
   * Holds the root view itself rather than a child found by ID, so it is never null once bind
   * succeeds.
   */
  @NonNull
  public final ShimmerFrameLayout lytShimmer;

  /**
   * Like llDriverStatusParam, filled from an unchecked lookup and may be null.
   */
  @Nullable
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlRedLayout;

  @NonNull
  public final MaterialTextView textViewOffline;

  @NonNull
  public final MaterialTextView tvAvailableNextCycle;

  @NonNull
  public final MaterialTextView tvReportedtext;

  @NonNull
  public final DocView viewDoc;

  @NonNull
  public final EventStatusView viewStatus;

  private DashboardFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConnectionStatusView connectionStatus, @NonNull MainCircularProgress cpBarBreak,
      @NonNull MainCircularProgress cpBarCycle, @NonNull MainCircularProgress cpBarDriver,
      @NonNull MainCircularProgress cpBarShift, @NonNull ShapeableImageView ivExa,
      @NonNull ShapeableImageView ivForwordBtn, @NonNull LinearLayout layoutOffline,
      @Nullable LinearLayout llDriverStatusParam, @NonNull ShimmerFrameLayout lytShimmer,
      @Nullable RelativeLayout rlCircle, @NonNull RelativeLayout rlRedLayout,
      @NonNull MaterialTextView textViewOffline, @NonNull MaterialTextView tvAvailableNextCycle,
      @NonNull MaterialTextView tvReportedtext, @NonNull DocView viewDoc,
      @NonNull EventStatusView viewStatus) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.cpBarBreak = cpBarBreak;
    this.cpBarCycle = cpBarCycle;
    this.cpBarDriver = cpBarDriver;
    this.cpBarShift = cpBarShift;
    this.ivExa = ivExa;
    this.ivForwordBtn = ivForwordBtn;
    this.layoutOffline = layoutOffline;
    this.llDriverStatusParam = llDriverStatusParam;
    this.lytShimmer = lytShimmer;
    this.rlCircle = rlCircle;
    this.rlRedLayout = rlRedLayout;
    this.textViewOffline = textViewOffline;
    this.tvAvailableNextCycle = tvAvailableNextCycle;
    this.tvReportedtext = tvReportedtext;
    this.viewDoc = viewDoc;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens next, so attachToParent true
    // requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checks run in this fixed order; when several views are missing, only the first one
      // reached, e.g. connectionStatus before cp_bar_break, is reported.
      id = R.id.connectionStatus;
      ConnectionStatusView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.cp_bar_break;
      MainCircularProgress cpBarBreak = ViewBindings.findChildViewById(rootView, id);
      if (cpBarBreak == null) {
        break missingId;
      }

      id = R.id.cp_bar_cycle;
      MainCircularProgress cpBarCycle = ViewBindings.findChildViewById(rootView, id);
      if (cpBarCycle == null) {
        break missingId;
      }

      id = R.id.cp_bar_driver;
      MainCircularProgress cpBarDriver = ViewBindings.findChildViewById(rootView, id);
      if (cpBarDriver == null) {
        break missingId;
      }

      id = R.id.cp_bar_shift;
      MainCircularProgress cpBarShift = ViewBindings.findChildViewById(rootView, id);
      if (cpBarShift == null) {
        break missingId;
      }

      id = R.id.iv_exa;
      ShapeableImageView ivExa = ViewBindings.findChildViewById(rootView, id);
      if (ivExa == null) {
        break missingId;
      }

      id = R.id.iv_forword_btn;
      ShapeableImageView ivForwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivForwordBtn == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      // No null check: a missing ll_driver_status_param does not abort binding, and id is not
      // updated, so this ID can never be the one named in the error.
      LinearLayout llDriverStatusParam = ViewBindings.findChildViewById(rootView,
          R.id.ll_driver_status_param);

      // The root doubles as lytShimmer; the cast throws ClassCastException if the layout's root is
      // not a ShimmerFrameLayout.
      ShimmerFrameLayout lytShimmer = (ShimmerFrameLayout) rootView;

      // Unchecked like ll_driver_status_param, so rlCircle may be null in the finished binding.
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, R.id.rl_circle);

      id = R.id.rl_red_layout;
      RelativeLayout rlRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRedLayout == null) {
        break missingId;
      }

      id = R.id.textViewOffline;
      MaterialTextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.tv_available_next_cycle;
      MaterialTextView tvAvailableNextCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNextCycle == null) {
        break missingId;
      }

      id = R.id.tv_reportedtext;
      MaterialTextView tvReportedtext = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedtext == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      DocView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      EventStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen checked lookups found a view; the two unchecked results are
      // passed through unchanged, possibly null.
      return new DashboardFragmentBinding((ShimmerFrameLayout) rootView, connectionStatus,
          cpBarBreak, cpBarCycle, cpBarDriver, cpBarShift, ivExa, ivForwordBtn, layoutOffline,
          llDriverStatusParam, lytShimmer, rlCircle, rlRedLayout, textViewOffline,
          tvAvailableNextCycle, tvReportedtext, viewDoc, viewStatus);
    }
    // Example: if cp_bar_cycle is absent, id holds R.id.cp_bar_cycle when the break fires, every
    // later lookup is skipped, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
