/*
 * Binds the home_activity layout, whose root is a DrawerLayout, exposing three ShapeableImageView
 * buttons, a fragment container, a LinearLayout, a NavigationView, a title MaterialTextView and a
 * Toolbar. bind checks eight child IDs in order and throws on the first missing one; the
 * drawerLayout field is not looked up but taken from the root itself, so it and getRoot return the
 * same object. Both inflate overloads end in bind, the only caller of the private constructor.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ShapeableImageView buttonFirst;

  @NonNull
  public final ShapeableImageView buttonSecond;

  @NonNull
  public final ShapeableImageView buttonThird;

  /**
   * Holds the same DrawerLayout as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout homeBackground;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private HomeActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ShapeableImageView buttonFirst, @NonNull ShapeableImageView buttonSecond,
      @NonNull ShapeableImageView buttonThird, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout homeBackground,
      @NonNull NavigationView navView, @NonNull MaterialTextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.homeBackground = homeBackground;
    this.navView = navView;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; addView on a null parent throws when attachToParent is
   * true.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonFirst;
      ShapeableImageView buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      ShapeableImageView buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      ShapeableImageView buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      // findChildViewById searches rootView's descendants, not rootView, so the drawer is obtained
      // by casting the root; id stays at R.id.buttonThird, which is harmless since no break
      // follows before it is reassigned. If rootView is not a DrawerLayout, ClassCastException is
      // thrown here before the remaining five lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeBackground;
      LinearLayout homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast repeats the one above and cannot fail once that one passed; rootView is
      // passed twice, as root and as drawerLayout.
      return new HomeActivityBinding((DrawerLayout) rootView, buttonFirst, buttonSecond, buttonThird,
          drawerLayout, fragmentContainer, homeBackground, navView, textViewTitle, toolbar);
    }
    // For example, a missing nav_view leaves id at R.id.nav_view, so the message names that entry
    // and textViewTitle and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
