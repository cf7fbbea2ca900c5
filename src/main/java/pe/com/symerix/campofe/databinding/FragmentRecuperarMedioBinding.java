/*
 * Binds the fragment_recuperar_medio layout: a LinearLayout root with a button, a logo and a
 * title, plus two parallel groups named Correo and Sms. Each group has an outer container, a check
 * container with an icon, a confirmation container, a label and a text input. inflate builds the
 * views and hands the root to bind, which resolves the fifteen children by id before calling the
 * private constructor. A failed lookup throws before construction, so every field of an instance
 * is non-null and final.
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

public final class FragmentRecuperarMedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviarCodigo;

  /**
   * Each check icon and its LinearLayout wrapper (vCheckCorreo, vCheckSms) is looked up
   * separately, so a layout change that removes either one makes bind throw.
   */
  @NonNull
  public final ImageView imgCheckCorreo;

  @NonNull
  public final ImageView imgCheckSms;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblConfirmaCorreo;

  @NonNull
  public final TextView lblConfirmaSms;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextInputLayout txtConfirmaCorreo;

  /**
   * The Sms group's input is named Telefono, unlike its sibling views, so code that pairs the two
   * groups by name has to allow for this.
   */
  @NonNull
  public final TextInputLayout txtConfirmaTelefono;

  @NonNull
  public final LinearLayout vCheckCorreo;

  @NonNull
  public final LinearLayout vCheckSms;

  @NonNull
  public final LinearLayout vConfirmaCorreo;

  @NonNull
  public final LinearLayout vConfirmaSms;

  /**
   * vCorreo and vSms are the outer group containers. The nested check and confirmation views are
   * still found, because each lookup searches the whole subtree below the root, not only its
   * direct children.
   */
  @NonNull
  public final LinearLayout vCorreo;

  @NonNull
  public final LinearLayout vSms;

  private FragmentRecuperarMedioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnviarCodigo, @NonNull ImageView imgCheckCorreo,
      @NonNull ImageView imgCheckSms, @NonNull ImageView imgLogo,
      @NonNull TextView lblConfirmaCorreo, @NonNull TextView lblConfirmaSms,
      @NonNull TextView lblTitulo, @NonNull TextInputLayout txtConfirmaCorreo,
      @NonNull TextInputLayout txtConfirmaTelefono, @NonNull LinearLayout vCheckCorreo,
      @NonNull LinearLayout vCheckSms, @NonNull LinearLayout vConfirmaCorreo,
      @NonNull LinearLayout vConfirmaSms, @NonNull LinearLayout vCorreo, @NonNull LinearLayout vSms) {
    // Each final field is assigned once here and can never be rebound, so inflating again means
    // creating a new binding.
    this.rootView = rootView;
    this.btnEnviarCodigo = btnEnviarCodigo;
    this.imgCheckCorreo = imgCheckCorreo;
    this.imgCheckSms = imgCheckSms;
    this.imgLogo = imgLogo;
    this.lblConfirmaCorreo = lblConfirmaCorreo;
    this.lblConfirmaSms = lblConfirmaSms;
    this.lblTitulo = lblTitulo;
    this.txtConfirmaCorreo = txtConfirmaCorreo;
    this.txtConfirmaTelefono = txtConfirmaTelefono;
    this.vCheckCorreo = vCheckCorreo;
    this.vCheckSms = vCheckSms;
    this.vConfirmaCorreo = vConfirmaCorreo;
    this.vConfirmaSms = vConfirmaSms;
    this.vCorreo = vCorreo;
    this.vSms = vSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarMedioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout params and stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarMedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, so the root is attached afterwards
    // with addView. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recuperar_medio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarMedioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_enviar_codigo;
      // Lookups run in alphabetical order of id, so the id reported is the alphabetically first
      // one absent, not necessarily the first in the layout.
      Button btnEnviarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarCodigo == null) {
        break missingId;
      }

      id = R.id.img_check_correo;
      ImageView imgCheckCorreo = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCorreo == null) {
        break missingId;
      }

      id = R.id.img_check_sms;
      ImageView imgCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckSms == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_confirma_correo;
      TextView lblConfirmaCorreo = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirmaCorreo == null) {
        break missingId;
      }

      id = R.id.lbl_confirma_sms;
      TextView lblConfirmaSms = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirmaSms == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.txt_confirma_correo;
      TextInputLayout txtConfirmaCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmaCorreo == null) {
        break missingId;
      }

      id = R.id.txt_confirma_telefono;
      TextInputLayout txtConfirmaTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmaTelefono == null) {
        break missingId;
      }

      // The containers are checked only after their inner views. Each id is resolved
      // independently, so a missing container is still reported even when the views inside it were
      // found.
      id = R.id.v_check_correo;
      LinearLayout vCheckCorreo = ViewBindings.findChildViewById(rootView, id);
      if (vCheckCorreo == null) {
        break missingId;
      }

      id = R.id.v_check_sms;
      LinearLayout vCheckSms = ViewBindings.findChildViewById(rootView, id);
      if (vCheckSms == null) {
        break missingId;
      }

      id = R.id.v_confirma_correo;
      LinearLayout vConfirmaCorreo = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmaCorreo == null) {
        break missingId;
      }

      id = R.id.v_confirma_sms;
      LinearLayout vConfirmaSms = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmaSms == null) {
        break missingId;
      }

      id = R.id.v_correo;
      LinearLayout vCorreo = ViewBindings.findChildViewById(rootView, id);
      if (vCorreo == null) {
        break missingId;
      }

      id = R.id.v_sms;
      LinearLayout vSms = ViewBindings.findChildViewById(rootView, id);
      if (vSms == null) {
        break missingId;
      }

      // Sixteen arguments follow the constructor's order, including six LinearLayouts besides the
      // root, so misordering them compiles and binds the wrong view.
      return new FragmentRecuperarMedioBinding((LinearLayout) rootView, btnEnviarCodigo,
          imgCheckCorreo, imgCheckSms, imgLogo, lblConfirmaCorreo, lblConfirmaSms, lblTitulo,
          txtConfirmaCorreo, txtConfirmaTelefono, vCheckCorreo, vCheckSms, vConfirmaCorreo,
          vConfirmaSms, vCorreo, vSms);
    }
    // For example, with every view present except v_sms, all fourteen earlier checks pass, id is
    // left at v_sms, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
