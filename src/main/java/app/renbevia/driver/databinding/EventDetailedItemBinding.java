/*
 * Gives typed access to the event_detailed_item layout: one MaterialCardView and seven
 * MaterialTextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * all eight children in a fixed order before building the instance and throws a
 * NullPointerException naming the first id it cannot find. No other state is kept.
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
 * Binding for R.layout.event_detailed_item, with a LinearLayout root.
 */
public final class EventDetailedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final MaterialTextView tvEdit;

  @NonNull
  public final MaterialTextView tvLocationTxt;

  @NonNull
  public final MaterialTextView tvPtiTxt;

  @NonNull
  public final MaterialTextView tvStatusFulltxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  @NonNull
  public final MaterialTextView tvTimeTxt;

  @NonNull
  public final MaterialTextView tvWorkedTxt;

  /**
   * Private, so every instance comes from bind with all eight views found non-null.
   */
  private EventDetailedItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvStatus, @NonNull MaterialTextView tvEdit, @NonNull MaterialTextView tvLocationTxt, @NonNull MaterialTextView tvPtiTxt, @NonNull MaterialTextView tvStatusFulltxt, @NonNull MaterialTextView tvStatusTxt, @NonNull MaterialTextView tvTimeTxt, @NonNull MaterialTextView tvWorkedTxt) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.tvEdit = tvEdit;
    this.tvLocationTxt = tvLocationTxt;
    this.tvPtiTxt = tvPtiTxt;
    this.tvStatusFulltxt = tvStatusFulltxt;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTimeTxt = tvTimeTxt;
    this.tvWorkedTxt = tvWorkedTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root; attaching in the same call would
    // return the parent, which bind cannot use. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.event_detailed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each null lookup exits the block at once. For example, if tv_pti_txt and tv_time_txt are
    // both absent, the first three lookups succeed, the fourth breaks out, and the message names
    // tv_pti_txt.
    missingId: {
      id = R.id.cv_status;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location_txt;
      MaterialTextView tvLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTxt == null) {
        break missingId;
      }

      id = R.id.tv_pti_txt;
      MaterialTextView tvPtiTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPtiTxt == null) {
        break missingId;
      }

      id = R.id.tv_status_fulltxt;
      MaterialTextView tvStatusFulltxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFulltxt == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      MaterialTextView tvTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_worked_txt;
      MaterialTextView tvWorkedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkedTxt == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all eight lookups pass.
      return new EventDetailedItemBinding((LinearLayout) rootView, cvStatus, tvEdit, tvLocationTxt, tvPtiTxt, tvStatusFulltxt, tvStatusTxt, tvTimeTxt, tvWorkedTxt);
    }
    // id is assigned before each lookup, so here it is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
