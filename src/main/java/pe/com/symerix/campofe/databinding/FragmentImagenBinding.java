/*
 * Gives typed access to the WebView of the fragment_imagen layout, held in a FrameLayout root.
 * inflate creates the view tree and hands its root to bind. bind looks up wv_contenido beneath the
 * root and throws if it is absent, so a returned binding always carries the WebView.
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

public final class FragmentImagenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvContenido;

  private FragmentImagenBinding(@NonNull FrameLayout rootView, @NonNull WebView wvContenido) {
    this.rootView = rootView;
    this.wvContenido = wvContenido;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent, and the root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_imagen, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wv_contenido;
      WebView wvContenido = ViewBindings.findChildViewById(rootView, id);
      if (wvContenido == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentImagenBinding((FrameLayout) rootView, wvContenido);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
