/*
 * Binds the R.layout.driver_selected_fragment layout, whose root is a ScrollView, to two
 * BlueStartButtons and two MaterialTextViews. inflate builds the views from the layout resource
 * and passes the root to bind. bind searches for each child by id and either builds the instance
 * or throws naming the first id it could not find. Every field is final and non-null once
 * construction succeeds, so callers can use the buttons and text views without null checks.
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

import com.google.android.material.textview.MaterialTextView;

public final class DriverSelectedFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BlueStartButton buttonRemove;

  @NonNull
  public final BlueStartButton buttonSwitch;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSubtitle;

  private DriverSelectedFragmentBinding(@NonNull final ScrollView rootView,
      @NonNull final BlueStartButton buttonRemove, @NonNull final BlueStartButton buttonSwitch,
      @NonNull final MaterialTextView tvName, @NonNull final MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonSwitch = buttonSwitch;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSelectedFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no container layout params are applied
    // to the ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSelectedFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView root itself, which bind then casts.
    // The parent, if given, only shapes the layout params. attachToParent true needs a non-null
    // parent, since addView is called on it unguarded.
    final View root = inflater.inflate(R.layout.driver_selected_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSelectedFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in field order: buttonRemove, buttonSwitch, tv_name, tv_subtitle. For example,
    // with only tv_name missing, the first two succeed, id becomes R.id.tv_name, and the block is
    // left there.
    missingId: {
      id = R.id.buttonRemove;
      final BlueStartButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      final BlueStartButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      final MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView.
      return new DriverSelectedFragmentBinding((ScrollView) rootView, buttonRemove, buttonSwitch,
          tvName, tvSubtitle);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
