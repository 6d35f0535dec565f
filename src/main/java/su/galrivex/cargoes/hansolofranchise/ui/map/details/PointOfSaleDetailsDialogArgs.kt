/*
 * Carries the three arguments of the point-of-sale details dialog and converts them to and from a
 * Bundle or a SavedStateHandle under the same three string keys. Both writers always store every
 * key, and both readers throw IllegalArgumentException when any key is missing, so values written
 * by toBundle or toSavedStateHandle read back unchanged. Only showSnackbarByMessage may be null,
 * and a null pointOfSaleId is rejected. A key renamed on one side breaks the other.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PointOfSaleDetailsDialogArgs(
    val pointOfSaleId: String,
    val showSnackbarByMessage: String?,
    val sendCoordinatesForCamera: Boolean,
) : NavArgs {

    /**
     * Stores the message key even when its value is null, which keeps fromBundle's presence check
     * satisfied.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pointOfSaleId", this.pointOfSaleId)
        result.putString("showSnackbarByMessage", this.showSnackbarByMessage)
        result.putBoolean("sendCoordinatesForCamera", this.sendCoordinatesForCamera)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pointOfSaleId"] = this.pointOfSaleId
        result["showSnackbarByMessage"] = this.showSnackbarByMessage
        result["sendCoordinatesForCamera"] = this.sendCoordinatesForCamera
        return result
    }

    companion object {

        @JvmStatic
        @SuppressLint("BundleDeserializationCheck")
        fun fromBundle(bundle: Bundle): PointOfSaleDetailsDialogArgs {
            // The bundle's class loader is replaced with this class's loader before any value is
            // read from it.
            bundle.classLoader = PointOfSaleDetailsDialogArgs::class.java.classLoader
            val __pointOfSaleId : String?
            if (bundle.containsKey("pointOfSaleId")) {
                // getString also yields null when the key holds a non-String value, so that case
                // fails with the same null message.
                __pointOfSaleId = bundle.getString("pointOfSaleId")
                if (__pointOfSaleId == null) {
                    throw IllegalArgumentException("Argument \"pointOfSaleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointOfSaleId\" is missing and does not have an android:defaultValue")
            }
            // The key must be present, but its value may be null: a missing key throws, while a
            // stored null yields a null message.
            val __showSnackbarByMessage : String?
            if (bundle.containsKey("showSnackbarByMessage")) {
                __showSnackbarByMessage = bundle.getString("showSnackbarByMessage")
            } else {
                throw IllegalArgumentException("Required argument \"showSnackbarByMessage\" is missing and does not have an android:defaultValue")
            }
            val __sendCoordinatesForCamera : Boolean
            if (bundle.containsKey("sendCoordinatesForCamera")) {
                // getBoolean returns a primitive, so no null check is needed; a non-Boolean value
                // under the key reads as false.
                __sendCoordinatesForCamera = bundle.getBoolean("sendCoordinatesForCamera")
            } else {
                throw IllegalArgumentException("Required argument \"sendCoordinatesForCamera\" is missing and does not have an android:defaultValue")
            }
            return PointOfSaleDetailsDialogArgs(__pointOfSaleId, __showSnackbarByMessage,
                    __sendCoordinatesForCamera)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PointOfSaleDetailsDialogArgs {
            val __pointOfSaleId : String?
            if (savedStateHandle.contains("pointOfSaleId")) {
                __pointOfSaleId = savedStateHandle["pointOfSaleId"]
                if (__pointOfSaleId == null) {
                    throw IllegalArgumentException("Argument \"pointOfSaleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointOfSaleId\" is missing and does not have an android:defaultValue")
            }
            val __showSnackbarByMessage : String?
            if (savedStateHandle.contains("showSnackbarByMessage")) {
                __showSnackbarByMessage = savedStateHandle["showSnackbarByMessage"]
            } else {
                throw IllegalArgumentException("Required argument \"showSnackbarByMessage\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable here because the handle can hold null under this key, unlike the
            // Bundle path where getBoolean cannot return null.
            val __sendCoordinatesForCamera : Boolean?
            if (savedStateHandle.contains("sendCoordinatesForCamera")) {
                __sendCoordinatesForCamera = savedStateHandle["sendCoordinatesForCamera"]
                if (__sendCoordinatesForCamera == null) {
                    throw IllegalArgumentException("Argument \"sendCoordinatesForCamera\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sendCoordinatesForCamera\" is missing and does not have an android:defaultValue")
            }
            // After the checks above both locals are non-null, so they smart cast to String and
            // Boolean for the constructor.
            return PointOfSaleDetailsDialogArgs(__pointOfSaleId, __showSnackbarByMessage,
                    __sendCoordinatesForCamera)
        }
    }
}
