/*
 * Provides direct field access to a row of three text labels under a LinearLayout root. Instances
 * come only from bind, reached either directly or through inflate after the layout resource is
 * turned into views. bind resolves lbl_contrato_adenda, lbl_servicio and lbl_total in that order
 * and stops at the first absent one with an exception.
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
 * Holds the views of R.layout.item_estado_cuenta_adenda, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEstadoCuentaAdendaBinding implements ViewBinding {
  /**
   * This is the same root object that bind received, cast once and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContratoAdenda;

  @NonNull
  public final TextView lblServicio;

  @NonNull
  public final TextView lblTotal;

  private ItemEstadoCuentaAdendaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblContratoAdenda, @NonNull TextView lblServicio, @NonNull TextView lblTotal) {
    this.rootView = rootView;
    this.lblContratoAdenda = lblContratoAdenda;
    this.lblServicio = lblServicio;
    this.lblTotal = lblTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoCuentaAdendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstadoCuentaAdendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the row from the parent's layout parameters
    // without adding it; the addView below does the adding when asked.
    View root = inflater.inflate(R.layout.item_estado_cuenta_adenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoCuentaAdendaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lbl_contrato_adenda and lbl_total are both absent, the break happens at the first check
      // and the message names lbl_contrato_adenda.
      id = R.id.lbl_contrato_adenda;
      TextView lblContratoAdenda = ViewBindings.findChildViewById(rootView, id);
      if (lblContratoAdenda == null) {
        break missingId;
      }

      id = R.id.lbl_servicio;
      TextView lblServicio = ViewBindings.findChildViewById(rootView, id);
      if (lblServicio == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      return new ItemEstadoCuentaAdendaBinding((LinearLayout) rootView, lblContratoAdenda, lblServicio, lblTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
