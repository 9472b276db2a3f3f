/*
 * Gives typed access to the date-certify dialog layout: a RecyclerView, two card views used as
 * buttons, and the label inside the OK card. inflate builds the tree and passes the root to bind,
 * which looks up all four children in turn and throws on the first one missing. A binding is only
 * returned once every view is present, so all its public fields are non-null.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.date_certify_dialog, with a MaterialCardView root.
 */
public final class DateCertifyDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final MaterialCardView llCancel;

  @NonNull
  public final MaterialCardView llOkay;

  @NonNull
  public final MaterialTextView textViewOkay;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private DateCertifyDialogBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView gridview, @NonNull MaterialCardView llCancel, @NonNull MaterialCardView llOkay, @NonNull MaterialTextView textViewOkay) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.textViewOkay = textViewOkay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCertifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCertifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because inflate would then return the parent instead of
    // this layout's root; the view is added afterwards if asked.
    View root = inflater.inflate(R.layout.date_certify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCertifyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks follow field order, so the exception always names the earliest absent view.
    missingId: {
      id = R.id.gridview;
      // Searches the root's descendants only; a root that carried this id would not match.
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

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

      id = R.id.textView_okay;
      MaterialTextView textViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new DateCertifyDialogBinding((MaterialCardView) rootView, gridview, llCancel, llOkay, textViewOkay);
    }
    // The message uses the id's full resource name, package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
