/*
 * Binds the fragment_registrate layout: a LinearLayout root with two buttons, a logo, a title and
 * two Material text input fields. inflate creates the tree from the resource and passes its root
 * to bind. bind finds the six children in alphabetical order of id and stops at the first absent
 * one. The private constructor is reached only after every lookup succeeds, so no instance holds a
 * missing view.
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

import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

public final class FragmentRegistrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only id that differs from FragmentRecuperarBinding, which has the same views but
   * uses btn_recuperar. The two bindings are still separate types and cannot be used in place of
   * each other.
   */
  @NonNull
  public final Button btnAccion;

  @NonNull
  public final Button btnRetorno;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextInputLayout txtNumDocumento;

  @NonNull
  public final TextInputLayout txtTipoDocumento;

  private FragmentRegistrateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccion,
      @NonNull Button btnRetorno, @NonNull ImageView imgLogo, @NonNull TextView lblTitulo,
      @NonNull TextInputLayout txtNumDocumento, @NonNull TextInputLayout txtTipoDocumento) {
    this.rootView = rootView;
    this.btnAccion = btnAccion;
    this.btnRetorno = btnRetorno;
    this.imgLogo = imgLogo;
    this.lblTitulo = lblTitulo;
    this.txtNumDocumento = txtNumDocumento;
    this.txtTipoDocumento = txtTipoDocumento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params. attach stays false so that the root, not the
    // parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_registrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_accion;
      // A root that is not a ViewGroup has no children, so this first lookup yields null and the
      // error names btn_accion.
      Button btnAccion = ViewBindings.findChildViewById(rootView, id);
      if (btnAccion == null) {
        break missingId;
      }

      id = R.id.btn_retorno;
      Button btnRetorno = ViewBindings.findChildViewById(rootView, id);
      if (btnRetorno == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.txt_num_documento;
      TextInputLayout txtNumDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtNumDocumento == null) {
        break missingId;
      }

      id = R.id.txt_tipo_documento;
      TextInputLayout txtTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoDocumento == null) {
        break missingId;
      }

      // The cast is the last check: if all six children are present but the root is another type,
      // ClassCastException is thrown instead.
      return new FragmentRegistrateBinding((LinearLayout) rootView, btnAccion, btnRetorno, imgLogo,
          lblTitulo, txtNumDocumento, txtTipoDocumento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
