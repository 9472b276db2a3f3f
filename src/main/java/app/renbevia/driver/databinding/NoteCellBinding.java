/*
 * Inflates or wraps the note_cell layout and exposes its single note text view on a LinearLayout
 * root. Both inflate overloads inflate detached and call bind, which requires R.id.textViewNote
 * beneath the root and otherwise throws NullPointerException with that id's resource name.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.note_cell, with a LinearLayout root.
 */
public final class NoteCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView textViewNote;

  private NoteCellBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView textViewNote) {
    this.rootView = rootView;
    this.textViewNote = textViewNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are dropped and the caller supplies params when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textViewNote;
      MaterialTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      // Built only after the lookup succeeded; the root cast throws ClassCastException if it is
      // not a LinearLayout.
      return new NoteCellBinding((LinearLayout) rootView, textViewNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
