/*
 * Holds the single required ProposalCost argument for the sent-cost dialog and converts it to and
 * from a Bundle and a SavedStateHandle, always under the key "proposalCost". Each conversion
 * checks ProposalCost's class at runtime. Parcelable is tried first and Serializable second, and
 * any other type raises UnsupportedOperationException. Reading back rejects both a missing key and
 * a null value with IllegalArgumentException, so a built instance always holds a non-null
 * ProposalCost. The fragment's navArgs() delegate builds this class from the fragment's arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.proposed_cost

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost

data class ProposedCostSentDialogFragmentArgs(
    val proposalCost: ProposalCost
) : NavArgs {
    /**
     * Writes the argument with the Bundle call that matches its runtime type, so fromBundle can
     * read it back with a plain untyped get.
     */
    fun toBundle(): Bundle = Bundle().also { arguments ->
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
            arguments.putParcelable("proposalCost", this.proposalCost as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
            arguments.putSerializable("proposalCost", this.proposalCost as Serializable)
        } else {
            throw UnsupportedOperationException(ProposalCost::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same key, the same type order and the
     * same error.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also { savedStateHandle ->
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
            savedStateHandle["proposalCost"] = this.proposalCost as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
            savedStateHandle["proposalCost"] = this.proposalCost as Serializable
        } else {
            throw UnsupportedOperationException(ProposalCost::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProposedCostSentDialogFragmentArgs {
            // Sets the class loader so a Parcelable ProposalCost can be unmarshalled with this
            // app's classes rather than the framework's.
            bundle.classLoader = ProposedCostSentDialogFragmentArgs::class.java.classLoader
            val __proposalCost : ProposalCost?
            if (bundle.containsKey("proposalCost")) {
                // Either supported type is read with the same untyped get and cast back. The
                // nullable cast yields null for a stored null, and the check below then turns that
                // null into an error.
                if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
                    __proposalCost = bundle.get("proposalCost") as ProposalCost?
                } else {
                    throw UnsupportedOperationException(ProposalCost::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__proposalCost == null) {
                    throw IllegalArgumentException("Argument \"proposalCost\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"proposalCost\" is missing and does not have an android:defaultValue")
            }
            return ProposedCostSentDialogFragmentArgs(__proposalCost)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProposedCostSentDialogFragmentArgs {
            val __proposalCost : ProposalCost?
            if (savedStateHandle.contains("proposalCost")) {
                if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
                    // The handle's generic get returns the stored value cast to the declared
                    // nullable ProposalCost type.
                    __proposalCost = savedStateHandle["proposalCost"]
                } else {
                    throw UnsupportedOperationException(ProposalCost::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, keeping the constructor's
                // non-null parameter satisfied.
                if (__proposalCost == null) {
                    throw IllegalArgumentException("Argument \"proposalCost\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"proposalCost\" is missing and does not have an android:defaultValue")
            }
            return ProposedCostSentDialogFragmentArgs(__proposalCost)
        }
    }
}
