/*
 * Binds the eld_connect_fragment layout: a MaterialButton, a ProgressBar, a RecyclerView and a
 * MaterialTextView under a LinearLayout root. Inflation always passes through bind, which finds
 * the four children in order and throws a NullPointerException naming the first missing id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.eld_connect_fragment, with a LinearLayout root.
 */
public final class EldConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonScan;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private EldConnectFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonScan, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. The optional attach
    // follows and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eld_connect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldConnectFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if recyclerView is missing but buttonScan and progress are present, two lookups
    // succeed, the third breaks out, and textViewStatus is never searched.
    missingId: {
      id = R.id.buttonScan;
      MaterialButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new EldConnectFragmentBinding((LinearLayout) rootView, buttonScan, progress, recyclerView, textViewStatus);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
