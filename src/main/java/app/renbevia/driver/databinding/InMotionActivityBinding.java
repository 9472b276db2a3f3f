/*
 * Inflates or wraps the in_motion_activity layout, a FrameLayout holding a FragmentContainerView,
 * and exposes that container as navContainer. The inflate overloads inflate detached, attach by
 * hand if asked, and finish in bind, which requires the container to exist under the root. Without
 * it, bind throws NullPointerException with the resource name of R.id.nav_container.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

/**
 * Binding for R.layout.in_motion_activity, with a FrameLayout root.
 */
public final class InMotionActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navContainer;

  private InMotionActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_motion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMotionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nav_container;
      // Looks beneath the root for R.id.nav_container; a null result sends control to the error
      // path below instead of the constructor.
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      return new InMotionActivityBinding((FrameLayout) rootView, navContainer);
    }
    // With a single lookup, id can only be R.id.nav_container when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
