/*
 * Builds and holds a FrameLayout screen with a ChipGroup of two Chips, a FloatingActionButton and
 * an included detail section bound as LayoutDetalleBeneficiarioBinding. inflate creates the tree
 * and passes it to bind, which resolves cg_opciones, cp_satelite, cp_predeterminado, btn_centrar
 * and v_datos in that order. bind returns a binding only if all five are found and otherwise
 * throws for the first missing one.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_ubicar_beneficiario_mapa, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentUbicarBeneficiarioMapaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The group and its two chips are looked up separately from the root. Holding cgOpciones does
   * not replace the cpSatelite and cpPredeterminado fields.
   */
  @NonNull
  public final ChipGroup cgOpciones;

  @NonNull
  public final Chip cpSatelite;

  @NonNull
  public final Chip cpPredeterminado;

  /**
   * A Material FloatingActionButton. The view under R.id.btn_centrar must be of that class,
   * because the lookup result is cast to it.
   */
  @NonNull
  public final FloatingActionButton btnCentrar;

  /**
   * The nested binding of the included detail section, through which its child views are reached.
   */
  @NonNull
  public final LayoutDetalleBeneficiarioBinding vDatos;

  private FragmentUbicarBeneficiarioMapaBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgOpciones, @NonNull Chip cpSatelite, @NonNull Chip cpPredeterminado, @NonNull FloatingActionButton btnCentrar, @NonNull LayoutDetalleBeneficiarioBinding vDatos) {
    this.rootView = rootView;
    this.cgOpciones = cgOpciones;
    this.cpSatelite = cpSatelite;
    this.cpPredeterminado = cpPredeterminado;
    this.btnCentrar = btnCentrar;
    this.vDatos = vDatos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUbicarBeneficiarioMapaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUbicarBeneficiarioMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The optional addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ubicar_beneficiario_mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUbicarBeneficiarioMapaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view.
    missingId: {
      id = R.id.cg_opciones;
      ChipGroup cgOpciones = ViewBindings.findChildViewById(rootView, id);
      if (cgOpciones == null) {
        break missingId;
      }

      id = R.id.cp_satelite;
      Chip cpSatelite = ViewBindings.findChildViewById(rootView, id);
      if (cpSatelite == null) {
        break missingId;
      }

      id = R.id.cp_predeterminado;
      Chip cpPredeterminado = ViewBindings.findChildViewById(rootView, id);
      if (cpPredeterminado == null) {
        break missingId;
      }

      id = R.id.btn_centrar;
      FloatingActionButton btnCentrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCentrar == null) {
        break missingId;
      }

      id = R.id.v_datos;
      View vDatos = ViewBindings.findChildViewById(rootView, id);
      if (vDatos == null) {
        break missingId;
      }
      // Bound last. Its own checks may throw for ids inside the detail section after all four
      // earlier views were found.
      LayoutDetalleBeneficiarioBinding binding_vDatos = LayoutDetalleBeneficiarioBinding.bind(vDatos);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentUbicarBeneficiarioMapaBinding((FrameLayout) rootView, cgOpciones, cpSatelite, cpPredeterminado, btnCentrar, binding_vDatos);
    }
    // If btn_centrar is absent, the first three lookups pass and the message ends with a name of
    // the form package:id/btn_centrar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
