/*
 * Turns the fragment_mod_add_beneficiario layout into an object whose final fields point at its
 * root FrameLayout and fourteen child views: four buttons, seven text input layouts and three
 * linear layouts. Either inflate overload builds the view tree with a LayoutInflater and passes
 * its root to bind. bind looks up each child by its R.id value and calls the private constructor
 * only after all fourteen are found. A caller may also call bind directly on a tree it inflated
 * itself. After that the object holds only these references, and none of them can change.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

/**
 * The constructor is private, so an instance can only come from inflate or bind, and each of its
 * fields is therefore non-null by the time a caller can read it.
 */
public final class FragmentModAddBeneficiarioBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to FrameLayout, so it must be given
   * this layout's own root and not some other view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActualizar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEliminar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final TextInputLayout txtApematerno;

  @NonNull
  public final TextInputLayout txtApepaterno;

  @NonNull
  public final TextInputLayout txtNacimiento;

  @NonNull
  public final TextInputLayout txtNombre;

  @NonNull
  public final TextInputLayout txtNumeroDocumento;

  @NonNull
  public final TextInputLayout txtParentesco;

  @NonNull
  public final TextInputLayout txtTipoDocumento;

  @NonNull
  public final LinearLayout vBtnsModificar;

  @NonNull
  public final LinearLayout vBtnsNuevo;

  @NonNull
  public final LinearLayout vContenedor;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having rejected every
   * null lookup first.
   */
  private FragmentModAddBeneficiarioBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActualizar, @NonNull Button btnCancelar, @NonNull Button btnEliminar,
      @NonNull Button btnGuardar, @NonNull TextInputLayout txtApematerno,
      @NonNull TextInputLayout txtApepaterno, @NonNull TextInputLayout txtNacimiento,
      @NonNull TextInputLayout txtNombre, @NonNull TextInputLayout txtNumeroDocumento,
      @NonNull TextInputLayout txtParentesco, @NonNull TextInputLayout txtTipoDocumento,
      @NonNull LinearLayout vBtnsModificar, @NonNull LinearLayout vBtnsNuevo,
      @NonNull LinearLayout vContenedor) {
    this.rootView = rootView;
    this.btnActualizar = btnActualizar;
    this.btnCancelar = btnCancelar;
    this.btnEliminar = btnEliminar;
    this.btnGuardar = btnGuardar;
    this.txtApematerno = txtApematerno;
    this.txtApepaterno = txtApepaterno;
    this.txtNacimiento = txtNacimiento;
    this.txtNombre = txtNombre;
    this.txtNumeroDocumento = txtNumeroDocumento;
    this.txtParentesco = txtParentesco;
    this.txtTipoDocumento = txtTipoDocumento;
    this.vBtnsModificar = vBtnsModificar;
    this.vBtnsNuevo = vBtnsNuevo;
    this.vContenedor = vContenedor;
  }

  /**
   * Hands back the same FrameLayout that was given to bind, for whatever hosts this layout to
   * display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentModAddBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModAddBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters suited to that parent without
    // adding it. Attaching is done separately below so that bind always receives the layout's root
    // rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_mod_add_beneficiario, parent, false);
    // addView is called on parent here, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModAddBeneficiarioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order. If both btn_cancelar and txt_nombre are absent, the error
    // names btn_cancelar, the second id checked, and no later ids are searched.
    missingId: {
      id = R.id.btn_actualizar;
      // Returns null when no view under rootView has this id; the result takes the type of the
      // variable it is assigned to, so a view of another class under this id fails with
      // ClassCastException.
      Button btnActualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_eliminar;
      Button btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btn_guardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.txt_apematerno;
      TextInputLayout txtApematerno = ViewBindings.findChildViewById(rootView, id);
      if (txtApematerno == null) {
        break missingId;
      }

      id = R.id.txt_apepaterno;
      TextInputLayout txtApepaterno = ViewBindings.findChildViewById(rootView, id);
      if (txtApepaterno == null) {
        break missingId;
      }

      id = R.id.txt_nacimiento;
      TextInputLayout txtNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (txtNacimiento == null) {
        break missingId;
      }

      id = R.id.txt_nombre;
      TextInputLayout txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      id = R.id.txt_numero_documento;
      TextInputLayout txtNumeroDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroDocumento == null) {
        break missingId;
      }

      id = R.id.txt_parentesco;
      TextInputLayout txtParentesco = ViewBindings.findChildViewById(rootView, id);
      if (txtParentesco == null) {
        break missingId;
      }

      id = R.id.txt_tipo_documento;
      TextInputLayout txtTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoDocumento == null) {
        break missingId;
      }

      id = R.id.v_btns_modificar;
      LinearLayout vBtnsModificar = ViewBindings.findChildViewById(rootView, id);
      if (vBtnsModificar == null) {
        break missingId;
      }

      id = R.id.v_btns_nuevo;
      LinearLayout vBtnsNuevo = ViewBindings.findChildViewById(rootView, id);
      if (vBtnsNuevo == null) {
        break missingId;
      }

      id = R.id.v_contenedor;
      LinearLayout vContenedor = ViewBindings.findChildViewById(rootView, id);
      if (vContenedor == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentModAddBeneficiarioBinding((FrameLayout) rootView, btnActualizar,
          btnCancelar, btnEliminar, btnGuardar, txtApematerno, txtApepaterno, txtNacimiento,
          txtNombre, txtNumeroDocumento, txtParentesco, txtTipoDocumento, vBtnsModificar,
          vBtnsNuevo, vContenedor);
    }
    // Turns the numeric id back into a readable name of the form package:type/entry, for example
    // pe.com.symerix.campofe:id/txt_nombre, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull return promise: a broken layout shows up when bind is
    // called, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
