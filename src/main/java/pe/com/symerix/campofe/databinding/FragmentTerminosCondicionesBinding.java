/*
 * Builds and holds a layout whose FrameLayout root contains one WebView. inflate creates the tree
 * and passes it to bind, which returns a binding for the WebView or throws if it is absent.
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

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_terminos_condiciones, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvContenido;

  private FragmentTerminosCondicionesBinding(@NonNull FrameLayout rootView, @NonNull WebView wvContenido) {
    this.rootView = rootView;
    this.wvContenido = wvContenido;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no parent layout params, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_terminos_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminosCondicionesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, wv_contenido is the only id the exception can ever name.
      id = R.id.wv_contenido;
      WebView wvContenido = ViewBindings.findChildViewById(rootView, id);
      if (wvContenido == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTerminosCondicionesBinding((FrameLayout) rootView, wvContenido);
    }
    // Produces a message ending with a name of the form package:id/wv_contenido.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
