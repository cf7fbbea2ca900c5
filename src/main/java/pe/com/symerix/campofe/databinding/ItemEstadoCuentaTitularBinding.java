/*
 * Wraps one inflated item_estado_cuenta_titular row and exposes the lbl_nombre and lbl_email text
 * views and the v_mensaje container as final fields. Either inflate overload inflates the layout,
 * attaches it to parent by hand when asked, and hands the row to bind. bind looks up the three
 * children in order and builds the instance only if all are present.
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
 * Holds the views of R.layout.item_estado_cuenta_titular, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEstadoCuentaTitularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final LinearLayout vMensaje;

  private ItemEstadoCuentaTitularBinding(@NonNull LinearLayout rootView, @NonNull TextView lblNombre, @NonNull TextView lblEmail, @NonNull LinearLayout vMensaje) {
    this.rootView = rootView;
    this.lblNombre = lblNombre;
    this.lblEmail = lblEmail;
    this.vMensaje = vMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoCuentaTitularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstadoCuentaTitularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row root, which bind casts and
    // searches; attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_estado_cuenta_titular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoCuentaTitularBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break carries the id that was just tried; with lbl_nombre present and
    // lbl_email absent, v_mensaje is never searched and the message names lbl_email.
    missingId: {
      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.v_mensaje;
      LinearLayout vMensaje = ViewBindings.findChildViewById(rootView, id);
      if (vMensaje == null) {
        break missingId;
      }

      return new ItemEstadoCuentaTitularBinding((LinearLayout) rootView, lblNombre, lblEmail, vMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
