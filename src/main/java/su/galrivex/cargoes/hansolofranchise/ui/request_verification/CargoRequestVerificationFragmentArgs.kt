/*
 * Carries the verification screen's navigation argument, a single id string with a fixed default.
 * It converts to and from a Bundle and a SavedStateHandle, using "id" as the key in both.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class CargoRequestVerificationFragmentArgs(
	val id: String = "cargoRequestVerificationScreenData"
) : NavArgs {

	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("id", this.id)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["id"] = this.id
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CargoRequestVerificationFragmentArgs {
			// The bundle's class loader is set to this class's loader before any value is read.
			bundle.classLoader = CargoRequestVerificationFragmentArgs::class.java.classLoader
			val __id : String?
			__id = if (bundle.containsKey("id")) {
				bundle.getString("id")
					?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
			} else {
				"cargoRequestVerificationScreenData"
			}
			return CargoRequestVerificationFragmentArgs(__id)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoRequestVerificationFragmentArgs {
			val __id : String?
			__id = if (savedStateHandle.contains("id")) {
				savedStateHandle["id"] ?:
					throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
			} else {
				"cargoRequestVerificationScreenData"
			}
			return CargoRequestVerificationFragmentArgs(__id)
		}
	}
}
