/*
 * Gives typed access to the fragment_cuoi_pago_link_deuda layout: a progress indicator, a
 * RecyclerView and a LinearLayout under a FrameLayout root. inflate builds the view tree and
 * forwards the root to bind. bind resolves the three views by id and either returns them all or
 * throws, naming the first one it could not find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentCuoiPagoLinkDeudaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvDeuda;

  @NonNull
  public final LinearLayout vSinResultados;

  private FragmentCuoiPagoLinkDeudaBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvDeuda,
      @NonNull LinearLayout vSinResultados) {
    this.rootView = rootView;
    this.pbCarga = pbCarga;
    this.rvDeuda = rvDeuda;
    this.vSinResultados = vSinResultados;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuoiPagoLinkDeudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuoiPagoLinkDeudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root comes back rather than the parent. parent is passed
    // only to supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_cuoi_pago_link_deuda, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuoiPagoLinkDeudaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // pb_carga is also the id behind pbCarga in the other bindings of this package. Because the
      // search is limited to rootView's descendants, each binding gets the view from its own
      // layout.
      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_deuda;
      RecyclerView rvDeuda = ViewBindings.findChildViewById(rootView, id);
      if (rvDeuda == null) {
        break missingId;
      }

      id = R.id.v_sin_resultados;
      LinearLayout vSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (vSinResultados == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new FragmentCuoiPagoLinkDeudaBinding((FrameLayout) rootView, pbCarga, rvDeuda,
          vSinResultados);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
