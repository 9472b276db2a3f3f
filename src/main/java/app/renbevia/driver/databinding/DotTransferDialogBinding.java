/*
 * Binds the R.layout.dot_transfer_dialog layout, whose root is a MaterialCardView, to eight typed
 * child views: two BlueStartButtons, an AppCompatEditText, two RadioButtons and three
 * MaterialTextViews. The inflate overloads build the view tree and hand its root to bind. bind
 * resolves the children in a fixed order and stops at the first one that is missing, so the
 * exception names one id even when several are absent. Callers keep the returned instance and
 * reach the views through its final public fields. getRoot returns the card itself.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DotTransferDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton btnConfirm;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbWebservice;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final MaterialTextView tvEmailTitle;

  @NonNull
  public final MaterialTextView tvWebserviceTitle;

  private DotTransferDialogBinding(@NonNull final MaterialCardView rootView,
      @NonNull final BlueStartButton btnConfirm, @NonNull final AppCompatEditText etComment,
      @NonNull final RadioButton rbEmail, @NonNull final RadioButton rbWebservice,
      @NonNull final MaterialTextView title, @NonNull final BlueStartButton tvCancelBtn,
      @NonNull final MaterialTextView tvEmailTitle,
      @NonNull final MaterialTextView tvWebserviceTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etComment = etComment;
    this.rbEmail = rbEmail;
    this.rbWebservice = rbWebservice;
    this.title = title;
    this.tvCancelBtn = tvCancelBtn;
    this.tvEmailTitle = tvEmailTitle;
    this.tvWebserviceTitle = tvWebserviceTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotTransferDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the card's root layout params from the XML
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotTransferDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the card rather than the parent, so bind always
    // receives the layout root. A non-null parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    final View root = inflater.inflate(R.layout.dot_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotTransferDialogBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order: btnConfirm, et_comment, rb_email, rb_webservice, title,
    // tv_cancel_btn, tv_email_title, tv_webservice_title. If both rb_email and title are missing,
    // only rb_email is reported, because the block is left at the first null.
    missingId: {
      id = R.id.btnConfirm;
      final BlueStartButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_comment;
      final AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rb_email;
      final RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_webservice;
      final RadioButton rbWebservice = ViewBindings.findChildViewById(rootView, id);
      if (rbWebservice == null) {
        break missingId;
      }

      id = R.id.title;
      final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      final BlueStartButton tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      final MaterialTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_webservice_title;
      final MaterialTextView tvWebserviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebserviceTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new DotTransferDialogBinding((MaterialCardView) rootView, btnConfirm, etComment,
          rbEmail, rbWebservice, title, tvCancelBtn, tvEmailTitle, tvWebserviceTitle);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/entry
    // name, so the message shows a readable id instead of an integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
