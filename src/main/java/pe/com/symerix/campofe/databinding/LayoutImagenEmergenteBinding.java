/*
 * Gives typed access to the image, checkbox and button of one layout under a LinearLayout root.
 * Both inflate overloads end in bind, so every instance passes through the same lookups, and bind
 * can also wrap a view inflated elsewhere. bind checks the three children in a fixed order and
 * throws at the first one absent, naming its resource.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.layout_imagen_emergente, written by hand in the form of the view-binding classes beside it.
 */
public final class LayoutImagenEmergenteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final CheckBox cbNoMostrar;

  @NonNull
  public final Button btnAceptar;

  private LayoutImagenEmergenteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBanner, @NonNull CheckBox cbNoMostrar, @NonNull Button btnAceptar) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.cbNoMostrar = cbNoMostrar;
    this.btnAceptar = btnAceptar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagenEmergenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagenEmergenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params. Attaching is done by the
    // addView below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_imagen_emergente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagenEmergenteBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.cb_no_mostrar;
      CheckBox cbNoMostrar = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMostrar == null) {
        break missingId;
      }

      id = R.id.btn_aceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root view isn't a LinearLayout.
      return new LayoutImagenEmergenteBinding((LinearLayout) rootView, imgBanner, cbNoMostrar, btnAceptar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
