/*
 * Builds and holds the tracking screen for one beneficiary: a ScrollView root with two labels and
 * five pairs of a Button and an included section, where each section is kept as its own nested
 * binding (LayoutRecojoBinding, LayoutPreparacionBinding and so on) rather than as a raw View.
 * inflate creates the view tree from the layout and passes its root to bind. bind looks up every
 * required view in a fixed order and either returns one object holding them all or throws, naming
 * the first id it could not find. Once bind returns, callers only read the public final fields.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_seguimiento_beneficiario, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentSeguimientoBeneficiarioBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ScrollView because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView lblBeneficiario;

  @NonNull
  public final TextView lblFechaNacdefun;

  @NonNull
  public final Button vRecojo;

  /**
   * Holds the nested binding of the included section, not the included View. The section's own
   * child views are reached through this object.
   */
  @NonNull
  public final LayoutRecojoBinding lyRecojo;

  @NonNull
  public final Button vPreparacion;

  @NonNull
  public final LayoutPreparacionBinding lyPreparacion;

  @NonNull
  public final Button vInstalacion;

  @NonNull
  public final LayoutInstalacionBinding lyInstalacion;

  @NonNull
  public final Button vTraslado;

  @NonNull
  public final LayoutTrasladoBinding lyTraslado;

  @NonNull
  public final Button vCeremonia;

  @NonNull
  public final LayoutCeremoniaBinding lyCeremonia;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded. Every field is therefore non-null from construction on.
   */
  private FragmentSeguimientoBeneficiarioBinding(@NonNull ScrollView rootView, @NonNull TextView lblBeneficiario, @NonNull TextView lblFechaNacdefun, @NonNull Button vRecojo, @NonNull LayoutRecojoBinding lyRecojo, @NonNull Button vPreparacion, @NonNull LayoutPreparacionBinding lyPreparacion, @NonNull Button vInstalacion, @NonNull LayoutInstalacionBinding lyInstalacion, @NonNull Button vTraslado, @NonNull LayoutTrasladoBinding lyTraslado, @NonNull Button vCeremonia, @NonNull LayoutCeremoniaBinding lyCeremonia) {
    this.rootView = rootView;
    this.lblBeneficiario = lblBeneficiario;
    this.lblFechaNacdefun = lblFechaNacdefun;
    this.vRecojo = vRecojo;
    this.lyRecojo = lyRecojo;
    this.vPreparacion = vPreparacion;
    this.lyPreparacion = lyPreparacion;
    this.vInstalacion = vInstalacion;
    this.lyInstalacion = lyInstalacion;
    this.vTraslado = vTraslado;
    this.lyTraslado = lyTraslado;
    this.vCeremonia = vCeremonia;
    this.lyCeremonia = lyCeremonia;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeguimientoBeneficiarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is neither attached anywhere nor sized by a parent's
    // layout params. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeguimientoBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // passed only so the root's layout params are built for it, and attaching is done by addView
    // below. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_seguimiento_beneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeguimientoBeneficiarioBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the view that
    // failed. The block is left normally only through a break, because the success path returns
    // inside it.
    missingId: {
      id = R.id.lbl_beneficiario;
      TextView lblBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiario == null) {
        break missingId;
      }

      id = R.id.lbl_fecha_nacdefun;
      TextView lblFechaNacdefun = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaNacdefun == null) {
        break missingId;
      }

      id = R.id.v_recojo;
      Button vRecojo = ViewBindings.findChildViewById(rootView, id);
      if (vRecojo == null) {
        break missingId;
      }

      id = R.id.ly_recojo;
      View lyRecojo = ViewBindings.findChildViewById(rootView, id);
      if (lyRecojo == null) {
        break missingId;
      }
      // Runs only after the included root was found. The nested bind does its own lookups and can
      // throw its own exception for a missing id inside the section, before v_preparacion and
      // later ids here are ever checked.
      LayoutRecojoBinding binding_lyRecojo = LayoutRecojoBinding.bind(lyRecojo);

      id = R.id.v_preparacion;
      Button vPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (vPreparacion == null) {
        break missingId;
      }

      id = R.id.ly_preparacion;
      View lyPreparacion = ViewBindings.findChildViewById(rootView, id);
      if (lyPreparacion == null) {
        break missingId;
      }
      LayoutPreparacionBinding binding_lyPreparacion = LayoutPreparacionBinding.bind(lyPreparacion);

      id = R.id.v_instalacion;
      Button vInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (vInstalacion == null) {
        break missingId;
      }

      id = R.id.ly_instalacion;
      View lyInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (lyInstalacion == null) {
        break missingId;
      }
      LayoutInstalacionBinding binding_lyInstalacion = LayoutInstalacionBinding.bind(lyInstalacion);

      id = R.id.v_traslado;
      Button vTraslado = ViewBindings.findChildViewById(rootView, id);
      if (vTraslado == null) {
        break missingId;
      }

      id = R.id.ly_traslado;
      View lyTraslado = ViewBindings.findChildViewById(rootView, id);
      if (lyTraslado == null) {
        break missingId;
      }
      LayoutTrasladoBinding binding_lyTraslado = LayoutTrasladoBinding.bind(lyTraslado);

      id = R.id.v_ceremonia;
      Button vCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (vCeremonia == null) {
        break missingId;
      }

      id = R.id.ly_ceremonia;
      View lyCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (lyCeremonia == null) {
        break missingId;
      }
      LayoutCeremoniaBinding binding_lyCeremonia = LayoutCeremoniaBinding.bind(lyCeremonia);

      // The root must actually be a ScrollView. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentSeguimientoBeneficiarioBinding((ScrollView) rootView, lblBeneficiario, lblFechaNacdefun, vRecojo, binding_lyRecojo, vPreparacion, binding_lyPreparacion, vInstalacion, binding_lyInstalacion, vTraslado, binding_lyTraslado, vCeremonia, binding_lyCeremonia);
    }
    // The String reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces. For example, if v_traslado is absent, id is R.id.v_traslado and the
    // message ends with a name of the form package:id/v_traslado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
