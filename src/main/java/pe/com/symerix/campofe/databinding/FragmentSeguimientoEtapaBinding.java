/*
 * Builds and holds the stage-tracking screen: a ScrollView root whose five included sections are
 * each exposed as a nested binding. inflate creates the tree and passes its root to bind. bind
 * resolves the sections in the order recojo, preparacion, instalacion, traslado, ceremonia and
 * either returns one object with all five or throws for the first absent id.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_seguimiento_etapa, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentSeguimientoEtapaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutRecojoBinding lyRecojo;

  @NonNull
  public final LayoutPreparacionBinding lyPreparacion;

  @NonNull
  public final LayoutInstalacionBinding lyInstalacion;

  @NonNull
  public final LayoutTrasladoBinding lyTraslado;

  @NonNull
  public final LayoutCeremoniaBinding lyCeremonia;

  /**
   * Only bind calls this private constructor, and only after all five sections were found and
   * bound, so no field is ever null.
   */
  private FragmentSeguimientoEtapaBinding(@NonNull ScrollView rootView, @NonNull LayoutRecojoBinding lyRecojo, @NonNull LayoutPreparacionBinding lyPreparacion, @NonNull LayoutInstalacionBinding lyInstalacion, @NonNull LayoutTrasladoBinding lyTraslado, @NonNull LayoutCeremoniaBinding lyCeremonia) {
    this.rootView = rootView;
    this.lyRecojo = lyRecojo;
    this.lyPreparacion = lyPreparacion;
    this.lyInstalacion = lyInstalacion;
    this.lyTraslado = lyTraslado;
    this.lyCeremonia = lyCeremonia;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeguimientoEtapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeguimientoEtapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seguimiento_etapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeguimientoEtapaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out of this block leaves it naming the
    // section that was missing.
    missingId: {
      id = R.id.ly_recojo;
      View lyRecojo = ViewBindings.findChildViewById(rootView, id);
      if (lyRecojo == null) {
        break missingId;
      }
      // The nested bind checks the section's own children and may throw before the later sections
      // are looked up. A failure inside ly_recojo therefore hides any problem further down.
      LayoutRecojoBinding binding_lyRecojo = LayoutRecojoBinding.bind(lyRecojo);

      id = R.id.ly_preparacion;
      View lyPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (lyPreparacion == null) {
        break missingId;
      }
      LayoutPreparacionBinding binding_lyPreparacion = LayoutPreparacionBinding.bind(lyPreparacion);

      id = R.id.ly_instalacion;
      View lyInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (lyInstalacion == null) {
        break missingId;
      }
      LayoutInstalacionBinding binding_lyInstalacion = LayoutInstalacionBinding.bind(lyInstalacion);

      id = R.id.ly_traslado;
      View lyTraslado = ViewBindings.findChildViewById(rootView, id);
      if (lyTraslado == null) {
        break missingId;
      }
      LayoutTrasladoBinding binding_lyTraslado = LayoutTrasladoBinding.bind(lyTraslado);

      id = R.id.ly_ceremonia;
      View lyCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (lyCeremonia == null) {
        break missingId;
      }
      LayoutCeremoniaBinding binding_lyCeremonia = LayoutCeremoniaBinding.bind(lyCeremonia);

      // Casting the root requires the layout's top view to be a ScrollView, or ClassCastException
      // is thrown.
      return new FragmentSeguimientoEtapaBinding((ScrollView) rootView, binding_lyRecojo, binding_lyPreparacion, binding_lyInstalacion, binding_lyTraslado, binding_lyCeremonia);
    }
    // For example, with only ly_ceremonia absent, the first four sections bind and the exception
    // reports a name of the form package:id/ly_ceremonia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
