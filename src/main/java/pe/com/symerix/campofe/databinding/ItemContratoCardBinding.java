/*
 * Binds a card layout whose MaterialCardView root holds two LinearLayout sections, vDatosContrato
 * and vNuevoContrato, along with labels, a generic view and several buttons. inflate builds the
 * tree from the layout resource and calls bind. bind searches for thirteen ids in order and builds
 * the holder only when all are present. Both sections are bound together, so callers can reach
 * either one from the same instance.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_contrato_card, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemContratoCardBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView rather than LinearLayout, so getRoot returns the card and bind casts
   * the passed root to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both vDatosContrato and vNuevoContrato are bound as LinearLayout; a different container type
   * under either id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout vDatosContrato;

  @NonNull
  public final TextView lblCodContrato;

  @NonNull
  public final TextView lblCantAdendas;

  @NonNull
  public final TextView lblCuotas;

  @NonNull
  public final TextView lblMonto;

  /**
   * vSinDeuda is declared as plain View, so the layout may use any widget under that id without
   * breaking bind.
   */
  @NonNull
  public final View vSinDeuda;

  @NonNull
  public final Button btnIrAPagar;

  @NonNull
  public final Button btnBeneficiario;

  @NonNull
  public final Button btnCargoCuenta;

  @NonNull
  public final Button btnCertificado;

  @NonNull
  public final Button btnVerAdendas;

  @NonNull
  public final LinearLayout vNuevoContrato;

  @NonNull
  public final Button btnNuevoContrato;

  /**
   * Takes fourteen arguments, the root plus thirteen children, in the same order bind finds them.
   * Swapping two arguments of the same type here would still compile but would swap the fields.
   */
  private ItemContratoCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout vDatosContrato, @NonNull TextView lblCodContrato, @NonNull TextView lblCantAdendas, @NonNull TextView lblCuotas, @NonNull TextView lblMonto, @NonNull View vSinDeuda, @NonNull Button btnIrAPagar, @NonNull Button btnBeneficiario, @NonNull Button btnCargoCuenta, @NonNull Button btnCertificado, @NonNull Button btnVerAdendas, @NonNull LinearLayout vNuevoContrato, @NonNull Button btnNuevoContrato) {
    this.rootView = rootView;
    this.vDatosContrato = vDatosContrato;
    this.lblCodContrato = lblCodContrato;
    this.lblCantAdendas = lblCantAdendas;
    this.lblCuotas = lblCuotas;
    this.lblMonto = lblMonto;
    this.vSinDeuda = vSinDeuda;
    this.btnIrAPagar = btnIrAPagar;
    this.btnBeneficiario = btnBeneficiario;
    this.btnCargoCuenta = btnCargoCuenta;
    this.btnCertificado = btnCertificado;
    this.btnVerAdendas = btnVerAdendas;
    this.vNuevoContrato = vNuevoContrato;
    this.btnNuevoContrato = btnNuevoContrato;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContratoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContratoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflated here must be a MaterialCardView or a subclass, since bind casts it without
    // checking.
    View root = inflater.inflate(R.layout.item_contrato_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContratoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thirteen lookups below share one id variable and one labeled block. Adding a view
      // therefore means adding a field, a constructor parameter and a lookup step that sets id
      // before searching.
      id = R.id.v_datos_contrato;
      LinearLayout vDatosContrato = ViewBindings.findChildViewById(rootView, id);
      if (vDatosContrato == null) {
        break missingId;
      }

      id = R.id.lbl_cod_contrato;
      TextView lblCodContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblCodContrato == null) {
        break missingId;
      }

      id = R.id.lbl_cant_adendas;
      TextView lblCantAdendas = ViewBindings.findChildViewById(rootView, id);
      if (lblCantAdendas == null) {
        break missingId;
      }

      id = R.id.lbl_cuotas;
      TextView lblCuotas = ViewBindings.findChildViewById(rootView, id);
      if (lblCuotas == null) {
        break missingId;
      }

      id = R.id.lbl_monto;
      TextView lblMonto = ViewBindings.findChildViewById(rootView, id);
      if (lblMonto == null) {
        break missingId;
      }

      // findChildViewById is generic, so for vSinDeuda the result is taken as a View and no
      // narrower type is required.
      id = R.id.v_sin_deuda;
      View vSinDeuda = ViewBindings.findChildViewById(rootView, id);
      if (vSinDeuda == null) {
        break missingId;
      }

      id = R.id.btn_ir_a_pagar;
      Button btnIrAPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnIrAPagar == null) {
        break missingId;
      }

      id = R.id.btn_beneficiario;
      Button btnBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (btnBeneficiario == null) {
        break missingId;
      }

      id = R.id.btn_cargo_cuenta;
      Button btnCargoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (btnCargoCuenta == null) {
        break missingId;
      }

      id = R.id.btn_certificado;
      Button btnCertificado = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificado == null) {
        break missingId;
      }

      id = R.id.btn_ver_adendas;
      Button btnVerAdendas = ViewBindings.findChildViewById(rootView, id);
      if (btnVerAdendas == null) {
        break missingId;
      }

      id = R.id.v_nuevo_contrato;
      LinearLayout vNuevoContrato = ViewBindings.findChildViewById(rootView, id);
      if (vNuevoContrato == null) {
        break missingId;
      }

      // btn_nuevo_contrato is the last id checked; a layout without it still passes the twelve
      // earlier checks and fails only here.
      id = R.id.btn_nuevo_contrato;
      Button btnNuevoContrato = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevoContrato == null) {
        break missingId;
      }

      return new ItemContratoCardBinding((MaterialCardView) rootView, vDatosContrato, lblCodContrato, lblCantAdendas, lblCuotas, lblMonto, vSinDeuda, btnIrAPagar, btnBeneficiario, btnCargoCuenta, btnCertificado, btnVerAdendas, vNuevoContrato, btnNuevoContrato);
    }
    // The message carries the full resource name of the first absent id, which identifies the
    // exact view among the thirteen without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
