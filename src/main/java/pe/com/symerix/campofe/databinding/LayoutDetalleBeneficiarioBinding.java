/*
 * Binds a beneficiary detail layout to typed fields: a header container, an image used as a
 * toggle, and six text labels. inflate builds the tree and passes it to bind. bind finds the eight
 * required children in order and builds the holder, or throws, naming the first id that is
 * missing. Callers then fill the labels and handle clicks on the header or the toggle image
 * through these fields.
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
 * Holds the views of R.layout.layout_detalle_beneficiario, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutDetalleBeneficiarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, so callers can attach a click listener to the whole header as well as
   * to the toggle image.
   */
  @NonNull
  public final LinearLayout vCabecera;

  /**
   * Despite the btn prefix, the lookup and the field are typed ImageView. A layout element that is
   * not an ImageView, or a subclass of it, would fail when assigned here.
   */
  @NonNull
  public final ImageView btnCerarAbrir;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblPlataforma;

  @NonNull
  public final TextView lblCuadrante;

  @NonNull
  public final TextView lblEspacio;

  @NonNull
  public final TextView lblTipoSepultura;

  @NonNull
  public final TextView lblDistancia;

  /**
   * Each argument goes into a final field and is never reassigned, so the references stay fixed
   * for the life of the binding.
   */
  private LayoutDetalleBeneficiarioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vCabecera, @NonNull ImageView btnCerarAbrir, @NonNull TextView lblBeneficiario, @NonNull TextView lblPlataforma, @NonNull TextView lblCuadrante, @NonNull TextView lblEspacio, @NonNull TextView lblTipoSepultura, @NonNull TextView lblDistancia) {
    this.rootView = rootView;
    this.vCabecera = vCabecera;
    this.btnCerarAbrir = btnCerarAbrir;
    this.lblBeneficiario = lblBeneficiario;
    this.lblPlataforma = lblPlataforma;
    this.lblCuadrante = lblCuadrante;
    this.lblEspacio = lblEspacio;
    this.lblTipoSepultura = lblTipoSepultura;
    this.lblDistancia = lblDistancia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetalleBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetalleBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives this layout's root. Attaching, when requested, happens
    // on the next step.
    View root = inflater.inflate(R.layout.layout_detalle_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetalleBeneficiarioBinding bind(@NonNull View rootView) {
    int id;
    // The header and toggle are checked before the labels, so when several views are missing, the
    // error names the one that comes earliest in this order.
    missingId: {
      id = R.id.v_cabecera;
      LinearLayout vCabecera = ViewBindings.findChildViewById(rootView, id);
      if (vCabecera == null) {
        break missingId;
      }

      id = R.id.btn_cerar_abrir;
      ImageView btnCerarAbrir = ViewBindings.findChildViewById(rootView, id);
      if (btnCerarAbrir == null) {
        break missingId;
      }

      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_plataforma;
      TextView lblPlataforma = ViewBindings.findChildViewById(rootView, id);
      if (lblPlataforma == null) {
        break missingId;
      }

      id = R.id.lbl_cuadrante;
      TextView lblCuadrante = ViewBindings.findChildViewById(rootView, id);
      if (lblCuadrante == null) {
        break missingId;
      }

      id = R.id.lbl_espacio;
      TextView lblEspacio = ViewBindings.findChildViewById(rootView, id);
      if (lblEspacio == null) {
        break missingId;
      }

      id = R.id.lbl_tipo_sepultura;
      TextView lblTipoSepultura = ViewBindings.findChildViewById(rootView, id);
      if (lblTipoSepultura == null) {
        break missingId;
      }

      id = R.id.lbl_distancia;
      TextView lblDistancia = ViewBindings.findChildViewById(rootView, id);
      if (lblDistancia == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, once all eight views are found, so a wrong root type
      // shows up as a ClassCastException and not as a missing-view error.
      return new LayoutDetalleBeneficiarioBinding((LinearLayout) rootView, vCabecera, btnCerarAbrir, lblBeneficiario, lblPlataforma, lblCuadrante, lblEspacio, lblTipoSepultura, lblDistancia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
