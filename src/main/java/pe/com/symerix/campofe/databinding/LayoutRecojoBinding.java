/*
 * Binds eight children of a LinearLayout-rooted layout, alternating four TextViews and four
 * ImageViews. Callers get an instance either from inflate, which inflates and may attach before
 * calling bind, or from bind on an existing root. bind looks the eight ids up in the same order
 * the fields are declared and the constructor takes them, so adding a child means changing the
 * field, constructor, lookup and return together.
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
 * Holds the views of R.layout.layout_recojo, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutRecojoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblSalidaFuneraria;

  @NonNull
  public final ImageView imgIndSalidaFuneraria;

  @NonNull
  public final TextView lblLlegadaLugardeceso;

  @NonNull
  public final ImageView imgIndLlegadaLugardeceso;

  @NonNull
  public final TextView lblSalidaLugardeceso;

  @NonNull
  public final ImageView imgIndSalidaLugardeceso;

  @NonNull
  public final TextView lblLlegadaFuneraria;

  @NonNull
  public final ImageView imgIndLlegadaFuneraria;

  private LayoutRecojoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblSalidaFuneraria, @NonNull ImageView imgIndSalidaFuneraria, @NonNull TextView lblLlegadaLugardeceso, @NonNull ImageView imgIndLlegadaLugardeceso, @NonNull TextView lblSalidaLugardeceso, @NonNull ImageView imgIndSalidaLugardeceso, @NonNull TextView lblLlegadaFuneraria, @NonNull ImageView imgIndLlegadaFuneraria) {
    this.rootView = rootView;
    this.lblSalidaFuneraria = lblSalidaFuneraria;
    this.imgIndSalidaFuneraria = imgIndSalidaFuneraria;
    this.lblLlegadaLugardeceso = lblLlegadaLugardeceso;
    this.imgIndLlegadaLugardeceso = imgIndLlegadaLugardeceso;
    this.lblSalidaLugardeceso = lblSalidaLugardeceso;
    this.imgIndSalidaLugardeceso = imgIndSalidaLugardeceso;
    this.lblLlegadaFuneraria = lblLlegadaFuneraria;
    this.imgIndLlegadaFuneraria = imgIndLlegadaFuneraria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecojoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecojoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for LayoutParams only. The third argument is always false, and
    // attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.layout_recojo, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecojoBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw. If
    // img_ind_llegada_funeraria is missing, seven views were found and are discarded.
    missingId: {
      id = R.id.lbl_salida_funeraria;
      // findChildViewById checks the descendants of rootView, not rootView itself, so a root that
      // carried this id would not count.
      TextView lblSalidaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (lblSalidaFuneraria == null) {
        break missingId;
      }

      id = R.id.img_ind_salida_funeraria;
      ImageView imgIndSalidaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (imgIndSalidaFuneraria == null) {
        break missingId;
      }

      // lbl_llegada_lugardeceso and the ids after it are checked only once the funeraria pair has
      // been found.
      id = R.id.lbl_llegada_lugardeceso;
      TextView lblLlegadaLugardeceso = ViewBindings.findChildViewById(rootView, id);
      if (lblLlegadaLugardeceso == null) {
        break missingId;
      }

      id = R.id.img_ind_llegada_lugardeceso;
      ImageView imgIndLlegadaLugardeceso = ViewBindings.findChildViewById(rootView, id);
      if (imgIndLlegadaLugardeceso == null) {
        break missingId;
      }

      id = R.id.lbl_salida_lugardeceso;
      TextView lblSalidaLugardeceso = ViewBindings.findChildViewById(rootView, id);
      if (lblSalidaLugardeceso == null) {
        break missingId;
      }

      id = R.id.img_ind_salida_lugardeceso;
      ImageView imgIndSalidaLugardeceso = ViewBindings.findChildViewById(rootView, id);
      if (imgIndSalidaLugardeceso == null) {
        break missingId;
      }

      id = R.id.lbl_llegada_funeraria;
      TextView lblLlegadaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (lblLlegadaFuneraria == null) {
        break missingId;
      }

      id = R.id.img_ind_llegada_funeraria;
      ImageView imgIndLlegadaFuneraria = ViewBindings.findChildViewById(rootView, id);
      if (imgIndLlegadaFuneraria == null) {
        break missingId;
      }

      // Reached only with all eight views non-null. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new LayoutRecojoBinding((LinearLayout) rootView, lblSalidaFuneraria, imgIndSalidaFuneraria, lblLlegadaLugardeceso, imgIndLlegadaLugardeceso, lblSalidaLugardeceso, imgIndSalidaLugardeceso, lblLlegadaFuneraria, imgIndLlegadaFuneraria);
    }
    // getResourceName maps the int back to its name, so the message reads like
    // ...:id/lbl_salida_lugardeceso rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
