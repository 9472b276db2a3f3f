/*
 * Exposes the five MaterialTextViews of the event_dot_log_cell layout under a LinearLayout root.
 * bind is the one path to an instance: it finds each child by id in order and throws a
 * NullPointerException with the resource name of the first one missing.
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
 * Binding for R.layout.event_dot_log_cell, with a LinearLayout root.
 */
public final class EventDotLogCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewOrigin;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTime;

  /**
   * Called only by bind, once all five lookups have succeeded.
   */
  private EventDotLogCellBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes, @NonNull MaterialTextView textViewOrigin, @NonNull MaterialTextView textViewStatus, @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
    this.textViewOrigin = textViewOrigin;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDotLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDotLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. The optional addView afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.event_dot_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDotLogCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, with textViewNotes absent the block exits at the second lookup, textViewOrigin,
    // textViewStatus and textViewTime are never searched, and the message names textViewNotes.
    missingId: {
      id = R.id.textViewLocation;
      MaterialTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      MaterialTextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      MaterialTextView textViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found.
      return new EventDotLogCellBinding((LinearLayout) rootView, textViewLocation, textViewNotes, textViewOrigin, textViewStatus, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
