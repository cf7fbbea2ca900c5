/*
 * Wraps one inflated item_estado_cuenta_pago row, whose only required child is the lbl_mensaje
 * text view. The inflate overloads inflate without attaching, optionally add the row to parent,
 * and pass the row to bind. bind finds lbl_mensaje and builds the instance, or throws a
 * NullPointerException naming the missing id.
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
 * Holds the views of R.layout.item_estado_cuenta_pago, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEstadoCuentaPagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMensaje;

  private ItemEstadoCuentaPagoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMensaje) {
    this.rootView = rootView;
    this.lblMensaje = lblMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoCuentaPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the row is added with addView
   * after inflating.
   */
  @NonNull
  public static ItemEstadoCuentaPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_estado_cuenta_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoCuentaPagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new ItemEstadoCuentaPagoBinding((LinearLayout) rootView, lblMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
