/*
 * Binds the six text labels of one row layout to typed fields, so callers can set their text
 * without repeated view lookups. Callers use inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree inflated elsewhere. Both paths end in the private constructor,
 * which only stores references. bind checks that every label exists before building anything, so a
 * returned instance never holds a missing view.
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

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_pago_pendiente_detalle, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemPagoPendienteDetalleBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to LinearLayout, so a layout with a different
   * top element fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblProducto;

  @NonNull
  public final TextView lblVencimiento;

  @NonNull
  public final TextView lblMonto;

  @NonNull
  public final TextView lblMora;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TextView lblCuota;

  /**
   * Private, so every instance passes through the presence checks in bind.
   */
  private ItemPagoPendienteDetalleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblProducto, @NonNull TextView lblVencimiento, @NonNull TextView lblMonto, @NonNull TextView lblMora, @NonNull TextView lblTotal, @NonNull TextView lblCuota) {
    this.rootView = rootView;
    this.lblProducto = lblProducto;
    this.lblVencimiento = lblVencimiento;
    this.lblMonto = lblMonto;
    this.lblMora = lblMora;
    this.lblTotal = lblTotal;
    this.lblCuota = lblCuota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoPendienteDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoPendienteDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params; attaching is
    // done by hand below, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_pago_pendiente_detalle, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoPendienteDetalleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found; the order of the steps decides which one is reported.
    missingId: {
      id = R.id.lbl_producto;
      TextView lblProducto = ViewBindings.findChildViewById(rootView, id);
      if (lblProducto == null) {
        break missingId;
      }

      id = R.id.lbl_vencimiento;
      TextView lblVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (lblVencimiento == null) {
        break missingId;
      }

      id = R.id.lbl_monto;
      TextView lblMonto = ViewBindings.findChildViewById(rootView, id);
      if (lblMonto == null) {
        break missingId;
      }

      id = R.id.lbl_mora;
      TextView lblMora = ViewBindings.findChildViewById(rootView, id);
      if (lblMora == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.lbl_cuota;
      TextView lblCuota = ViewBindings.findChildViewById(rootView, id);
      if (lblCuota == null) {
        break missingId;
      }

      return new ItemPagoPendienteDetalleBinding((LinearLayout) rootView, lblProducto, lblVencimiento, lblMonto, lblMora, lblTotal, lblCuota);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
