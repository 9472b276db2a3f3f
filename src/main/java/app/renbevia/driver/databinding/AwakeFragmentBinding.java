/*
 * Inflates or binds the awake_fragment layout and keeps direct references to its LinearLayout
 * root, the SlideToActView btSlide and the MaterialTextView textViewBody. Both inflate overloads
 * end in bind, which resolves each child by ID once and throws a NullPointerException naming the
 * first ID it cannot find, so a returned binding always holds non-null views.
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
import app.renbevia.driver.base.components.SlideToActView;

import com.google.android.material.textview.MaterialTextView;

public final class AwakeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideToActView btSlide;

  @NonNull
  public final MaterialTextView textViewBody;

  private AwakeFragmentBinding(@NonNull LinearLayout rootView, @NonNull SlideToActView btSlide,
      @NonNull MaterialTextView textViewBody) {
    this.rootView = rootView;
    this.btSlide = btSlide;
    this.textViewBody = textViewBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.awake_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwakeFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btSlide;
      SlideToActView btSlide = ViewBindings.findChildViewById(rootView, id);
      if (btSlide == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      MaterialTextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AwakeFragmentBinding((LinearLayout) rootView, btSlide, textViewBody);
    }
    // id still holds the ID that failed, e.g. R.id.textViewBody when btSlide was found but the
    // text view was not, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
