/*
 * Builds a typed holder for the dialog_link_pago layout, whose root is a MaterialCardView holding
 * four TextViews and two LinearLayouts. Both inflate methods end in bind, which checks the six
 * views by ID in a fixed order and either returns a fully filled holder or throws, naming the
 * first view it could not find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pe.com.symerix.campofe.R;

public final class DialogLinkPagoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lblFechaExpira;

  @NonNull
  public final TextView lblInformacionTransaccion;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblMonto;

  @NonNull
  public final LinearLayout vAbrirLink;

  @NonNull
  public final LinearLayout vCompartirLink;

  /**
   * Private so that only bind, after finding all six views, can create a holder.
   */
  private DialogLinkPagoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView lblFechaExpira, @NonNull TextView lblInformacionTransaccion,
      @NonNull TextView lblMensaje, @NonNull TextView lblMonto, @NonNull LinearLayout vAbrirLink,
      @NonNull LinearLayout vCompartirLink) {
    this.rootView = rootView;
    this.lblFechaExpira = lblFechaExpira;
    this.lblInformacionTransaccion = lblInformacionTransaccion;
    this.lblMensaje = lblMensaje;
    this.lblMonto = lblMonto;
    this.vAbrirLink = vAbrirLink;
    this.vCompartirLink = vCompartirLink;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind gets the dialog's card root
    // rather than the parent; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_link_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkPagoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id changes before each lookup, so after a break it holds the missing view's ID; for example,
    // with lbl_monto absent, the three earlier lookups succeed and id is R.id.lbl_monto.
    missingId: {
      id = R.id.lbl_fecha_expira;
      TextView lblFechaExpira = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaExpira == null) {
        break missingId;
      }

      id = R.id.lbl_informacion_transaccion;
      TextView lblInformacionTransaccion = ViewBindings.findChildViewById(rootView, id);
      if (lblInformacionTransaccion == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_monto;
      TextView lblMonto = ViewBindings.findChildViewById(rootView, id);
      if (lblMonto == null) {
        break missingId;
      }

      id = R.id.v_abrir_link;
      LinearLayout vAbrirLink = ViewBindings.findChildViewById(rootView, id);
      if (vAbrirLink == null) {
        break missingId;
      }

      id = R.id.v_compartir_link;
      LinearLayout vCompartirLink = ViewBindings.findChildViewById(rootView, id);
      if (vCompartirLink == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // MaterialCardView.
      return new DialogLinkPagoBinding((MaterialCardView) rootView, lblFechaExpira,
          lblInformacionTransaccion, lblMensaje, lblMonto, vAbrirLink, vCompartirLink);
    }
    // Turns the numeric ID into its resource name so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
