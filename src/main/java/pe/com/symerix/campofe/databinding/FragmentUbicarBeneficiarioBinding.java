/*
 * Builds and holds a LinearLayout screen with an included search section, a progress indicator and
 * a RecyclerView. inflate creates the tree and passes its root to bind. bind resolves v_busqueda,
 * binds it as a LayoutBuscarBeneficiarioBinding, then finds pb_carga and rv_beneficiarios,
 * throwing for the first id it cannot find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_ubicar_beneficiario, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentUbicarBeneficiarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding of the included search section. That section's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutBuscarBeneficiarioBinding vBusqueda;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * An androidx RecyclerView. The binding only holds the reference and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBeneficiarios;

  private FragmentUbicarBeneficiarioBinding(@NonNull LinearLayout rootView, @NonNull LayoutBuscarBeneficiarioBinding vBusqueda, @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvBeneficiarios) {
    this.rootView = rootView;
    this.vBusqueda = vBusqueda;
    this.pbCarga = pbCarga;
    this.rvBeneficiarios = rvBeneficiarios;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUbicarBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUbicarBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params. Attaching is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ubicar_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUbicarBeneficiarioBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report precisely the view that was missing.
    missingId: {
      id = R.id.v_busqueda;
      View vBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (vBusqueda == null) {
        break missingId;
      }
      // The nested bind checks the search section's own children and may throw its own exception
      // before pb_carga is looked up.
      LayoutBuscarBeneficiarioBinding binding_vBusqueda = LayoutBuscarBeneficiarioBinding.bind(vBusqueda);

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUbicarBeneficiarioBinding((LinearLayout) rootView, binding_vBusqueda, pbCarga, rvBeneficiarios);
    }
    // If rv_beneficiarios is absent, the message ends with a name of the form
    // package:id/rv_beneficiarios.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
