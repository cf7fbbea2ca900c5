/*
 * Binds a small row of two text labels, lblContrato and lblProductoContrato, under a LinearLayout
 * root. inflate produces the tree from the layout resource and forwards it to bind. bind locates
 * both labels by id and returns the holder, or throws naming the id it could not find.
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
 * Holds the views of R.layout.item_contrato_cargo_cuenta, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemContratoCargoCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContrato;

  @NonNull
  public final TextView lblProductoContrato;

  private ItemContratoCargoCuentaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblContrato, @NonNull TextView lblProductoContrato) {
    this.rootView = rootView;
    this.lblContrato = lblContrato;
    this.lblProductoContrato = lblProductoContrato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContratoCargoCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row comes back unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContratoCargoCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contrato_cargo_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContratoCargoCuentaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because it is checked first, lbl_contrato is the id reported when both labels are absent.
      id = R.id.lbl_contrato;
      TextView lblContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblContrato == null) {
        break missingId;
      }

      id = R.id.lbl_producto_contrato;
      TextView lblProductoContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblProductoContrato == null) {
        break missingId;
      }

      // The root cast needs no lookup: rootView itself is the layout's root, and only its type is
      // assumed here.
      return new ItemContratoCargoCuentaBinding((LinearLayout) rootView, lblContrato, lblProductoContrato);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for an absent view instead of returning a partly filled
    // holder, which keeps the @NonNull contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
