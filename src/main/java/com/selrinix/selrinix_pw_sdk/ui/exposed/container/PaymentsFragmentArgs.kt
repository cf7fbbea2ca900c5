/*
 * Carries an optional ConfigRequest between navigation destinations under the key "data",
 * converting it to and from a Bundle or a SavedStateHandle. Both directions decide at runtime
 * whether ConfigRequest is Parcelable or Serializable, so a value written by one method reads back
 * through the matching from-method.
 */
package com.selrinix.selrinix_pw_sdk.ui.exposed.container

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrinix.selrinix_pw_sdk.model.data.ConfigRequest
import java.io.Serializable

/**
 * A null data is valid, and it is also what the readers return when the key is missing.
 */
data class PaymentsFragmentArgs(
    val data: ConfigRequest? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, nothing is written and the empty Bundle reads back as null.
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
            result.set("data", this.data as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentsFragmentArgs {
            // The bundle unparcels with the loader that loaded this class, so a parcelled
            // ConfigRequest can be resolved.
            bundle.classLoader = PaymentsFragmentArgs::class.java.classLoader
            val __data : ConfigRequest?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    __data = bundle.get("data") as ConfigRequest?
                } else {
                    // Reached only when the key exists but ConfigRequest implements neither
                    // interface.
                    throw UnsupportedOperationException(ConfigRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __data = null
            }
            return PaymentsFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentsFragmentArgs {
            // Follows the same rules as fromBundle but needs no class loader step.
            val __data : ConfigRequest?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ConfigRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfigRequest::class.java)) {
                    __data = savedStateHandle.get<ConfigRequest?>("data")
                } else {
                    throw UnsupportedOperationException(ConfigRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __data = null
            }
            return PaymentsFragmentArgs(__data)
        }
    }
}
