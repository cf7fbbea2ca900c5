/*
 * Binds an answer row layout, whose only required child is one text label, to a typed field.
 * inflate builds the tree and passes it to bind. bind returns the holder, or throws naming
 * lbl_respuesta when that view is absent.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_respuesta, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemRespuestaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblRespuesta;

  private ItemRespuestaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblRespuesta) {
    this.rootView = rootView;
    this.lblRespuesta = lblRespuesta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRespuestaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRespuestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this row's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_respuesta, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRespuestaBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup sits in this block, so a break always means lbl_respuesta was not found.
    missingId: {
      id = R.id.lbl_respuesta;
      TextView lblRespuesta = ViewBindings.findChildViewById(rootView, id);
      if (lblRespuesta == null) {
        break missingId;
      }

      return new ItemRespuestaBinding((LinearLayout) rootView, lblRespuesta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
