/*
 * Gives typed access to the document card layout: an edit icon and four labels for shipping and
 * trailer titles and values, all under a MaterialCardView root. inflate builds the tree and passes
 * it to bind, which looks up each child by id in field order and throws NullPointerException
 * naming the first one missing. The root itself is exposed twice, as getRoot and as layoutRoot.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.doc_layout, with a MaterialCardView root.
 */
public final class DocLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageViewEdit;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final MaterialTextView textViewShipping;

  @NonNull
  public final MaterialTextView textViewShippingInfo;

  @NonNull
  public final MaterialTextView textViewTrailer;

  @NonNull
  public final MaterialTextView textViewTrailerInfo;

  /**
   * Private, so instances come only from bind after all five lookups have passed.
   */
  private DocLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView imageViewEdit, @NonNull MaterialCardView layoutRoot, @NonNull MaterialTextView textViewShipping, @NonNull MaterialTextView textViewShippingInfo, @NonNull MaterialTextView textViewTrailer, @NonNull MaterialTextView textViewTrailerInfo) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.layoutRoot = layoutRoot;
    this.textViewShipping = textViewShipping;
    this.textViewShippingInfo = textViewShippingInfo;
    this.textViewTrailer = textViewTrailer;
    this.textViewTrailerInfo = textViewTrailerInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are made from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, because the inflater would then return the parent instead
    // of the card; the caller's parent is used only for layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.doc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With several views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.imageViewEdit;
      // findChildViewById searches only descendants, so a child with this id is required even
      // though the root also has an id.
      ShapeableImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      // The root is cast directly and not looked up, so no missing check applies; a root that is
      // not a MaterialCardView throws ClassCastException here, before the label lookups.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.textViewShipping;
      MaterialTextView textViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipping == null) {
        break missingId;
      }

      id = R.id.textViewShippingInfo;
      MaterialTextView textViewShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingInfo == null) {
        break missingId;
      }

      id = R.id.textViewTrailer;
      MaterialTextView textViewTrailer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailer == null) {
        break missingId;
      }

      id = R.id.textViewTrailerInfo;
      MaterialTextView textViewTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerInfo == null) {
        break missingId;
      }

      return new DocLayoutBinding((MaterialCardView) rootView, imageViewEdit, layoutRoot, textViewShipping, textViewShippingInfo, textViewTrailer, textViewTrailerInfo);
    }
    // The message gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
