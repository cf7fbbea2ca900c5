/*
 * Holds three navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "beneficiario", "titulo" and "contrato". Each writer stores an entity as
 * Parcelable if its class implements that interface, otherwise as Serializable, and throws if it
 * implements neither. Each reader requires every key to be present. Only titulo must be non-null;
 * the two entity arguments may travel as null as long as their keys exist. A value written by
 * toBundle is meant to be read by fromBundle, and one written by toSavedStateHandle by
 * fromSavedStateHandle.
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
 * beneficiario and contrato have nullable types so a caller can pass null, but both readers still
 * throw if either key is absent.
 */
data class ModAddBeneficiarioFragmentArgs(
    val beneficiario: BeneficiarioAdmin?,
    val titulo: String,
    val contrato: Contrato?
) : NavArgs {
    /**
     * Puts all three keys into a fresh Bundle. A class implementing both interfaces takes the
     * Parcelable branch because that check comes first. A null beneficiario casts to null and is
     * stored as a null value under its key, so fromBundle later finds the key and returns null
     * rather than reporting it missing.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.putParcelable("beneficiario", this.beneficiario as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.putSerializable("beneficiario", this.beneficiario as Serializable?)
        } else {
            // The test is on the class, not the value, so this throws even when the field itself
            // is null.
            throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("titulo", this.titulo)
        // Contrato is checked separately from BeneficiarioAdmin, so the two entities may end up in
        // different storage forms, one Parcelable and one Serializable.
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.putParcelable("contrato", this.contrato as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.putSerializable("contrato", this.contrato as Serializable?)
        } else {
            throw UnsupportedOperationException(Contrato::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-first choice, so fromSavedStateHandle
     * accepts its output.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.set("beneficiario", this.beneficiario as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
            result.set("beneficiario", this.beneficiario as Serializable?)
        } else {
            throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("titulo", this.titulo)
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.set("contrato", this.contrato as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
            result.set("contrato", this.contrato as Serializable?)
        } else {
            throw UnsupportedOperationException(Contrato::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModAddBeneficiarioFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // Parcelable classes, which a default loader may not resolve.
            bundle.classLoader = ModAddBeneficiarioFragmentArgs::class.java.classLoader
            val __beneficiario : BeneficiarioAdmin?
            if (bundle.containsKey("beneficiario")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
                    // The nullable cast lets a stored null through; a value of some other type
                    // under this key fails the cast with ClassCastException.
                    __beneficiario = bundle.get("beneficiario") as BeneficiarioAdmin?
                } else {
                    throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
            }
            val __titulo : String?
            if (bundle.containsKey("titulo")) {
                __titulo = bundle.getString("titulo")
                // titulo is the only argument whose value must be non-null, so a present key
                // holding null is rejected just like a missing key.
                if (__titulo == null) {
                    throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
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
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            // Reached only after the checks run in order beneficiario, titulo, contrato; the first
            // one that fails decides which exception the caller sees.
            return ModAddBeneficiarioFragmentArgs(__beneficiario, __titulo, __contrato)
        }

        /**
         * Applies the same rules as fromBundle, in the same order, to a SavedStateHandle; no class
         * loader is set on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ModAddBeneficiarioFragmentArgs {
            val __beneficiario : BeneficiarioAdmin?
            if (savedStateHandle.contains("beneficiario")) {
                if (Parcelable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BeneficiarioAdmin::class.java)) {
                    __beneficiario = savedStateHandle.get<BeneficiarioAdmin?>("beneficiario")
                } else {
                    throw UnsupportedOperationException(BeneficiarioAdmin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
            }
            val __titulo : String?
            if (savedStateHandle.contains("titulo")) {
                __titulo = savedStateHandle.get<String?>("titulo")
                // As in fromBundle, null under titulo is refused, while null under either entity
                // key is accepted.
                if (__titulo == null) {
                    throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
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
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            return ModAddBeneficiarioFragmentArgs(__beneficiario, __titulo, __contrato)
        }
    }
}
