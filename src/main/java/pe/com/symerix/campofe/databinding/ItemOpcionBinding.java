/*
 * Wraps one inflated item_opcion row and exposes its img_icono image and lbl_titulo and
 * lbl_detalle text views as final fields. Both inflate overloads end in bind, which also accepts a
 * root inflated elsewhere. bind looks the three children up in order and builds the instance only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id.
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
 * Holds the views of R.layout.item_opcion, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemOpcionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcono;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblDetalle;

  private ItemOpcionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcono, @NonNull TextView lblTitulo, @NonNull TextView lblDetalle) {
    this.rootView = rootView;
    this.imgIcono = imgIcono;
    this.lblTitulo = lblTitulo;
    this.lblDetalle = lblDetalle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpcionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpcionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the row root rather than parent; parent must be
    // non-null when attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.item_opcion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpcionBinding bind(@NonNull View rootView) {
    int id;
    // With img_icono found and lbl_titulo missing, id still holds lbl_titulo at the break, so the
    // message names it and lbl_detalle is never looked up.
    missingId: {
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

      return new ItemOpcionBinding((LinearLayout) rootView, imgIcono, lblTitulo, lblDetalle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
