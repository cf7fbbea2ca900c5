/*
 * Builds the navigation actions that leave the contract options bottom sheet: one to a charge
 * account screen, one to a PDF screen and one to a beneficiary management screen. Each action is a
 * private data class pairing a fixed R.id action id with a Bundle of its arguments. That Bundle is
 * rebuilt each time arguments is read. Callers get actions only through the companion factories,
 * typed as NavDirections.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Contrato

class OpcionesBottomSheetContratoDialogDirections private constructor() {
  /**
   * Stores the Contrato under "contrato" with the same Parcelable-before-Serializable order as
   * OpcionesBottomSheetContratoDialogArgs, so the destination can read it with the same key.
   */
  private data class ActionOpcionesBottomSheetToCargoCuentaFragment(
    val contrato: Contrato
  ) : NavDirections {
    override val actionId: Int = R.id.action_opcionesBottomSheet_to_cargoCuentaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
          result.putParcelable("contrato", this.contrato as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          result.putSerializable("contrato", this.contrato as Serializable)
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOpcionesBottomSheetToPdfFragment(
    val titulo: String,
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_opcionesBottomSheet_to_pdfFragment

    /**
     * Both strings are stored unchanged with no type check, because String always fits a Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titulo", this.titulo)
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Uses the same Contrato encoding as the charge account action; only the action id differs.
   */
  private data class ActionOpcionesBottomSheetToAdministrarBeneficiariosFragment(
    val contrato: Contrato
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_opcionesBottomSheet_to_administrarBeneficiariosFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
          result.putParcelable("contrato", this.contrato as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          result.putSerializable("contrato", this.contrato as Serializable)
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the private action classes stay hidden
   * and a caller only passes the result to navigation.
   */
  companion object {
    fun actionOpcionesBottomSheetToCargoCuentaFragment(contrato: Contrato): NavDirections =
        ActionOpcionesBottomSheetToCargoCuentaFragment(contrato)

    fun actionOpcionesBottomSheetToPdfFragment(titulo: String, url: String): NavDirections =
        ActionOpcionesBottomSheetToPdfFragment(titulo, url)

    fun actionOpcionesBottomSheetToAdministrarBeneficiariosFragment(contrato: Contrato):
        NavDirections = ActionOpcionesBottomSheetToAdministrarBeneficiariosFragment(contrato)
  }
}
