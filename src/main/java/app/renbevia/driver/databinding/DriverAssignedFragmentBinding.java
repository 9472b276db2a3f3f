/*
 * Gives typed access to the views of the driver_assigned_fragment layout. Both inflate overloads
 * end in bind, which finds five required children by id and throws a NullPointerException naming
 * the first one that is absent. Instances hold no state beyond these view references.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.DriverView;

/**
 * Binding for R.layout.driver_assigned_fragment, with a FrameLayout root.
 */
public final class DriverAssignedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueStartButton buttonRemove;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DriverView viewCoDriver;

  @NonNull
  public final DriverView viewDriver;

  private DriverAssignedFragmentBinding(@NonNull FrameLayout rootView, @NonNull BlueStartButton buttonRemove, @NonNull LinearLayout layoutContent, @NonNull ProgressBar progress, @NonNull DriverView viewCoDriver, @NonNull DriverView viewDriver) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.viewCoDriver = viewCoDriver;
    this.viewDriver = viewDriver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching here would make inflate return the parent
    // instead of the layout root that bind needs. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.driver_assigned_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverAssignedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order and stop at the first null. If layoutContent and progress are both
    // absent, the message names layoutContent and progress is never searched.
    missingId: {
      id = R.id.buttonRemove;
      BlueStartButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewCoDriver;
      DriverView viewCoDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriver == null) {
        break missingId;
      }

      id = R.id.viewDriver;
      DriverView viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-id message.
      return new DriverAssignedFragmentBinding((FrameLayout) rootView, buttonRemove, layoutContent, progress, viewCoDriver, viewDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
