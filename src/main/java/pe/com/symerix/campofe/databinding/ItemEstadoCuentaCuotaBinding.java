/*
 * Wraps one inflated item_estado_cuenta_cuota row and exposes its seven child views, including a
 * download button, as final fields. Both inflate overloads funnel into bind, which can also be
 * called directly on a root inflated elsewhere. bind finds each child by id in a fixed order and
 * builds the instance only after all seven are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find.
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

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_estado_cuenta_cuota, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEstadoCuentaCuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblNumeroCuota;

  @NonNull
  public final TextView lblFechaVencimiento;

  @NonNull
  public final TextView lblSaldo;

  @NonNull
  public final LinearLayout vConteIndicaPago;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View vIndicaPago;

  @NonNull
  public final TextView lblIndicaPago;

  @NonNull
  public final Button btnDescargarRecibo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemEstadoCuentaCuotaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblNumeroCuota, @NonNull TextView lblFechaVencimiento, @NonNull TextView lblSaldo, @NonNull LinearLayout vConteIndicaPago, @NonNull View vIndicaPago, @NonNull TextView lblIndicaPago, @NonNull Button btnDescargarRecibo) {
    this.rootView = rootView;
    this.lblNumeroCuota = lblNumeroCuota;
    this.lblFechaVencimiento = lblFechaVencimiento;
    this.lblSaldo = lblSaldo;
    this.vConteIndicaPago = vConteIndicaPago;
    this.vIndicaPago = vIndicaPago;
    this.lblIndicaPago = lblIndicaPago;
    this.btnDescargarRecibo = btnDescargarRecibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoCuentaCuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstadoCuentaCuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row take the parent's layout parameters while the
    // returned view stays the row root, not the parent.
    View root = inflater.inflate(R.layout.item_estado_cuenta_cuota, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoCuentaCuotaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break carries the failing id out of the block;
    // if lbl_saldo were the first missing view, lbl_numero_cuota and lbl_fecha_vencimiento would
    // already be found, the remaining four searches would be skipped and the message would name
    // lbl_saldo.
    missingId: {
      id = R.id.lbl_numero_cuota;
      TextView lblNumeroCuota = ViewBindings.findChildViewById(rootView, id);
      if (lblNumeroCuota == null) {
        break missingId;
      }

      id = R.id.lbl_fecha_vencimiento;
      TextView lblFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaVencimiento == null) {
        break missingId;
      }

      id = R.id.lbl_saldo;
      TextView lblSaldo = ViewBindings.findChildViewById(rootView, id);
      if (lblSaldo == null) {
        break missingId;
      }

      id = R.id.v_conte_indica_pago;
      LinearLayout vConteIndicaPago = ViewBindings.findChildViewById(rootView, id);
      if (vConteIndicaPago == null) {
        break missingId;
      }

      id = R.id.v_indica_pago;
      View vIndicaPago = ViewBindings.findChildViewById(rootView, id);
      if (vIndicaPago == null) {
        break missingId;
      }

      id = R.id.lbl_indica_pago;
      TextView lblIndicaPago = ViewBindings.findChildViewById(rootView, id);
      if (lblIndicaPago == null) {
        break missingId;
      }

      id = R.id.btn_descargar_recibo;
      Button btnDescargarRecibo = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargarRecibo == null) {
        break missingId;
      }

      return new ItemEstadoCuentaCuotaBinding((LinearLayout) rootView, lblNumeroCuota, lblFechaVencimiento, lblSaldo, vConteIndicaPago, vIndicaPago, lblIndicaPago, btnDescargarRecibo);
    }
    // Only reached by a break, never on success, because the block returns from inside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
