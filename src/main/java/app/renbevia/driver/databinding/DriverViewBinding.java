/*
 * Maps the driver_view layout, rooted at a LinearLayout, onto typed fields. Either inflate
 * overload funnels into bind, which requires four children and reports the first missing one by
 * resource name in a NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.driver_view, with a LinearLayout root.
 */
public final class DriverViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final LinearLayout layoutCurrent;

  @NonNull
  public final MaterialTextView textViewDriverName;

  @NonNull
  public final MaterialTextView textViewStatus;

  private DriverViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardViewStatus, @NonNull LinearLayout layoutCurrent, @NonNull MaterialTextView textViewDriverName, @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.layoutCurrent = layoutCurrent;
    this.textViewDriverName = textViewDriverName;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root, not the parent. Attaching
    // afterwards with addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides the reported id. If cardViewStatus and textViewStatus are both absent, the
    // message names cardViewStatus, since the block exits on the first null.
    missingId: {
      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.layoutCurrent;
      LinearLayout layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.textViewDriverName;
      MaterialTextView textViewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriverName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new DriverViewBinding((LinearLayout) rootView, cardViewStatus, layoutCurrent, textViewDriverName, textViewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
