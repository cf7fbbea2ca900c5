/*
 * Binds the fragment_contrato_detalle layout, whose root is a ScrollView containing three labels
 * and three MaterialCardView items. The inflate overloads build the tree and delegate to bind.
 * bind resolves the six IDs in the order declared and either returns a binding with every field
 * set or throws a NullPointerException naming the first missing ID.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pe.com.symerix.campofe.R;

/**
 * A view binding class for the layout fragment_contrato_detalle.xml. This class contains direct
 * references to views that are assigned an identifier in the layout file.
 */
public final class FragmentContratoDetalleBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so the layout's top element must be one; bind casts the root to this
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblFechaContratacion;

  @NonNull
  public final TextView lblNumeroContrato;

  @NonNull
  public final TextView lblProducto;

  /**
   * This class attaches no listeners or data to the three cards or to the labels; it only hands
   * out references to them.
   */
  @NonNull
  public final MaterialCardView vAdminBeneficiarios;

  @NonNull
  public final MaterialCardView vCargoCuenta;

  @NonNull
  public final MaterialCardView vCertificadoSepultura;

  private FragmentContratoDetalleBinding(@NonNull ScrollView rootView,
      @NonNull TextView lblFechaContratacion, @NonNull TextView lblNumeroContrato,
      @NonNull TextView lblProducto, @NonNull MaterialCardView vAdminBeneficiarios,
      @NonNull MaterialCardView vCargoCuenta, @NonNull MaterialCardView vCertificadoSepultura) {
    this.rootView = rootView;
    this.lblFechaContratacion = lblFechaContratacion;
    this.lblNumeroContrato = lblNumeroContrato;
    this.lblProducto = lblProducto;
    this.vAdminBeneficiarios = vAdminBeneficiarios;
    this.vCargoCuenta = vCargoCuenta;
    this.vCertificadoSepultura = vCertificadoSepultura;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to anything; the caller must place getRoot() in a container.
   */
  @NonNull
  public static FragmentContratoDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContratoDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes bind receive the ScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_contrato_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContratoDetalleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first failure; for example, if only v_certificado_sepultura is absent,
    // the five earlier views are found, id ends as R.id.v_certificado_sepultura, and that name
    // appears in the exception.
    missingId: {
      id = R.id.lbl_fecha_contratacion;
      TextView lblFechaContratacion = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaContratacion == null) {
        break missingId;
      }

      id = R.id.lbl_numero_contrato;
      TextView lblNumeroContrato = ViewBindings.findChildViewById(rootView, id);
      if (lblNumeroContrato == null) {
        break missingId;
      }

      id = R.id.lbl_producto;
      TextView lblProducto = ViewBindings.findChildViewById(rootView, id);
      if (lblProducto == null) {
        break missingId;
      }

      id = R.id.v_admin_beneficiarios;
      MaterialCardView vAdminBeneficiarios = ViewBindings.findChildViewById(rootView, id);
      if (vAdminBeneficiarios == null) {
        break missingId;
      }

      id = R.id.v_cargo_cuenta;
      MaterialCardView vCargoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (vCargoCuenta == null) {
        break missingId;
      }

      id = R.id.v_certificado_sepultura;
      MaterialCardView vCertificadoSepultura = ViewBindings.findChildViewById(rootView, id);
      if (vCertificadoSepultura == null) {
        break missingId;
      }

      return new FragmentContratoDetalleBinding((ScrollView) rootView, lblFechaContratacion,
          lblNumeroContrato, lblProducto, vAdminBeneficiarios, vCargoCuenta, vCertificadoSepultura);
    }
    // The message carries the full resource name, with package, type and entry, not the integer
    // value of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
