/*
 * Builds the navigation request from the profile view to the data-update screen. The factory takes
 * an ActualizarDatos and an optional description that defaults to an empty string, and wraps both
 * in a private NavDirections. Its arguments getter writes them into a new Bundle under "actualiza"
 * and "dsc_actualiza", which are the keys the destination must read.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.ActualizarDatos

class MiPerfilFragmentDirections private constructor() {
  private data class ActionMiPerfilFragmentToActualizarDatosFragment(
    public val actualiza: ActualizarDatos,
    public val dscActualiza: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_miPerfilFragment_to_actualizarDatosFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The description is always written, even when it is the empty default, so the destination
        // never finds the key missing.
        result.putString("dsc_actualiza", this.dscActualiza)
        // The class is checked at runtime: Parcelable wins over Serializable, and a class that is
        // neither throws when the arguments are read.
        if (Parcelable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
          result.putParcelable("actualiza", this.actualiza as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
          result.putSerializable("actualiza", this.actualiza as Serializable)
        } else {
          throw UnsupportedOperationException(ActualizarDatos::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun
        actionMiPerfilFragmentToActualizarDatosFragment(actualiza: ActualizarDatos,
        dscActualiza: String = ""): NavDirections =
        ActionMiPerfilFragmentToActualizarDatosFragment(actualiza, dscActualiza)
  }
}
