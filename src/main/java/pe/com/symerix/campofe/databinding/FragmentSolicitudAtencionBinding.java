/*
 * Builds and holds the request form: a beneficiary area with three name fields and a search
 * button, a second area with one button, and a requester area of ten TextInputLayout fields. After
 * those come photo buttons with an ImageView, a submit button and a progress indicator. inflate
 * produces the view tree and passes its root to bind. bind looks up all 23 child views in
 * declaration order and returns a single object holding them, or throws an exception naming the
 * first id it could not resolve. The fields are final, so one binding keeps the same view
 * instances for its whole life.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_solicitud_atencion, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentSolicitudAtencionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * vBeneficiario, vMisBeneficiarios and vSolicitante are LinearLayout references. Every other
   * field is found from the root directly, not from inside these containers, so each field stands
   * on its own.
   */
  @NonNull
  public final LinearLayout vBeneficiario;

  /**
   * The TextInputLayout fields are the Material wrappers, not the text boxes. Their typed text is
   * reached through the wrapper, for example txtNombre.getEditText().
   */
  @NonNull
  public final TextInputLayout txtNombre;

  @NonNull
  public final TextInputLayout txtApellidoPaterno;

  @NonNull
  public final TextInputLayout txtApellidoMaterno;

  @NonNull
  public final Button btnBuscarBeneficiario;

  @NonNull
  public final LinearLayout vMisBeneficiarios;

  @NonNull
  public final Button btnMisBeneficiario;

  @NonNull
  public final LinearLayout vSolicitante;

  @NonNull
  public final TextInputLayout txtTipoDocumentoSol;

  @NonNull
  public final TextInputLayout txtNumDocumentoSol;

  @NonNull
  public final TextInputLayout txtNombreSol;

  @NonNull
  public final TextInputLayout txtApellidoPaternoSol;

  @NonNull
  public final TextInputLayout txtApellidoMaternoSol;

  @NonNull
  public final TextInputLayout txtParentescoSol;

  @NonNull
  public final TextInputLayout txtCelularSol;

  @NonNull
  public final TextInputLayout txtCorreoSol;

  @NonNull
  public final TextInputLayout txtMotivoSol;

  @NonNull
  public final TextInputLayout txtSubmotivoSol;

  @NonNull
  public final Button btnTomarFoto;

  @NonNull
  public final Button btnEliminarFoto;

  /**
   * imgFotoSol and the two photo buttons are independent references. The binding keeps no state
   * linking them.
   */
  @NonNull
  public final ImageView imgFotoSol;

  @NonNull
  public final Button btnEnviarSolicitud;

  /**
   * A LinearProgressIndicator from the Material library. The view under R.id.pb_carga must be of
   * this class, because bind assigns the lookup result to this type.
   */
  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * Arguments are positional and many share the type TextInputLayout. Swapping two of them would
   * still compile but leave fields pointing at the wrong views, so the order must match the field
   * list.
   */
  private FragmentSolicitudAtencionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout vBeneficiario, @NonNull TextInputLayout txtNombre, @NonNull TextInputLayout txtApellidoPaterno, @NonNull TextInputLayout txtApellidoMaterno, @NonNull Button btnBuscarBeneficiario, @NonNull LinearLayout vMisBeneficiarios, @NonNull Button btnMisBeneficiario, @NonNull LinearLayout vSolicitante, @NonNull TextInputLayout txtTipoDocumentoSol, @NonNull TextInputLayout txtNumDocumentoSol, @NonNull TextInputLayout txtNombreSol, @NonNull TextInputLayout txtApellidoPaternoSol, @NonNull TextInputLayout txtApellidoMaternoSol, @NonNull TextInputLayout txtParentescoSol, @NonNull TextInputLayout txtCelularSol, @NonNull TextInputLayout txtCorreoSol, @NonNull TextInputLayout txtMotivoSol, @NonNull TextInputLayout txtSubmotivoSol, @NonNull Button btnTomarFoto, @NonNull Button btnEliminarFoto, @NonNull ImageView imgFotoSol, @NonNull Button btnEnviarSolicitud, @NonNull LinearProgressIndicator pbCarga) {
    this.rootView = rootView;
    this.vBeneficiario = vBeneficiario;
    this.txtNombre = txtNombre;
    this.txtApellidoPaterno = txtApellidoPaterno;
    this.txtApellidoMaterno = txtApellidoMaterno;
    this.btnBuscarBeneficiario = btnBuscarBeneficiario;
    this.vMisBeneficiarios = vMisBeneficiarios;
    this.btnMisBeneficiario = btnMisBeneficiario;
    this.vSolicitante = vSolicitante;
    this.txtTipoDocumentoSol = txtTipoDocumentoSol;
    this.txtNumDocumentoSol = txtNumDocumentoSol;
    this.txtNombreSol = txtNombreSol;
    this.txtApellidoPaternoSol = txtApellidoPaternoSol;
    this.txtApellidoMaternoSol = txtApellidoMaternoSol;
    this.txtParentescoSol = txtParentescoSol;
    this.txtCelularSol = txtCelularSol;
    this.txtCorreoSol = txtCorreoSol;
    this.txtMotivoSol = txtMotivoSol;
    this.txtSubmotivoSol = txtSubmotivoSol;
    this.btnTomarFoto = btnTomarFoto;
    this.btnEliminarFoto = btnEliminarFoto;
    this.imgFotoSol = imgFotoSol;
    this.btnEnviarSolicitud = btnEnviarSolicitud;
    this.pbCarga = pbCarga;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolicitudAtencionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolicitudAtencionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_solicitud_atencion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolicitudAtencionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup yields null and breaks out, id still
    // identifies that view for the message below.
    missingId: {
      id = R.id.v_beneficiario;
      // findChildViewById returns a generic type that is cast on assignment. A view of a different
      // class under this id throws ClassCastException instead of reaching the null check.
      LinearLayout vBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (vBeneficiario == null) {
        break missingId;
      }

      id = R.id.txt_nombre;
      TextInputLayout txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      id = R.id.txt_apellido_paterno;
      TextInputLayout txtApellidoPaterno = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidoPaterno == null) {
        break missingId;
      }

      id = R.id.txt_apellido_materno;
      TextInputLayout txtApellidoMaterno = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidoMaterno == null) {
        break missingId;
      }

      id = R.id.btn_buscar_beneficiario;
      Button btnBuscarBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscarBeneficiario == null) {
        break missingId;
      }

      id = R.id.v_mis_beneficiarios;
      LinearLayout vMisBeneficiarios = ViewBindings.findChildViewById(rootView, id);
      if (vMisBeneficiarios == null) {
        break missingId;
      }

      id = R.id.btn_mis_beneficiario;
      Button btnMisBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (btnMisBeneficiario == null) {
        break missingId;
      }

      id = R.id.v_solicitante;
      LinearLayout vSolicitante = ViewBindings.findChildViewById(rootView, id);
      if (vSolicitante == null) {
        break missingId;
      }

      id = R.id.txt_tipo_documento_sol;
      TextInputLayout txtTipoDocumentoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoDocumentoSol == null) {
        break missingId;
      }

      id = R.id.txt_num_documento_sol;
      TextInputLayout txtNumDocumentoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtNumDocumentoSol == null) {
        break missingId;
      }

      id = R.id.txt_nombre_sol;
      TextInputLayout txtNombreSol = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreSol == null) {
        break missingId;
      }

      id = R.id.txt_apellido_paterno_sol;
      TextInputLayout txtApellidoPaternoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidoPaternoSol == null) {
        break missingId;
      }

      id = R.id.txt_apellido_materno_sol;
      TextInputLayout txtApellidoMaternoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidoMaternoSol == null) {
        break missingId;
      }

      id = R.id.txt_parentesco_sol;
      TextInputLayout txtParentescoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtParentescoSol == null) {
        break missingId;
      }

      id = R.id.txt_celular_sol;
      TextInputLayout txtCelularSol = ViewBindings.findChildViewById(rootView, id);
      if (txtCelularSol == null) {
        break missingId;
      }

      id = R.id.txt_correo_sol;
      TextInputLayout txtCorreoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreoSol == null) {
        break missingId;
      }

      id = R.id.txt_motivo_sol;
      TextInputLayout txtMotivoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtMotivoSol == null) {
        break missingId;
      }

      id = R.id.txt_submotivo_sol;
      TextInputLayout txtSubmotivoSol = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmotivoSol == null) {
        break missingId;
      }

      id = R.id.btn_tomar_foto;
      Button btnTomarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFoto == null) {
        break missingId;
      }

      id = R.id.btn_eliminar_foto;
      Button btnEliminarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarFoto == null) {
        break missingId;
      }

      id = R.id.img_foto_sol;
      ImageView imgFotoSol = ViewBindings.findChildViewById(rootView, id);
      if (imgFotoSol == null) {
        break missingId;
      }

      id = R.id.btn_enviar_solicitud;
      Button btnEnviarSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarSolicitud == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root must be a ScrollView for this cast to
      // pass.
      return new FragmentSolicitudAtencionBinding((ScrollView) rootView, vBeneficiario, txtNombre, txtApellidoPaterno, txtApellidoMaterno, btnBuscarBeneficiario, vMisBeneficiarios, btnMisBeneficiario, vSolicitante, txtTipoDocumentoSol, txtNumDocumentoSol, txtNombreSol, txtApellidoPaternoSol, txtApellidoMaternoSol, txtParentescoSol, txtCelularSol, txtCorreoSol, txtMotivoSol, txtSubmotivoSol, btnTomarFoto, btnEliminarFoto, imgFotoSol, btnEnviarSolicitud, pbCarga);
    }
    // For example, if txt_correo_sol is absent, the first 15 lookups succeed, the 16th breaks, and
    // the message ends with a name of the form package:id/txt_correo_sol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
