/*
 * Carries the search screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, both keyed by the names "subscriptionId" and "toTrades". Reading mirrors
 * writing, so a round trip gives back an equal object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val subscriptionId: String? = null,
    val toTrades: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("toTrades", this.toTrades)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("subscriptionId", this.subscriptionId)
        result.set("toTrades", this.toTrades)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SearchFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            // Absent keys fall back to the defaults: a null subscriptionId and a false toTrades.
            return SearchFragmentArgs(
                    subscriptionId = if(bundle.containsKey("subscriptionId")) bundle.getString("subscriptionId") else null,
                    toTrades = if(bundle.containsKey("toTrades")) bundle.getBoolean("toTrades") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            // A present toTrades key holding null is rejected with IllegalArgumentException,
            // whereas an absent key yields false.
            return SearchFragmentArgs(
                    subscriptionId = if(savedStateHandle.contains("subscriptionId")) savedStateHandle["subscriptionId"] else null,
                    toTrades = if(savedStateHandle.contains("toTrades")) savedStateHandle.get<Boolean?>("toTrades")
                            ?: throw IllegalArgumentException("Argument \"toTrades\" of type boolean does not support null values") else false
            )
        }
    }
}
