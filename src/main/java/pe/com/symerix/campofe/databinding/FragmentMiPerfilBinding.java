/*
 * Binds the inflated R.layout.fragment_mi_perfil tree to 38 public fields, one per named child
 * view, and exposes the LinearLayout root through getRoot. Control runs from inflate to bind to
 * the private constructor. bind resolves the ids one at a time, stops at the first it cannot find,
 * and builds the object only when every lookup succeeded. Cards, layouts and the RadioGroup are
 * bound just like single widgets, each searched from the same root. An instance holds nothing
 * beyond these final references.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentMiPerfilBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is public and final: callers read views directly but cannot replace them, so a
   * different view tree needs a new binding from bind.
   */
  @NonNull
  public final Button btnActualizarDatos;

  @NonNull
  public final Button btnClaveDatos;

  @NonNull
  public final Button btnDireccionDatos;

  @NonNull
  public final Button btnEmailDatos;

  @NonNull
  public final Button btnTelefonoDatos;

  /**
   * Typed as MaterialCheckBox, so Material checkbox methods are reachable without a cast.
   */
  @NonNull
  public final MaterialCheckBox cbPoliticaactualizacionDatos;

  @NonNull
  public final MaterialCheckBox cbPublicidadDatos;

  @NonNull
  public final ImageView imgClave;

  @NonNull
  public final ImageView imgDireccion;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgTelefono;

  @NonNull
  public final TextView lblClave;

  @NonNull
  public final TextView lblDireccion;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblLetranombre;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblPoliticaactualizacionDatos;

  @NonNull
  public final TextView lblPublicidadDatos;

  @NonNull
  public final TextView lblSclave;

  @NonNull
  public final TextView lblScondicionlaboral;

  @NonNull
  public final TextView lblSdireccion;

  @NonNull
  public final TextView lblSemail;

  @NonNull
  public final TextView lblStelefono;

  @NonNull
  public final TextView lblTelefono;

  /**
   * Typed as LinearProgressIndicator, so Material indicator methods such as show and hide are
   * callable directly.
   */
  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * The two radio buttons are bound on their own alongside rgCondicionlaboral; the group's
   * getCheckedRadioButtonId can be compared with these buttons' ids to tell which is checked.
   */
  @NonNull
  public final RadioButton rbDependiente;

  @NonNull
  public final RadioButton rbIndependiente;

  @NonNull
  public final RadioGroup rgCondicionlaboral;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The v* fields are container views; a call such as setVisibility on one of them also applies to
   * every view nested inside it.
   */
  @NonNull
  public final LinearLayout vAutorizacionDatos;

  @NonNull
  public final MaterialCardView vCondicionLaboral;

  @NonNull
  public final MaterialCardView vContacto;

  /**
   * The only ConstraintLayout among the bound views; the root itself is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout vDatosAjuste;

  @NonNull
  public final LinearLayout vDatosUsuario;

  @NonNull
  public final MaterialCardView vDomicilio;

  @NonNull
  public final MaterialCardView vSeguridad;

  /**
   * Each of the 39 parameters is stored unchanged in the field of the same name. The call in bind
   * passes them in this same order, so adding a view means editing the fields, this list and that
   * call together.
   */
  private FragmentMiPerfilBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActualizarDatos, @NonNull Button btnClaveDatos,
      @NonNull Button btnDireccionDatos, @NonNull Button btnEmailDatos,
      @NonNull Button btnTelefonoDatos, @NonNull MaterialCheckBox cbPoliticaactualizacionDatos,
      @NonNull MaterialCheckBox cbPublicidadDatos, @NonNull ImageView imgClave,
      @NonNull ImageView imgDireccion, @NonNull ImageView imgEmail, @NonNull ImageView imgTelefono,
      @NonNull TextView lblClave, @NonNull TextView lblDireccion, @NonNull TextView lblEmail,
      @NonNull TextView lblLetranombre, @NonNull TextView lblNombre,
      @NonNull TextView lblPoliticaactualizacionDatos, @NonNull TextView lblPublicidadDatos,
      @NonNull TextView lblSclave, @NonNull TextView lblScondicionlaboral,
      @NonNull TextView lblSdireccion, @NonNull TextView lblSemail, @NonNull TextView lblStelefono,
      @NonNull TextView lblTelefono, @NonNull LinearProgressIndicator pbCarga,
      @NonNull RadioButton rbDependiente, @NonNull RadioButton rbIndependiente,
      @NonNull RadioGroup rgCondicionlaboral, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull LinearLayout vAutorizacionDatos, @NonNull MaterialCardView vCondicionLaboral,
      @NonNull MaterialCardView vContacto, @NonNull ConstraintLayout vDatosAjuste,
      @NonNull LinearLayout vDatosUsuario, @NonNull MaterialCardView vDomicilio,
      @NonNull MaterialCardView vSeguridad) {
    this.rootView = rootView;
    this.btnActualizarDatos = btnActualizarDatos;
    this.btnClaveDatos = btnClaveDatos;
    this.btnDireccionDatos = btnDireccionDatos;
    this.btnEmailDatos = btnEmailDatos;
    this.btnTelefonoDatos = btnTelefonoDatos;
    this.cbPoliticaactualizacionDatos = cbPoliticaactualizacionDatos;
    this.cbPublicidadDatos = cbPublicidadDatos;
    this.imgClave = imgClave;
    this.imgDireccion = imgDireccion;
    this.imgEmail = imgEmail;
    this.imgTelefono = imgTelefono;
    this.lblClave = lblClave;
    this.lblDireccion = lblDireccion;
    this.lblEmail = lblEmail;
    this.lblLetranombre = lblLetranombre;
    this.lblNombre = lblNombre;
    this.lblPoliticaactualizacionDatos = lblPoliticaactualizacionDatos;
    this.lblPublicidadDatos = lblPublicidadDatos;
    this.lblSclave = lblSclave;
    this.lblScondicionlaboral = lblScondicionlaboral;
    this.lblSdireccion = lblSdireccion;
    this.lblSemail = lblSemail;
    this.lblStelefono = lblStelefono;
    this.lblTelefono = lblTelefono;
    this.pbCarga = pbCarga;
    this.rbDependiente = rbDependiente;
    this.rbIndependiente = rbIndependiente;
    this.rgCondicionlaboral = rgCondicionlaboral;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.vAutorizacionDatos = vAutorizacionDatos;
    this.vCondicionLaboral = vCondicionLaboral;
    this.vContacto = vContacto;
    this.vDatosAjuste = vDatosAjuste;
    this.vDatosUsuario = vDatosUsuario;
    this.vDomicilio = vDomicilio;
    this.vSeguridad = vSeguridad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentMiPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached, and its layout_ attributes have no container to produce
    // LayoutParams until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because otherwise inflate would
    // return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mi_perfil, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiPerfilBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it is the id of the missing view, read
    // below to build the message.
    int id;
    // Labelled block: any null lookup breaks out past the return, so reaching the constructor call
    // means all 38 views were found.
    missingId: {
      id = R.id.btn_actualizar_datos;
      // findChildViewById searches beneath rootView's children rather than matching rootView
      // itself, and it yields null when rootView is not a ViewGroup, in which case this first
      // check already breaks.
      Button btnActualizarDatos = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizarDatos == null) {
        break missingId;
      }

      id = R.id.btn_clave_datos;
      Button btnClaveDatos = ViewBindings.findChildViewById(rootView, id);
      if (btnClaveDatos == null) {
        break missingId;
      }

      id = R.id.btn_direccion_datos;
      Button btnDireccionDatos = ViewBindings.findChildViewById(rootView, id);
      if (btnDireccionDatos == null) {
        break missingId;
      }

      id = R.id.btn_email_datos;
      Button btnEmailDatos = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailDatos == null) {
        break missingId;
      }

      id = R.id.btn_telefono_datos;
      Button btnTelefonoDatos = ViewBindings.findChildViewById(rootView, id);
      if (btnTelefonoDatos == null) {
        break missingId;
      }

      id = R.id.cb_politicaactualizacion_datos;
      MaterialCheckBox cbPoliticaactualizacionDatos = ViewBindings.findChildViewById(rootView, id);
      if (cbPoliticaactualizacionDatos == null) {
        break missingId;
      }

      // Lookups follow field order. With both cb_publicidad_datos and lbl_nombre absent, the break
      // happens here and lbl_nombre is never searched, so fixing one missing view can reveal the
      // next.
      id = R.id.cb_publicidad_datos;
      MaterialCheckBox cbPublicidadDatos = ViewBindings.findChildViewById(rootView, id);
      if (cbPublicidadDatos == null) {
        break missingId;
      }

      id = R.id.img_clave;
      ImageView imgClave = ViewBindings.findChildViewById(rootView, id);
      if (imgClave == null) {
        break missingId;
      }

      id = R.id.img_direccion;
      ImageView imgDireccion = ViewBindings.findChildViewById(rootView, id);
      if (imgDireccion == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_telefono;
      ImageView imgTelefono = ViewBindings.findChildViewById(rootView, id);
      if (imgTelefono == null) {
        break missingId;
      }

      id = R.id.lbl_clave;
      TextView lblClave = ViewBindings.findChildViewById(rootView, id);
      if (lblClave == null) {
        break missingId;
      }

      id = R.id.lbl_direccion;
      TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccion == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_letranombre;
      TextView lblLetranombre = ViewBindings.findChildViewById(rootView, id);
      if (lblLetranombre == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.lbl_politicaactualizacion_datos;
      TextView lblPoliticaactualizacionDatos = ViewBindings.findChildViewById(rootView, id);
      if (lblPoliticaactualizacionDatos == null) {
        break missingId;
      }

      id = R.id.lbl_publicidad_datos;
      TextView lblPublicidadDatos = ViewBindings.findChildViewById(rootView, id);
      if (lblPublicidadDatos == null) {
        break missingId;
      }

      id = R.id.lbl_sclave;
      TextView lblSclave = ViewBindings.findChildViewById(rootView, id);
      if (lblSclave == null) {
        break missingId;
      }

      id = R.id.lbl_scondicionlaboral;
      TextView lblScondicionlaboral = ViewBindings.findChildViewById(rootView, id);
      if (lblScondicionlaboral == null) {
        break missingId;
      }

      id = R.id.lbl_sdireccion;
      TextView lblSdireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblSdireccion == null) {
        break missingId;
      }

      id = R.id.lbl_semail;
      TextView lblSemail = ViewBindings.findChildViewById(rootView, id);
      if (lblSemail == null) {
        break missingId;
      }

      id = R.id.lbl_stelefono;
      TextView lblStelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblStelefono == null) {
        break missingId;
      }

      id = R.id.lbl_telefono;
      TextView lblTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefono == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      // findChildViewById is generic in its return type, so a view of another class under pb_carga
      // fails with ClassCastException at this assignment instead of returning null.
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rb_dependiente;
      RadioButton rbDependiente = ViewBindings.findChildViewById(rootView, id);
      if (rbDependiente == null) {
        break missingId;
      }

      id = R.id.rb_independiente;
      RadioButton rbIndependiente = ViewBindings.findChildViewById(rootView, id);
      if (rbIndependiente == null) {
        break missingId;
      }

      id = R.id.rg_condicionlaboral;
      // The group is looked up after its two buttons; this order decides only which missing id is
      // reported, not how the group behaves.
      RadioGroup rgCondicionlaboral = ViewBindings.findChildViewById(rootView, id);
      if (rgCondicionlaboral == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.v_autorizacion_datos;
      LinearLayout vAutorizacionDatos = ViewBindings.findChildViewById(rootView, id);
      if (vAutorizacionDatos == null) {
        break missingId;
      }

      id = R.id.v_condicion_laboral;
      MaterialCardView vCondicionLaboral = ViewBindings.findChildViewById(rootView, id);
      if (vCondicionLaboral == null) {
        break missingId;
      }

      id = R.id.v_contacto;
      MaterialCardView vContacto = ViewBindings.findChildViewById(rootView, id);
      if (vContacto == null) {
        break missingId;
      }

      id = R.id.v_datos_ajuste;
      ConstraintLayout vDatosAjuste = ViewBindings.findChildViewById(rootView, id);
      if (vDatosAjuste == null) {
        break missingId;
      }

      id = R.id.v_datos_usuario;
      LinearLayout vDatosUsuario = ViewBindings.findChildViewById(rootView, id);
      if (vDatosUsuario == null) {
        break missingId;
      }

      id = R.id.v_domicilio;
      MaterialCardView vDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (vDomicilio == null) {
        break missingId;
      }

      id = R.id.v_seguridad;
      // The last lookup; once it is non-null, control reaches the constructor call below.
      MaterialCardView vSeguridad = ViewBindings.findChildViewById(rootView, id);
      if (vSeguridad == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of the wrong
      // type fails here with ClassCastException rather than with the missing-view exception.
      return new FragmentMiPerfilBinding((LinearLayout) rootView, btnActualizarDatos,
          btnClaveDatos, btnDireccionDatos, btnEmailDatos, btnTelefonoDatos,
          cbPoliticaactualizacionDatos, cbPublicidadDatos, imgClave, imgDireccion, imgEmail,
          imgTelefono, lblClave, lblDireccion, lblEmail, lblLetranombre, lblNombre,
          lblPoliticaactualizacionDatos, lblPublicidadDatos, lblSclave, lblScondicionlaboral,
          lblSdireccion, lblSemail, lblStelefono, lblTelefono, pbCarga, rbDependiente,
          rbIndependiente, rgCondicionlaboral, textView2, textView3, textView4, vAutorizacionDatos,
          vCondicionLaboral, vContacto, vDatosAjuste, vDatosUsuario, vDomicilio, vSeguridad);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "pe.com.symerix.campofe:id/v_seguridad". The id always comes from R here, so it resolves to
    // a name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at the inflate or bind call site even though
    // no null was dereferenced; the message carries the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
