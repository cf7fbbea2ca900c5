/*
 * Binds the fragment_cargo_cuenta_contrato_aplica layout, whose root FrameLayout must contain an
 * image, a message label, a progress indicator and a RecyclerView with the IDs looked up in bind.
 * inflate builds the tree and delegates to bind. bind finds the four views in order and throws a
 * NullPointerException naming the first absent ID, so every instance has all four fields set.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

/**
 * A view binding class for the layout fragment_cargo_cuenta_contrato_aplica.xml. This class contains
 * direct references to views that are assigned an identifier in the layout file.
 */
public final class FragmentCargoCuentaContratoAplicaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSinResultados;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  /**
   * Only the view reference is held here; the caller must set an adapter and a layout manager on
   * it before it shows any items.
   */
  @NonNull
  public final RecyclerView rvContratos;

  private FragmentCargoCuentaContratoAplicaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSinResultados, @NonNull TextView lblMensaje,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvContratos) {
    this.rootView = rootView;
    this.imgSinResultados = imgSinResultados;
    this.lblMensaje = lblMensaje;
    this.pbCarga = pbCarga;
    this.rvContratos = rvContratos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoCuentaContratoAplicaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoCuentaContratoAplicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root, not parent; the manual
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargo_cuenta_contrato_aplica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoCuentaContratoAplicaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each search, so after a break it names the missing view; for example,
    // if img_sin_resultados is present and lbl_mensaje is not, the message names lbl_mensaje.
    missingId: {
      id = R.id.img_sin_resultados;
      ImageView imgSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (imgSinResultados == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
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

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentCargoCuentaContratoAplicaBinding((FrameLayout) rootView, imgSinResultados,
          lblMensaje, pbCarga, rvContratos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
