/*
 * Holds two required, non-null navigation arguments, a BeneficiarioAdmin and a Contrato, and moves
 * them into and out of a Bundle or a SavedStateHandle under the keys "beneficiario" and
 * "contrato". Each writer stores an entity as Parcelable if its class implements that interface,
 * otherwise as Serializable, and throws if it implements neither. Each reader checks, in order,
 * that the key is present, that the class is a supported type, and that the value is non-null. A
 * missing key and a stored null therefore both end in IllegalArgumentException. Pairing toBundle
 * with fromBundle, or toSavedStateHandle with fromSavedStateHandle, restores both fields.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.Contrato

/**
 * Unlike the nullable entity fields of ModAddBeneficiarioFragmentArgs, both fields here are
 * non-null types, and both readers enforce that at runtime.
 */
data class OpcionesBottomSheetBeneficiarioDialogArgs(
    val beneficiario: BeneficiarioAdmin,
    val contrato: Contrato
) : NavArgs {
    /**
     * Because the fields are non-null, the non-null casts below never receive null. A class
     * implementing both interfaces is stored as Parcelable because that check comes first.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.putParcelable("beneficiario", this.beneficiario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.putSerializable("beneficiario", this.beneficiario as Serializable)
        } else {
            // The test is on the class, so this throws for any instance of a class that implements
            // neither interface.
            throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Contrato gets its own check, so it may be stored in a different form from
        // BeneficiarioAdmin.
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

    /**
     * Uses the same key names and the same type choice as toBundle, so fromSavedStateHandle can
     * read what this returns.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.set("beneficiario", this.beneficiario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.set("beneficiario", this.beneficiario as Serializable)
        } else {
            throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.set("contrato", this.contrato as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.set("contrato", this.contrato as Serializable)
        } else {
            throw UnsupportedOperationException(Contrato::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpcionesBottomSheetBeneficiarioDialogArgs {
            // The class loader must be set before the reads below so the Bundle can resolve the
            // app's own Parcelable classes.
            bundle.classLoader =
                    OpcionesBottomSheetBeneficiarioDialogArgs::class.java.classLoader
            val __beneficiario : BeneficiarioAdmin?
            if (bundle.containsKey("beneficiario")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
                    // The nullable cast lets a stored null get as far as the explicit check below,
                    // which rejects it with a message naming the argument instead of failing
                    // inside the cast.
                    __beneficiario = bundle.get("beneficiario") as BeneficiarioAdmin?
                } else {
                    throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__beneficiario == null) {
                    throw IllegalArgumentException("Argument \"beneficiario\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is reported separately from a null value, so the message tells the
                // two cases apart.
                throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
            }
            val __contrato : Contrato?
            if (bundle.containsKey("contrato")) {
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    __contrato = bundle.get("contrato") as Contrato?
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same non-null rule as for beneficiario; for example, a Bundle holding the key
                // "contrato" with a null value is rejected here.
                if (__contrato == null) {
                    throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            // Both values were null-checked above, so smart casts let them pass into the non-null
            // constructor parameters.
            return OpcionesBottomSheetBeneficiarioDialogArgs(__beneficiario, __contrato)
        }

        /**
         * Runs the fromBundle checks on a SavedStateHandle in the same order, beneficiario then
         * contrato; no class loader is set on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OpcionesBottomSheetBeneficiarioDialogArgs {
            val __beneficiario : BeneficiarioAdmin?
            if (savedStateHandle.contains("beneficiario")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
                    __beneficiario = savedStateHandle.get<BeneficiarioAdmin?>("beneficiario")
                } else {
                    throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // contains was checked first, so a null here means the key is present but holds
                // null, not that it is missing.
                if (__beneficiario == null) {
                    throw IllegalArgumentException("Argument \"beneficiario\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
            }
            val __contrato : Contrato?
            if (savedStateHandle.contains("contrato")) {
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
                    Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    __contrato = savedStateHandle.get<Contrato?>("contrato")
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same rule for contrato: a present key holding null fails here with its own
                // message.
                if (__contrato == null) {
                    throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys exist, both classes are supported and both values are
            // non-null.
            return OpcionesBottomSheetBeneficiarioDialogArgs(__beneficiario, __contrato)
        }
    }
}
