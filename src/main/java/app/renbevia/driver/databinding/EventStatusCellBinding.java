/*
 * Inflates or wraps the event_status_cell layout and exposes its card and status text as typed
 * fields. Callers either inflate a fresh tree through one of the inflate overloads, which both end
 * in bind, or pass an existing tree straight to bind. The card root doubles as cardViewStatus, so
 * both fields point at one view. Only the text view is looked up, and if it is missing, bind fails
 * at once and names it by resource name.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.event_status_cell, with a MaterialCardView root.
 */
public final class EventStatusCellBinding implements ViewBinding {
  /**
   * Same object as cardViewStatus; getRoot hands it to whoever attaches the cell.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final MaterialTextView textViewStatus;

  private EventStatusCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardViewStatus, @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStatusCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventStatusCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take layout params from parent without
    // attaching it. The attach is then done by hand, so a true flag with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.event_status_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStatusCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here rather than the missing-view error below.
      MaterialCardView cardViewStatus = (MaterialCardView) rootView;

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new EventStatusCellBinding((MaterialCardView) rootView, cardViewStatus, textViewStatus);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
