/*
 * Wraps one inflated item_pago_pendiente_contrato row and exposes eight child views as final
 * fields: the img_empresa image, an img_indicador_vencimiento view and six text views. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind searches for
 * each child in a fixed order and constructs the instance only after all eight are found, so no
 * field is ever null. The first missing id aborts with a NullPointerException carrying its
 * resource name.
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
 * Holds the views of R.layout.item_pago_pendiente_contrato, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemPagoPendienteContratoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpresa;

  /**
   * Declared and looked up as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View imgIndicadorVencimiento;

  @NonNull
  public final TextView lblContrato;

  @NonNull
  public final TextView lblProducto;

  @NonNull
  public final TextView lblVencimiento;

  @NonNull
  public final TextView lblMora;

  @NonNull
  public final TextView lblSaldo;

  @NonNull
  public final TextView lblTotal;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private ItemPagoPendienteContratoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpresa, @NonNull View imgIndicadorVencimiento, @NonNull TextView lblContrato, @NonNull TextView lblProducto, @NonNull TextView lblVencimiento, @NonNull TextView lblMora, @NonNull TextView lblSaldo, @NonNull TextView lblTotal) {
    this.rootView = rootView;
    this.imgEmpresa = imgEmpresa;
    this.imgIndicadorVencimiento = imgIndicadorVencimiento;
    this.lblContrato = lblContrato;
    this.lblProducto = lblProducto;
    this.lblVencimiento = lblVencimiento;
    this.lblMora = lblMora;
    this.lblSaldo = lblSaldo;
    this.lblTotal = lblTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoPendienteContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoPendienteContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the row root, not parent, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.item_pago_pendiente_contrato, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoPendienteContratoBinding bind(@NonNull View rootView) {
    int id;
    // The order of the searches decides which id is reported when several are missing; if lbl_mora
    // and lbl_total are both absent, the break after lbl_mora fires first and lbl_saldo and
    // lbl_total are never searched.
    missingId: {
      id = R.id.img_empresa;
      ImageView imgEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpresa == null) {
        break missingId;
      }

      id = R.id.img_indicador_vencimiento;
      View imgIndicadorVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicadorVencimiento == null) {
        break missingId;
      }

      id = R.id.lbl_contrato;
      TextView lblContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblContrato == null) {
        break missingId;
      }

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

      id = R.id.lbl_mora;
      TextView lblMora = ViewBindings.findChildViewById(rootView, id);
      if (lblMora == null) {
        break missingId;
      }

      id = R.id.lbl_saldo;
      TextView lblSaldo = ViewBindings.findChildViewById(rootView, id);
      if (lblSaldo == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      return new ItemPagoPendienteContratoBinding((LinearLayout) rootView, imgEmpresa, imgIndicadorVencimiento, lblContrato, lblProducto, lblVencimiento, lblMora, lblSaldo, lblTotal);
    }
    // Reached only through a break; getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
