/*
 * Wraps one inflated item_novedades row, whose single required child is the img_novedad image
 * view. The inflate overloads inflate without attaching, add the row to parent when asked and then
 * call bind. bind finds img_novedad and builds the instance, or throws a NullPointerException
 * naming that id.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.item_novedades, written by hand in the form of the view-binding classes beside it.
 */
public final class ItemNovedadesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNovedad;

  private ItemNovedadesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNovedad) {
    this.rootView = rootView;
    this.imgNovedad = imgNovedad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovedadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovedadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the value handed to bind is the row root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_novedades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovedadesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_novedad;
      ImageView imgNovedad = ViewBindings.findChildViewById(rootView, id);
      if (imgNovedad == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNovedadesBinding((LinearLayout) rootView, imgNovedad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
