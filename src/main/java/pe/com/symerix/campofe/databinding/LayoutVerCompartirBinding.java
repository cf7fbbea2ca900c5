/*
 * Binds a TextView and two buttons of a LinearLayout-rooted layout to public fields. inflate
 * builds the tree and hands its root to bind. bind finds lbl_mensaje, btn_ver and btn_compartir in
 * that order and throws at the first absent one.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.layout_ver_compartir, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutVerCompartirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final Button btnVer;

  @NonNull
  public final Button btnCompartir;

  /**
   * Called only from bind, after all three views were found.
   */
  private LayoutVerCompartirBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMensaje, @NonNull Button btnVer, @NonNull Button btnCompartir) {
    this.rootView = rootView;
    this.lblMensaje = lblMensaje;
    this.btnVer = btnVer;
    this.btnCompartir = btnCompartir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerCompartirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerCompartirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams while attach stays false. The addView below does any
    // attaching, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.layout_ver_compartir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerCompartirBinding bind(@NonNull View rootView) {
    int id;
    // If btn_ver is missing, btn_compartir is never looked up and id stays R.id.btn_ver for the
    // message.
    missingId: {
      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.btn_ver;
      Button btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.btn_compartir;
      Button btnCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new LayoutVerCompartirBinding((LinearLayout) rootView, lblMensaje, btnVer, btnCompartir);
    }
    // getResourceName gives the id's full resource name, so the error tells which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
