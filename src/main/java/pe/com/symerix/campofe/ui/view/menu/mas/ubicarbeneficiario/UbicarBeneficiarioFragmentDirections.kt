/*
 * Builds the navigation action that carries a Beneficiario from the locate-beneficiary screen to
 * its map screen. Callers use the companion factory, which returns a NavDirections whose bundle
 * stores the object under the key "beneficiario", the same key the map screen's argument class
 * reads back.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.ubicarbeneficiario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Beneficiario

class UbicarBeneficiarioFragmentDirections private constructor() {
  private data class ActionUbicarBeneficiarioFragmentToUbicarBeneficiarioMapaFragment(
    val beneficiario: Beneficiario
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_ubicarBeneficiarioFragment_to_ubicarBeneficiarioMapaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; with neither, building the bundle throws.
        if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java)) {
          result.putParcelable("beneficiario", this.beneficiario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
          result.putSerializable("beneficiario", this.beneficiario as Serializable)
        } else {
          throw UnsupportedOperationException(Beneficiario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionUbicarBeneficiarioFragmentToUbicarBeneficiarioMapaFragment(beneficiario: Beneficiario):
        NavDirections = ActionUbicarBeneficiarioFragmentToUbicarBeneficiarioMapaFragment(beneficiario)
  }
}
