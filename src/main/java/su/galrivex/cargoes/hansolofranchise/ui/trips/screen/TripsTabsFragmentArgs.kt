/*
 * Holds a single TripsType navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "tripsType". Both readers fall back to EXECUTING when the key is
 * absent and throw when the key holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

/**
 * The EXECUTING default matches the value both readers return for a missing key.
 */
data class TripsTabsFragmentArgs(
    val tripsType: TripsType = TripsType.EXECUTING
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that is both is stored as Parcelable. If neither
        // applies, no key is written, and fromBundle then reads back EXECUTING.
        if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
            result.putParcelable("tripsType", this.tripsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
            result.putSerializable("tripsType", this.tripsType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
            // Uses the same key and type tests as toBundle, so fromSavedStateHandle can read the
            // value back.
            result.set("tripsType", this.tripsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
            result.set("tripsType", this.tripsType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripsTabsFragmentArgs {
            // The class loader is set before any read so the stored value can be unmarshalled with
            // this class's loader.
            bundle.classLoader = TripsTabsFragmentArgs::class.java.classLoader
            val __tripsType : TripsType?
            if (bundle.containsKey("tripsType")) {
                if (Parcelable::class.java.isAssignableFrom(TripsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
                    // The cast allows null, so a key present with a null value reaches the check
                    // below rather than failing here.
                    __tripsType = bundle.get("tripsType") as TripsType?
                } else {
                    throw UnsupportedOperationException(TripsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tripsType == null) {
                    throw IllegalArgumentException("Argument \"tripsType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // A missing key is not an error; it yields the default.
                __tripsType = TripsType.EXECUTING
            }
            return TripsTabsFragmentArgs(__tripsType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripsTabsFragmentArgs {
            val __tripsType : TripsType?
            if (savedStateHandle.contains("tripsType")) {
                if (Parcelable::class.java.isAssignableFrom(TripsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
                    // Same order as fromBundle: support check first, then null rejection.
                    __tripsType = savedStateHandle.get<TripsType?>("tripsType")
                } else {
                    throw UnsupportedOperationException(TripsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tripsType == null) {
                    throw IllegalArgumentException("Argument \"tripsType\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                // Missing key gives the same default as the constructor and fromBundle.
                __tripsType = TripsType.EXECUTING
            }
            return TripsTabsFragmentArgs(__tripsType)
        }
    }
}
