/*
 * Binds a FrameLayout that holds the app's CircularProgressBar and the tvTitle and tvTime text
 * views. Both inflate overloads finish in bind. bind finds the three children in order and throws
 * naming the first one absent, so a built binding never holds a null view.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.CircularProgressBar;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.view_main_circular_progress, with a FrameLayout root.
 */
public final class ViewMainCircularProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTitle;

  private ViewMainCircularProgressBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressBar circularProgressBar, @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_main_circular_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which also requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCircularProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // The lookup's type comes from the assigned variable. If the view at this id is not a
      // CircularProgressBar, the cast fails with ClassCastException rather than with the
      // missing-view error.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a FrameLayout.
      return new ViewMainCircularProgressBinding((FrameLayout) rootView, circularProgressBar, tvTime, tvTitle);
    }
    // The message uses the package:id/entry name of the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
