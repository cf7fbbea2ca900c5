/*
 * Binds the fragment_perfil layout into typed view fields. inflate builds the view tree from the
 * layout resource, can attach it to a parent, and hands the root to bind. bind looks up four child
 * views by id and passes them to the private constructor. Instances are created only through bind,
 * so every public field refers to a view that was found.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

public final class FragmentPerfilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblLetranombre;

  @NonNull
  public final TextView lblNombreUsuario;

  @NonNull
  public final RecyclerView rvOpciones;

  @NonNull
  public final LinearLayout vDatosUsuario;

  private FragmentPerfilBinding(@NonNull LinearLayout rootView, @NonNull TextView lblLetranombre,
      @NonNull TextView lblNombreUsuario, @NonNull RecyclerView rvOpciones,
      @NonNull LinearLayout vDatosUsuario) {
    this.rootView = rootView;
    this.lblLetranombre = lblLetranombre;
    this.lblNombreUsuario = lblNombreUsuario;
    this.rvOpciones = rvOpciones;
    this.vDatosUsuario = vDatosUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root the parent's layout params, and the
    // inflater returns the root itself rather than the parent. The root is attached with addView
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.lbl_letranombre;
      TextView lblLetranombre = ViewBindings.findChildViewById(rootView, id);
      if (lblLetranombre == null) {
        break missingId;
      }

      id = R.id.lbl_nombre_usuario;
      TextView lblNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (lblNombreUsuario == null) {
        break missingId;
      }

      id = R.id.rv_opciones;
      RecyclerView rvOpciones = ViewBindings.findChildViewById(rootView, id);
      if (rvOpciones == null) {
        break missingId;
      }

      id = R.id.v_datos_usuario;
      LinearLayout vDatosUsuario = ViewBindings.findChildViewById(rootView, id);
      if (vDatosUsuario == null) {
        break missingId;
      }

      return new FragmentPerfilBinding((LinearLayout) rootView, lblLetranombre, lblNombreUsuario,
          rvOpciones, vDatosUsuario);
    }
    // id still holds the last id tried. For example, if lbl_letranombre is found but
    // lbl_nombre_usuario is not, the message names lbl_nombre_usuario.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
