/*
 * Binds the fragment_pago layout, rooted in a LinearLayout, to final fields for a Button, a
 * LinearProgressIndicator, a SwitchMaterial and a WebView. inflate creates the tree and passes its
 * root to bind. bind finds the four views by id in order and builds the object only when none is
 * missing, otherwise it throws with the missing view's resource name.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import pe.com.symerix.campofe.R;

/**
 * Instances exist only through bind, since the constructor is private, so all four view fields are
 * non-null.
 */
public final class FragmentPagoBinding implements ViewBinding {
  /**
   * bind casts the view it gets to LinearLayout, so it must be this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final SwitchMaterial swAcepta;

  @NonNull
  public final WebView wvContenido;

  /**
   * Only stores references; bind has already checked each one.
   */
  private FragmentPagoBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinuar,
      @NonNull LinearProgressIndicator pbCarga, @NonNull SwitchMaterial swAcepta,
      @NonNull WebView wvContenido) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.pbCarga = pbCarga;
    this.swAcepta = swAcepta;
    this.wvContenido = wvContenido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching it; attachToRoot is
    // false so that the root, not the parent, comes back for bind. Attaching, when requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Order decides the report: if pb_carga and wv_contenido were both missing, pb_carga, checked
    // second, is the one named.
    missingId: {
      id = R.id.btn_continuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.sw_acepta;
      SwitchMaterial swAcepta = ViewBindings.findChildViewById(rootView, id);
      if (swAcepta == null) {
        break missingId;
      }

      id = R.id.wv_contenido;
      // The variable's type fixes the expected class, so a view under wv_contenido that is not a
      // WebView fails here with ClassCastException.
      WebView wvContenido = ViewBindings.findChildViewById(rootView, id);
      if (wvContenido == null) {
        break missingId;
      }

      return new FragmentPagoBinding((LinearLayout) rootView, btnContinuar, pbCarga, swAcepta,
          wvContenido);
    }
    // For example yields pe.com.symerix.campofe:id/sw_acepta when that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
