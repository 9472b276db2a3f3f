/*
 * Binds the stored_list_fragment layout, whose root is a LinearLayout, to its two required
 * children: a MaterialCardView and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind either finds both children and constructs the binding or throws an exception naming the
 * absent id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;

public final class StoredListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewClaim;

  @NonNull
  public final RecyclerView recyclerViewInspection;

  private StoredListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewClaim, @NonNull RecyclerView recyclerViewInspection) {
    this.rootView = rootView;
    this.cardViewClaim = cardViewClaim;
    this.recyclerViewInspection = recyclerViewInspection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only shapes the root's layout params, and
    // attaching happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stored_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The card is looked up first, so if both children are absent, the exception names
    // R.id.cardViewClaim and the RecyclerView lookup never runs.
    missingId: {
      id = R.id.cardViewClaim;
      MaterialCardView cardViewClaim = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClaim == null) {
        break missingId;
      }

      id = R.id.recyclerViewInspection;
      RecyclerView recyclerViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInspection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here even though both
      // children were found.
      return new StoredListFragmentBinding((LinearLayout) rootView, cardViewClaim,
          recyclerViewInspection);
    }
    // The id still holds the lookup that failed, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
