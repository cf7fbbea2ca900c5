/*
 * Binds the fragment_pago_cuota layout, whose root is a FrameLayout, to final fields for nine
 * child views: a Button, an ImageView, four TextViews, a LinearProgressIndicator, a RecyclerView
 * and a LinearLayout. The inflate overloads create the tree and end in bind. bind looks up each id
 * in a fixed order and either builds the object from all nine views or throws for the first one
 * missing. The binding only holds references; what the views show is left to its users.
 */
package pe.com.symerix.campofe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pe.com.symerix.campofe.R;

/**
 * The constructor is private, so only bind creates instances, and every field has passed its null
 * check.
 */
public final class FragmentPagoCuotaBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so it must be this layout's root; another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPagarTodo;

  @NonNull
  public final ImageView imgSinResultados;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblTiempo;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextView lblTotalTotal;

  /**
   * R.id.pb_carga is also an id in other layouts, but bind searches only the tree it is handed, so
   * there is no clash between them.
   */
  @NonNull
  public final LinearProgressIndicator pbCarga;

  @NonNull
  public final RecyclerView rvDeuda;

  @NonNull
  public final LinearLayout vPagoTotal;

  /**
   * Stores the ten references without checking them again.
   */
  private FragmentPagoCuotaBinding(@NonNull FrameLayout rootView, @NonNull Button btnPagarTodo,
      @NonNull ImageView imgSinResultados, @NonNull TextView lblMensaje, @NonNull TextView lblTiempo,
      @NonNull TextView lblTitulo, @NonNull TextView lblTotalTotal,
      @NonNull LinearProgressIndicator pbCarga, @NonNull RecyclerView rvDeuda,
      @NonNull LinearLayout vPagoTotal) {
    this.rootView = rootView;
    this.btnPagarTodo = btnPagarTodo;
    this.imgSinResultados = imgSinResultados;
    this.lblMensaje = lblMensaje;
    this.lblTiempo = lblTiempo;
    this.lblTitulo = lblTitulo;
    this.lblTotalTotal = lblTotalTotal;
    this.pbCarga = pbCarga;
    this.rvDeuda = rvDeuda;
    this.vPagoTotal = vPagoTotal;
  }

  /**
   * Returns the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a container are not applied.
   */
  @NonNull
  public static FragmentPagoCuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagoCuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind to cast; attaching
    // is done on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pago_cuota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagoCuotaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Nine lookups run in order. If lbl_tiempo and rv_deuda were both absent, lbl_tiempo, the
    // fourth id, would be reported, and lookups after it would not run.
    missingId: {
      id = R.id.btn_pagar_todo;
      // Null means no view under rootView has this id; a view of another class under the id fails
      // on assignment instead.
      Button btnPagarTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnPagarTodo == null) {
        break missingId;
      }

      id = R.id.img_sin_resultados;
      ImageView imgSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (imgSinResultados == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_tiempo;
      TextView lblTiempo = ViewBindings.findChildViewById(rootView, id);
      if (lblTiempo == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.lbl_total_total;
      TextView lblTotalTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTotal == null) {
        break missingId;
      }

      id = R.id.pb_carga;
      LinearProgressIndicator pbCarga = ViewBindings.findChildViewById(rootView, id);
      if (pbCarga == null) {
        break missingId;
      }

      id = R.id.rv_deuda;
      RecyclerView rvDeuda = ViewBindings.findChildViewById(rootView, id);
      if (rvDeuda == null) {
        break missingId;
      }

      id = R.id.v_pago_total;
      LinearLayout vPagoTotal = ViewBindings.findChildViewById(rootView, id);
      if (vPagoTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new FragmentPagoCuotaBinding((FrameLayout) rootView, btnPagarTodo, imgSinResultados,
          lblMensaje, lblTiempo, lblTitulo, lblTotalTotal, pbCarga, rvDeuda, vPagoTotal);
    }
    // Gives a name such as pe.com.symerix.campofe:id/v_pago_total, so the failure says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so a broken layout fails at bind time rather
    // than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
