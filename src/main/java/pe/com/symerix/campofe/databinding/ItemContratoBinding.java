/*
 * Gives typed access to a row with three text labels and three buttons under a LinearLayout root.
 * The layout resource is inflated by inflate and handed to bind. bind resolves every id and builds
 * the holder through the private constructor, which is the only way to obtain an instance. Callers
 * reach the labels and buttons through public final fields that cannot be reassigned after bind.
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

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_contrato, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemContratoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCodContrato;

  @NonNull
  public final TextView lblCantAdendas;

  @NonNull
  public final TextView lblMonto;

  @NonNull
  public final Button btnBeneficiario;

  @NonNull
  public final Button btnCargoCuenta;

  @NonNull
  public final Button btnCertificadoSepultura;

  /**
   * Private so that an instance can only come from bind, which guarantees each argument was found
   * in the tree.
   */
  private ItemContratoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCodContrato, @NonNull TextView lblCantAdendas, @NonNull TextView lblMonto, @NonNull Button btnBeneficiario, @NonNull Button btnCargoCuenta, @NonNull Button btnCertificadoSepultura) {
    this.rootView = rootView;
    this.lblCodContrato = lblCodContrato;
    this.lblCantAdendas = lblCantAdendas;
    this.lblMonto = lblMonto;
    this.btnBeneficiario = btnBeneficiario;
    this.btnCargoCuenta = btnCargoCuenta;
    this.btnCertificadoSepultura = btnCertificadoSepultura;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The flag is honored only by the explicit
    // addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_contrato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContratoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so the value left after a break is the one that
      // failed. For a layout lacking only btn_cargo_cuenta, the lookups of lbl_cod_contrato,
      // lbl_cant_adendas, lbl_monto and btn_beneficiario succeed, and the error names
      // btn_cargo_cuenta.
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

      id = R.id.lbl_monto;
      TextView lblMonto = ViewBindings.findChildViewById(rootView, id);
      if (lblMonto == null) {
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

      id = R.id.btn_certificado_sepultura;
      Button btnCertificadoSepultura = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificadoSepultura == null) {
        break missingId;
      }

      return new ItemContratoBinding((LinearLayout) rootView, lblCodContrato, lblCantAdendas, lblMonto, btnBeneficiario, btnCargoCuenta, btnCertificadoSepultura);
    }
    // The local String named missingId does not clash with the block label of the same name, since
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
