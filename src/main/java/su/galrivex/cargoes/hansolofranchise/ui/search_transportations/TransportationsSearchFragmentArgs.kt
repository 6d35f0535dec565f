/*
 * Holds the one required navigation argument, a TransportationsType, for the transportations
 * search screen and converts it to and from a Bundle or a SavedStateHandle under the key
 * "transportationsType". The writers and readers use the same key and the same
 * Parcelable-then-Serializable check, so a value written by one side can be read by the other. The
 * checks test the TransportationsType class rather than the value, so they take the same branch in
 * every call of a build.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

data class TransportationsSearchFragmentArgs(
    val transportationsType: TransportationsType
) : NavArgs {
    /**
     * Chooses putParcelable first and putSerializable only when the type is not Parcelable; if it
     * is neither, the argument cannot be stored and the call throws instead of returning a partial
     * Bundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.putParcelable("transportationsType", transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.putSerializable("transportationsType", transportationsType as Serializable)
        } else {
            throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressWarnings("CheckResult")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.set("transportationsType", transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.set("transportationsType", transportationsType as Serializable)
        } else {
            throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationsSearchFragmentArgs {
            // Sets the class loader before any value is read, so a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.classLoader = TransportationsSearchFragmentArgs::class.java.classLoader
            // Only a missing key is caught here; a present key holding null is caught below.
            if (!bundle.containsKey("transportationsType")) {
                throw IllegalArgumentException("Required argument \"transportationsType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TransportationsType::class.java) &&
                !Serializable::class.java.isAssignableFrom(TransportationsType::class.java)
            ) {
                throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the stored value has another type, the cast throws ClassCastException rather than
            // returning.
            val transportationsType =
                bundle.get("transportationsType") as TransportationsType?
                    ?: throw IllegalArgumentException("Argument \"transportationsType\" is marked as non-null but was passed a null value.")
            return TransportationsSearchFragmentArgs(transportationsType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationsSearchFragmentArgs {
            // Reads the same key as toSavedStateHandle writes, with the same missing-key and null
            // checks as fromBundle.
            if (!savedStateHandle.contains("transportationsType")) {
                throw IllegalArgumentException("Required argument \"transportationsType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TransportationsType::class.java) &&
                !Serializable::class.java.isAssignableFrom(TransportationsType::class.java)
            ) {
                throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val transportationsType =
                savedStateHandle.get<TransportationsType?>("transportationsType")
                    ?: throw IllegalArgumentException("Argument \"transportationsType\" is marked as non-null but was passed a null value")
            return TransportationsSearchFragmentArgs(transportationsType)
        }
    }
}
