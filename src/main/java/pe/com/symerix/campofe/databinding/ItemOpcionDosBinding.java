/*
 * Wraps one inflated item_opcion_dos row, whose one required child is the lbl_titulo text view.
 * The inflate overloads inflate the layout without attaching, add it to parent when asked and pass
 * it to bind. bind finds lbl_titulo and constructs the instance, or throws a NullPointerException
 * with that id's resource name.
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
 * Holds the views of R.layout.item_opcion_dos, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemOpcionDosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitulo;

  private ItemOpcionDosBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTitulo) {
    this.rootView = rootView;
    this.lblTitulo = lblTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpcionDosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpcionDosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the row root; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_opcion_dos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpcionDosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ItemOpcionDosBinding((LinearLayout) rootView, lblTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
