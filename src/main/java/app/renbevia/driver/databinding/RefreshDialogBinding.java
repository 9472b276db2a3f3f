/*
 * Inflates or wraps the refresh_dialog layout and exposes its ProgressBar and message text view on
 * a LinearLayout root. The inflate overloads inflate detached, optionally attach by hand, then
 * call bind, which finds progress before textViewMessage. A missing view stops the search and is
 * reported by resource name in a NullPointerException, so the binding never carries a null field.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.refresh_dialog, with a LinearLayout root.
 */
public final class RefreshDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView textViewMessage;

  private RefreshDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull MaterialTextView textViewMessage) {
    this.rootView = rootView;
    this.progress = progress;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_dialog, parent, false);
    if (attachToParent) {
      // Manual attach after detached inflation; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Only reached once progress was found; if this lookup fails, id names textViewMessage in
      // the error.
      id = R.id.textViewMessage;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new RefreshDialogBinding((LinearLayout) rootView, progress, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
