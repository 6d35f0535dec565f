/*
 * Carries the planned-arrival-time dialog's one required argument, a PlannedArrivalTimeData,
 * between navigation and the dialog. toBundle and toSavedStateHandle store it under the key
 * "data", and fromBundle and fromSavedStateHandle read that same key back, so both sides must use
 * the same key. Each path checks the declared type: Parcelable is tried first, then Serializable,
 * and any other type throws UnsupportedOperationException. Reading also fails with
 * IllegalArgumentException when the key is missing or holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData

data class PlannedArrivalTimeDialogArgs(
    val data: PlannedArrivalTimeData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // stored as Parcelable. The test is on the declared class, not on the instance, so every
        // call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle for a SavedStateHandle, with the same branch order and the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlannedArrivalTimeDialogArgs {
            // The bundle's class loader is set to this class's loader before any read, so the
            // bundle can rebuild the app's own Parcelable class when it unparcels.
            bundle.classLoader = PlannedArrivalTimeDialogArgs::class.java.classLoader
            var _arg_data : PlannedArrivalTimeData? = null
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java) || Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
                    // If the value stored under "data" is some other type, this cast throws
                    // ClassCastException instead of returning null.
                    _arg_data = bundle.get("data") as PlannedArrivalTimeData?
                } else {
                    throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so a
                // constructed instance never holds null data.
                if (_arg_data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PlannedArrivalTimeDialogArgs(_arg_data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlannedArrivalTimeDialogArgs {
            var _arg_data : PlannedArrivalTimeData? = null
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java) || Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
                    // This reads straight from the handle without a Bundle, so there is no class
                    // loader to set here.
                    _arg_data = savedStateHandle.get<PlannedArrivalTimeData?>("data")
                } else {
                    throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_arg_data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PlannedArrivalTimeDialogArgs(_arg_data)
        }
    }
}
