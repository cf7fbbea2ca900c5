/*
 * Gives typed access to the fragment_detalle_adenda layout, a LinearLayout root holding a
 * TabLayout and a ViewPager2. inflate creates the layout and defers to bind, which finds both
 * views by id, tab layout first. If either is absent, bind throws with its name before any
 * instance is built.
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

public final class FragmentDetalleAdendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tblOpciones;

  @NonNull
  public final ViewPager2 vpContenedor;

  private FragmentDetalleAdendaBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tblOpciones, @NonNull ViewPager2 vpContenedor) {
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
  public static FragmentDetalleAdendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleAdendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_detalle_adenda, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleAdendaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // Casting a root that is not a LinearLayout throws ClassCastException.
      return new FragmentDetalleAdendaBinding((LinearLayout) rootView, tblOpciones, vpContenedor);
    }
    // If both views are absent, only tbl_opciones is reported, because the search stops at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
