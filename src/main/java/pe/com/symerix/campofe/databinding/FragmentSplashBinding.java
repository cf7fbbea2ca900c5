/*
 * Builds and holds the splash layout: a FrameLayout root with two ImageViews. inflate creates the
 * tree and hands it to bind, which resolves img_logo_imagen and then img_logo_nombre. It returns a
 * binding holding both, or throws for the first one that is absent.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.com.symerix.campofe.R;

/**
 * Holds the views of R.layout.fragment_splash, written by hand in the form of the view-binding classes beside it.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogoImagen;

  @NonNull
  public final ImageView imgLogoNombre;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogoImagen, @NonNull ImageView imgLogoNombre) {
    this.rootView = rootView;
    this.imgLogoImagen = imgLogoImagen;
    this.imgLogoNombre = imgLogoNombre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens in the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the right view.
    missingId: {
      id = R.id.img_logo_imagen;
      ImageView imgLogoImagen = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoImagen == null) {
        break missingId;
      }

      id = R.id.img_logo_nombre;
      ImageView imgLogoNombre = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoNombre == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSplashBinding((FrameLayout) rootView, imgLogoImagen, imgLogoNombre);
    }
    // If only img_logo_nombre is absent, the first lookup succeeds and the message names
    // package:id/img_logo_nombre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
