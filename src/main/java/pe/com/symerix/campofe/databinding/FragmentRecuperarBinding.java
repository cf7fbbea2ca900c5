/*
 * Binds the fragment_recuperar layout: a LinearLayout root with two buttons, a logo, a title and
 * two Material text input fields. inflate turns the layout resource into views and calls bind.
 * bind looks up the six children by id in alphabetical order of id, and only then builds the
 * instance through the private constructor. A missing child throws before construction, so no
 * instance holds an absent view.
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

public final class FragmentRecuperarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecuperar;

  @NonNull
  public final Button btnRetorno;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblTitulo;

  /**
   * TextInputLayout is the Material wrapper; the editable field inside it is reached through
   * getEditText.
   */
  @NonNull
  public final TextInputLayout txtNumDocumento;

  @NonNull
  public final TextInputLayout txtTipoDocumento;

  private FragmentRecuperarBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecuperar,
      @NonNull Button btnRetorno, @NonNull ImageView imgLogo, @NonNull TextView lblTitulo,
      @NonNull TextInputLayout txtNumDocumento, @NonNull TextInputLayout txtTipoDocumento) {
    this.rootView = rootView;
    this.btnRecuperar = btnRecuperar;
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
  public static FragmentRecuperarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recuperar, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_recuperar;
      // findChildViewById searches only below rootView, so the root itself never matches these
      // ids.
      Button btnRecuperar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperar == null) {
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

      // The cast runs only after all six lookups succeed. A root that has every child but is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view error.
      return new FragmentRecuperarBinding((LinearLayout) rootView, btnRecuperar, btnRetorno,
          imgLogo, lblTitulo, txtNumDocumento, txtTipoDocumento);
    }
    // getResourceName returns the full package:type/entry form. For a missing txt_tipo_documento,
    // the message ends in id/txt_tipo_documento.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
