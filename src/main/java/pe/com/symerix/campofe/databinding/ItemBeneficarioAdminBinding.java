/*
 * Wraps an inflated row layout in an object whose fields point straight at its three text labels
 * and two buttons. Callers get an instance in one of two ways: from inflate, which builds the view
 * tree from the layout resource and hands it to bind, or from bind directly on a tree they already
 * have. bind looks up every child by id once, so later code reads fields instead of searching the
 * tree again. If any id is absent, bind throws before an instance exists.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_beneficario_admin, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemBeneficarioAdminBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null, since the private constructor is reached only from bind after
   * all five lookups succeed.
   */
  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblParentesco;

  @NonNull
  public final TextView lblNacimiento;

  @NonNull
  public final Button btnUbicarCamposanto;

  @NonNull
  public final Button btnConstanciaInhumacion;

  private ItemBeneficarioAdminBinding(@NonNull LinearLayout rootView, @NonNull TextView lblBeneficiario, @NonNull TextView lblParentesco, @NonNull TextView lblNacimiento, @NonNull Button btnUbicarCamposanto, @NonNull Button btnConstanciaInhumacion) {
    this.rootView = rootView;
    this.lblBeneficiario = lblBeneficiario;
    this.lblParentesco = lblParentesco;
    this.lblNacimiento = lblNacimiento;
    this.btnUbicarCamposanto = btnUbicarCamposanto;
    this.btnConstanciaInhumacion = btnConstanciaInhumacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficarioAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the row gets no layout parameters from any container
    // and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficarioAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent for layout parameters.
    // Attaching is done by the addView below, and a true flag with a null parent ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_beneficario_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficarioAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_parentesco;
      TextView lblParentesco = ViewBindings.findChildViewById(rootView, id);
      if (lblParentesco == null) {
        break missingId;
      }

      id = R.id.lbl_nacimiento;
      TextView lblNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (lblNacimiento == null) {
        break missingId;
      }

      id = R.id.btn_ubicar_camposanto;
      Button btnUbicarCamposanto = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicarCamposanto == null) {
        break missingId;
      }

      id = R.id.btn_constancia_inhumacion;
      Button btnConstanciaInhumacion = ViewBindings.findChildViewById(rootView, id);
      if (btnConstanciaInhumacion == null) {
        break missingId;
      }

      return new ItemBeneficarioAdminBinding((LinearLayout) rootView, lblBeneficiario, lblParentesco, lblNacimiento, btnUbicarCamposanto, btnConstanciaInhumacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
