/*
 * Binds a payment receipt layout to typed fields: two message labels, a button, two image views
 * used as actions, and a linear progress indicator. inflate builds the tree and passes it to bind.
 * bind looks up all six required children in order and returns the holder only if all are present;
 * otherwise it throws, naming the first missing id. Callers then show or hide pbCarga while work
 * is pending and attach click listeners to the images and the button through these fields.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.layout_comprobante_pago, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutComprobantePagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblInformacionTransaccion;

  @NonNull
  public final Button btnTerminosCondiciones;

  /**
   * An ImageView rather than a Button, so callers have to attach a click listener to it themselves
   * to make it act as an action.
   */
  @NonNull
  public final ImageView imvVerP;

  @NonNull
  public final ImageView imvSendmailP;

  /**
   * A LinearProgressIndicator from the Material library; showing, hiding and the indeterminate
   * mode are controlled through that class's own methods.
   */
  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * The parameter order must match the call at the end of bind; the two TextViews and the two
   * ImageViews could be swapped there without a compile error.
   */
  private LayoutComprobantePagoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMensaje, @NonNull TextView lblInformacionTransaccion, @NonNull Button btnTerminosCondiciones, @NonNull ImageView imvVerP, @NonNull ImageView imvSendmailP, @NonNull LinearProgressIndicator pbCarga) {
    this.rootView = rootView;
    this.lblMensaje = lblMensaje;
    this.lblInformacionTransaccion = lblInformacionTransaccion;
    this.btnTerminosCondiciones = btnTerminosCondiciones;
    this.imvVerP = imvVerP;
    this.imvSendmailP = imvSendmailP;
    this.pbCarga = pbCarga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComprobantePagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComprobantePagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's root, which bind needs for its cast
    // and lookups.
    View root = inflater.inflate(R.layout.layout_comprobante_pago, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because parent is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComprobantePagoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and each assigns id first, so the thrown message names
    // the first absent view.
    missingId: {
      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_informacion_transaccion;
      TextView lblInformacionTransaccion = ViewBindings.findChildViewById(rootView, id);
      if (lblInformacionTransaccion == null) {
        break missingId;
      }

      id = R.id.btn_terminos_condiciones;
      Button btnTerminosCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminosCondiciones == null) {
        break missingId;
      }

      id = R.id.imv_ver_p;
      ImageView imvVerP = ViewBindings.findChildViewById(rootView, id);
      if (imvVerP == null) {
        break missingId;
      }

      id = R.id.imv_sendmail_p;
      ImageView imvSendmailP = ViewBindings.findChildViewById(rootView, id);
      if (imvSendmailP == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      // Built only after all six views are found, so no field of the returned holder is null.
      return new LayoutComprobantePagoBinding((LinearLayout) rootView, lblMensaje, lblInformacionTransaccion, btnTerminosCondiciones, imvVerP, imvSendmailP, pbCarga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
