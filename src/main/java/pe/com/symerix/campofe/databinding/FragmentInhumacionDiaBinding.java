/*
 * Gives typed access to four views of the fragment_inhumacion_dia layout under a FrameLayout root:
 * a progress indicator, a RecyclerView, a SearchView and a LinearLayout. inflate builds the layout
 * and delegates to bind. bind finds the views by id in field order and throws on the first absent
 * one, so every field of a returned instance is set.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentInhumacionDiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvInhumados;

  /**
   * Typed as the androidx.appcompat SearchView, not android.widget.SearchView. A view of the other
   * class under sv_nombrebusca makes bind throw ClassCastException.
   */
  @NonNull
  public final SearchView svNombrebusca;

  @NonNull
  public final LinearLayout vSinResultados;

  private FragmentInhumacionDiaBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvInhumados,
      @NonNull SearchView svNombrebusca, @NonNull LinearLayout vSinResultados) {
    this.rootView = rootView;
    this.pbCarga = pbCarga;
    this.rvInhumados = rvInhumados;
    this.svNombrebusca = svNombrebusca;
    this.vSinResultados = vSinResultados;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInhumacionDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInhumacionDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_inhumacion_dia, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInhumacionDiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_inhumados;
      RecyclerView rvInhumados = ViewBindings.findChildViewById(rootView, id);
      if (rvInhumados == null) {
        break missingId;
      }

      id = R.id.sv_nombrebusca;
      SearchView svNombrebusca = ViewBindings.findChildViewById(rootView, id);
      if (svNombrebusca == null) {
        break missingId;
      }

      id = R.id.v_sin_resultados;
      LinearLayout vSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (vSinResultados == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentInhumacionDiaBinding((FrameLayout) rootView, pbCarga, rvInhumados,
          svNombrebusca, vSinResultados);
    }
    // Example: with pb_carga and rv_inhumados present but sv_nombrebusca absent, the message names
    // sv_nombrebusca, and v_sin_resultados is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
