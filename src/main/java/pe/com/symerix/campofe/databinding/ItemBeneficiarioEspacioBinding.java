/*
 * Binds a row layout with two text labels, lblBeneficiario and lblEspacio, under a LinearLayout
 * root. inflate creates the tree from the layout resource and passes it to bind. bind finds both
 * labels by id and returns a holder whose fields stay fixed for its life, or throws if either
 * label is absent.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_beneficiario_espacio, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemBeneficiarioEspacioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblEspacio;

  private ItemBeneficiarioEspacioBinding(@NonNull LinearLayout rootView, @NonNull TextView lblBeneficiario, @NonNull TextView lblEspacio) {
    this.rootView = rootView;
    this.lblBeneficiario = lblBeneficiario;
    this.lblEspacio = lblEspacio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiarioEspacioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiarioEspacioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both flag values;
    // the parent only lends layout parameters to the inflated root.
    View root = inflater.inflate(R.layout.item_beneficiario_espacio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiarioEspacioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that was
      // not found. With neither label present, the message reports lbl_beneficiario, the first one
      // checked.
      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_espacio;
      TextView lblEspacio = ViewBindings.findChildViewById(rootView, id);
      if (lblEspacio == null) {
        break missingId;
      }

      return new ItemBeneficiarioEspacioBinding((LinearLayout) rootView, lblBeneficiario, lblEspacio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
