/*
 * Binds the fragment_opciones_invitado layout, a FrameLayout root with a single RecyclerView, to
 * an object with one public field. inflate builds the tree and passes its root to bind, which
 * returns the binding or throws if rv_opciones is absent.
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

public final class FragmentOpcionesInvitadoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOpciones;

  /**
   * Private, so the RecyclerView field can only be set after bind has found it.
   */
  private FragmentOpcionesInvitadoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOpciones) {
    this.rootView = rootView;
    this.rvOpciones = rvOpciones;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpcionesInvitadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpcionesInvitadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the returned view is always the FrameLayout root
    // that bind casts; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opciones_invitado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpcionesInvitadoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, a failure always reports rv_opciones.
    missingId: {
      id = R.id.rv_opciones;
      RecyclerView rvOpciones = ViewBindings.findChildViewById(rootView, id);
      if (rvOpciones == null) {
        break missingId;
      }

      return new FragmentOpcionesInvitadoBinding((FrameLayout) rootView, rvOpciones);
    }
    // Produces a name such as pe.com.symerix.campofe:id/rv_opciones for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
