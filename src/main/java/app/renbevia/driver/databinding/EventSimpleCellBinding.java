/*
 * Binds the event_simple_cell layout, whose LinearLayout root holds four MaterialTextView children
 * and one plain View, and returns them as final fields. Either inflate overload leads to bind,
 * which looks up the five IDs in order and throws on the first one missing, so a returned binding
 * never holds a null field.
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

public final class EventSimpleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewDuration;

  @NonNull
  public final MaterialTextView textViewNote;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusColor;

  private EventSimpleCellBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewDuration,
      @NonNull MaterialTextView textViewNote, @NonNull MaterialTextView textViewStatus,
      @NonNull View viewStatusColor) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewDuration = textViewDuration;
    this.textViewNote = textViewNote;
    this.textViewStatus = textViewStatus;
    this.viewStatusColor = viewStatusColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSimpleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the one-argument overload, the parent only supplies layout params to the inflater;
   * attaching happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static EventSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_simple_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSimpleCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // For example, if textViewNote is absent, id has just been set to R.id.textViewNote, the block
    // is left, and the message names that entry; textViewStatus and viewStatusColor are never
    // looked up.
    missingId: {
      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      MaterialTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      MaterialTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusColor;
      View viewStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusColor == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; anything else throws ClassCastException here even though
      // all five children were found.
      return new EventSimpleCellBinding((LinearLayout) rootView, textViewDate, textViewDuration,
          textViewNote, textViewStatus, viewStatusColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
