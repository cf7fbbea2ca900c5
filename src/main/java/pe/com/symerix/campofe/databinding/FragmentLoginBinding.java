/*
 * Holds the inflated R.layout.fragment_login tree and direct references to its eleven named child
 * views, so callers read fields instead of repeating id lookups. Both inflate overloads build the
 * tree and hand its root to bind. bind resolves every child by id in a fixed order and calls the
 * private constructor only when all eleven were found, so no partially filled binding is ever
 * returned. The root has to be a LinearLayout, because bind casts it to that type.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIniciarSesion;

  @NonNull
  public final MaterialCardView btnInvitado;

  @NonNull
  public final Button btnRecuperar;

  @NonNull
  public final Button btnRegistrate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblIngresaInvitado;

  @NonNull
  public final TextView lblTitulo;

  /**
   * The three txt* fields are TextInputLayout containers; typed text is read through
   * getEditText(), which returns null if the layout holds no edit field.
   */
  @NonNull
  public final TextInputLayout txtClave;

  @NonNull
  public final TextInputLayout txtNumDocumento;

  @NonNull
  public final TextInputLayout txtTipoDocumento;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnIniciarSesion,
      @NonNull MaterialCardView btnInvitado, @NonNull Button btnRecuperar,
      @NonNull Button btnRegistrate, @NonNull ImageView imageView2, @NonNull ImageView imgLogo,
      @NonNull TextView lblIngresaInvitado, @NonNull TextView lblTitulo,
      @NonNull TextInputLayout txtClave, @NonNull TextInputLayout txtNumDocumento,
      @NonNull TextInputLayout txtTipoDocumento) {
    this.rootView = rootView;
    this.btnIniciarSesion = btnIniciarSesion;
    this.btnInvitado = btnInvitado;
    this.btnRecuperar = btnRecuperar;
    this.btnRegistrate = btnRegistrate;
    this.imageView2 = imageView2;
    this.imgLogo = imgLogo;
    this.lblIngresaInvitado = lblIngresaInvitado;
    this.lblTitulo = lblTitulo;
    this.txtClave = txtClave;
    this.txtNumDocumento = txtNumDocumento;
    this.txtTipoDocumento = txtTipoDocumento;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build LayoutParams from it but
    // still return this layout's own root; with true it would return parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block past the return. Lookups run in field
    // order, so only the first missing id is reported: with btn_recuperar and img_logo both
    // absent, the message names btn_recuperar.
    missingId: {
      id = R.id.btn_iniciar_sesion;
      Button btnIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarSesion == null) {
        break missingId;
      }

      id = R.id.btn_invitado;
      MaterialCardView btnInvitado = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitado == null) {
        break missingId;
      }

      id = R.id.btn_recuperar;
      Button btnRecuperar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperar == null) {
        break missingId;
      }

      id = R.id.btn_registrate;
      Button btnRegistrate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrate == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_ingresa_invitado;
      TextView lblIngresaInvitado = ViewBindings.findChildViewById(rootView, id);
      if (lblIngresaInvitado == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.txt_clave;
      TextInputLayout txtClave = ViewBindings.findChildViewById(rootView, id);
      if (txtClave == null) {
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btnIniciarSesion, btnInvitado,
          btnRecuperar, btnRegistrate, imageView2, imgLogo, lblIngresaInvitado, lblTitulo,
          txtClave, txtNumDocumento, txtTipoDocumento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
