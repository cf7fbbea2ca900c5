/*
 * Binds a layout with a start row and an end row, each with a label and an indicator image, to
 * typed fields. inflate builds the tree and passes it to bind. bind finds the four required
 * children in order or throws, naming the first id that is missing. Callers then update each row's
 * label and its image through the fields.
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
 * Holds the views of R.layout.layout_ceremonia, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutCeremoniaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblIniciaCeremonia;

  @NonNull
  public final ImageView imgIndIniciaCeremonia;

  /**
   * The field name follows the spelling of the id lbl_fin_cereminia. Renaming the id in the layout
   * without changing the lookup in bind makes bind throw.
   */
  @NonNull
  public final TextView lblFinCereminia;

  @NonNull
  public final ImageView imgIndFinCeremonia;

  private LayoutCeremoniaBinding(@NonNull LinearLayout rootView, @NonNull TextView lblIniciaCeremonia, @NonNull ImageView imgIndIniciaCeremonia, @NonNull TextView lblFinCereminia, @NonNull ImageView imgIndFinCeremonia) {
    this.rootView = rootView;
    this.lblIniciaCeremonia = lblIniciaCeremonia;
    this.imgIndIniciaCeremonia = imgIndIniciaCeremonia;
    this.lblFinCereminia = lblFinCereminia;
    this.imgIndFinCeremonia = imgIndFinCeremonia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCeremoniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCeremoniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's own root. That root is then either
    // added to parent below or left for the caller.
    View root = inflater.inflate(R.layout.layout_ceremonia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCeremoniaBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup jumps out of the block with id still set to that view, so the start
    // row's views are checked before the end row's.
    missingId: {
      id = R.id.lbl_inicia_ceremonia;
      TextView lblIniciaCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (lblIniciaCeremonia == null) {
        break missingId;
      }

      id = R.id.img_ind_inicia_ceremonia;
      ImageView imgIndIniciaCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (imgIndIniciaCeremonia == null) {
        break missingId;
      }

      id = R.id.lbl_fin_cereminia;
      TextView lblFinCereminia = ViewBindings.findChildViewById(rootView, id);
      if (lblFinCereminia == null) {
        break missingId;
      }

      id = R.id.img_ind_fin_ceremonia;
      ImageView imgIndFinCeremonia = ViewBindings.findChildViewById(rootView, id);
      if (imgIndFinCeremonia == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child has been found.
      return new LayoutCeremoniaBinding((LinearLayout) rootView, lblIniciaCeremonia, imgIndIniciaCeremonia, lblFinCereminia, imgIndFinCeremonia);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
