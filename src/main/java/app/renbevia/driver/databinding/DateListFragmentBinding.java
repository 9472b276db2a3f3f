/*
 * Binds the date-list layout, a ProgressBar and a RecyclerView in a FrameLayout, to typed fields.
 * inflate builds the tree without attaching it and hands the root to bind. bind finds each child
 * by id, throws NullPointerException naming the first one missing, and otherwise casts the root
 * and returns the binding.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

/**
 * Binding for R.layout.date_list_fragment, with a FrameLayout root.
 */
public final class DateListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvLoglistRecyclerview;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private DateListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull RecyclerView rvLoglistRecyclerview) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvLoglistRecyclerview = rvLoglistRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, the inflater returns the layout's root and not the parent. The
    // parent is used only for layout params, and addView then needs it to be non-null.
    View root = inflater.inflate(R.layout.date_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_loglist_recyclerview;
      // findChildViewById looks among the root's descendants, never at the root itself.
      RecyclerView rvLoglistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvLoglistRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DateListFragmentBinding((FrameLayout) rootView, progress, rvLoglistRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
