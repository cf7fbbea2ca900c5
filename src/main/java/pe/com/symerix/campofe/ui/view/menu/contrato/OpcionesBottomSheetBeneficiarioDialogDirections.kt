/*
 * Builds the navigation directions for the two actions that leave the beneficiary options bottom
 * sheet. Callers use the companion factories, which wrap the arguments in private data classes,
 * and each class's arguments getter packs the values into a new Bundle under fixed keys.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Beneficiario

/**
 * The private constructor means no instances are made; only the companion factories are used.
 */
class OpcionesBottomSheetBeneficiarioDialogDirections private constructor() {
    private data class ActionOpcionesBottomSheetBeneficiarioDialogToUbicarBeneficiarioMapaFragment(
        val beneficiario: Beneficiario
    ) : NavDirections {
        override val actionId: Int = R.id.action_opcionesBottomSheetBeneficiarioDialog_to_ubicarBeneficiarioMapaFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read, so callers never share one.
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // Parcelable. The check is on the declared class, not on the runtime object.
                if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java)) {
                    result.putParcelable("beneficiario", this.beneficiario as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
                    result.putSerializable("beneficiario", this.beneficiario as Serializable)
                } else {
                    // This throws when arguments is read, not when the factory is called.
                    throw UnsupportedOperationException(Beneficiario::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOpcionesBottomSheetBeneficiarioDialogToPdfFragment(
        val titulo: String,
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_opcionesBottomSheetBeneficiarioDialog_to_pdfFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving side must read these exact keys.
                result.putString("titulo", this.titulo)
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionOpcionesBottomSheetBeneficiarioDialogToUbicarBeneficiarioMapaFragment(beneficiario: Beneficiario):
                NavDirections = ActionOpcionesBottomSheetBeneficiarioDialogToUbicarBeneficiarioMapaFragment(beneficiario)

        fun actionOpcionesBottomSheetBeneficiarioDialogToPdfFragment(titulo: String, url: String):
                NavDirections = ActionOpcionesBottomSheetBeneficiarioDialogToPdfFragment(titulo, url)
    }
}
