/*
 * Binds the doc_change_dialog layout, rooted in a MaterialCardView, to ten child views: two
 * TextInputEditText fields, two RecyclerViews, two nested MaterialCardViews and four
 * MaterialTextViews. inflate produces the view tree and forwards its root to bind. bind searches
 * for each child in a fixed order and either returns a complete instance or throws, naming the
 * first id it could not find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DocChangeDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etDoc;

  @NonNull
  public final TextInputEditText etTrailer;

  /**
   * The lookups search beneath the root, so llCancel and llOkay are cards nested inside rootView,
   * never the root card itself.
   */
  @NonNull
  public final MaterialCardView llCancel;

  @NonNull
  public final MaterialCardView llOkay;

  @NonNull
  public final RecyclerView rvDoc;

  @NonNull
  public final RecyclerView rvTrailer;

  @NonNull
  public final MaterialTextView textViewOkay;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvShippingDoc;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind reaches this constructor, and its argument order must match this parameter list,
   * where several parameters share a type.
   */
  private DocChangeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etDoc, @NonNull TextInputEditText etTrailer,
      @NonNull MaterialCardView llCancel, @NonNull MaterialCardView llOkay,
      @NonNull RecyclerView rvDoc, @NonNull RecyclerView rvTrailer,
      @NonNull MaterialTextView textViewOkay, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvShippingDoc, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.etDoc = etDoc;
    this.etTrailer = etTrailer;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.rvDoc = rvDoc;
    this.rvTrailer = rvTrailer;
    this.textViewOkay = textViewOkay;
    this.tvMessage = tvMessage;
    this.tvShippingDoc = tvShippingDoc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent supplies LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.doc_change_dialog, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocChangeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every successful lookup falls through, and a null result breaks out past the return with id
    // still naming the failed lookup. Example: if et_doc and et_trailer exist but ll_cancel does
    // not, the throw names ll_cancel, and the seven later ids are never searched.
    missingId: {
      id = R.id.et_doc;
      TextInputEditText etDoc = ViewBindings.findChildViewById(rootView, id);
      if (etDoc == null) {
        break missingId;
      }

      id = R.id.et_trailer;
      TextInputEditText etTrailer = ViewBindings.findChildViewById(rootView, id);
      if (etTrailer == null) {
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

      id = R.id.rv_doc;
      RecyclerView rvDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvDoc == null) {
        break missingId;
      }

      id = R.id.rv_trailer;
      RecyclerView rvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailer == null) {
        break missingId;
      }

      id = R.id.textView_okay;
      MaterialTextView textViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_shipping_doc;
      MaterialTextView tvShippingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDoc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten views were found; rootView must itself be a MaterialCardView,
      // or the cast throws ClassCastException.
      return new DocChangeDialogBinding((MaterialCardView) rootView, etDoc, etTrailer, llCancel,
          llOkay, rvDoc, rvTrailer, textViewOkay, tvMessage, tvShippingDoc, tvTitle);
    }
    // getResourceName turns the stored int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
