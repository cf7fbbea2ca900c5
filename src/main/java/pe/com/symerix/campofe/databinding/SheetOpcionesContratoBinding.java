/*
 * Binds the sheet_opciones_contrato layout: a CoordinatorLayout root holding a bottom-sheet frame,
 * a contract label, a progress indicator, five clickable rows and an actions row. The two inflate
 * overloads funnel into bind, which resolves nine children by id and builds the binding only when
 * all of them exist. Otherwise it throws, naming the first id it could not find. The instance
 * keeps no other state; each field is final and assigned once.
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

public final class SheetOpcionesContratoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as CoordinatorLayout because bind casts its argument
   * to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnAdminBeneficiarios;

  @NonNull
  public final LinearLayout btnCargoCuenta;

  @NonNull
  public final LinearLayout btnCertDerechoSepultura;

  @NonNull
  public final LinearLayout btnCompartirSc;

  @NonNull
  public final LinearLayout btnVerSc;

  @NonNull
  public final TextView lblContrato;

  @NonNull
  public final LinearProgressIndicator pbCargaCds;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final LinearLayout vCertificadoAcciones;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private SheetOpcionesContratoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnAdminBeneficiarios, @NonNull LinearLayout btnCargoCuenta,
      @NonNull LinearLayout btnCertDerechoSepultura, @NonNull LinearLayout btnCompartirSc,
      @NonNull LinearLayout btnVerSc, @NonNull TextView lblContrato,
      @NonNull LinearProgressIndicator pbCargaCds, @NonNull FrameLayout standardBottomSheet,
      @NonNull LinearLayout vCertificadoAcciones) {
    this.rootView = rootView;
    this.btnAdminBeneficiarios = btnAdminBeneficiarios;
    this.btnCargoCuenta = btnCargoCuenta;
    this.btnCertDerechoSepultura = btnCertDerechoSepultura;
    this.btnCompartirSc = btnCompartirSc;
    this.btnVerSc = btnVerSc;
    this.lblContrato = lblContrato;
    this.pbCargaCds = pbCargaCds;
    this.standardBottomSheet = standardBottomSheet;
    this.vCertificadoAcciones = vCertificadoAcciones;
  }

  /**
   * Returns the same view that bind received, not a new one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching; use the three-argument form when the root
   * should pick up layout params from a container.
   */
  @NonNull
  public static SheetOpcionesContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches manually, so bind gets the layout root rather than
   * the parent. When attachToParent is true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static SheetOpcionesContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_opciones_contrato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout that holds all nine ids below; another root type fails the cast at
   * construction.
   */
  @NonNull
  public static SheetOpcionesContratoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in field order: with btn_cargo_cuenta and lbl_contrato both absent, the
      // message names btn_cargo_cuenta, and the later ids are never checked.
      id = R.id.btn_admin_beneficiarios;
      LinearLayout btnAdminBeneficiarios = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminBeneficiarios == null) {
        break missingId;
      }

      id = R.id.btn_cargo_cuenta;
      LinearLayout btnCargoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (btnCargoCuenta == null) {
        break missingId;
      }

      id = R.id.btn_cert_derecho_sepultura;
      LinearLayout btnCertDerechoSepultura = ViewBindings.findChildViewById(rootView, id);
      if (btnCertDerechoSepultura == null) {
        break missingId;
      }

      id = R.id.btn_compartir_sc;
      LinearLayout btnCompartirSc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartirSc == null) {
        break missingId;
      }

      id = R.id.btn_ver_sc;
      LinearLayout btnVerSc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerSc == null) {
        break missingId;
      }

      id = R.id.lbl_contrato;
      TextView lblContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblContrato == null) {
        break missingId;
      }

      id = R.id.pb_carga_cds;
      LinearProgressIndicator pbCargaCds = ViewBindings.findChildViewById(rootView, id);
      if (pbCargaCds == null) {
        break missingId;
      }

      // The same id name, standard_bottom_sheet, is looked up by the beneficiary sheet binding, so
      // both layouts declare a frame under that name.
      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.v_certificado_acciones;
      LinearLayout vCertificadoAcciones = ViewBindings.findChildViewById(rootView, id);
      if (vCertificadoAcciones == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new SheetOpcionesContratoBinding((CoordinatorLayout) rootView, btnAdminBeneficiarios,
          btnCargoCuenta, btnCertDerechoSepultura, btnCompartirSc, btnVerSc, lblContrato,
          pbCargaCds, standardBottomSheet, vCertificadoAcciones);
    }
    // id holds the failed lookup, and getResourceName expands it to package:type/name, for example
    // a name ending in id/btn_ver_sc.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it surfaces at runtime from inflate or bind without
    // any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
