/*
 * Builds the navigation requests that lead away from the start screen: each companion factory
 * returns a NavDirections that pairs an action id from R.id with an argument Bundle. Actions
 * without arguments use ActionOnlyNavDirections, while the others wrap their values in private
 * data classes whose arguments getter builds a new Bundle on every read. A caller hands the result
 * to a NavController, which reads actionId and arguments, so the Bundle keys here must match the
 * argument names each destination reads back.
 */
package pe.com.symerix.campofe.ui.view.menu.inicio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Contrato

@Suppress("NAME_SHADOWING")
public class InicioFragmentDirections private constructor() {
    /**
     * As a data class it compares by contrato, so two directions built from equal contracts are
     * equal.
     */
    private data class ActionInicioFragmentToAdministrarBeneficiariosFragment(
        public val contrato: Contrato
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_inicioFragment_to_administrarBeneficiariosFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Contrato's type is checked at run time, trying Parcelable first and Serializable
                // second; the cast cannot fail once the class check passes. A type that is neither
                // throws UnsupportedOperationException only when arguments is read, not when the
                // direction is created.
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
     * Uses the same Bundle layout under the key "contrato" as the beneficiaries action; only the
     * action id differs.
     */
    private data class ActionInicioFragmentToCargoCuentaFragment(
        public val contrato: Contrato
    ) : NavDirections {
        public override val actionId: Int = R.id.action_inicioFragment_to_cargoCuentaFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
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

    private data class ActionInicioFragmentToImagenFragment(
        public val url: String,
        public val titulo: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_inicioFragment_to_imagenFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // Both strings are stored by key, so the destination sees "url" and "titulo"
                // regardless of constructor order.
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("titulo", this.titulo)
                return result
            }
    }

    private data class ActionInicioFragmentToPdfFragment(
        public val titulo: String,
        public val url: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_inicioFragment_to_pdfFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("titulo", this.titulo)
                result.putString("url", this.url)
                return result
            }
    }

    public companion object {
        public fun actionInicioFragmentToAdministrarBeneficiariosFragment(contrato: Contrato):
                NavDirections =
                ActionInicioFragmentToAdministrarBeneficiariosFragment(contrato)

        public fun actionInicioFragmentToCargoCuentaFragment(contrato: Contrato): NavDirections =
                ActionInicioFragmentToCargoCuentaFragment(contrato)

        /**
         * These actions pass no values; the destination receives an empty Bundle.
         */
        public fun actionInicioFragmentToUbicarBeneficiarioFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_inicioFragment_to_ubicarBeneficiarioFragment)

        public fun actionInicioFragmentToSolicitudAtencionFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_inicioFragment_to_solicitudAtencionFragment)

        public fun actionInicioFragmentToSeguimientoBeneficiarioFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_inicioFragment_to_seguimientoBeneficiarioFragment)

        public fun actionInicioFragmentToNavContrato(): NavDirections =
                ActionOnlyNavDirections(R.id.action_inicioFragment_to_nav_contrato)

        public fun actionInicioFragmentToPdfFragment(titulo: String, url: String): NavDirections =
                ActionInicioFragmentToPdfFragment(titulo, url)

        /**
         * The positional order is url then titulo, the reverse of the PDF factory above, so
         * swapping the arguments sends the title under the "url" key.
         */
        public fun actionInicioFragmentToImagenFragment(url: String, titulo: String): NavDirections
                = ActionInicioFragmentToImagenFragment(url, titulo)
    }
}
