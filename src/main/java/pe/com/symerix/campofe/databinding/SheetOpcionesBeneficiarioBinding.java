/*
 * Holds typed references to the views of the sheet_opciones_beneficiario layout: a
 * CoordinatorLayout root, a bottom-sheet frame, a label, a progress indicator and several
 * clickable rows. Callers get an instance from inflate, which inflates the layout and passes the
 * root to bind, or call bind directly on a root that is already inflated. bind looks up each child
 * by id and either returns a fully filled binding or throws, so no public field is ever null on a
 * constructed instance.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class SheetOpcionesBeneficiarioBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as CoordinatorLayout because bind casts the view
   * it receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnCompartirCi;

  @NonNull
  public final LinearLayout btnConstInhumacion;

  @NonNull
  public final LinearLayout btnUbicarBeneficiario;

  @NonNull
  public final LinearLayout btnVerCi;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final LinearProgressIndicator pbCargaCi;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final LinearLayout vConstanciaAcciones;

  /**
   * Private, so bind is the only way to construct an instance, and only after every lookup has
   * succeeded.
   */
  private SheetOpcionesBeneficiarioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCompartirCi, @NonNull LinearLayout btnConstInhumacion,
      @NonNull LinearLayout btnUbicarBeneficiario, @NonNull LinearLayout btnVerCi,
      @NonNull TextView lblBeneficiario, @NonNull LinearProgressIndicator pbCargaCi,
      @NonNull FrameLayout standardBottomSheet, @NonNull LinearLayout vConstanciaAcciones) {
    this.rootView = rootView;
    this.btnCompartirCi = btnCompartirCi;
    this.btnConstInhumacion = btnConstInhumacion;
    this.btnUbicarBeneficiario = btnUbicarBeneficiario;
    this.btnVerCi = btnVerCi;
    this.lblBeneficiario = lblBeneficiario;
    this.pbCargaCi = pbCargaCi;
    this.standardBottomSheet = standardBottomSheet;
    this.vConstanciaAcciones = vConstanciaAcciones;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static SheetOpcionesBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added by hand afterwards, so the returned
   * root is the layout's own root rather than the parent, which bind's cast needs. attachToParent
   * true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static SheetOpcionesBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_opciones_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout that contains all eight ids below; a
   * missing id ends in the exception at the bottom, and a root of another type fails the cast.
   */
  @NonNull
  public static SheetOpcionesBeneficiarioBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if btn_ver_ci and pb_carga_ci are both absent, only
      // btn_ver_ci is reported.
      id = R.id.btn_compartir_ci;
      LinearLayout btnCompartirCi = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartirCi == null) {
        break missingId;
      }

      id = R.id.btn_const_inhumacion;
      LinearLayout btnConstInhumacion = ViewBindings.findChildViewById(rootView, id);
      if (btnConstInhumacion == null) {
        break missingId;
      }

      id = R.id.btn_ubicar_beneficiario;
      LinearLayout btnUbicarBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicarBeneficiario == null) {
        break missingId;
      }

      id = R.id.btn_ver_ci;
      LinearLayout btnVerCi = ViewBindings.findChildViewById(rootView, id);
      if (btnVerCi == null) {
        break missingId;
      }

      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.pb_carga_ci;
      LinearProgressIndicator pbCargaCi = ViewBindings.findChildViewById(rootView, id);
      if (pbCargaCi == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.v_constancia_acciones;
      LinearLayout vConstanciaAcciones = ViewBindings.findChildViewById(rootView, id);
      if (vConstanciaAcciones == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new SheetOpcionesBeneficiarioBinding((CoordinatorLayout) rootView, btnCompartirCi,
          btnConstInhumacion, btnUbicarBeneficiario, btnVerCi, lblBeneficiario, pbCargaCi,
          standardBottomSheet, vConstanciaAcciones);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into the
    // package:type/name form, for example a name ending in id/lbl_beneficiario.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind get no compile-time warning
    // of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
