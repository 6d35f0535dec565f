/*
 * Holds the three catalog-selection arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "resultKey", "selectedValueId" and "catalog". Catalog is stored
 * as Parcelable when its class implements it, otherwise as Serializable, and
 * UnsupportedOperationException is thrown when it implements neither. Reading needs all three keys
 * present. resultKey and catalog must be non-null, while selectedValueId may be null, but its key
 * must still exist. toBundle pairs with fromBundle, and toSavedStateHandle with
 * fromSavedStateHandle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog

data class CatalogSelectionFragmentArgs(
    val resultKey: String,
    val selectedValueId: String?,
    val catalog: Catalog
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // putString with a null value still creates the key, which fromBundle needs because it
        // checks containsKey before reading.
        result.putString("selectedValueId", this.selectedValueId)
        // The test uses the declared Catalog class, not the runtime instance, so the branch taken
        // is the same on every call; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", this.catalog as Serializable)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["resultKey"] = this.resultKey
        // Null is stored explicitly so that contains("selectedValueId") is true when
        // fromSavedStateHandle reads it back.
        result["selectedValueId"] = this.selectedValueId
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result["catalog"] = this.catalog as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result["catalog"] = this.catalog as Serializable
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogSelectionFragmentArgs {
            // Sets the class loader so that a Parcelable Catalog can be unmarshalled with this
            // app's classes.
            bundle.classLoader = CatalogSelectionFragmentArgs::class.java.classLoader
            val resultKey: String
            if (bundle.containsKey("resultKey")) {
                val value = bundle.getString("resultKey") ?: throw IllegalArgumentException(
                    "Argument \"resultKey\" is marked as non-null but was passed a null value."
                )
                resultKey = value
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }

            val selectedValueId: String?
            if (bundle.containsKey("selectedValueId")) {
                selectedValueId = bundle.getString("selectedValueId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedValueId\" is missing and does not have an android:defaultValue")
            }

            val catalog: Catalog
            if (bundle.containsKey("catalog")) {
                // This repeats the write-side type check at read time, so a Catalog class that is
                // neither Parcelable nor Serializable is rejected before any lookup.
                if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) && !Serializable::class.java.isAssignableFrom(
                        Catalog::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // bundle.get returns an untyped value; the cast to Catalog? lets a stored null
                // reach the elvis and become IllegalArgumentException, while a value of another
                // type fails the cast instead.
                catalog = bundle.get("catalog") as Catalog? ?: throw IllegalArgumentException(
                    "Argument \"catalog\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }

            return CatalogSelectionFragmentArgs(resultKey, selectedValueId, catalog)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CatalogSelectionFragmentArgs {
            val resultKey: String
            if (savedStateHandle.contains("resultKey")) {
                // The value type is inferred as String from the target; a stored null throws
                // instead of being assigned.
                resultKey = savedStateHandle["resultKey"] ?: throw IllegalArgumentException(
                    "Argument \"resultKey\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }

            val selectedValueId: String?
            if (savedStateHandle.contains("selectedValueId")) {
                selectedValueId = savedStateHandle["selectedValueId"]
            } else {
                throw IllegalArgumentException("Required argument \"selectedValueId\" is missing and does not have an android:defaultValue")
            }

            val catalog: Catalog
            if (savedStateHandle.contains("catalog")) {
                if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) && !Serializable::class.java.isAssignableFrom(
                        Catalog::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The read is typed by the catalog declaration, and a stored null is rejected just
                // as in fromBundle.
                catalog = savedStateHandle["catalog"] ?: throw IllegalArgumentException(
                    "Argument \"catalog\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }

            return CatalogSelectionFragmentArgs(resultKey, selectedValueId, catalog)
        }
    }
}
