/*
 * Gives typed access to the two buttons of the date-certify alert layout. inflate builds the view
 * tree and passes it to bind. bind finds each button among the root's descendants and fails on the
 * first one that is absent; otherwise it wraps the root, cast to MaterialCardView. The binding
 * keeps only these references.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.date_certify_alert_dialog, with a MaterialCardView root.
 */
public final class DateCertifyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Never null in a built binding, because bind throws instead of constructing one with a view
   * missing.
   */
  @NonNull
  public final BlueStartButton buttonCancel;

  @NonNull
  public final BlueStartButton buttonConfirmation;

  /**
   * Private, so every instance comes from bind after all its lookups have passed.
   */
  private DateCertifyAlertDialogBinding(@NonNull MaterialCardView rootView, @NonNull BlueStartButton buttonCancel, @NonNull BlueStartButton buttonConfirmation) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirmation = buttonConfirmation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCertifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCertifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, so attaching is done separately
    // and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.date_certify_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCertifyAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches only the root's descendants and never checks the root itself.
      BlueStartButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirmation;
      BlueStartButton buttonConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmation == null) {
        break missingId;
      }

      return new DateCertifyAlertDialogBinding((MaterialCardView) rootView, buttonCancel, buttonConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
