/*
 * Wraps the inflated fragment_actualizar_datos layout and gives callers typed references to its
 * buttons, labels, progress bar, text-input fields and four LinearLayout containers. Callers get
 * an instance from one of the static inflate methods, which build the view tree and pass it to
 * bind, or they call bind directly on a tree they already have. bind resolves all twenty ids in a
 * fixed order and constructs the object only when every one is found, so each public field is
 * non-null for the life of the instance. Apart from the optional addView in inflate, nothing here
 * changes the view tree.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

public final class FragmentActualizarDatosBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to that type, so binding a tree whose
   * root is another kind of view fails with ClassCastException before any field is stored.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActualizar;

  @NonNull
  public final Button btnValidar;

  @NonNull
  public final TextView lblCorreoActual;

  @NonNull
  public final TextView lblDatosactualizadosActdatos;

  @NonNull
  public final TextView lblMensajecorreo;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final TextInputLayout txtClaveActual;

  @NonNull
  public final TextInputLayout txtCodvalidacion;

  @NonNull
  public final TextInputLayout txtCorreo;

  @NonNull
  public final TextInputLayout txtDireccion;

  @NonNull
  public final TextInputLayout txtDistrito;

  @NonNull
  public final TextInputLayout txtNuevaClave;

  @NonNull
  public final TextInputLayout txtRcorreo;

  @NonNull
  public final TextInputLayout txtReferencia;

  @NonNull
  public final TextInputLayout txtRepetirNuevaClave;

  @NonNull
  public final TextInputLayout txtTelefono;

  /**
   * The binding only exposes these containers; showing, hiding or filling a section is left to the
   * code that holds the binding.
   */
  @NonNull
  public final LinearLayout vContenedorClave;

  @NonNull
  public final LinearLayout vContenedorCorreo;

  @NonNull
  public final LinearLayout vContenedorDireccion;

  @NonNull
  public final LinearLayout vContenedorTelefono;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * references are stored without further checks.
   */
  private FragmentActualizarDatosBinding(@NonNull FrameLayout rootView, @NonNull Button btnActualizar,
      @NonNull Button btnValidar, @NonNull TextView lblCorreoActual,
      @NonNull TextView lblDatosactualizadosActdatos, @NonNull TextView lblMensajecorreo,
      @NonNull LinearProgressIndicator pbCarga, @NonNull TextInputLayout txtClaveActual,
      @NonNull TextInputLayout txtCodvalidacion, @NonNull TextInputLayout txtCorreo,
      @NonNull TextInputLayout txtDireccion, @NonNull TextInputLayout txtDistrito,
      @NonNull TextInputLayout txtNuevaClave, @NonNull TextInputLayout txtRcorreo,
      @NonNull TextInputLayout txtReferencia, @NonNull TextInputLayout txtRepetirNuevaClave,
      @NonNull TextInputLayout txtTelefono, @NonNull LinearLayout vContenedorClave,
      @NonNull LinearLayout vContenedorCorreo, @NonNull LinearLayout vContenedorDireccion,
      @NonNull LinearLayout vContenedorTelefono) {
    this.rootView = rootView;
    this.btnActualizar = btnActualizar;
    this.btnValidar = btnValidar;
    this.lblCorreoActual = lblCorreoActual;
    this.lblDatosactualizadosActdatos = lblDatosactualizadosActdatos;
    this.lblMensajecorreo = lblMensajecorreo;
    this.pbCarga = pbCarga;
    this.txtClaveActual = txtClaveActual;
    this.txtCodvalidacion = txtCodvalidacion;
    this.txtCorreo = txtCorreo;
    this.txtDireccion = txtDireccion;
    this.txtDistrito = txtDistrito;
    this.txtNuevaClave = txtNuevaClave;
    this.txtRcorreo = txtRcorreo;
    this.txtReferencia = txtReferencia;
    this.txtRepetirNuevaClave = txtRepetirNuevaClave;
    this.txtTelefono = txtTelefono;
    this.vContenedorClave = vContenedorClave;
    this.vContenedorCorreo = vContenedorCorreo;
    this.vContenedorDireccion = vContenedorDireccion;
    this.vContenedorTelefono = vContenedorTelefono;
  }

  /**
   * Returns the same root view that bind received, which is the view a caller attaches to a
   * container or hands to its host.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static FragmentActualizarDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActualizarDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies LayoutParams for the
    // root, and attaching is done below with addView so that bind still receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_actualizar_datos, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActualizarDatosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for failures: each step stores its id before searching,
    // so a break leaves id holding exactly the view that was not found. Lookups run in the listed
    // order and the first absent one ends the search; for example, if both txt_correo and
    // txt_telefono are missing, only txt_correo is reported.
    missingId: {
      id = R.id.btn_actualizar;
      Button btnActualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizar == null) {
        break missingId;
      }

      id = R.id.btn_validar;
      Button btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.lbl_correo_actual;
      TextView lblCorreoActual = ViewBindings.findChildViewById(rootView, id);
      if (lblCorreoActual == null) {
        break missingId;
      }

      id = R.id.lbl_datosactualizados_actdatos;
      TextView lblDatosactualizadosActdatos = ViewBindings.findChildViewById(rootView, id);
      if (lblDatosactualizadosActdatos == null) {
        break missingId;
      }

      id = R.id.lbl_mensajecorreo;
      TextView lblMensajecorreo = ViewBindings.findChildViewById(rootView, id);
      if (lblMensajecorreo == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.txt_clave_actual;
      TextInputLayout txtClaveActual = ViewBindings.findChildViewById(rootView, id);
      if (txtClaveActual == null) {
        break missingId;
      }

      id = R.id.txt_codvalidacion;
      TextInputLayout txtCodvalidacion = ViewBindings.findChildViewById(rootView, id);
      if (txtCodvalidacion == null) {
        break missingId;
      }

      id = R.id.txt_correo;
      TextInputLayout txtCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreo == null) {
        break missingId;
      }

      id = R.id.txt_direccion;
      TextInputLayout txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txt_distrito;
      TextInputLayout txtDistrito = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrito == null) {
        break missingId;
      }

      id = R.id.txt_nueva_clave;
      TextInputLayout txtNuevaClave = ViewBindings.findChildViewById(rootView, id);
      if (txtNuevaClave == null) {
        break missingId;
      }

      id = R.id.txt_rcorreo;
      TextInputLayout txtRcorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtRcorreo == null) {
        break missingId;
      }

      id = R.id.txt_referencia;
      TextInputLayout txtReferencia = ViewBindings.findChildViewById(rootView, id);
      if (txtReferencia == null) {
        break missingId;
      }

      id = R.id.txt_repetir_nueva_clave;
      TextInputLayout txtRepetirNuevaClave = ViewBindings.findChildViewById(rootView, id);
      if (txtRepetirNuevaClave == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      TextInputLayout txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      id = R.id.v_contenedor_clave;
      LinearLayout vContenedorClave = ViewBindings.findChildViewById(rootView, id);
      if (vContenedorClave == null) {
        break missingId;
      }

      id = R.id.v_contenedor_correo;
      LinearLayout vContenedorCorreo = ViewBindings.findChildViewById(rootView, id);
      if (vContenedorCorreo == null) {
        break missingId;
      }

      id = R.id.v_contenedor_direccion;
      LinearLayout vContenedorDireccion = ViewBindings.findChildViewById(rootView, id);
      if (vContenedorDireccion == null) {
        break missingId;
      }

      id = R.id.v_contenedor_telefono;
      LinearLayout vContenedorTelefono = ViewBindings.findChildViewById(rootView, id);
      if (vContenedorTelefono == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so the constructor never receives
      // null.
      return new FragmentActualizarDatosBinding((FrameLayout) rootView, btnActualizar, btnValidar,
          lblCorreoActual, lblDatosactualizadosActdatos, lblMensajecorreo, pbCarga, txtClaveActual,
          txtCodvalidacion, txtCorreo, txtDireccion, txtDistrito, txtNuevaClave, txtRcorreo,
          txtReferencia, txtRepetirNuevaClave, txtTelefono, vContenedorClave, vContenedorCorreo,
          vContenedorDireccion, vContenedorTelefono);
    }
    // Turns the failing numeric id into its full resource name for the message; this local String
    // shares the block label's name, but Java keeps labels and variables in separate namespaces,
    // so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never hold
    // a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
