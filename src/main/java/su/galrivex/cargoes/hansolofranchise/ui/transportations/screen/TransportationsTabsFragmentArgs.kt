/*
 * Carries the tab screen's navigation argument, the TransportationsType to open, with ACTIVE as
 * the default. It converts that argument to and from a Bundle or SavedStateHandle under the key
 * "transportationsType". Writing and reading use the same key and the same
 * Parcelable-then-Serializable choice, so a value written by toBundle reads back through
 * fromBundle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

data class TransportationsTabsFragmentArgs(
    val transportationsType: TransportationsType = TransportationsType.ACTIVE,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses putParcelable when the enum implements Parcelable. Otherwise it falls back to
        // putSerializable, which every Java enum supports, so one branch is always taken.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.putParcelable("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.putSerializable("transportationsType", this.transportationsType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type choice as toBundle, so a handle built here reads back through
        // fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.set("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
            result.set("transportationsType", this.transportationsType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationsTabsFragmentArgs {
            // Sets the class loader before reading, so a Parcelable value can be unparcelled with
            // this app's classes.
            bundle.setClassLoader(TransportationsTabsFragmentArgs::class.java.classLoader)
            val __transportationsType: TransportationsType
            // A missing key yields ACTIVE, the same as the constructor default. A key that is
            // present but holds null throws IllegalArgumentException.
            if (bundle.containsKey("transportationsType")) {
                if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)
                    || Serializable::class.java.isAssignableFrom(TransportationsType::class.java)
                ) {
                    __transportationsType =
                        bundle.get("transportationsType") as TransportationsType?
                            ?: throw IllegalArgumentException("Argument \"transportationsType\" is marked as non-null but was passed a null value.")
                } else {
                    // Thrown only when the type is neither Parcelable nor Serializable. An enum is
                    // always Serializable.
                    throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __transportationsType = TransportationsType.ACTIVE
            }
            return TransportationsTabsFragmentArgs(__transportationsType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationsTabsFragmentArgs {
            // Follows the same rules as fromBundle: an absent key gives ACTIVE and a stored null
            // throws.
            val __transportationsType: TransportationsType?
            if (savedStateHandle.contains("transportationsType")) {
                if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)
                    || Serializable::class.java.isAssignableFrom(TransportationsType::class.java)
                ) {
                    __transportationsType = savedStateHandle.get<TransportationsType?>(
                        "transportationsType",
                    )
                    if (__transportationsType == null) {
                        throw IllegalArgumentException("Argument \"transportationsType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TransportationsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __transportationsType = TransportationsType.ACTIVE
            }
            return TransportationsTabsFragmentArgs(__transportationsType)
        }
    }
}
