/*
 * Binds the event_status_change_dialog layout, whose MaterialCardView root contains a
 * LinearLayout, two EditText fields, two RecyclerView lists, two MaterialCardView children, a
 * MaterialTextView, a plain View and an optional RelativeLayout. bind looks up nine required IDs
 * in order and throws on the first missing one, while ll1 is looked up without a check and may
 * stay null. Both inflate overloads end in bind, the only caller of the private constructor.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EventStatusChangeDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout centerBodyLL;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final RecyclerView gridview;

  @Nullable
  public final RelativeLayout ll1;

  @NonNull
  public final MaterialCardView llCancel;

  @NonNull
  public final MaterialCardView llOkay;

  @NonNull
  public final RecyclerView rvNotesRecyclerview;

  @NonNull
  public final MaterialTextView textViewOkay;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View tvTitle;

  private EventStatusChangeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout centerBodyLL, @NonNull EditText etLocation, @NonNull EditText etNotes,
      @NonNull RecyclerView gridview, @Nullable RelativeLayout ll1,
      @NonNull MaterialCardView llCancel, @NonNull MaterialCardView llOkay,
      @NonNull RecyclerView rvNotesRecyclerview, @NonNull MaterialTextView textViewOkay,
      @NonNull View tvTitle) {
    this.rootView = rootView;
    this.centerBodyLL = centerBodyLL;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.gridview = gridview;
    this.ll1 = ll1;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.rvNotesRecyclerview = rvNotesRecyclerview;
    this.textViewOkay = textViewOkay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventStatusChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView, and the root is added before bind
   * runs, so a missing view throws with the root already attached.
   */
  @NonNull
  public static EventStatusChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_status_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventStatusChangeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.centerBodyLL;
      LinearLayout centerBodyLL = ViewBindings.findChildViewById(rootView, id);
      if (centerBodyLL == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, R.id.ll1);

      // id is not set to R.id.ll1 before that lookup, so it still holds R.id.gridview until this
      // line overwrites it; a later failure such as a missing ll_cancel still reports ll_cancel,
      // and a missing ll1 can never reach the exception.
      id = R.id.ll_cancel;
      MaterialCardView llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_okay;
      MaterialCardView llOkay = ViewBindings.findChildViewById(rootView, id);
      if (llOkay == null) {
        break missingId;
      }

      id = R.id.rv_notes_recyclerview;
      RecyclerView rvNotesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvNotesRecyclerview == null) {
        break missingId;
      }

      id = R.id.textView_okay;
      MaterialTextView textViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to MaterialCardView runs only after all nine required lookups succeed; ll1
      // is passed through as found, possibly null.
      return new EventStatusChangeDialogBinding((MaterialCardView) rootView, centerBodyLL,
          etLocation, etNotes, gridview, ll1, llCancel, llOkay, rvNotesRecyclerview, textViewOkay,
          tvTitle);
    }
    // For example, if rv_notes_recyclerview is missing, id equals R.id.rv_notes_recyclerview and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
