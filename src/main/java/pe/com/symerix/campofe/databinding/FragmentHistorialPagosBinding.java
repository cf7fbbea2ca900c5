/*
 * Gives typed access to the single RecyclerView of the fragment_historial_pagos layout under a
 * FrameLayout root. inflate builds the layout and passes the root to bind. bind returns a binding
 * only when rv_adenda_cuotas is found and otherwise throws, naming that id.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

public final class FragmentHistorialPagosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAdendaCuotas;

  private FragmentHistorialPagosBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAdendaCuotas) {
    this.rootView = rootView;
    this.rvAdendaCuotas = rvAdendaCuotas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorialPagosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorialPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned. parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_historial_pagos, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorialPagosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_adenda_cuotas;
      RecyclerView rvAdendaCuotas = ViewBindings.findChildViewById(rootView, id);
      if (rvAdendaCuotas == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when the RecyclerView was
      // found.
      return new FragmentHistorialPagosBinding((FrameLayout) rootView, rvAdendaCuotas);
    }
    // With a single lookup, id here is always R.id.rv_adenda_cuotas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
