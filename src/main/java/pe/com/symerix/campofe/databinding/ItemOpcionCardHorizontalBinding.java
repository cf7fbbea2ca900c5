/*
 * Wraps one inflated item_opcion_card_horizontal item, whose root is a MaterialCardView, and
 * exposes the v_contenedor container, two image views and two text views as final fields. Both
 * inflate overloads inflate without attaching, add the card to parent only when asked, and hand it
 * to bind. bind looks up the five children in order and constructs the instance only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_opcion_card_horizontal, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemOpcionCardHorizontalBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, which getRoot also returns, so callers can use card methods on the
   * root without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout vContenedor;

  @NonNull
  public final ImageView imgIcono;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblDetalle;

  @NonNull
  public final ImageView imgImagen;

  private ItemOpcionCardHorizontalBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout vContenedor, @NonNull ImageView imgIcono, @NonNull TextView lblTitulo, @NonNull TextView lblDetalle, @NonNull ImageView imgImagen) {
    this.rootView = rootView;
    this.vContenedor = vContenedor;
    this.imgIcono = imgIcono;
    this.lblTitulo = lblTitulo;
    this.lblDetalle = lblDetalle;
    this.imgImagen = imgImagen;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpcionCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpcionCardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the card itself, which bind needs for its cast; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_opcion_card_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpcionCardHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break reports the view just tried; if v_contenedor and
    // img_icono were found but lbl_titulo was not, the message names lbl_titulo.
    missingId: {
      id = R.id.v_contenedor;
      LinearLayout vContenedor = ViewBindings.findChildViewById(rootView, id);
      if (vContenedor == null) {
        break missingId;
      }

      id = R.id.img_icono;
      ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
      if (imgIcono == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.lbl_detalle;
      TextView lblDetalle = ViewBindings.findChildViewById(rootView, id);
      if (lblDetalle == null) {
        break missingId;
      }

      id = R.id.img_imagen;
      ImageView imgImagen = ViewBindings.findChildViewById(rootView, id);
      if (imgImagen == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemOpcionCardHorizontalBinding((MaterialCardView) rootView, vContenedor, imgIcono, lblTitulo, lblDetalle, imgImagen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
