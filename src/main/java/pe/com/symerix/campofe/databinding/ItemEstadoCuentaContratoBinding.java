/*
 * Wraps one inflated item_estado_cuenta_contrato row and exposes its seven child views as final
 * fields. A caller either inflates the layout through an inflate overload, which always ends in
 * bind, or hands an already inflated root straight to bind. bind resolves every child by id in a
 * fixed order and only then calls the private constructor, so an instance never holds a missing
 * view. The first id that cannot be found aborts with a NullPointerException naming it.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_estado_cuenta_contrato, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEstadoCuentaContratoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContrato;

  @NonNull
  public final TextView lblCantAdendas;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final ImageView imgIndicador;

  @NonNull
  public final LinearLayout vMensaje;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final LinearLayout vCargoCuenta;

  /**
   * Private, so bind is the only way in and every field is set exactly once to a view it has
   * already found.
   */
  private ItemEstadoCuentaContratoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblContrato, @NonNull TextView lblCantAdendas, @NonNull TextView lblTotal, @NonNull ImageView imgIndicador, @NonNull LinearLayout vMensaje, @NonNull TextView lblMensaje, @NonNull LinearLayout vCargoCuenta) {
    this.rootView = rootView;
    this.lblContrato = lblContrato;
    this.lblCantAdendas = lblCantAdendas;
    this.lblTotal = lblTotal;
    this.imgIndicador = imgIndicador;
    this.vMensaje = vMensaje;
    this.lblMensaje = lblMensaje;
    this.vCargoCuenta = vCargoCuenta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoCuentaContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstadoCuentaContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout parameters and the
    // call returns the row root itself, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_estado_cuenta_contrato, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoCuentaContratoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id at the first missing view;
    // for example, if lbl_contrato is found but lbl_cant_adendas is not, the break after that
    // lookup skips the rest and the message names lbl_cant_adendas.
    missingId: {
      id = R.id.lbl_contrato;
      TextView lblContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblContrato == null) {
        break missingId;
      }

      id = R.id.lbl_cant_adendas;
      TextView lblCantAdendas = ViewBindings.findChildViewById(rootView, id);
      if (lblCantAdendas == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.img_indicador;
      ImageView imgIndicador = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicador == null) {
        break missingId;
      }

      id = R.id.v_mensaje;
      LinearLayout vMensaje = ViewBindings.findChildViewById(rootView, id);
      if (vMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.v_cargo_cuenta;
      LinearLayout vCargoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (vCargoCuenta == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemEstadoCuentaContratoBinding((LinearLayout) rootView, lblContrato, lblCantAdendas, lblTotal, imgIndicador, vMensaje, lblMensaje, vCargoCuenta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
