/*
 * Gives typed access to the five child views of the fragment_contrato_documento layout under its
 * LinearLayout root. inflate builds the layout and hands the root to bind, and bind can also be
 * called on a view inflated elsewhere. bind finds each view by id and throws before anything is
 * constructed if one is absent, so a returned instance never holds a null field.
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

public final class FragmentContratoDocumentoBinding implements ViewBinding {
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

  private FragmentContratoDocumentoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentContratoDocumentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContratoDocumentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with attachToRoot true the inflater would return the parent
    // rather than the layout root that bind needs. Passing parent still lets the inflater build
    // the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_contrato_documento, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContratoDocumentoBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, for example a root taken from
      // a different layout.
      return new FragmentContratoDocumentoBinding((LinearLayout) rootView, btnCompartir,
          btnDescargaEstado, lblTexto, pbCarga, wvContenido);
    }
    // Example: if btn_compartir and btn_descarga_estado are found but lbl_texto is not, id still
    // holds R.id.lbl_texto, and its name in package:type/entry form ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
