/*
 * Wraps the inflated login layout and keeps direct references to buttonLogin, editTextPassword,
 * editTextUserName and progress, so callers never look these views up themselves. Both inflate
 * overloads load the layout and pass the new root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one it cannot find. A caller that already holds an inflated
 * root can call bind directly, and getRoot returns the LinearLayout to hand to setContentView or
 * to a parent.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.user_login_activity, with a LinearLayout root.
 */
public final class UserLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final AppCompatEditText editTextUserName;

  @NonNull
  public final ProgressBar progress;

  private UserLoginActivityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonLogin, @NonNull AppCompatEditText editTextPassword, @NonNull AppCompatEditText editTextUserName, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextPassword = editTextPassword;
    this.editTextUserName = editTextUserName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build its layout params.
    // Attaching happens by hand below, so both overloads share this one path.
    View root = inflater.inflate(R.layout.user_login_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent. The one-argument
      // overload always passes null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      AppCompatEditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast is unchecked, so bind must receive this layout's LinearLayout root. A root of any
      // other type throws ClassCastException here, not the missing-view error.
      return new UserLoginActivityBinding((LinearLayout) rootView, buttonLogin, editTextPassword, editTextUserName, progress);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
