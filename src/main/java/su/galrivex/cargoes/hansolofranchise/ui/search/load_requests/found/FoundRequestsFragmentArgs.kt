/*
 * Holds the navigation argument "id" for the found-requests screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "id". Both reading paths fall back to
 * "foundRequestsData" when the key is absent. They throw IllegalArgumentException when the key is
 * present but holds null, so every instance they build carries a non-null id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("unused")
data class FoundRequestsFragmentArgs(
    val id: String = "foundRequestsData",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoundRequestsFragmentArgs {
            // Assigned before any read, so unparcelling the bundle uses this app's class loader.
            bundle.classLoader = FoundRequestsFragmentArgs::class.java.classLoader
            val __id : String = if (bundle.containsKey("id")) {
                bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                "foundRequestsData"
            }
            return FoundRequestsFragmentArgs(
                id = __id,
            )
        }

        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FoundRequestsFragmentArgs {
            val __id : String
            // Same fallback and null rule as fromBundle: for example, a handle without "id" yields
            // FoundRequestsFragmentArgs(id = "foundRequestsData").
            __id = if (savedStateHandle.contains("id")) {
                savedStateHandle.get<String>("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else {
                "foundRequestsData"
            }
            return FoundRequestsFragmentArgs(
                id = __id,
            )
        }
    }
}
