/*
 * Binds the R.layout.dot_intro_fragment layout, whose root is a ScrollView, to typed references
 * for its two BlueStartButton children. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and builds the instance through the private
 * constructor. bind can also be called directly on a view that is already inflated. The fields are
 * final and set once, so an instance only ever refers to views under the single root it was
 * created from.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

public final class DotIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BlueStartButton buttonInspection;

  @NonNull
  public final BlueStartButton buttonTransfer;

  private DotIntroFragmentBinding(@NonNull final ScrollView rootView,
      @NonNull final BlueStartButton buttonInspection,
      @NonNull final BlueStartButton buttonTransfer) {
    this.rootView = rootView;
    this.buttonInspection = buttonInspection;
    this.buttonTransfer = buttonTransfer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotIntroFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotIntroFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is what bind needs. A non-null parent still supplies matching layout params. Attaching is
    // done by hand on the next lines, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.dot_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotIntroFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonInspection;
      final BlueStartButton buttonInspection = ViewBindings.findChildViewById(rootView, id);
      if (buttonInspection == null) {
        break missingId;
      }

      id = R.id.buttonTransfer;
      final BlueStartButton buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a ScrollView.
      return new DotIntroFragmentBinding((ScrollView) rootView, buttonInspection, buttonTransfer);
    }
    // id still holds the lookup that failed. For example, if buttonInspection is found but
    // buttonTransfer is not, id is R.id.buttonTransfer and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
