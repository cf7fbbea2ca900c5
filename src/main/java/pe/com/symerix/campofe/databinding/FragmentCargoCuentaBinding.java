/*
 * Holds typed references to the views of the fragment_cargo_cuenta layout, so fragment code can
 * reach them without repeated findViewById calls. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up all 27 identified child views in a
 * fixed order and then calls the private constructor; it can also be called on a root inflated by
 * other means. Every lookup must succeed, so a binding object exists only when every field holds a
 * view, and the first absent ID stops the process with a NullPointerException naming that
 * resource. The root must be a FrameLayout, or the final cast fails.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

/**
 * A view binding class for the layout fragment_cargo_cuenta.xml. This class contains direct
 * references to views that are assigned an identifier in the layout file.
 */
public final class FragmentCargoCuentaBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final: callers read the view directly, and the reference never changes for the life
   * of this binding, so inflating the layout again needs a new binding object.
   */
  @NonNull
  public final Button btnEnviarSolicitud;

  /**
   * The check state lives in this view itself (isChecked); the binding neither stores nor mirrors
   * it.
   */
  @NonNull
  public final MaterialCheckBox ckbCargoCuenta;

  @NonNull
  public final TextView lblContrato;

  @NonNull
  public final TextView lblTitularContrato;

  /**
   * Other layouts use the same pb_carga ID, but each binding resolves it only beneath its own
   * root, so this field never points at another layout's indicator.
   */
  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * The TextInputLayout fields from here through txtTipocargo reference the Material wrapper, not
   * the text field inside it; read or set the entered text through getEditText(), which returns
   * null if the wrapper holds no EditText, and put validation messages on the wrapper with
   * setError.
   */
  @NonNull
  public final TextInputLayout txtAgnoVence;

  @NonNull
  public final TextInputLayout txtApematernoTitularCuenta;

  @NonNull
  public final TextInputLayout txtApepaternoTitularCuenta;

  @NonNull
  public final TextInputLayout txtBanco;

  @NonNull
  public final TextInputLayout txtCorreoTitularCuenta;

  @NonNull
  public final TextInputLayout txtDireccionTitularCuenta;

  @NonNull
  public final TextInputLayout txtDocumentoTitularCuenta;

  @NonNull
  public final TextInputLayout txtMarcaTarjeta;

  @NonNull
  public final TextInputLayout txtMesVence;

  @NonNull
  public final TextInputLayout txtMoneda;

  @NonNull
  public final TextInputLayout txtNombreTitularContrato;

  @NonNull
  public final TextInputLayout txtNombreTitularCuenta;

  @NonNull
  public final TextInputLayout txtNumeroContrato;

  @NonNull
  public final TextInputLayout txtNumeroCuenta;

  @NonNull
  public final TextInputLayout txtNumeroTarjeta;

  @NonNull
  public final TextInputLayout txtTelefono1TitularCuenta;

  @NonNull
  public final TextInputLayout txtTelefono2TitularCuenta;

  @NonNull
  public final TextInputLayout txtTipoCuenta;

  @NonNull
  public final TextInputLayout txtTipocargo;

  /**
   * The three LinearLayout fields are containers; changing the visibility of one hides or shows
   * its whole subtree, including any of the input layouts above that the layout XML places inside
   * it.
   */
  @NonNull
  public final LinearLayout vCargoAutomatico;

  @NonNull
  public final LinearLayout vContenedor;

  @NonNull
  public final LinearLayout vTarjetaCredito;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor does no checking of its own and only stores the references.
   */
  private FragmentCargoCuentaBinding(@NonNull FrameLayout rootView, @NonNull Button btnEnviarSolicitud,
      @NonNull MaterialCheckBox ckbCargoCuenta, @NonNull TextView lblContrato,
      @NonNull TextView lblTitularContrato, @NonNull LinearProgressIndicator pbCarga,
      @NonNull TextInputLayout txtAgnoVence, @NonNull TextInputLayout txtApematernoTitularCuenta,
      @NonNull TextInputLayout txtApepaternoTitularCuenta, @NonNull TextInputLayout txtBanco,
      @NonNull TextInputLayout txtCorreoTitularCuenta,
      @NonNull TextInputLayout txtDireccionTitularCuenta,
      @NonNull TextInputLayout txtDocumentoTitularCuenta,
      @NonNull TextInputLayout txtMarcaTarjeta, @NonNull TextInputLayout txtMesVence,
      @NonNull TextInputLayout txtMoneda, @NonNull TextInputLayout txtNombreTitularContrato,
      @NonNull TextInputLayout txtNombreTitularCuenta, @NonNull TextInputLayout txtNumeroContrato,
      @NonNull TextInputLayout txtNumeroCuenta, @NonNull TextInputLayout txtNumeroTarjeta,
      @NonNull TextInputLayout txtTelefono1TitularCuenta,
      @NonNull TextInputLayout txtTelefono2TitularCuenta, @NonNull TextInputLayout txtTipoCuenta,
      @NonNull TextInputLayout txtTipocargo, @NonNull LinearLayout vCargoAutomatico,
      @NonNull LinearLayout vContenedor, @NonNull LinearLayout vTarjetaCredito) {
    this.rootView = rootView;
    this.btnEnviarSolicitud = btnEnviarSolicitud;
    this.ckbCargoCuenta = ckbCargoCuenta;
    this.lblContrato = lblContrato;
    this.lblTitularContrato = lblTitularContrato;
    this.pbCarga = pbCarga;
    this.txtAgnoVence = txtAgnoVence;
    this.txtApematernoTitularCuenta = txtApematernoTitularCuenta;
    this.txtApepaternoTitularCuenta = txtApepaternoTitularCuenta;
    this.txtBanco = txtBanco;
    this.txtCorreoTitularCuenta = txtCorreoTitularCuenta;
    this.txtDireccionTitularCuenta = txtDireccionTitularCuenta;
    this.txtDocumentoTitularCuenta = txtDocumentoTitularCuenta;
    this.txtMarcaTarjeta = txtMarcaTarjeta;
    this.txtMesVence = txtMesVence;
    this.txtMoneda = txtMoneda;
    this.txtNombreTitularContrato = txtNombreTitularContrato;
    this.txtNombreTitularCuenta = txtNombreTitularCuenta;
    this.txtNumeroContrato = txtNumeroContrato;
    this.txtNumeroCuenta = txtNumeroCuenta;
    this.txtNumeroTarjeta = txtNumeroTarjeta;
    this.txtTelefono1TitularCuenta = txtTelefono1TitularCuenta;
    this.txtTelefono2TitularCuenta = txtTelefono2TitularCuenta;
    this.txtTipoCuenta = txtTipoCuenta;
    this.txtTipocargo = txtTipocargo;
    this.vCargoAutomatico = vCargoAutomatico;
    this.vContenedor = vContenedor;
    this.vTarjetaCredito = vTarjetaCredito;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, matching the cast in bind, so callers
   * get FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
   * against and are not applied; the caller must place getRoot() in a container itself, for
   * example by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentCargoCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentCargoCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because with true
    // LayoutInflater returns the parent instead of the new root and bind would search the wrong
    // view; passing parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.fragment_cargo_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With a null parent and attachToParent false, the root stays detached, and bind either wraps
    // it or throws if any ID is absent.
    return bind(root);
  }

  /**
   * Works on any root inflated elsewhere; it throws ClassCastException at the end if that root is
   * not a FrameLayout, and the NullPointerException below if any ID is missing.
   */
  @NonNull
  public static FragmentCargoCuentaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block is a single exit: each lookup assigns id before searching, so a break
    // leaves id holding exactly the ID that failed. Example: if btn_enviar_solicitud and
    // ckb_cargo_cuenta are found but lbl_contrato is not, the break happens with id =
    // R.id.lbl_contrato, and later IDs are never checked even if they are also missing.
    missingId: {
      id = R.id.btn_enviar_solicitud;
      // findChildViewById searches beneath rootView rather than matching rootView itself, so an ID
      // placed on the root element would not be found here.
      Button btnEnviarSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarSolicitud == null) {
        break missingId;
      }

      id = R.id.ckb_cargo_cuenta;
      // The generic lookup takes its target type from the variable, so if the layout gives this ID
      // to a view of another class, the assignment fails with ClassCastException rather than
      // producing null.
      MaterialCheckBox ckbCargoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (ckbCargoCuenta == null) {
        break missingId;
      }

      id = R.id.lbl_contrato;
      TextView lblContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblContrato == null) {
        break missingId;
      }

      id = R.id.lbl_titular_contrato;
      TextView lblTitularContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblTitularContrato == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.txt_agno_vence;
      TextInputLayout txtAgnoVence = ViewBindings.findChildViewById(rootView, id);
      if (txtAgnoVence == null) {
        break missingId;
      }

      id = R.id.txt_apematerno_titular_cuenta;
      TextInputLayout txtApematernoTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtApematernoTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_apepaterno_titular_cuenta;
      TextInputLayout txtApepaternoTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtApepaternoTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_banco;
      TextInputLayout txtBanco = ViewBindings.findChildViewById(rootView, id);
      if (txtBanco == null) {
        break missingId;
      }

      id = R.id.txt_correo_titular_cuenta;
      TextInputLayout txtCorreoTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreoTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_direccion_titular_cuenta;
      TextInputLayout txtDireccionTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccionTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_documento_titular_cuenta;
      TextInputLayout txtDocumentoTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentoTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_marca_tarjeta;
      TextInputLayout txtMarcaTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMarcaTarjeta == null) {
        break missingId;
      }

      id = R.id.txt_mes_vence;
      TextInputLayout txtMesVence = ViewBindings.findChildViewById(rootView, id);
      if (txtMesVence == null) {
        break missingId;
      }

      id = R.id.txt_moneda;
      TextInputLayout txtMoneda = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneda == null) {
        break missingId;
      }

      id = R.id.txt_nombre_titular_contrato;
      TextInputLayout txtNombreTitularContrato = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreTitularContrato == null) {
        break missingId;
      }

      id = R.id.txt_nombre_titular_cuenta;
      TextInputLayout txtNombreTitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreTitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_numero_contrato;
      TextInputLayout txtNumeroContrato = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroContrato == null) {
        break missingId;
      }

      id = R.id.txt_numero_cuenta;
      TextInputLayout txtNumeroCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroCuenta == null) {
        break missingId;
      }

      id = R.id.txt_numero_tarjeta;
      TextInputLayout txtNumeroTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroTarjeta == null) {
        break missingId;
      }

      id = R.id.txt_telefono1_titular_cuenta;
      TextInputLayout txtTelefono1TitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono1TitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_telefono2_titular_cuenta;
      TextInputLayout txtTelefono2TitularCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono2TitularCuenta == null) {
        break missingId;
      }

      id = R.id.txt_tipo_cuenta;
      TextInputLayout txtTipoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoCuenta == null) {
        break missingId;
      }

      id = R.id.txt_tipocargo;
      TextInputLayout txtTipocargo = ViewBindings.findChildViewById(rootView, id);
      if (txtTipocargo == null) {
        break missingId;
      }

      id = R.id.v_cargo_automatico;
      LinearLayout vCargoAutomatico = ViewBindings.findChildViewById(rootView, id);
      if (vCargoAutomatico == null) {
        break missingId;
      }

      id = R.id.v_contenedor;
      LinearLayout vContenedor = ViewBindings.findChildViewById(rootView, id);
      if (vContenedor == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 27 views were found.
      id = R.id.v_tarjeta_credito;
      LinearLayout vTarjetaCredito = ViewBindings.findChildViewById(rootView, id);
      if (vTarjetaCredito == null) {
        break missingId;
      }

      // The cast is the only type check on the root; it succeeds only when the layout's top
      // element is a FrameLayout.
      return new FragmentCargoCuentaBinding((FrameLayout) rootView, btnEnviarSolicitud,
          ckbCargoCuenta, lblContrato, lblTitularContrato, pbCarga, txtAgnoVence,
          txtApematernoTitularCuenta, txtApepaternoTitularCuenta, txtBanco, txtCorreoTitularCuenta,
          txtDireccionTitularCuenta, txtDocumentoTitularCuenta, txtMarcaTarjeta, txtMesVence,
          txtMoneda, txtNombreTitularContrato, txtNombreTitularCuenta, txtNumeroContrato,
          txtNumeroCuenta, txtNumeroTarjeta, txtTelefono1TitularCuenta, txtTelefono2TitularCuenta,
          txtTipoCuenta, txtTipocargo, vCargoAutomatico, vContenedor, vTarjetaCredito);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which reads better
    // in a crash log than the raw integer; it throws Resources.NotFoundException if rootView's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller gets either a complete binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
