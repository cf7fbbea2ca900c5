/*
 * Builds the navigation actions that leave the contract screen. Each companion factory wraps its
 * arguments in a private data class implementing NavDirections, which is the type the navigation
 * library's navigate call accepts. Each action pairs a fixed action id from R.id with a Bundle
 * that is built when arguments is read. Actions that carry a contract store the Contrato under the
 * key "contrato", the addendum action stores an Adenda under "adenda", and the PDF action stores
 * two strings; the receiving destination must read the same keys. The action objects share no
 * state.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Contrato

/**
 * The private constructor leaves the companion factories as the only entry point, and because the
 * action classes are private, callers see only the NavDirections interface.
 */
class ContratoFragmentDirections private constructor() {

    /**
     * As a data class, two instances holding Contrato values that are equal by Contrato's own
     * equals compare equal and share a hash code.
     */
    private data class ActionContratoFragmentToOpcionesBottomSheet(val contrato: Contrato):
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_opcionesBottomSheet

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes made to a returned
                // Bundle are not kept in the action.
                val result = Bundle()
                // The branch is chosen from the declared class of Contrato, not from the instance,
                // so every call takes the same branch. Parcelable is tested first, so a type
                // implementing both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putParcelable("contrato", this.contrato as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    // Enum types also take this branch, since every Java enum implements
                    // Serializable.
                    result.putSerializable("contrato", this.contrato as java.io.Serializable)
                } else {
                    // This is reached only when Contrato implements neither interface, and the
                    // exception propagates to whatever code reads arguments.
                    throw UnsupportedOperationException(Contrato::class.java.name+
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }

    }

    /**
     * Same Bundle layout as the bottom-sheet action, with the entity under the key "contrato";
     * only the action id differs.
     */
    private data class ActionContratoFragmentToContratoDetalleFragment(val contrato: Contrato):
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_contratoDetalleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putParcelable("contrato", this.contrato as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putSerializable("contrato", this.contrato as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    /**
     * Identical argument handling to the other Contrato actions, so any change to the key or the
     * type test must be repeated in each of them.
     */
    private data class ActionContratoFragmentToCargoCuentaFragment(val contrato: Contrato) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_cargoCuentaFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putParcelable("contrato", this.contrato as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putSerializable("contrato", this.contrato as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    private data class ActionContratoFragmentToAdministrarBeneficiariosFragment(
        val contrato: Contrato
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_administrarBeneficiariosFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putParcelable("contrato", this.contrato as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putSerializable("contrato", this.contrato as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    /**
     * Carries two plain strings rather than an entity, so there is no type test and no exception
     * path.
     */
    private data class ActionContratoFragmentToPdfFragment(val titulo: String, val url: String) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_pdfFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values are non-null Kotlin Strings, so the target always finds both keys
                // present in the Bundle.
                result.putString("titulo", this.titulo)
                result.putString("url", this.url)
                return result
            }
    }

    /**
     * Shares the "contrato" key and type test with the other Contrato actions; only the target
     * action id differs.
     */
    private data class ActionContratoFragmentToAdendasFragment(val contrato: Contrato) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_adendasFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putParcelable("contrato", this.contrato as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    result.putSerializable("contrato", this.contrato as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    /**
     * This is the only action keyed "adenda". The type test runs against Adenda, so whether the
     * value is parceled or serialized depends on that class, not on Contrato.
     */
    private data class ActionContratoFragmentToDetalleAdendaFragment(val adenda: Adenda) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_contratoFragment_to_detalleAdendaFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
                    result.putParcelable("adenda", this.adenda as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    result.putSerializable("adenda", this.adenda as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns its private action typed as NavDirections and takes exactly the values
     * its Bundle needs.
     */
    companion object {
        fun actionContratoFragmentToOpcionesBottomSheet(contrato: Contrato): NavDirections =
            ActionContratoFragmentToOpcionesBottomSheet(contrato)

        fun actionContratoFragmentToContratoDetalleFragment(contrato: Contrato): NavDirections =
            ActionContratoFragmentToContratoDetalleFragment(contrato)

        fun actionContratoFragmentToCargoCuentaFragment(contrato: Contrato): NavDirections =
            ActionContratoFragmentToCargoCuentaFragment(contrato)

        fun actionContratoFragmentToAdministrarBeneficiariosFragment(contrato: Contrato): NavDirections =
            ActionContratoFragmentToAdministrarBeneficiariosFragment(contrato)

        /**
         * Arguments go in the order titulo, then url, matching the constructor; swapping the two
         * Strings still compiles but sends the title as the URL.
         */
        fun actionContratoFragmentToPdfFragment(titulo: String, url: String): NavDirections =
            ActionContratoFragmentToPdfFragment(titulo, url)

        fun actionContratoFragmentToAdendasFragment(contrato: Contrato): NavDirections =
            ActionContratoFragmentToAdendasFragment(contrato)

        /**
         * Takes an Adenda rather than a Contrato, unlike the other factories that carry an entity.
         */
        fun actionContratoFragmentToDetalleAdendaFragment(adenda: Adenda): NavDirections =
            ActionContratoFragmentToDetalleAdendaFragment(adenda)
    }
}
