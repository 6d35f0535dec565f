/*
 * Carries the confirm dialog's navigation arguments, a result key and the select sheet data, and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers and both readers use the
 * same two key strings, so a value written by toBundle or toSavedStateHandle is read back by the
 * matching from method. The sheet data is stored as Parcelable when its class implements
 * Parcelable, otherwise as Serializable. A missing or null argument on read raises
 * IllegalArgumentException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction_confirm_dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData

data class AuctionConfirmDialogArgs(
    val resultKey: String,
    val selectBottomSheetData: SelectBottomSheetData,
) : NavArgs {
    /**
     * Parcelable is checked first, so a class implementing both interfaces is stored with
     * putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
            result.putParcelable("selectBottomSheetData", this.selectBottomSheetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
            result.putSerializable("selectBottomSheetData", this.selectBottomSheetData as Serializable)
        } else {
            // Reached only when the sheet data class implements neither interface, so no Bundle is
            // returned.
            throw UnsupportedOperationException(SelectBottomSheetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key names and type order as toBundle, so the same arguments can seed a
     * SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["resultKey"] = this.resultKey
        if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
            result["selectBottomSheetData"] = this.selectBottomSheetData as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
            result["selectBottomSheetData"] = this.selectBottomSheetData as Serializable
        } else {
            throw UnsupportedOperationException(SelectBottomSheetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuctionConfirmDialogArgs {
            // The class loader is set before reading so that parcelled sheet data can be rebuilt
            // with this app's classes.
            bundle.classLoader = AuctionConfirmDialogArgs::class.java.classLoader
            val __resultKey: String
            if (bundle.containsKey("resultKey")) {
                // A key that is present with a null value and an absent key both fail, each with
                // its own message, because resultKey has no default.
                __resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __selectBottomSheetData: SelectBottomSheetData
            if (bundle.containsKey("selectBottomSheetData")) {
                // The type is checked again on read, so a class that implements neither interface
                // fails before the stored value is cast.
                if (!Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)
                ) {
                    throw UnsupportedOperationException(SelectBottomSheetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast is nullable, so a stored null reaches the elvis and throws
                // IllegalArgumentException; a stored value of another type would still fail the
                // cast.
                __selectBottomSheetData = bundle.get("selectBottomSheetData") as SelectBottomSheetData? ?: throw IllegalArgumentException("Argument \"selectBottomSheetData\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectBottomSheetData\" is missing and does not have an android:defaultValue")
            }
            return AuctionConfirmDialogArgs(__resultKey, __selectBottomSheetData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuctionConfirmDialogArgs {
            val __resultKey: String
            if (savedStateHandle.contains("resultKey")) {
                // Mirrors fromBundle: a missing key and a null value each throw
                // IllegalArgumentException.
                __resultKey = savedStateHandle["resultKey"] ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __selectBottomSheetData: SelectBottomSheetData
            if (savedStateHandle.contains("selectBottomSheetData")) {
                if (!Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)
                ) {
                    throw UnsupportedOperationException(SelectBottomSheetData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The element type is inferred from the declared local, so no explicit cast is
                // written here.
                __selectBottomSheetData = savedStateHandle["selectBottomSheetData"] ?: throw IllegalArgumentException("Argument \"selectBottomSheetData\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"selectBottomSheetData\" is missing and does not have an android:defaultValue")
            }
            return AuctionConfirmDialogArgs(__resultKey, __selectBottomSheetData)
        }
    }
}
