/*
 * Holds the dialog's two required navigation arguments, id and requestType, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "id" and "requestType". requestType is
 * stored as Parcelable if its class implements Parcelable, otherwise as Serializable. If its class
 * implements neither, conversion throws UnsupportedOperationException. Both readers need both keys
 * to be present and non-null, and they throw IllegalArgumentException otherwise. Because of this,
 * opening the dialog without these arguments fails when navArgs first reads them. The key strings
 * must match between the writers and the readers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType

/**
 * As a data class, two instances are equal when both id and requestType are equal.
 */
data class TransportationCompletedDialogFragmentArgs(
    val id: String,
    val requestType: RequestType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // The test checks the class, not the value, so every instance takes the same branch. If
        // RequestType implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.putSerializable("requestType", this.requestType as Serializable)
        } else {
            throw UnsupportedOperationException("${RequestType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable rule as toBundle, but writes
     * into a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.set("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.set("requestType", this.requestType as Serializable)
        } else {
            throw UnsupportedOperationException("${RequestType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationCompletedDialogFragmentArgs {
            // Sets the class loader so that a Parcelable RequestType stored in the bundle can be
            // unmarshalled into this app's classes.
            bundle.classLoader = TransportationCompletedDialogFragmentArgs::class.java.classLoader
            val id: String
            if (bundle.containsKey("id")) {
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            val requestType: RequestType
            if (bundle.containsKey("requestType")) {
                // The type check runs only when the key exists, so a bundle without the key
                // reports it as missing, not as an unsupported type.
                if (!Parcelable::class.java.isAssignableFrom(RequestType::class.java) && !Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    throw UnsupportedOperationException("${RequestType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast to RequestType? lets a stored null reach the elvis and throw
                // IllegalArgumentException. A stored value of another type throws
                // ClassCastException instead.
                requestType = bundle.get("requestType") as RequestType? ?: throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            }

            return TransportationCompletedDialogFragmentArgs(id, requestType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationCompletedDialogFragmentArgs {
            val id: String
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            val requestType: RequestType
            // contains is true even for a key stored with a null value. Such a value passes this
            // check and then fails at the elvis below.
            if (savedStateHandle.contains("requestType")) {
                if (!Parcelable::class.java.isAssignableFrom(RequestType::class.java) && !Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    throw UnsupportedOperationException("${RequestType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                requestType = savedStateHandle.get<RequestType>("requestType") ?: throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            }

            return TransportationCompletedDialogFragmentArgs(id, requestType)
        }
    }
}
