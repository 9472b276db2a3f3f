/*
 * Inflates or binds the dashboard_motion_fragment layout, whose root is a ShimmerFrameLayout, and
 * exposes its connection status, four MainCircularProgress bars, status and sync images, offline
 * banner, a BlueStartButton and a text view as final fields. Both inflate overloads pass the
 * inflated tree to bind, which resolves every ID once. Thirteen lookups are checked and abort with
 * a NullPointerException naming the first missing ID; iv, progress_bar_immotion and progressBarRL
 * are read without a check and may be null. The shimmer field is the root itself, not a looked-up
 * child.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.ConnectionStatusView;
import app.renbevia.driver.base.components.MainCircularProgress;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DashboardMotionFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to shimmer, because bind uses the same inflated root for
   * both.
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
  public final MainCircularProgress cpBarDrive;

  @NonNull
  public final MainCircularProgress cpBarShift;

  @NonNull
  public final ShapeableImageView inMotionGreenView;

  /**
   * Nullable since bind keeps the result of an unchecked lookup; callers must test for null before
   * use.
   */
  @Nullable
  public final ShapeableImageView iv;

  @NonNull
  public final ShapeableImageView ivEldStatus;

  @NonNull
  public final ShapeableImageView ivMode;

  @NonNull
  public final ShapeableImageView ivSync;

  @NonNull
  public final LinearLayout layoutOffline;

  /**
   * Unchecked lookup, so null is stored when the layout lacks this ProgressBar.
   */
  @Nullable
  public final ProgressBar progressBarImmotion;

  /**
   * Same unchecked handling as progressBarImmotion; may be null.
   */
  @Nullable
  public final RelativeLayout progressBarRL;

  /**
   * Never null after a successful bind, as it is the root view cast rather than a child search
   * result.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView textViewOffline;

  @NonNull
  public final BlueStartButton tvChangeStatusBtn;

  @NonNull
  public final TextView tvToolInMotionTxt;

  private DashboardMotionFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConnectionStatusView connectionStatus, @NonNull MainCircularProgress cpBarBreak,
      @NonNull MainCircularProgress cpBarCycle, @NonNull MainCircularProgress cpBarDrive,
      @NonNull MainCircularProgress cpBarShift, @NonNull ShapeableImageView inMotionGreenView,
      @Nullable ShapeableImageView iv, @NonNull ShapeableImageView ivEldStatus,
      @NonNull ShapeableImageView ivMode, @NonNull ShapeableImageView ivSync,
      @NonNull LinearLayout layoutOffline, @Nullable ProgressBar progressBarImmotion,
      @Nullable RelativeLayout progressBarRL, @NonNull ShimmerFrameLayout shimmer,
      @NonNull MaterialTextView textViewOffline, @NonNull BlueStartButton tvChangeStatusBtn,
      @NonNull TextView tvToolInMotionTxt) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.cpBarBreak = cpBarBreak;
    this.cpBarCycle = cpBarCycle;
    this.cpBarDrive = cpBarDrive;
    this.cpBarShift = cpBarShift;
    this.inMotionGreenView = inMotionGreenView;
    this.iv = iv;
    this.ivEldStatus = ivEldStatus;
    this.ivMode = ivMode;
    this.ivSync = ivSync;
    this.layoutOffline = layoutOffline;
    this.progressBarImmotion = progressBarImmotion;
    this.progressBarRL = progressBarRL;
    this.shimmer = shimmer;
    this.textViewOffline = textViewOffline;
    this.tvChangeStatusBtn = tvChangeStatusBtn;
    this.tvToolInMotionTxt = tvToolInMotionTxt;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is attached below, so attachToParent
    // true needs a non-null parent to avoid a NullPointerException in addView.
    View root = inflater.inflate(R.layout.dashboard_motion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMotionFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order here decides which ID is reported: if both connectionStatus and iv_sync were
      // missing, only connectionStatus would appear in the error.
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

      id = R.id.cp_bar_drive;
      MainCircularProgress cpBarDrive = ViewBindings.findChildViewById(rootView, id);
      if (cpBarDrive == null) {
        break missingId;
      }

      id = R.id.cp_bar_shift;
      MainCircularProgress cpBarShift = ViewBindings.findChildViewById(rootView, id);
      if (cpBarShift == null) {
        break missingId;
      }

      id = R.id.in_motion_green_view;
      ShapeableImageView inMotionGreenView = ViewBindings.findChildViewById(rootView, id);
      if (inMotionGreenView == null) {
        break missingId;
      }

      // iv is not checked and does not touch id, so its absence neither stops binding nor shows up
      // in an error message.
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);

      id = R.id.iv_eld_status;
      ShapeableImageView ivEldStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEldStatus == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ShapeableImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ShapeableImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      // Both progress views are optional in the same way as iv; whatever the lookup returns, null
      // included, goes straight into the binding.
      ProgressBar progressBarImmotion = ViewBindings.findChildViewById(rootView,
          R.id.progress_bar_immotion);

      RelativeLayout progressBarRL = ViewBindings.findChildViewById(rootView, R.id.progressBarRL);

      // The cast throws ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.textViewOffline;
      MaterialTextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.tv_change_status_btn;
      BlueStartButton tvChangeStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatusBtn == null) {
        break missingId;
      }

      id = R.id.tv_tool_in_motion_txt;
      TextView tvToolInMotionTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvToolInMotionTxt == null) {
        break missingId;
      }

      // Reached only when all thirteen checked views exist; iv, progressBarImmotion and
      // progressBarRL may still be null.
      return new DashboardMotionFragmentBinding((ShimmerFrameLayout) rootView, connectionStatus,
          cpBarBreak, cpBarCycle, cpBarDrive, cpBarShift, inMotionGreenView, iv, ivEldStatus, ivMode,
          ivSync, layoutOffline, progressBarImmotion, progressBarRL, shimmer, textViewOffline,
          tvChangeStatusBtn, tvToolInMotionTxt);
    }
    // Example: with iv_mode absent, id is R.id.iv_mode at the break, the lookups after it are
    // skipped, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
