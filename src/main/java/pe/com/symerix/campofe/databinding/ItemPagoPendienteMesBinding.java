/*
 * Binds a card layout for one month's pending payments, holding two marker views, four labels, a
 * nested list and a pay button, to typed fields. inflate builds the tree and passes it to bind.
 * bind looks up all eight required children in a fixed order and builds the holder only if every
 * lookup succeeds. Otherwise it throws, naming the first id that was missing. Callers then fill
 * the labels, give rvDeudaContrato an adapter and attach a click listener to btnPagar through
 * these fields.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_pago_pendiente_mes, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemPagoPendienteMesBinding implements ViewBinding {
  /**
   * The card is the root, so bind casts the root view to MaterialCardView and a layout with
   * another top element fails at that cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, and callers can
   * only use View methods on it without a cast.
   */
  @NonNull
  public final View imgIndicadorSelect;

  @NonNull
  public final View vCuotasVencidas;

  @NonNull
  public final TextView lblMes;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TextView lblMoraTotal;

  @NonNull
  public final TextView lblSaldoTotal;

  /**
   * Only the list view is bound here. Its rows, adapter and layout manager are set up by whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView rvDeudaContrato;

  @NonNull
  public final Button btnPagar;

  private ItemPagoPendienteMesBinding(@NonNull MaterialCardView rootView, @NonNull View imgIndicadorSelect, @NonNull View vCuotasVencidas, @NonNull TextView lblMes, @NonNull TextView lblTotal, @NonNull TextView lblMoraTotal, @NonNull TextView lblSaldoTotal, @NonNull RecyclerView rvDeudaContrato, @NonNull Button btnPagar) {
    this.rootView = rootView;
    this.imgIndicadorSelect = imgIndicadorSelect;
    this.vCuotasVencidas = vCuotasVencidas;
    this.lblMes = lblMes;
    this.lblTotal = lblTotal;
    this.lblMoraTotal = lblMoraTotal;
    this.lblSaldoTotal = lblSaldoTotal;
    this.rvDeudaContrato = rvDeudaContrato;
    this.btnPagar = btnPagar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoPendienteMesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoPendienteMesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the card itself and not the parent, and
    // bind always receives the card.
    View root = inflater.inflate(R.layout.item_pago_pendiente_mes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoPendienteMesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stay inside this card, so the id lbl_total, which is also looked up in other item
    // layouts, does not clash when the card is bound right after inflation, before the nested list
    // has any rows.
    missingId: {
      id = R.id.img_indicador_select;
      View imgIndicadorSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicadorSelect == null) {
        break missingId;
      }

      id = R.id.v_cuotas_vencidas;
      View vCuotasVencidas = ViewBindings.findChildViewById(rootView, id);
      if (vCuotasVencidas == null) {
        break missingId;
      }

      id = R.id.lbl_mes;
      TextView lblMes = ViewBindings.findChildViewById(rootView, id);
      if (lblMes == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.lbl_mora_total;
      TextView lblMoraTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblMoraTotal == null) {
        break missingId;
      }

      id = R.id.lbl_saldo_total;
      TextView lblSaldoTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSaldoTotal == null) {
        break missingId;
      }

      id = R.id.rv_deuda_contrato;
      RecyclerView rvDeudaContrato = ViewBindings.findChildViewById(rootView, id);
      if (rvDeudaContrato == null) {
        break missingId;
      }

      id = R.id.btn_pagar;
      Button btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      return new ItemPagoPendienteMesBinding((MaterialCardView) rootView, imgIndicadorSelect, vCuotasVencidas, lblMes, lblTotal, lblMoraTotal, lblSaldoTotal, rvDeudaContrato, btnPagar);
    }
    // Reached only through a break, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
