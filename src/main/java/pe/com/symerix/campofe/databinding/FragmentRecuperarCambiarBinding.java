/*
 * Binds the fragment_recuperar_cambiar layout: a LinearLayout root with a change button, a
 * checkbox and its label, a logo, a title and subtitle, and three text input fields. inflate
 * creates the views from the resource and passes the root to bind. bind resolves all nine children
 * by id in alphabetical order of id and stops at the first absent one. Only a fully resolved set
 * reaches the private constructor, and the fields are final, so each field refers to the same
 * non-null view for the life of the instance.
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

public final class FragmentRecuperarCambiarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCambiar;

  /**
   * The lookup only confirms that this checkbox exists; its checked state is read from the view
   * with isChecked.
   */
  @NonNull
  public final MaterialCheckBox cbTratamientoDatos;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblSubtitulo;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblTratamientoDatos;

  @NonNull
  public final TextInputLayout txtCodigo;

  /**
   * txtNuevaClave and txtRepetirNuevaClave are two separate inputs, and nothing in this class
   * compares their contents.
   */
  @NonNull
  public final TextInputLayout txtNuevaClave;

  @NonNull
  public final TextInputLayout txtRepetirNuevaClave;

  private FragmentRecuperarCambiarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCambiar, @NonNull MaterialCheckBox cbTratamientoDatos,
      @NonNull ImageView imgLogo, @NonNull TextView lblSubtitulo, @NonNull TextView lblTitulo,
      @NonNull TextView lblTratamientoDatos, @NonNull TextInputLayout txtCodigo,
      @NonNull TextInputLayout txtNuevaClave, @NonNull TextInputLayout txtRepetirNuevaClave) {
    this.rootView = rootView;
    this.btnCambiar = btnCambiar;
    this.cbTratamientoDatos = cbTratamientoDatos;
    this.imgLogo = imgLogo;
    this.lblSubtitulo = lblSubtitulo;
    this.lblTitulo = lblTitulo;
    this.lblTratamientoDatos = lblTratamientoDatos;
    this.txtCodigo = txtCodigo;
    this.txtNuevaClave = txtNuevaClave;
    this.txtRepetirNuevaClave = txtRepetirNuevaClave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarCambiarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without container layout params; callers that need them use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarCambiarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so the inflater returns the layout's own
    // root, and bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recuperar_cambiar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarCambiarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_cambiar;
      // If rootView is not a ViewGroup, the lookup returns null, so this first check fails and the
      // error names btn_cambiar.
      Button btnCambiar = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiar == null) {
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

      id = R.id.lbl_subtitulo;
      TextView lblSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitulo == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.lbl_tratamiento_datos;
      TextView lblTratamientoDatos = ViewBindings.findChildViewById(rootView, id);
      if (lblTratamientoDatos == null) {
        break missingId;
      }

      id = R.id.txt_codigo;
      TextInputLayout txtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigo == null) {
        break missingId;
      }

      id = R.id.txt_nueva_clave;
      TextInputLayout txtNuevaClave = ViewBindings.findChildViewById(rootView, id);
      if (txtNuevaClave == null) {
        break missingId;
      }

      id = R.id.txt_repetir_nueva_clave;
      TextInputLayout txtRepetirNuevaClave = ViewBindings.findChildViewById(rootView, id);
      if (txtRepetirNuevaClave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as
      // three TextViews and three TextInputLayouts, so swapping two of them still compiles.
      return new FragmentRecuperarCambiarBinding((LinearLayout) rootView, btnCambiar,
          cbTratamientoDatos, imgLogo, lblSubtitulo, lblTitulo, lblTratamientoDatos, txtCodigo,
          txtNuevaClave, txtRepetirNuevaClave);
    }
    // For example, if the first eight lookups succeed and txt_repetir_nueva_clave is absent, id
    // still holds that id and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
