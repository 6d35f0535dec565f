/*
 * Converts the help dialog's two required arguments between typed form and Bundle or
 * SavedStateHandle storage, under the keys "resultKey" and "helpHintDialogData". The writers
 * choose Parcelable or Serializable storage by checking at runtime which interface HelpHintData
 * implements, and they check Parcelable first. The readers need both keys to be present with
 * non-null values and throw IllegalArgumentException otherwise. They throw
 * UnsupportedOperationException when the data type is neither Parcelable nor Serializable. Each to
 * method and its matching from method form a round trip, so the key strings in them must stay
 * identical.
 */
package su.galrivex.cargoes.hansolofranchise.ui.help_dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class HelpDialogArgs(
    val resultKey: String,
    val helpHintDialogData: HelpHintData)
: NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HelpHintData::class.java)) {
            result.putParcelable("helpHintDialogData",
                this.helpHintDialogData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpHintData::class.java)) {
            result.putSerializable("helpHintDialogData", this.helpHintDialogData as Serializable)
        } else {
            throw UnsupportedOperationException(HelpHintData::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This builds the same two entries as toBundle, with the same type rules, in a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(HelpHintData::class.java)) {
            result.set("helpHintDialogData", this.helpHintDialogData as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(HelpHintData::class.java)) {
            result.set("helpHintDialogData", this.helpHintDialogData as Serializable?)
        } else {
            throw UnsupportedOperationException(HelpHintData::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpDialogArgs {
            // The class loader is set so that an unmarshalled Parcelable or Serializable can
            // resolve this module's classes.
            bundle.classLoader = HelpDialogArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __helpHintDialogData : HelpHintData?
            if (bundle.containsKey("helpHintDialogData")) {
                if (Parcelable::class.java.isAssignableFrom(HelpHintData::class.java) ||
                    Serializable::class.java.isAssignableFrom(HelpHintData::class.java)) {
                    // get returns an untyped value, so a stored value of another type makes this
                    // cast throw ClassCastException.
                    __helpHintDialogData = bundle.get("helpHintDialogData") as HelpHintData?
                } else {
                    throw UnsupportedOperationException(HelpHintData::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__helpHintDialogData == null) {
                    throw IllegalArgumentException("Argument \"helpHintDialogData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpHintDialogData\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, so they smart-cast to the constructor's
            // non-null parameters.
            return HelpDialogArgs(__resultKey, __helpHintDialogData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpDialogArgs {
            val __resultKey : String?
            if (savedStateHandle.contains("resultKey")) {
                // The String? type of the target variable sets the type this generic get returns.
                __resultKey = savedStateHandle["resultKey"]
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __helpHintDialogData : HelpHintData?
            if (savedStateHandle.contains("helpHintDialogData")) {
                if (Parcelable::class.java.isAssignableFrom(HelpHintData::class.java) ||
                    Serializable::class.java.isAssignableFrom(HelpHintData::class.java)) {
                    // The nullable HelpHintData type of the variable drives the generic read, so a
                    // value of another type can fail when it is used.
                    __helpHintDialogData = savedStateHandle["helpHintDialogData"]
                } else {
                    throw UnsupportedOperationException(HelpHintData::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__helpHintDialogData == null) {
                    throw IllegalArgumentException("Argument \"helpHintDialogData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpHintDialogData\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means both arguments were present and non-null.
            return HelpDialogArgs(__resultKey, __helpHintDialogData)
        }
    }
}
