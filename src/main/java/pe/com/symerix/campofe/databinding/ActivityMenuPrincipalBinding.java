/*
 * Builds a typed holder for the activity_menu_principal layout: either inflate method inflates it
 * and hands the root to bind, which looks up six required child views by ID and passes them, with
 * the root cast to DrawerLayout, to the private constructor. A holder can only come from bind, so
 * each final public field is always filled; a missing view ends in an exception instead.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import pe.com.symerix.campofe.R;

public final class ActivityMenuPrincipalBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgLogoInicio;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout vCargaPrincipal;

  @NonNull
  public final CoordinatorLayout vContent;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityMenuPrincipalBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgLogoInicio,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout vCargaPrincipal, @NonNull CoordinatorLayout vContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgLogoInicio = imgLogoInicio;
    this.navView = navView;
    this.toolbar = toolbar;
    this.vCargaPrincipal = vCargaPrincipal;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is always false here and done by hand
    // below, so the view passed to bind is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_menu_principal, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id keeps the last ID tried, so a break leaves it naming the absent view; for example, if
    // nav_view is missing, the first two lookups succeed and the error names nav_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_logo_inicio;
      ImageView imgLogoInicio = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoInicio == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_carga_principal;
      FrameLayout vCargaPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (vCargaPrincipal == null) {
        break missingId;
      }

      id = R.id.v_content;
      CoordinatorLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // DrawerLayout.
      return new ActivityMenuPrincipalBinding((DrawerLayout) rootView, appBarLayout, imgLogoInicio,
          navView, toolbar, vCargaPrincipal, vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
