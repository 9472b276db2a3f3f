/*
 * Binds the R.layout.dvir_list_fragment layout, rooted in a LinearLayout, to a BlueStartButton, a
 * ProgressBar and a RecyclerView. inflate builds the view tree and passes its root to bind. bind
 * finds the three children by id and either returns the instance or throws on the first missing
 * view. The fields are final, so one binding always refers to the same three views. Populating the
 * RecyclerView and toggling the ProgressBar are left to the code that holds the binding.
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
import app.renbevia.driver.base.components.BlueStartButton;

public final class DvirListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueStartButton llStartInspection;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewInspection;

  private DvirListFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final BlueStartButton llStartInspection, @NonNull final ProgressBar progress,
      @NonNull final RecyclerView recyclerViewInspection) {
    this.rootView = rootView;
    this.llStartInspection = llStartInspection;
    this.progress = progress;
    this.recyclerViewInspection = recyclerViewInspection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirListFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirListFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the LinearLayout root for bind, not the
    // parent. The manual addView afterwards requires a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.dvir_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirListFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run as ll_start_inspection, progress, recyclerViewInspection. For example, if
    // progress is absent, id stays R.id.progress and recyclerViewInspection is not looked up.
    missingId: {
      id = R.id.ll_start_inspection;
      final BlueStartButton llStartInspection = ViewBindings.findChildViewById(rootView, id);
      if (llStartInspection == null) {
        break missingId;
      }

      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewInspection;
      final RecyclerView recyclerViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInspection == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new DvirListFragmentBinding((LinearLayout) rootView, llStartInspection, progress,
          recyclerViewInspection);
    }
    // Converts the id of the failed lookup into its resource name, so the exception identifies the
    // missing view in readable form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
