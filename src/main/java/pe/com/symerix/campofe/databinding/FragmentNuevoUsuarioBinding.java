/*
 * Wraps the fragment_nuevo_usuario layout, whose root is a LinearLayout, in an object holding
 * final references to eleven of its views: three buttons, a MaterialCheckBox, an ImageView, two
 * TextViews and four text input layouts. Both inflate overloads end in bind, which finds each view
 * by id in a fixed order and builds the object only if every one exists. Otherwise bind throws,
 * naming the first id it could not find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * every public field has already been found non-null.
 */
public final class FragmentNuevoUsuarioBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so it must be the root of this layout;
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCrear;

  @NonNull
  public final Button btnReenviarClaveContrato;

  @NonNull
  public final Button btnRetorno;

  /**
   * Typed as MaterialCheckBox, so the view under cb_tratamiento_datos must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final MaterialCheckBox cbTratamientoDatos;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblCliente;

  @NonNull
  public final TextView lblTratamientoDatos;

  @NonNull
  public final TextInputLayout txtClave;

  @NonNull
  public final TextInputLayout txtClaveConfirma;

  @NonNull
  public final TextInputLayout txtClaveContrato;

  @NonNull
  public final TextInputLayout txtCorreo;

  /**
   * Plain assignment of the twelve references; any validation has already happened in bind.
   */
  private FragmentNuevoUsuarioBinding(@NonNull LinearLayout rootView, @NonNull Button btnCrear,
      @NonNull Button btnReenviarClaveContrato, @NonNull Button btnRetorno,
      @NonNull MaterialCheckBox cbTratamientoDatos, @NonNull ImageView imgLogo,
      @NonNull TextView lblCliente, @NonNull TextView lblTratamientoDatos,
      @NonNull TextInputLayout txtClave, @NonNull TextInputLayout txtClaveConfirma,
      @NonNull TextInputLayout txtClaveContrato, @NonNull TextInputLayout txtCorreo) {
    this.rootView = rootView;
    this.btnCrear = btnCrear;
    this.btnReenviarClaveContrato = btnReenviarClaveContrato;
    this.btnRetorno = btnRetorno;
    this.cbTratamientoDatos = cbTratamientoDatos;
    this.imgLogo = imgLogo;
    this.lblCliente = lblCliente;
    this.lblTratamientoDatos = lblTratamientoDatos;
    this.txtClave = txtClave;
    this.txtClaveConfirma = txtClaveConfirma;
    this.txtClaveContrato = txtClaveContrato;
    this.txtCorreo = txtCorreo;
  }

  /**
   * The LinearLayout returned here is the exact view that bind was called with.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so layout attributes on the root that need a parent to
   * resolve are not applied.
   */
  @NonNull
  public static FragmentNuevoUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNuevoUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root, which bind can
    // cast. When attaching is asked for, it happens on the next lines by hand, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_nuevo_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNuevoUsuarioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run top to bottom. If img_logo and txt_correo were both absent, only img_logo, the
    // fifth id, would be reported, and the lookups after it would not run.
    missingId: {
      id = R.id.btn_crear;
      // A null result means no view under rootView carries this id.
      Button btnCrear = ViewBindings.findChildViewById(rootView, id);
      if (btnCrear == null) {
        break missingId;
      }

      id = R.id.btn_reenviar_clave_contrato;
      Button btnReenviarClaveContrato = ViewBindings.findChildViewById(rootView, id);
      if (btnReenviarClaveContrato == null) {
        break missingId;
      }

      id = R.id.btn_retorno;
      Button btnRetorno = ViewBindings.findChildViewById(rootView, id);
      if (btnRetorno == null) {
        break missingId;
      }

      id = R.id.cb_tratamiento_datos;
      MaterialCheckBox cbTratamientoDatos = ViewBindings.findChildViewById(rootView, id);
      if (cbTratamientoDatos == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_cliente;
      TextView lblCliente = ViewBindings.findChildViewById(rootView, id);
      if (lblCliente == null) {
        break missingId;
      }

      id = R.id.lbl_tratamiento_datos;
      TextView lblTratamientoDatos = ViewBindings.findChildViewById(rootView, id);
      if (lblTratamientoDatos == null) {
        break missingId;
      }

      id = R.id.txt_clave;
      TextInputLayout txtClave = ViewBindings.findChildViewById(rootView, id);
      if (txtClave == null) {
        break missingId;
      }

      id = R.id.txt_clave_confirma;
      TextInputLayout txtClaveConfirma = ViewBindings.findChildViewById(rootView, id);
      if (txtClaveConfirma == null) {
        break missingId;
      }

      id = R.id.txt_clave_contrato;
      TextInputLayout txtClaveContrato = ViewBindings.findChildViewById(rootView, id);
      if (txtClaveContrato == null) {
        break missingId;
      }

      id = R.id.txt_correo;
      TextInputLayout txtCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreo == null) {
        break missingId;
      }

      // Only reachable after all eleven views were found.
      return new FragmentNuevoUsuarioBinding((LinearLayout) rootView, btnCrear,
          btnReenviarClaveContrato, btnRetorno, cbTratamientoDatos, imgLogo, lblCliente,
          lblTratamientoDatos, txtClave, txtClaveConfirma, txtClaveContrato, txtCorreo);
    }
    // getResourceName maps the int id back to a name such as pe.com.symerix.campofe:id/btn_crear
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return honest: callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
