/*
 * Maps the date-violation cell, a regulation label and a time label under a LinearLayout root, to
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves the two labels
 * by id in turn, throws on the first one that is absent, and otherwise casts the root and returns
 * the binding.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.date_violation_cell, with a LinearLayout root.
 */
public final class DateViolationCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewRegulation;

  @NonNull
  public final MaterialTextView textViewTime;

  /**
   * Private, so every instance has passed both lookups in bind.
   */
  private DateViolationCellBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView textViewRegulation, @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.textViewRegulation = textViewRegulation;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViolationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViolationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the inflater returns this layout's root rather than the parent. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.date_violation_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViolationCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow field order, so when both labels are missing only textViewRegulation is named.
    missingId: {
      id = R.id.textViewRegulation;
      // Searches descendants of the root only and skips the root itself.
      MaterialTextView textViewRegulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegulation == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DateViolationCellBinding((LinearLayout) rootView, textViewRegulation, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
