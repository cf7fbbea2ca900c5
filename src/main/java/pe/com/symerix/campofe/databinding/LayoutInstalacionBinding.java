/*
 * Binds five children of a LinearLayout-rooted layout: three TextViews and two ImageViews. inflate
 * creates the view tree and hands its root to bind, and bind can equally wrap a root inflated by
 * other means. Fields are final and set once in the private constructor, so a binding always
 * refers to the views of the root it was built from.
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
 * Holds the views of R.layout.layout_instalacion, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutInstalacionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View of
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblVelacionProgramada;

  @NonNull
  public final TextView lblSalidaFuneraria;

  @NonNull
  public final ImageView imgIndSalidaFuneraria;

  @NonNull
  public final TextView lblLlegadaVelatorio;

  @NonNull
  public final ImageView imgIndLlegadaVelatorio;

  private LayoutInstalacionBinding(@NonNull LinearLayout rootView, @NonNull TextView lblVelacionProgramada, @NonNull TextView lblSalidaFuneraria, @NonNull ImageView imgIndSalidaFuneraria, @NonNull TextView lblLlegadaVelatorio, @NonNull ImageView imgIndLlegadaVelatorio) {
    this.rootView = rootView;
    this.lblVelacionProgramada = lblVelacionProgramada;
    this.lblSalidaFuneraria = lblSalidaFuneraria;
    this.imgIndSalidaFuneraria = imgIndSalidaFuneraria;
    this.lblLlegadaVelatorio = lblLlegadaVelatorio;
    this.imgIndLlegadaVelatorio = imgIndLlegadaVelatorio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstalacionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root tag are not turned into LayoutParams;
    // pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstalacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_instalacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstalacionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw. For example, if
    // lbl_salida_funeraria is found but img_ind_salida_funeraria isn't, id holds
    // R.id.img_ind_salida_funeraria and the two views already found are dropped.
    missingId: {
      id = R.id.lbl_velacion_programada;
      // findChildViewById searches beneath rootView only, so an equal id in another layout on
      // screen isn't matched.
      TextView lblVelacionProgramada = ViewBindings.findChildViewById(rootView, id);
      if (lblVelacionProgramada == null) {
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

      return new LayoutInstalacionBinding((LinearLayout) rootView, lblVelacionProgramada, lblSalidaFuneraria, imgIndSalidaFuneraria, lblLlegadaVelatorio, imgIndLlegadaVelatorio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child raises NullPointerException rather than returning a partial binding, so
    // every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
