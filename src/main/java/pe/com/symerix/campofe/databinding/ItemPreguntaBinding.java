/*
 * Binds a question row layout, holding a label, an indicator image and a divider view, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds the three required children or
 * throws, naming the missing one. Callers then change the label text, the indicator image and the
 * divider's visibility through these fields.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_pregunta, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemPreguntaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblPregunta;

  @NonNull
  public final ImageView imgIndicador;

  /**
   * Bound as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  private ItemPreguntaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblPregunta, @NonNull ImageView imgIndicador, @NonNull View vDivider) {
    this.rootView = rootView;
    this.lblPregunta = lblPregunta;
    this.imgIndicador = imgIndicador;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreguntaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreguntaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields layout params sized for that parent, while
    // bind still gets this row's own root.
    View root = inflater.inflate(R.layout.item_pregunta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreguntaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the failing id.
    missingId: {
      id = R.id.lbl_pregunta;
      TextView lblPregunta = ViewBindings.findChildViewById(rootView, id);
      if (lblPregunta == null) {
        break missingId;
      }

      id = R.id.img_indicador;
      ImageView imgIndicador = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicador == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded, so none of the fields passed on is
      // ever null.
      return new ItemPreguntaBinding((LinearLayout) rootView, lblPregunta, imgIndicador, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
