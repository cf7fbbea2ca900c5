/*
 * Binds a search form to typed fields: a chip group with three chips, two message labels, a name
 * form with three input fields, a document form with two input fields, and a search button.
 * inflate builds the tree and passes it to bind. bind looks up all fourteen required children in
 * order and builds the holder only when none is missing; otherwise it throws, naming the first
 * missing id. Both form containers are bound as separate LinearLayouts, so callers can show one
 * and hide the other. They can then read the inputs of whichever form is visible when btnBuscar is
 * pressed.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.layout_buscar_beneficiario, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutBuscarBeneficiarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from the three chips, so callers can listen for selection changes on the
   * group and still reach each chip directly without walking the group's children.
   */
  @NonNull
  public final ChipGroup cgOpciones;

  @NonNull
  public final Chip cpNombre;

  @NonNull
  public final Chip cpNomTitular;

  @NonNull
  public final Chip cpDocTitular;

  @NonNull
  public final TextView lblOpcion;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final LinearLayout vFormularioNombre;

  /**
   * TextInputLayout is a wrapper; the typed text is read through its getEditText(), which belongs
   * to the Material library, not to this binding.
   */
  @NonNull
  public final TextInputLayout txtNombre;

  @NonNull
  public final TextInputLayout txtApellidoPaterno;

  @NonNull
  public final TextInputLayout txtApellidoMaterno;

  @NonNull
  public final LinearLayout vFormularioDocumento;

  /**
   * Also a TextInputLayout, so any dropdown or fixed-choice behavior for the document type comes
   * from its configuration in the layout or in caller code, not from this class.
   */
  @NonNull
  public final TextInputLayout txtTipoDocumento;

  @NonNull
  public final TextInputLayout txtNumeroDocumento;

  @NonNull
  public final Button btnBuscar;

  /**
   * The parameter order must match the positional call at the end of bind, since all the views
   * share a few types and a swap of two same-typed arguments would still compile.
   */
  private LayoutBuscarBeneficiarioBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup cgOpciones, @NonNull Chip cpNombre, @NonNull Chip cpNomTitular, @NonNull Chip cpDocTitular, @NonNull TextView lblOpcion, @NonNull TextView lblMensaje, @NonNull LinearLayout vFormularioNombre, @NonNull TextInputLayout txtNombre, @NonNull TextInputLayout txtApellidoPaterno, @NonNull TextInputLayout txtApellidoMaterno, @NonNull LinearLayout vFormularioDocumento, @NonNull TextInputLayout txtTipoDocumento, @NonNull TextInputLayout txtNumeroDocumento, @NonNull Button btnBuscar) {
    this.rootView = rootView;
    this.cgOpciones = cgOpciones;
    this.cpNombre = cpNombre;
    this.cpNomTitular = cpNomTitular;
    this.cpDocTitular = cpDocTitular;
    this.lblOpcion = lblOpcion;
    this.lblMensaje = lblMensaje;
    this.vFormularioNombre = vFormularioNombre;
    this.txtNombre = txtNombre;
    this.txtApellidoPaterno = txtApellidoPaterno;
    this.txtApellidoMaterno = txtApellidoMaterno;
    this.vFormularioDocumento = vFormularioDocumento;
    this.txtTipoDocumento = txtTipoDocumento;
    this.txtNumeroDocumento = txtNumeroDocumento;
    this.btnBuscar = btnBuscar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuscarBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuscarBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the form's own root. Attaching below keeps bind
    // working on that root rather than on parent.
    View root = inflater.inflate(R.layout.layout_buscar_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuscarBeneficiarioBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order listed here: the chips come first, then the labels, then the name
    // form and finally the document form. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.cg_opciones;
      ChipGroup cgOpciones = ViewBindings.findChildViewById(rootView, id);
      if (cgOpciones == null) {
        break missingId;
      }

      id = R.id.cp_nombre;
      Chip cpNombre = ViewBindings.findChildViewById(rootView, id);
      if (cpNombre == null) {
        break missingId;
      }

      id = R.id.cp_nom_titular;
      Chip cpNomTitular = ViewBindings.findChildViewById(rootView, id);
      if (cpNomTitular == null) {
        break missingId;
      }

      id = R.id.cp_doc_titular;
      Chip cpDocTitular = ViewBindings.findChildViewById(rootView, id);
      if (cpDocTitular == null) {
        break missingId;
      }

      id = R.id.lbl_opcion;
      TextView lblOpcion = ViewBindings.findChildViewById(rootView, id);
      if (lblOpcion == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      // The lookup searches the whole subtree, so the input fields inside each form container are
      // found from the root without going through the container.
      id = R.id.v_formulario_nombre;
      LinearLayout vFormularioNombre = ViewBindings.findChildViewById(rootView, id);
      if (vFormularioNombre == null) {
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

      id = R.id.v_formulario_documento;
      LinearLayout vFormularioDocumento = ViewBindings.findChildViewById(rootView, id);
      if (vFormularioDocumento == null) {
        break missingId;
      }

      id = R.id.txt_tipo_documento;
      TextInputLayout txtTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoDocumento == null) {
        break missingId;
      }

      id = R.id.txt_numero_documento;
      TextInputLayout txtNumeroDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroDocumento == null) {
        break missingId;
      }

      id = R.id.btn_buscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen lookups succeed, so a layout with
      // another root type throws ClassCastException here instead of the missing-view error.
      return new LayoutBuscarBeneficiarioBinding((LinearLayout) rootView, cgOpciones, cpNombre, cpNomTitular, cpDocTitular, lblOpcion, lblMensaje, vFormularioNombre, txtNombre, txtApellidoPaterno, txtApellidoMaterno, vFormularioDocumento, txtTipoDocumento, txtNumeroDocumento, btnBuscar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
