/*
 * Gives typed access to six views of the fragment_cuoi_pago_link layout, whose root is a
 * FrameLayout: a button, a progress indicator, two switches of different classes and two
 * TextInputLayout fields. inflate builds the layout and passes its root to bind, which looks the
 * views up by id in a fixed order and throws on the first one not found. Only a fully found set
 * reaches the private constructor, so every public field is non-null once an instance exists.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import pe.com.symerix.campofe.R;

public final class FragmentCuoiPagoLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConsultar;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * swMisDatos is typed as SwitchCompat and swTerminosCondiciones as SwitchMaterial. The view
   * found under each id must be an instance of that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat swMisDatos;

  @NonNull
  public final SwitchMaterial swTerminosCondiciones;

  @NonNull
  public final TextInputLayout txtNumDocumento;

  @NonNull
  public final TextInputLayout txtTipoDocumento;

  private FragmentCuoiPagoLinkBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConsultar, @NonNull LinearProgressIndicator pbCarga,
      @NonNull SwitchCompat swMisDatos, @NonNull SwitchMaterial swTerminosCondiciones,
      @NonNull TextInputLayout txtNumDocumento, @NonNull TextInputLayout txtTipoDocumento) {
    this.rootView = rootView;
    this.btnConsultar = btnConsultar;
    this.pbCarga = pbCarga;
    this.swMisDatos = swMisDatos;
    this.swTerminosCondiciones = swTerminosCondiciones;
    this.txtNumDocumento = txtNumDocumento;
    this.txtTipoDocumento = txtTipoDocumento;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuoiPagoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is returned unattached, and its layout
    // parameters are left to whoever adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuoiPagoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, and attaching is done
    // by hand below. The parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_cuoi_pago_link, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuoiPagoLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_consultar;
      Button btnConsultar = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultar == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.sw_mis_datos;
      SwitchCompat swMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (swMisDatos == null) {
        break missingId;
      }

      id = R.id.sw_terminos_condiciones;
      SwitchMaterial swTerminosCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (swTerminosCondiciones == null) {
        break missingId;
      }

      id = R.id.txt_num_documento;
      TextInputLayout txtNumDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtNumDocumento == null) {
        break missingId;
      }

      id = R.id.txt_tipo_documento;
      TextInputLayout txtTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (txtTipoDocumento == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentCuoiPagoLinkBinding((FrameLayout) rootView, btnConsultar, pbCarga,
          swMisDatos, swTerminosCondiciones, txtNumDocumento, txtTipoDocumento);
    }
    // Reached only through a break. For example, if the first four views exist but
    // txt_num_documento does not, the message names txt_num_documento, and txt_tipo_documento is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
