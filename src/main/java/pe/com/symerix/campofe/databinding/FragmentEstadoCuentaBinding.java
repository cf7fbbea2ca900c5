/*
 * Gives typed access to the fragment_estado_cuenta layout: under a LinearLayout root, a Button, a
 * MaterialCardView, a TextView, a LinearProgressIndicator and a WebView. Its fields and lookups
 * match those of FragmentContratoDocumentoBinding id for id, and only the layout inflated differs.
 * bind finds the five views in declaration order and throws on the first absent one, so an
 * instance exists only with all five set.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentEstadoCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompartir;

  @NonNull
  public final MaterialCardView btnDescargaEstado;

  @NonNull
  public final TextView lblTexto;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final WebView wvContenido;

  /**
   * Private, so bind is the only way in, and bind calls it only once all five lookups have
   * succeeded.
   */
  private FragmentEstadoCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompartir, @NonNull MaterialCardView btnDescargaEstado,
      @NonNull TextView lblTexto, @NonNull LinearProgressIndicator pbCarga,
      @NonNull WebView wvContenido) {
    this.rootView = rootView;
    this.btnCompartir = btnCompartir;
    this.btnDescargaEstado = btnDescargaEstado;
    this.lblTexto = lblTexto;
    this.pbCarga = pbCarga;
    this.wvContenido = wvContenido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstadoCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstadoCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value as the inflated root, whereas with true the inflater would
    // return parent. Handing over parent still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.fragment_estado_cuenta, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstadoCuentaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_compartir;
      Button btnCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.btn_descarga_estado;
      MaterialCardView btnDescargaEstado = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargaEstado == null) {
        break missingId;
      }

      id = R.id.lbl_texto;
      TextView lblTexto = ViewBindings.findChildViewById(rootView, id);
      if (lblTexto == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.wv_contenido;
      WebView wvContenido = ViewBindings.findChildViewById(rootView, id);
      if (wvContenido == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEstadoCuentaBinding((LinearLayout) rootView, btnCompartir,
          btnDescargaEstado, lblTexto, pbCarga, wvContenido);
    }
    // Example: a layout lacking only wv_contenido passes the first four checks and breaks with id
    // = R.id.wv_contenido, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
