/*
 * Wraps the fragment_adendas layout, whose FrameLayout root holds a single RecyclerView. The
 * inflate methods build the tree and pass it to bind, which finds the list by id and throws
 * NullPointerException naming the id when it is absent. A binding therefore only exists with a
 * non-null rvAdendas.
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

public final class FragmentAdendasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAdendas;

  private FragmentAdendasBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAdendas) {
    this.rootView = rootView;
    this.rvAdendas = rvAdendas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdendasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdendasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done with addView so that bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_adendas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdendasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, any failure reports rv_adendas; the cast below fails with
    // ClassCastException if the root is not a FrameLayout.
    missingId: {
      id = R.id.rv_adendas;
      RecyclerView rvAdendas = ViewBindings.findChildViewById(rootView, id);
      if (rvAdendas == null) {
        break missingId;
      }

      return new FragmentAdendasBinding((FrameLayout) rootView, rvAdendas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
