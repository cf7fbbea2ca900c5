/*
 * Wraps a row layout whose root is a LinearLayout holding an image, three text labels and two
 * buttons, giving callers direct fields instead of repeated id searches. Use inflate to create and
 * optionally attach the row, or call bind on an existing tree; both paths end in bind. bind
 * resolves the six ids in order and throws at the first one absent. The holder never changes after
 * construction, so one instance belongs to one inflated row.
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
 * Holds the views of R.layout.item_campo_santo, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemCampoSantoBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout itself; this is the view to add to a list or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView lblCamposanto;

  @NonNull
  public final TextView lblHorario;

  @NonNull
  public final TextView lblDireccion;

  @NonNull
  public final Button btnPlano;

  @NonNull
  public final Button btnMantenimiento;

  private ItemCampoSantoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFoto, @NonNull TextView lblCamposanto, @NonNull TextView lblHorario, @NonNull TextView lblDireccion, @NonNull Button btnPlano, @NonNull Button btnMantenimiento) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
    this.lblCamposanto = lblCamposanto;
    this.lblHorario = lblHorario;
    this.lblDireccion = lblDireccion;
    this.btnPlano = btnPlano;
    this.btnMantenimiento = btnMantenimiento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampoSantoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, so the row's root
    // sizes come only from whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampoSantoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campo_santo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampoSantoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the fields' declaration order, with imgFoto first. If both img_foto
      // and btn_plano are absent, only img_foto is reported.
      id = R.id.img_foto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.lbl_camposanto;
      TextView lblCamposanto = ViewBindings.findChildViewById(rootView, id);
      if (lblCamposanto == null) {
        break missingId;
      }

      id = R.id.lbl_horario;
      TextView lblHorario = ViewBindings.findChildViewById(rootView, id);
      if (lblHorario == null) {
        break missingId;
      }

      id = R.id.lbl_direccion;
      TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccion == null) {
        break missingId;
      }

      id = R.id.btn_plano;
      Button btnPlano = ViewBindings.findChildViewById(rootView, id);
      if (btnPlano == null) {
        break missingId;
      }

      id = R.id.btn_mantenimiento;
      Button btnMantenimiento = ViewBindings.findChildViewById(rootView, id);
      if (btnMantenimiento == null) {
        break missingId;
      }

      // All six locals are non-null at this point, which is what backs the @NonNull marks on the
      // fields.
      return new ItemCampoSantoBinding((LinearLayout) rootView, imgFoto, lblCamposanto, lblHorario, lblDireccion, btnPlano, btnMantenimiento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
