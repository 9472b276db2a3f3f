/*
 * Exposes the views of the driver_list_fragment layout, among them an AppCompatEditText, a
 * RecyclerView, several layouts and a MaterialTextView. Callers inflate through either overload or
 * pass an existing root to bind. bind checks nine required children in a fixed order and throws a
 * NullPointerException naming the first one missing, so a layout edit that drops or renames an id
 * fails at bind time rather than on later use.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.driver_list_fragment, with a FrameLayout root.
 */
public final class DriverListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ShapeableImageView ivForwardEdit;

  @NonNull
  public final LinearLayout lldropdownView;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlAddedLayout;

  @NonNull
  public final RelativeLayout rlRemoveLayout;

  @NonNull
  public final RecyclerView rvSpinnerList;

  @NonNull
  public final MaterialTextView tvHeaderTxt;

  /**
   * Private; only bind calls it, once all nine views were found, so none of the public fields can
   * be null after construction.
   */
  private DriverListFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etSearch, @NonNull ShapeableImageView ivForwardEdit, @NonNull LinearLayout lldropdownView, @NonNull LinearLayout lytContent, @NonNull ProgressBar progress, @NonNull RelativeLayout rlAddedLayout, @NonNull RelativeLayout rlRemoveLayout, @NonNull RecyclerView rvSpinnerList, @NonNull MaterialTextView tvHeaderTxt) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivForwardEdit = ivForwardEdit;
    this.lldropdownView = lldropdownView;
    this.lytContent = lytContent;
    this.progress = progress;
    this.rlAddedLayout = rlAddedLayout;
    this.rlRemoveLayout = rlRemoveLayout;
    this.rvSpinnerList = rvSpinnerList;
    this.tvHeaderTxt = tvHeaderTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the root are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching in inflate would make it return the
    // parent rather than the layout root. Attachment is done by hand afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.driver_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine lookups, each ending the block on null. For example, if lyt_content is absent the block
    // exits at the fourth check, and progress through tv_header_txt are never searched.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward_edit;
      ShapeableImageView ivForwardEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardEdit == null) {
        break missingId;
      }

      id = R.id.lldropdown_view;
      LinearLayout lldropdownView = ViewBindings.findChildViewById(rootView, id);
      if (lldropdownView == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_added_layout;
      RelativeLayout rlAddedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAddedLayout == null) {
        break missingId;
      }

      id = R.id.rl_remove_layout;
      RelativeLayout rlRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveLayout == null) {
        break missingId;
      }

      id = R.id.rv_spinner_list;
      RecyclerView rvSpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinnerList == null) {
        break missingId;
      }

      id = R.id.tv_header_txt;
      MaterialTextView tvHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTxt == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type yields ClassCastException only
      // when every child exists.
      return new DriverListFragmentBinding((FrameLayout) rootView, etSearch, ivForwardEdit, lldropdownView, lytContent, progress, rlAddedLayout, rlRemoveLayout, rvSpinnerList, tvHeaderTxt);
    }
    // id holds the last id assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
