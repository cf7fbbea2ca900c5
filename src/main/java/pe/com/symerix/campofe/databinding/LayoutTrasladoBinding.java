/*
 * Binds nine children of a LinearLayout-rooted layout: one TextView, then four alternating
 * TextView and ImageView fields. Both inflate overloads end in bind, which returns a binding with
 * every field set or throws naming the first missing id. Ids such as lbl_salida_funeraria are also
 * used by the other bindings beside this one. R.id values are shared across layouts, but each
 * lookup here searches only beneath the given root.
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
 * Holds the views of R.layout.layout_traslado, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutTrasladoBinding implements ViewBinding {
  /**
   * Never null after construction; getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFechaLlegadaCamposantoProgramada;

  @NonNull
  public final TextView lblSalidaFuneraria;

  @NonNull
  public final ImageView imgIndSalidaFuneraria;

  @NonNull
  public final TextView lblLlegadaVelatorio;

  @NonNull
  public final ImageView imgIndLlegadaVelatorio;

  @NonNull
  public final TextView lblSalidaLugarVelacion;

  @NonNull
  public final ImageView imgIndSalidaVelatorio;

  @NonNull
  public final TextView lblLlegadaCampofe;

  @NonNull
  public final ImageView imgIndLlegadaCampofe;

  /**
   * Parameter order follows the lookup order in bind, and bind is its only caller.
   */
  private LayoutTrasladoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblFechaLlegadaCamposantoProgramada, @NonNull TextView lblSalidaFuneraria, @NonNull ImageView imgIndSalidaFuneraria, @NonNull TextView lblLlegadaVelatorio, @NonNull ImageView imgIndLlegadaVelatorio, @NonNull TextView lblSalidaLugarVelacion, @NonNull ImageView imgIndSalidaVelatorio, @NonNull TextView lblLlegadaCampofe, @NonNull ImageView imgIndLlegadaCampofe) {
    this.rootView = rootView;
    this.lblFechaLlegadaCamposantoProgramada = lblFechaLlegadaCamposantoProgramada;
    this.lblSalidaFuneraria = lblSalidaFuneraria;
    this.imgIndSalidaFuneraria = imgIndSalidaFuneraria;
    this.lblLlegadaVelatorio = lblLlegadaVelatorio;
    this.imgIndLlegadaVelatorio = imgIndLlegadaVelatorio;
    this.lblSalidaLugarVelacion = lblSalidaLugarVelacion;
    this.imgIndSalidaVelatorio = imgIndSalidaVelatorio;
    this.lblLlegadaCampofe = lblLlegadaCampofe;
    this.imgIndLlegadaCampofe = imgIndLlegadaCampofe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrasladoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams; callers
    // wanting them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrasladoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. With true, the inflater would return
    // parent instead of the inflated root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_traslado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrasladoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block by break. For example, if the first five are found and
    // lbl_salida_lugar_velacion is not, id is R.id.lbl_salida_lugar_velacion and the message names
    // it.
    missingId: {
      id = R.id.lbl_fecha_llegada_camposanto_programada;
      // The local's declared type drives the generic cast of findChildViewById, so a view of a
      // different class with this id throws ClassCastException.
      TextView lblFechaLlegadaCamposantoProgramada = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaLlegadaCamposantoProgramada == null) {
        break missingId;
      }

      id = R.id.lbl_salida_funeraria;
      TextView lblSalidaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (lblSalidaFuneraria == null) {
        break missingId;
      }

      id = R.id.img_ind_salida_funeraria;
      ImageView imgIndSalidaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (imgIndSalidaFuneraria == null) {
        break missingId;
      }

      id = R.id.lbl_llegada_velatorio;
      TextView lblLlegadaVelatorio = ViewBindings.findChildViewById(rootView, id);
      if (lblLlegadaVelatorio == null) {
        break missingId;
      }

      id = R.id.img_ind_llegada_velatorio;
      ImageView imgIndLlegadaVelatorio = ViewBindings.findChildViewById(rootView, id);
      if (imgIndLlegadaVelatorio == null) {
        break missingId;
      }

      id = R.id.lbl_salida_lugar_velacion;
      TextView lblSalidaLugarVelacion = ViewBindings.findChildViewById(rootView, id);
      if (lblSalidaLugarVelacion == null) {
        break missingId;
      }

      id = R.id.img_ind_salida_velatorio;
      ImageView imgIndSalidaVelatorio = ViewBindings.findChildViewById(rootView, id);
      if (imgIndSalidaVelatorio == null) {
        break missingId;
      }

      // The last pair is looked up only after all seven earlier views were found.
      id = R.id.lbl_llegada_campofe;
      TextView lblLlegadaCampofe = ViewBindings.findChildViewById(rootView, id);
      if (lblLlegadaCampofe == null) {
        break missingId;
      }

      id = R.id.img_ind_llegada_campofe;
      ImageView imgIndLlegadaCampofe = ViewBindings.findChildViewById(rootView, id);
      if (imgIndLlegadaCampofe == null) {
        break missingId;
      }

      // Only reached with nine non-null views; the root cast requires a LinearLayout.
      return new LayoutTrasladoBinding((LinearLayout) rootView, lblFechaLlegadaCamposantoProgramada, lblSalidaFuneraria, imgIndSalidaFuneraria, lblLlegadaVelatorio, imgIndLlegadaVelatorio, lblSalidaLugarVelacion, imgIndSalidaVelatorio, lblLlegadaCampofe, imgIndLlegadaCampofe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException with the resource name, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
