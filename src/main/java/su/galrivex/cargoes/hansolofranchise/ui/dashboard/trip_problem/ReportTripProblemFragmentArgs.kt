/*
 * Carries the optional trip id navigation argument for the report-trip-problem screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, using the key "tripId" in both.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportTripProblemFragmentArgs(
    val tripId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null tripId is still written under the key, so reading it back through fromBundle
        // gives null in either case.
        result.putString("tripId", this.tripId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["tripId"] = this.tripId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportTripProblemFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ReportTripProblemFragmentArgs::class.java.classLoader
            val __tripId : String?
            if (bundle.containsKey("tripId")) {
                __tripId = bundle.getString("tripId")
            } else {
                __tripId = null
            }
            return ReportTripProblemFragmentArgs(__tripId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportTripProblemFragmentArgs {
            val __tripId : String?
            if (savedStateHandle.contains("tripId")) {
                __tripId = savedStateHandle["tripId"]
            } else {
                __tripId = null
            }
            return ReportTripProblemFragmentArgs(__tripId)
        }
    }
}
