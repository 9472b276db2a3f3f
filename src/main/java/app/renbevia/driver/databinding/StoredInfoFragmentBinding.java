/*
 * Binds the stored_info_fragment layout, whose root is a LinearLayout, to three BlueStartButton
 * fields and seven MaterialTextView fields. inflate builds the tree and hands its root to bind.
 * bind resolves each id in the order the fields are declared and either calls the private
 * constructor with all ten children or throws an exception naming the first id it lacked.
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
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class StoredInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only via getRoot. It must be a LinearLayout because bind casts
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are set only by the constructor, from lookups that bind has already
   * checked for null.
   */
  @NonNull
  public final BlueStartButton buttonClaim;

  @NonNull
  public final BlueStartButton buttonClaimAsOff;

  @NonNull
  public final BlueStartButton buttonReject;

  @NonNull
  public final MaterialTextView textViewEngineHours;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialTextView textViewVehicle;

  /**
   * Reachable only from bind, so every argument arrives non-null. The constructor only assigns
   * each one to its field.
   */
  private StoredInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton buttonClaim, @NonNull BlueStartButton buttonClaimAsOff,
      @NonNull BlueStartButton buttonReject, @NonNull MaterialTextView textViewEngineHours,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewTime, @NonNull MaterialTextView textViewVehicle) {
    this.rootView = rootView;
    this.buttonClaim = buttonClaim;
    this.buttonClaimAsOff = buttonClaimAsOff;
    this.buttonReject = buttonReject;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
    this.textViewOdometer = textViewOdometer;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
    this.textViewVehicle = textViewVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while
    // LayoutInflater still returns the layout root itself.
    View root = inflater.inflate(R.layout.stored_info_fragment, parent, false);
    // Attaching uses addView on parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id, and id always holds the one currently being
   * resolved. Example: if textViewOdometer is missing, six lookups succeed, the seventh breaks out
   * with id equal to R.id.textViewOdometer, and the last three are skipped.
   */
  @NonNull
  public static StoredInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonClaim;
      BlueStartButton buttonClaim = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaim == null) {
        break missingId;
      }

      id = R.id.buttonClaimAsOff;
      BlueStartButton buttonClaimAsOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimAsOff == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      BlueStartButton buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.textViewEngineHours;
      MaterialTextView textViewEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewEngineHours == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      MaterialTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      MaterialTextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewOdometer;
      MaterialTextView textViewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewVehicle;
      MaterialTextView textViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new StoredInfoFragmentBinding((LinearLayout) rootView, buttonClaim, buttonClaimAsOff,
          buttonReject, textViewEngineHours, textViewLocation, textViewNotes, textViewOdometer,
          textViewStatus, textViewTime, textViewVehicle);
    }
    // The full resource name of the first absent id goes into the exception message, so a layout
    // that lacks a required view fails at bind time instead of later at the point of use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
