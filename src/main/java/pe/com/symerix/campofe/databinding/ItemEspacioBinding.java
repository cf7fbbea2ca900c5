/*
 * Wraps a layout that exposes only its LinearLayout root, with no child views to look up.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_espacio, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemEspacioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEspacioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEspacioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEspacioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_espacio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEspacioBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this explicit check is what makes a null root fail, with the message
    // rootView. Without it, bind would produce a holder with a null root, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is the only requirement on the tree: any LinearLayout passes.
    return new ItemEspacioBinding((LinearLayout) rootView);
  }
}
