/*
 * Gives typed fields for an image, two TextViews and a button of one LinearLayout-rooted layout.
 * The static inflate methods build the tree, optionally add it to a parent, and call bind. bind
 * finds the four children by id and either returns a complete binding or throws, never a partial
 * one.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.layout_mensaje_emergente, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutMensajeEmergenteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCabecera;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final Button btnAccion;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private LayoutMensajeEmergenteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCabecera, @NonNull TextView lblTitulo, @NonNull TextView lblMensaje, @NonNull Button btnAccion) {
    this.rootView = rootView;
    this.imgCabecera = imgCabecera;
    this.lblTitulo = lblTitulo;
    this.lblMensaje = lblMensaje;
    this.btnAccion = btnAccion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMensajeEmergenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMensajeEmergenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's
    // layout_ attributes before the optional addView.
    View root = inflater.inflate(R.layout.layout_mensaje_emergente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMensajeEmergenteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: img_cabecera, lbl_titulo, lbl_mensaje, btn_accion. The first one
    // absent ends the block.
    missingId: {
      id = R.id.img_cabecera;
      ImageView imgCabecera = ViewBindings.findChildViewById(rootView, id);
      if (imgCabecera == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.btn_accion;
      Button btnAccion = ViewBindings.findChildViewById(rootView, id);
      if (btnAccion == null) {
        break missingId;
      }

      // The LinearLayout cast matches the getRoot return type; another root type fails here with
      // ClassCastException.
      return new LayoutMensajeEmergenteBinding((LinearLayout) rootView, imgCabecera, lblTitulo, lblMensaje, btnAccion);
    }
    // id still names the failed lookup, for instance R.id.lbl_mensaje when only the first two were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
