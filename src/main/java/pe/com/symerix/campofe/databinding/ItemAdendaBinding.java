/*
 * Builds and holds one LinearLayout block with three TextViews and three Buttons. inflate creates
 * the tree from the layout and passes its root to bind. bind finds lbl_cod_contrato_adenda,
 * lbl_producto, lbl_monto, btn_detalle_adenda, btn_estado_cuenta and btn_contrato in that order.
 * It returns one binding holding all six, or throws naming the first id not found.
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
 * Holds the views of R.layout.item_adenda, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemAdendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextViews are only references. The binding fills in no text, so callers set their
   * contents.
   */
  @NonNull
  public final TextView lblCodContratoAdenda;

  @NonNull
  public final TextView lblProducto;

  @NonNull
  public final TextView lblMonto;

  /**
   * The three Buttons carry no listeners from the binding itself. Callers attach any click
   * handling.
   */
  @NonNull
  public final Button btnDetalleAdenda;

  @NonNull
  public final Button btnEstadoCuenta;

  @NonNull
  public final Button btnContrato;

  private ItemAdendaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCodContratoAdenda, @NonNull TextView lblProducto, @NonNull TextView lblMonto, @NonNull Button btnDetalleAdenda, @NonNull Button btnEstadoCuenta, @NonNull Button btnContrato) {
    this.rootView = rootView;
    this.lblCodContratoAdenda = lblCodContratoAdenda;
    this.lblProducto = lblProducto;
    this.lblMonto = lblMonto;
    this.btnDetalleAdenda = btnDetalleAdenda;
    this.btnEstadoCuenta = btnEstadoCuenta;
    this.btnContrato = btnContrato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_width and layout_height attributes are not
    // turned into layout params. Use the three-argument form when the view will go into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build fitting layout params, while attachToRoot stays false.
    // With attachToParent false, the caller gets a correctly sized view that is not yet added
    // anywhere.
    View root = inflater.inflate(R.layout.item_adenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdendaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.lbl_cod_contrato_adenda;
      TextView lblCodContratoAdenda = ViewBindings.findChildViewById(rootView, id);
      if (lblCodContratoAdenda == null) {
        break missingId;
      }

      id = R.id.lbl_producto;
      TextView lblProducto = ViewBindings.findChildViewById(rootView, id);
      if (lblProducto == null) {
        break missingId;
      }

      id = R.id.lbl_monto;
      TextView lblMonto = ViewBindings.findChildViewById(rootView, id);
      if (lblMonto == null) {
        break missingId;
      }

      id = R.id.btn_detalle_adenda;
      Button btnDetalleAdenda = ViewBindings.findChildViewById(rootView, id);
      if (btnDetalleAdenda == null) {
        break missingId;
      }

      id = R.id.btn_estado_cuenta;
      Button btnEstadoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (btnEstadoCuenta == null) {
        break missingId;
      }

      id = R.id.btn_contrato;
      Button btnContrato = ViewBindings.findChildViewById(rootView, id);
      if (btnContrato == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new ItemAdendaBinding((LinearLayout) rootView, lblCodContratoAdenda, lblProducto, lblMonto, btnDetalleAdenda, btnEstadoCuenta, btnContrato);
    }
    // If btn_contrato is absent, the first five lookups pass and the message ends with a name of
    // the form package:id/btn_contrato.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
