/*
 * Holds the inflated R.layout.fragment_mas tree, whose one required child is the RecyclerView
 * rvOpciones. inflate builds the tree and passes its root to bind, which finds the list by id and
 * throws instead of returning a binding without it.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

public final class FragmentMasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOpciones;

  private FragmentMasBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOpciones) {
    this.rootView = rootView;
    this.rvOpciones = rvOpciones;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still takes LayoutParams from parent, but returns
    // this layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_mas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasBinding bind(@NonNull View rootView) {
    int id;
    // If rv_opciones is absent the block is left early, and id still holds its value for the
    // message.
    missingId: {
      id = R.id.rv_opciones;
      RecyclerView rvOpciones = ViewBindings.findChildViewById(rootView, id);
      if (rvOpciones == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMasBinding((ConstraintLayout) rootView, rvOpciones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
