/*
 * Binds a row holding two text labels and a marker image under a LinearLayout root. inflate turns
 * the layout resource into a view tree, optionally adds it to a parent, and passes it to bind,
 * which resolves each child by id. A view that cannot be found stops construction with an
 * exception, so a returned holder never has an empty field.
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
 * Holds the views of R.layout.item_beneficiario_simple, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemBeneficiarioSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblUbicacion;

  @NonNull
  public final ImageView imgMarcador;

  private ItemBeneficiarioSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblBeneficiario, @NonNull TextView lblUbicacion, @NonNull ImageView imgMarcador) {
    this.rootView = rootView;
    this.lblBeneficiario = lblBeneficiario;
    this.lblUbicacion = lblUbicacion;
    this.imgMarcador = imgMarcador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiarioSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached row with no parent, for callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiarioSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_beneficiario_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiarioSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_ubicacion;
      TextView lblUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (lblUbicacion == null) {
        break missingId;
      }

      id = R.id.img_marcador;
      // findChildViewById returns its generic type, so the view under img_marcador must be an
      // ImageView or a subclass; any other type fails at this assignment with a
      // ClassCastException.
      ImageView imgMarcador = ViewBindings.findChildViewById(rootView, id);
      if (imgMarcador == null) {
        break missingId;
      }

      return new ItemBeneficiarioSimpleBinding((LinearLayout) rootView, lblBeneficiario, lblUbicacion, imgMarcador);
    }
    // getResourceName turns the saved id into its full package:type/name form for the message; for
    // example, an absent marker view yields a name ending in id/img_marcador.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
