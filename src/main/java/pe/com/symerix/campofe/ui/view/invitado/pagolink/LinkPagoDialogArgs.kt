/*
 * Converts the dialog's single required argument, an InfoPagoLinkCuoi stored under the key
 * "pagoLinkCuoi", between the typed object and a Bundle or SavedStateHandle. The writers choose
 * Parcelable storage first and Serializable second, based on the declared class rather than the
 * runtime object, and throw when neither applies. The readers check that the key is present, cast
 * the stored value back and reject null, so an instance built by a reader always holds a non-null
 * payment object. All four methods must use the same key string for a round trip to work.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.InfoPagoLinkCuoi

data class LinkPagoDialogArgs(
    val pagoLinkCuoi: InfoPagoLinkCuoi
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A type implementing both interfaces is stored as Parcelable, since this branch is tested
        // first.
        if (Parcelable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
            result.putParcelable("pagoLinkCuoi", this.pagoLinkCuoi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
            result.putSerializable("pagoLinkCuoi", this.pagoLinkCuoi as Serializable)
        } else {
            throw UnsupportedOperationException(InfoPagoLinkCuoi::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same precedence and the same failure.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
            result.set("pagoLinkCuoi", this.pagoLinkCuoi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
            result.set("pagoLinkCuoi", this.pagoLinkCuoi as Serializable)
        } else {
            throw UnsupportedOperationException(InfoPagoLinkCuoi::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkPagoDialogArgs {
            // Sets this app's class loader so the stored Parcelable can be unmarshalled into
            // InfoPagoLinkCuoi when the bundle is read.
            bundle.setClassLoader(LinkPagoDialogArgs::class.java.classLoader)
            val __pagoLinkCuoi : InfoPagoLinkCuoi?
            if (bundle.containsKey("pagoLinkCuoi")) {
                if (Parcelable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java) ||
                        Serializable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
                    // The cast works for either storage form because both hold the same object; a
                    // stored value of another type throws ClassCastException here.
                    __pagoLinkCuoi = bundle.get("pagoLinkCuoi") as InfoPagoLinkCuoi?
                } else {
                    throw UnsupportedOperationException(InfoPagoLinkCuoi::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, with a different message.
                if (__pagoLinkCuoi == null) {
                    throw IllegalArgumentException("Argument \"pagoLinkCuoi\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagoLinkCuoi\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return LinkPagoDialogArgs(__pagoLinkCuoi)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LinkPagoDialogArgs {
            val __pagoLinkCuoi : InfoPagoLinkCuoi?
            if (savedStateHandle.contains("pagoLinkCuoi")) {
                if (Parcelable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java) ||
                        Serializable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
                    // The typed get casts the stored value to InfoPagoLinkCuoi?, so a stored null
                    // reaches the check below.
                    __pagoLinkCuoi = savedStateHandle["pagoLinkCuoi"]
                } else {
                    throw UnsupportedOperationException(InfoPagoLinkCuoi::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pagoLinkCuoi == null) {
                    throw IllegalArgumentException("Argument \"pagoLinkCuoi\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pagoLinkCuoi\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return LinkPagoDialogArgs(__pagoLinkCuoi)
        }
    }
}
