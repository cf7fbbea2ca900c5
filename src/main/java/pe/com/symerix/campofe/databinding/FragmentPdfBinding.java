/*
 * Binds the fragment_pdf layout, a FrameLayout root holding a LinearProgressIndicator and a
 * WebView, to an object with those two final fields. inflate builds the tree and passes its root
 * to bind. bind looks up both ids in turn and either returns the binding or throws, naming the
 * first one it could not find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final WebView wvContenido;

  /**
   * Private, so both fields are set only after bind has found them.
   */
  private FragmentPdfBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator pbCarga, @NonNull WebView wvContenido) {
    this.rootView = rootView;
    this.pbCarga = pbCarga;
    this.wvContenido = wvContenido;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so the returned view is the layout root that bind
    // casts to FrameLayout; manual attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // pb_carga is checked first, so if both views were missing the error would name pb_carga.
    missingId: {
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

      return new FragmentPdfBinding((FrameLayout) rootView, pbCarga, wvContenido);
    }
    // For example pe.com.symerix.campofe:id/wv_contenido when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
