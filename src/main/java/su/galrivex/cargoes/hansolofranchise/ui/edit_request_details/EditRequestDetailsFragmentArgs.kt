/*
 * Carries the navigation arguments of the request-details edit screen: a required contractId and
 * an id that defaults to "editRequestDetails". The to- methods write both values under keys named
 * like the properties, and the from- factories read them back. The factories throw
 * IllegalArgumentException when contractId is absent or either key holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditRequestDetailsFragmentArgs(
    val contractId: String,
    val id: String = "editRequestDetails"
) : NavArgs {
    /**
     * Both keys are always written, so a bundle built here never falls back to the default id in
     * fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contractId", this.contractId)
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRequestDetailsFragmentArgs {
            // The loader is set before any read, as Bundle uses it when unparcelling its values.
            bundle.setClassLoader(EditRequestDetailsFragmentArgs::class.java.getClassLoader())
            val contractId: String
            if (bundle.containsKey("contractId")) {
                contractId = bundle.getString("contractId")
                    ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }

            // A missing id key uses the default, so a bundle holding only contractId "42" yields
            // ("42", "editRequestDetails"); an id key mapped to null throws instead.
            return if (bundle.containsKey("id")) {
                val id = bundle.getString("id")
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                } else {
                    EditRequestDetailsFragmentArgs(contractId, id)
                }
            } else {
                EditRequestDetailsFragmentArgs(contractId)
            }
        }

        /**
         * Follows the same rules as fromBundle, reading from a SavedStateHandle without the class
         * loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditRequestDetailsFragmentArgs {
            val contractId: String
            if (savedStateHandle.contains("contractId")) {
                contractId = savedStateHandle.get<String>("contractId")
                    ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }

            return if (savedStateHandle.contains("id")) {
                val id = savedStateHandle.get<String>("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                EditRequestDetailsFragmentArgs(contractId, id)
            } else {
                EditRequestDetailsFragmentArgs(contractId)
            }
        }
    }
}
