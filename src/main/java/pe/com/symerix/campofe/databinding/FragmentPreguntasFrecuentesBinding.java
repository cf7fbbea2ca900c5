/*
 * Binds the fragment_preguntas_frecuentes layout, whose FrameLayout root holds one RecyclerView.
 * inflate builds the tree and delegates to bind, which looks up that single child by id and throws
 * if it is absent.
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

public final class FragmentPreguntasFrecuentesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPreguntasFrecuntes;

  private FragmentPreguntasFrecuentesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPreguntasFrecuntes) {
    this.rootView = rootView;
    this.rvPreguntasFrecuntes = rvPreguntasFrecuntes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreguntasFrecuentesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreguntasFrecuentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params and
    // still returns the root. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_preguntas_frecuentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreguntasFrecuentesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup uses this labeled block to jump past the constructor to the error path, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.rv_preguntas_frecuntes;
      RecyclerView rvPreguntasFrecuntes = ViewBindings.findChildViewById(rootView, id);
      if (rvPreguntasFrecuntes == null) {
        break missingId;
      }

      return new FragmentPreguntasFrecuentesBinding((FrameLayout) rootView, rvPreguntasFrecuntes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
