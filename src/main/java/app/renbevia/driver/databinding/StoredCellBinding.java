/*
 * Inflates or wraps the stored_cell layout and exposes two nested cards and three text views under
 * a MaterialCardView root. Both inflate overloads inflate detached, optionally attach by hand, and
 * call bind. bind looks up cardViewAction, cardViewStatus, textViewDate, textViewStatus and
 * textViewTruck in that order and builds the binding only when all five exist. The first missing
 * one is named in a NullPointerException.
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
 * Binding for R.layout.stored_cell, with a MaterialCardView root.
 */
public final class StoredCellBinding implements ViewBinding {
  /**
   * Separate from cardViewAction and cardViewStatus, which are found beneath the root; unlike
   * EventStatusCellBinding, the root card is not reused as a field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewAction;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTruck;

  private StoredCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardViewAction, @NonNull MaterialCardView cardViewStatus, @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewStatus, @NonNull MaterialTextView textViewTruck) {
    this.rootView = rootView;
    this.cardViewAction = cardViewAction;
    this.cardViewStatus = cardViewStatus;
    this.textViewDate = textViewDate;
    this.textViewStatus = textViewStatus;
    this.textViewTruck = textViewTruck;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it and throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.stored_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewAction;
      MaterialCardView cardViewAction = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAction == null) {
        break missingId;
      }

      // The search runs beneath the root, so the root card itself does not satisfy this lookup
      // even if it carries this id.
      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTruck;
      MaterialTextView textViewTruck = ViewBindings.findChildViewById(rootView, id);
      if (textViewTruck == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a MaterialCardView throws
      // ClassCastException on this cast.
      return new StoredCellBinding((MaterialCardView) rootView, cardViewAction, cardViewStatus, textViewDate, textViewStatus, textViewTruck);
    }
    // id still holds the failing lookup, for example R.id.textViewTruck when only the last view is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
