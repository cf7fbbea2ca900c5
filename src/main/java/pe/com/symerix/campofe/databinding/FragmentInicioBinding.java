/*
 * Gives typed access to six views of the fragment_inicio layout under a FrameLayout root: two
 * TextViews, a progress indicator and three RecyclerViews. inflate builds the layout and passes
 * the root to bind. bind resolves each view by id in field order and throws before construction
 * when one is absent. Holding a binding means all six references are non-null and were found
 * beneath the same root.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentInicioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lblNombreUsuario;

  @NonNull
  public final TextView lblVersionApp;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvContratos;

  @NonNull
  public final RecyclerView rvNovedades;

  @NonNull
  public final RecyclerView rvOpcionesBeneficiario;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private FragmentInicioBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lblNombreUsuario, @NonNull TextView lblVersionApp,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvContratos,
      @NonNull RecyclerView rvNovedades, @NonNull RecyclerView rvOpcionesBeneficiario) {
    this.rootView = rootView;
    this.lblNombreUsuario = lblNombreUsuario;
    this.lblVersionApp = lblVersionApp;
    this.pbCarga = pbCarga;
    this.rvContratos = rvContratos;
    this.rvNovedades = rvNovedades;
    this.rvOpcionesBeneficiario = rvOpcionesBeneficiario;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root, not parent, is returned and bound. parent still
    // supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.fragment_inicio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInicioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lbl_nombre_usuario;
      TextView lblNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (lblNombreUsuario == null) {
        break missingId;
      }

      id = R.id.lbl_version_app;
      TextView lblVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (lblVersionApp == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_contratos;
      RecyclerView rvContratos = ViewBindings.findChildViewById(rootView, id);
      if (rvContratos == null) {
        break missingId;
      }

      id = R.id.rv_novedades;
      RecyclerView rvNovedades = ViewBindings.findChildViewById(rootView, id);
      if (rvNovedades == null) {
        break missingId;
      }

      id = R.id.rv_opciones_beneficiario;
      RecyclerView rvOpcionesBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (rvOpcionesBeneficiario == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentInicioBinding((FrameLayout) rootView, lblNombreUsuario, lblVersionApp,
          pbCarga, rvContratos, rvNovedades, rvOpcionesBeneficiario);
    }
    // Example: if all three RecyclerView ids are absent, only rv_contratos is reported, because
    // the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
