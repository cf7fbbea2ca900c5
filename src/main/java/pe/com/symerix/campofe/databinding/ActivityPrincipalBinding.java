/*
 * Builds a typed holder for the activity_principal layout with a CoordinatorLayout root and four
 * required child views. The inflate methods inflate the layout and pass the root to bind, which
 * finds each view by ID in a fixed order and only then calls the private constructor, so every
 * public field of a returned holder is non-null.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import pe.com.symerix.campofe.R;

public final class ActivityPrincipalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cntCont;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View vCabecera;

  @NonNull
  public final FrameLayout vCargaPrincipal;

  private ActivityPrincipalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cntCont, @NonNull MaterialToolbar toolbar, @NonNull View vCabecera,
      @NonNull FrameLayout vCargaPrincipal) {
    this.rootView = rootView;
    this.cntCont = cntCont;
    this.toolbar = toolbar;
    this.vCabecera = vCabecera;
    this.vCargaPrincipal = vCargaPrincipal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind gets the layout root and not
    // the parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If toolbar is absent, cnt_cont succeeds, id is left at R.id.toolbar, and the exception below
    // names toolbar.
    missingId: {
      id = R.id.cnt_cont;
      LinearLayout cntCont = ViewBindings.findChildViewById(rootView, id);
      if (cntCont == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_cabecera;
      View vCabecera = ViewBindings.findChildViewById(rootView, id);
      if (vCabecera == null) {
        break missingId;
      }

      id = R.id.v_carga_principal;
      FrameLayout vCargaPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (vCargaPrincipal == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivityPrincipalBinding((CoordinatorLayout) rootView, cntCont, toolbar, vCabecera,
          vCargaPrincipal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
