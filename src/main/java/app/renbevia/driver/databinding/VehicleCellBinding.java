/*
 * Gives a vehicle cell typed access to textViewNumber and textViewVin inside a MaterialCardView
 * root. inflate creates the card detached from any parent and hands it to bind. bind looks up both
 * text views by id and throws on the first one that is absent, so a returned binding always holds
 * two non-null views.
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
 * Binding for R.layout.vehicle_cell, with a MaterialCardView root.
 */
public final class VehicleCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewNumber;

  @NonNull
  public final MaterialTextView textViewVin;

  private VehicleCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView textViewNumber, @NonNull MaterialTextView textViewVin) {
    this.rootView = rootView;
    this.textViewNumber = textViewNumber;
    this.textViewVin = textViewVin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card detached while parent still supplies its layout params. Pass
    // attachToParent as true only together with a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textViewNumber;
      // textViewNumber is checked first, so when both views are absent the error names
      // textViewNumber.
      MaterialTextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      MaterialTextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView; a root of another type throws
      // ClassCastException.
      return new VehicleCellBinding((MaterialCardView) rootView, textViewNumber, textViewVin);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
