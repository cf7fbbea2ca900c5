/*
 * Binds two TextViews and two ImageViews of one layout whose root is a LinearLayout. inflate
 * always routes through bind, which needs all four children and throws at the first missing one.
 * The binding then holds final references for as long as the caller keeps it.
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
 * Holds the views of R.layout.layout_preparacion, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutPreparacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblInicioPreparacion;

  @NonNull
  public final ImageView imgIndInicioPreparacion;

  @NonNull
  public final TextView lblFinPreparacion;

  @NonNull
  public final ImageView imgIndFinPreparacion;

  /**
   * Only bind calls this, and only after all four lookups returned non-null views.
   */
  private LayoutPreparacionBinding(@NonNull LinearLayout rootView, @NonNull TextView lblInicioPreparacion, @NonNull ImageView imgIndInicioPreparacion, @NonNull TextView lblFinPreparacion, @NonNull ImageView imgIndFinPreparacion) {
    this.rootView = rootView;
    this.lblInicioPreparacion = lblInicioPreparacion;
    this.imgIndInicioPreparacion = imgIndInicioPreparacion;
    this.lblFinPreparacion = lblFinPreparacion;
    this.imgIndFinPreparacion = imgIndFinPreparacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreparacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result is a detached tree whose root the
    // caller must add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreparacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_preparacion, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind below runs on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreparacionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the remaining ones. If lbl_fin_preparacion is missing,
    // img_ind_fin_preparacion is never looked up and id stays R.id.lbl_fin_preparacion.
    missingId: {
      id = R.id.lbl_inicio_preparacion;
      // The generic return of findChildViewById is inferred from the local's type, so a view of
      // another class under this id would throw ClassCastException here.
      TextView lblInicioPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (lblInicioPreparacion == null) {
        break missingId;
      }

      id = R.id.img_ind_inicio_preparacion;
      ImageView imgIndInicioPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (imgIndInicioPreparacion == null) {
        break missingId;
      }

      id = R.id.lbl_fin_preparacion;
      TextView lblFinPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (lblFinPreparacion == null) {
        break missingId;
      }

      id = R.id.img_ind_fin_preparacion;
      ImageView imgIndFinPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (imgIndFinPreparacion == null) {
        break missingId;
      }

      return new LayoutPreparacionBinding((LinearLayout) rootView, lblInicioPreparacion, imgIndInicioPreparacion, lblFinPreparacion, imgIndFinPreparacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, such as one ending in
    // id/lbl_inicio_preparacion.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
