/*
 * Carries the single "searchType" navigation argument for the search result screen and converts it
 * to and from a Bundle or a SavedStateHandle. Each conversion checks at runtime which interface
 * TransportationsSearchType implements, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException if it implements neither. Both readers require the "searchType"
 * key to be present and its value to be non-null, or they throw IllegalArgumentException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

data class TransportationsSearchResultFragmentArgs(
    val searchType: TransportationsSearchType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TransportationsSearchType::class.java)) {
            result.putParcelable("searchType", this.searchType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsSearchType::class.java)) {
            result.putSerializable(
                "searchType",
                this.searchType as Serializable
            )
        } else {
            // Throws instead of returning an empty Bundle, so a type that cannot be stored fails
            // here and not later when the arguments are read.
            throw UnsupportedOperationException(
                TransportationsSearchType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TransportationsSearchType::class.java)) {
            result["searchType"] = this.searchType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TransportationsSearchType::class.java)) {
            result["searchType"] = this.searchType as Serializable
        } else {
            throw UnsupportedOperationException(
                TransportationsSearchType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationsSearchResultFragmentArgs {
            // The Bundle needs this class loader to rebuild Parcelable or Serializable values of
            // app classes when it reads them.
            bundle.classLoader = TransportationsSearchResultFragmentArgs::class.java.classLoader
            // A missing key fails here. A key that is present but holds null passes this check and
            // fails at the elvis below.
            if (!bundle.containsKey("searchType")) {
                throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
            }

            val searchType: Any?
            if (Parcelable::class.java.isAssignableFrom(TransportationsSearchType::class.java)
                || Serializable::class.java.isAssignableFrom(TransportationsSearchType::class.java)
            ) {
                // The value is cast to the nullable type, so null reaches the elvis and throws
                // IllegalArgumentException, while a value of any other type throws
                // ClassCastException.
                searchType = bundle["searchType"] as TransportationsSearchType?
                    ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    TransportationsSearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return TransportationsSearchResultFragmentArgs(
                searchType as TransportationsSearchType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationsSearchResultFragmentArgs {
            // Does the same presence check as fromBundle, but uses SavedStateHandle.contains and
            // does not set a class loader.
            if (!savedStateHandle.contains("searchType")) {
                throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
            }

            val searchType: Any?
            if (Parcelable::class.java.isAssignableFrom(TransportationsSearchType::class.java)
                || Serializable::class.java.isAssignableFrom(TransportationsSearchType::class.java)
            ) {
                // Follows the same rules as in fromBundle: null throws IllegalArgumentException,
                // and a value of the wrong type fails the cast.
                searchType = savedStateHandle["searchType"] as TransportationsSearchType?
                    ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value")
            } else {
                throw UnsupportedOperationException(
                    TransportationsSearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return TransportationsSearchResultFragmentArgs(
                searchType as TransportationsSearchType
            )
        }
    }
}
