/*
 * Binds the fragment_contrato layout, a LinearLayout root that holds a TabLayout and a ViewPager2.
 * inflate builds the tree and passes its root to bind, which requires both IDs and throws a
 * NullPointerException naming the first one it cannot find.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pe.com.symerix.campofe.R;

/**
 * A view binding class for the layout fragment_contrato.xml. This class contains direct
 * references to views that are assigned an identifier in the layout file.
 */
public final class FragmentContratoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tblOpciones;

  /**
   * The tabs and the pager are only referenced here; this class neither links them (for example
   * through TabLayoutMediator) nor sets the pager's adapter.
   */
  @NonNull
  public final ViewPager2 vpContenedor;

  private FragmentContratoBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tblOpciones,
      @NonNull ViewPager2 vpContenedor) {
    this.rootView = rootView;
    this.tblOpciones = tblOpciones;
    this.vpContenedor = vpContenedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated root; when attaching is
    // requested, addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_contrato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContratoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tbl_opciones;
      TabLayout tblOpciones = ViewBindings.findChildViewById(rootView, id);
      if (tblOpciones == null) {
        break missingId;
      }

      id = R.id.vp_contenedor;
      ViewPager2 vpContenedor = ViewBindings.findChildViewById(rootView, id);
      if (vpContenedor == null) {
        break missingId;
      }

      // If tbl_opciones is found but vp_contenedor is not, the break leaves id on vp_contenedor,
      // and that is the ID reported.
      return new FragmentContratoBinding((LinearLayout) rootView, tblOpciones, vpContenedor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
