/*
 * Ties the date_info_fragment layout to thirteen typed child views plus its FrameLayout root.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * looks each child up by id in a fixed order and constructs an instance only once every lookup has
 * found a view. The first absent id stops the search and goes into the exception message, so a
 * caller gets either a complete binding or none.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.DocView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every view field is final and set only by the private constructor, so a binding never changes
 * which views it points to after bind returns.
 */
public final class DateInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueStartButton buttonCertify;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ShapeableImageView ivListDefault;

  @NonNull
  public final ShapeableImageView ivListHos;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutViewType;

  @NonNull
  public final LinearLayout llSorting;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  @NonNull
  public final RecyclerView recyclerViewViolation;

  @NonNull
  public final LinearLayout rlListLayout;

  @NonNull
  public final MaterialTextView tvEventstxt;

  @NonNull
  public final DocView viewDoc;

  /**
   * Private so that instances come only from bind, which checks each view first; the constructor
   * itself just copies references without checking them.
   */
  private DateInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BlueStartButton buttonCertify, @NonNull LineChart chart1,
      @NonNull ShapeableImageView ivListDefault, @NonNull ShapeableImageView ivListHos,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutViewType,
      @NonNull LinearLayout llSorting, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewEvents, @NonNull RecyclerView recyclerViewViolation,
      @NonNull LinearLayout rlListLayout, @NonNull MaterialTextView tvEventstxt,
      @NonNull DocView viewDoc) {
    this.rootView = rootView;
    this.buttonCertify = buttonCertify;
    this.chart1 = chart1;
    this.ivListDefault = ivListDefault;
    this.ivListHos = ivListHos;
    this.layoutContent = layoutContent;
    this.layoutViewType = layoutViewType;
    this.llSorting = llSorting;
    this.progress = progress;
    this.recyclerViewEvents = recyclerViewEvents;
    this.recyclerViewViolation = recyclerViewViolation;
    this.rlListLayout = rlListLayout;
    this.tvEventstxt = tvEventstxt;
    this.viewDoc = viewDoc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's LayoutParams
    // from parent without adding it; the add, if any, happens below.
    View root = inflater.inflate(R.layout.date_info_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception comes with root already
    // placed in parent.
    return bind(root);
  }

  @NonNull
  public static DateInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A found view falls through to the next lookup, and any break skips the return below and
    // lands at the throw with id still set. Example: with buttonCertify, chart1 and
    // iv_list_default present but iv_list_hos absent, id equals R.id.iv_list_hos at the throw, and
    // the nine later ids are never searched.
    missingId: {
      id = R.id.buttonCertify;
      BlueStartButton buttonCertify = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertify == null) {
        break missingId;
      }

      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.iv_list_default;
      ShapeableImageView ivListDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivListDefault == null) {
        break missingId;
      }

      id = R.id.iv_list_hos;
      ShapeableImageView ivListHos = ViewBindings.findChildViewById(rootView, id);
      if (ivListHos == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutViewType;
      LinearLayout layoutViewType = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewType == null) {
        break missingId;
      }

      id = R.id.ll_sorting;
      LinearLayout llSorting = ViewBindings.findChildViewById(rootView, id);
      if (llSorting == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvents;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      id = R.id.recyclerViewViolation;
      RecyclerView recyclerViewViolation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewViolation == null) {
        break missingId;
      }

      id = R.id.rl_list_layout;
      LinearLayout rlListLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlListLayout == null) {
        break missingId;
      }

      id = R.id.tv_eventstxt;
      MaterialTextView tvEventstxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEventstxt == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      DocView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast requires rootView itself
      // to be a FrameLayout, otherwise it throws ClassCastException.
      return new DateInfoFragmentBinding((FrameLayout) rootView, buttonCertify, chart1,
          ivListDefault, ivListHos, layoutContent, layoutViewType, llSorting, progress,
          recyclerViewEvents, recyclerViewViolation, rlListLayout, tvEventstxt, viewDoc);
    }
    // The local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName converts the int id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing, never by returning null, so no caller sees a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
