/*
 * Wraps the fragment_administrar_beneficiarios layout, whose root is a LinearLayout, and exposes
 * typed references to its update button, floating add button, checkbox with its label, progress
 * bar, list and one inner container. Instances come from the static inflate methods, which build
 * the tree and hand it to bind, or from bind called on an existing tree. bind looks up the seven
 * ids in order and builds the object only when all are found; otherwise it throws
 * NullPointerException naming the first missing id. The binding holds references only and sets no
 * listeners or values.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentAdministrarBeneficiariosBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to that type; a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActualizar;

  @NonNull
  public final FloatingActionButton btnAgregar;

  @NonNull
  public final MaterialCheckBox cbAutorizoPublicidad;

  @NonNull
  public final TextView lblAutorizoPublicidad;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvBeneficiarios;

  /**
   * A LinearLayout separate from the root: it is found by id among the root's children, so the
   * root itself cannot satisfy this lookup.
   */
  @NonNull
  public final LinearLayout vAutorizoActualizacion;

  private FragmentAdministrarBeneficiariosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActualizar, @NonNull FloatingActionButton btnAgregar,
      @NonNull MaterialCheckBox cbAutorizoPublicidad, @NonNull TextView lblAutorizoPublicidad,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvBeneficiarios,
      @NonNull LinearLayout vAutorizoActualizacion) {
    this.rootView = rootView;
    this.btnActualizar = btnActualizar;
    this.btnAgregar = btnAgregar;
    this.cbAutorizoPublicidad = cbAutorizoPublicidad;
    this.lblAutorizoPublicidad = lblAutorizoPublicidad;
    this.pbCarga = pbCarga;
    this.rvBeneficiarios = rvBeneficiarios;
    this.vAutorizoActualizacion = vAutorizoActualizacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdministrarBeneficiariosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is attached nowhere and takes no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdministrarBeneficiariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_administrar_beneficiarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdministrarBeneficiariosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the failing view; with
    // both btn_agregar and rv_beneficiarios absent, only btn_agregar is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_actualizar;
      Button btnActualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizar == null) {
        break missingId;
      }

      id = R.id.btn_agregar;
      FloatingActionButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.cb_autorizo_publicidad;
      MaterialCheckBox cbAutorizoPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (cbAutorizoPublicidad == null) {
        break missingId;
      }

      id = R.id.lbl_autorizo_publicidad;
      TextView lblAutorizoPublicidad = ViewBindings.findChildViewById(rootView, id);
      if (lblAutorizoPublicidad == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_beneficiarios;
      RecyclerView rvBeneficiarios = ViewBindings.findChildViewById(rootView, id);
      if (rvBeneficiarios == null) {
        break missingId;
      }

      id = R.id.v_autorizo_actualizacion;
      LinearLayout vAutorizoActualizacion = ViewBindings.findChildViewById(rootView, id);
      if (vAutorizoActualizacion == null) {
        break missingId;
      }

      return new FragmentAdministrarBeneficiariosBinding((LinearLayout) rootView, btnActualizar,
          btnAgregar, cbAutorizoPublicidad, lblAutorizoPublicidad, pbCarga, rvBeneficiarios,
          vAutorizoActualizacion);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
