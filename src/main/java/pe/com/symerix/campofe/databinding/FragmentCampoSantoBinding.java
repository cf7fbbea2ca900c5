/*
 * Wraps the fragment_campo_santo layout, a FrameLayout root holding a progress indicator and a
 * RecyclerView. The inflate methods build the tree and pass it to bind, which looks up both views
 * in order and constructs the binding only when both exist. A missing view ends in
 * NullPointerException naming its id, so the two public fields are never null.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentCampoSantoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvCamposanto;

  private FragmentCampoSantoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvCamposanto) {
    this.rootView = rootView;
    this.pbCarga = pbCarga;
    this.rvCamposanto = rvCamposanto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampoSantoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampoSantoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's LayoutParams; attaching happens afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_campo_santo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampoSantoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // pb_carga is checked first, so if both views are missing the message names pb_carga.
    missingId: {
      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_camposanto;
      RecyclerView rvCamposanto = ViewBindings.findChildViewById(rootView, id);
      if (rvCamposanto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a FrameLayout.
      return new FragmentCampoSantoBinding((FrameLayout) rootView, pbCarga, rvCamposanto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
