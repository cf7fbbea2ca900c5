/*
 * Wraps one inflated item_inhumacion_dia row and exposes seven text views and the img_indicador
 * image as final fields. Rows come from either inflate overload, which inflate without attaching,
 * add the row to parent only when asked, and pass it to bind. bind looks up the eight children in
 * a fixed order and calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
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
 * Holds the views of R.layout.item_inhumacion_dia, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemInhumacionDiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblHora;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblPlaca;

  @NonNull
  public final TextView lblEspacio;

  @NonNull
  public final TextView lblCamposanto;

  @NonNull
  public final TextView lblServicio;

  @NonNull
  public final ImageView imgIndicador;

  /**
   * Takes views already checked non-null by bind; nothing else can construct the class.
   */
  private ItemInhumacionDiaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblFecha, @NonNull TextView lblHora, @NonNull TextView lblBeneficiario, @NonNull TextView lblPlaca, @NonNull TextView lblEspacio, @NonNull TextView lblCamposanto, @NonNull TextView lblServicio, @NonNull ImageView imgIndicador) {
    this.rootView = rootView;
    this.lblFecha = lblFecha;
    this.lblHora = lblHora;
    this.lblBeneficiario = lblBeneficiario;
    this.lblPlaca = lblPlaca;
    this.lblEspacio = lblEspacio;
    this.lblCamposanto = lblCamposanto;
    this.lblServicio = lblServicio;
    this.imgIndicador = imgIndicador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInhumacionDiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the row is inflated without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInhumacionDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inhumacion_dia, parent, false);
    // Requires parent to be non-null, since it is dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInhumacionDiaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call; because id
    // is set before each search, it always holds the id of the first view that came back null,
    // e.g. lbl_placa if lbl_fecha, lbl_hora and lbl_beneficiario were found and lbl_placa was not.
    missingId: {
      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_hora;
      TextView lblHora = ViewBindings.findChildViewById(rootView, id);
      if (lblHora == null) {
        break missingId;
      }

      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_placa;
      TextView lblPlaca = ViewBindings.findChildViewById(rootView, id);
      if (lblPlaca == null) {
        break missingId;
      }

      id = R.id.lbl_espacio;
      TextView lblEspacio = ViewBindings.findChildViewById(rootView, id);
      if (lblEspacio == null) {
        break missingId;
      }

      id = R.id.lbl_camposanto;
      TextView lblCamposanto = ViewBindings.findChildViewById(rootView, id);
      if (lblCamposanto == null) {
        break missingId;
      }

      id = R.id.lbl_servicio;
      TextView lblServicio = ViewBindings.findChildViewById(rootView, id);
      if (lblServicio == null) {
        break missingId;
      }

      id = R.id.img_indicador;
      ImageView imgIndicador = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicador == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemInhumacionDiaBinding((LinearLayout) rootView, lblFecha, lblHora, lblBeneficiario, lblPlaca, lblEspacio, lblCamposanto, lblServicio, imgIndicador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
