/*
 * Inflates or binds the date_cell layout, a MaterialCardView holding three image views paired with
 * text views for certify, form and time plus a date text view. Both inflate overloads end in bind,
 * which looks up all seven child IDs once and throws a NullPointerException naming the first one
 * missing. llMainLayout is the root card itself, so it is the same object getRoot returns.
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

public final class DateCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in llMainLayout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageViewCertify;

  @NonNull
  public final ShapeableImageView imageViewForm;

  @NonNull
  public final ShapeableImageView imageViewTime;

  /**
   * Not a looked-up child but the root card, so it is non-null whenever bind succeeds.
   */
  @NonNull
  public final MaterialCardView llMainLayout;

  @NonNull
  public final MaterialTextView textViewCertify;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewForm;

  @NonNull
  public final MaterialTextView textViewTime;

  private DateCellBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageViewCertify, @NonNull ShapeableImageView imageViewForm,
      @NonNull ShapeableImageView imageViewTime, @NonNull MaterialCardView llMainLayout,
      @NonNull MaterialTextView textViewCertify, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewForm, @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.imageViewCertify = imageViewCertify;
    this.imageViewForm = imageViewForm;
    this.imageViewTime = imageViewTime;
    this.llMainLayout = llMainLayout;
    this.textViewCertify = textViewCertify;
    this.textViewDate = textViewDate;
    this.textViewForm = textViewForm;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is done separately, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCellBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, e.g. imageViewCertify ahead of textViewTime.
      id = R.id.imageViewCertify;
      ShapeableImageView imageViewCertify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCertify == null) {
        break missingId;
      }

      id = R.id.imageViewForm;
      ShapeableImageView imageViewForm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForm == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ShapeableImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      // The root doubles as llMainLayout; no ID lookup or null check is involved, and id is left
      // unchanged, but the cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView llMainLayout = (MaterialCardView) rootView;

      id = R.id.textViewCertify;
      MaterialTextView textViewCertify = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertify == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewForm;
      MaterialTextView textViewForm = ViewBindings.findChildViewById(rootView, id);
      if (textViewForm == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all seven children were found, so every field of the result is non-null.
      return new DateCellBinding((MaterialCardView) rootView, imageViewCertify, imageViewForm,
          imageViewTime, llMainLayout, textViewCertify, textViewDate, textViewForm, textViewTime);
    }
    // Example: if textViewDate is missing, id holds R.id.textViewDate at the break, textViewForm
    // and textViewTime are never searched, and the message names textViewDate's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
