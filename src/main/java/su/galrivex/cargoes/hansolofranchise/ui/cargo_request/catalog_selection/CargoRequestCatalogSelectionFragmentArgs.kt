/*
 * Carries the five navigation arguments of the catalog selection screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. The writers (toBundle,
 * toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) must agree on the keys
 * contractId, cargoId, catalog, resultKey and isSuggestResourcesAvailable. The readers throw
 * IllegalArgumentException when a required value is missing or null. Only the flag falls back to
 * false when its key is absent. The catalog is stored as Parcelable if CargoRequestCatalog
 * implements it, otherwise as Serializable, and otherwise both directions throw
 * UnsupportedOperationException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog

/**
 * Only isSuggestResourcesAvailable has a default, so the other four values must be present and
 * non-null whenever the readers rebuild this object.
 */
data class CargoRequestCatalogSelectionFragmentArgs(
    val contractId: String,
    val cargoId: String,
    val catalog: CargoRequestCatalog,
    val resultKey: String,
    val isSuggestResourcesAvailable: Boolean = false
) : NavArgs {
    /**
     * The cast to Parcelable or Serializable still compiles when the type implements neither, but
     * it runs only in the branch where isAssignableFrom has confirmed it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        result.putString("cargoId", this.cargoId)
        result.putBoolean("isSuggestResourcesAvailable", this.isSuggestResourcesAvailable)
        // Parcelable is checked first, so a catalog type implementing both interfaces is written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
            result.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
            result.putSerializable("catalog", this.catalog as Serializable)
        } else {
            // This throws after three values are already written, so the partly filled Bundle is
            // dropped with the exception.
            throw UnsupportedOperationException(CargoRequestCatalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        
        // The order of the puts does not matter, because the readers look each value up by key.
        result.putString("resultKey", this.resultKey)
        return result
    }
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle can read back what is written
        // here.
        val result = SavedStateHandle()
        result.set("contractId", this.contractId)
        result.set("cargoId", this.cargoId)
        // The flag is stored even when false, so a reader finds the key present and does not fall
        // back to its default.
        result.set("isSuggestResourcesAvailable", this.isSuggestResourcesAvailable)
        if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
            result.set("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
            result.set("catalog", this.catalog as Serializable)
        } else {
            throw UnsupportedOperationException(CargoRequestCatalog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        
        result.set("resultKey", this.resultKey)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CargoRequestCatalogSelectionFragmentArgs {
            // Sets the class loader so a Parcelable catalog of an app class can be unmarshalled
            // when bundle.get is called below.
            bundle.setClassLoader(CargoRequestCatalogSelectionFragmentArgs::class.java.classLoader)
            val __contractId : String?
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getString("contractId")
                if (__contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __cargoId : String?
            if (bundle.containsKey("cargoId")) {
                __cargoId = bundle.getString("cargoId")
                if (__cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            val __isSuggestResourcesAvailable : Boolean
            // An absent key gives false, which is the same as the constructor default. For
            // example, a Bundle holding only the four required keys yields
            // isSuggestResourcesAvailable = false.
            if (bundle.containsKey("isSuggestResourcesAvailable")) {
                __isSuggestResourcesAvailable = bundle.getBoolean("isSuggestResourcesAvailable")
            } else {
                __isSuggestResourcesAvailable = false
            }
            val __catalog : CargoRequestCatalog?
            if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java) || Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
                    // bundle.get returns the stored object whether it went in as Parcelable or
                    // Serializable. A value of another type under this key fails the cast with
                    // ClassCastException instead of IllegalArgumentException.
                    __catalog = bundle.get("catalog") as CargoRequestCatalog?
                } else {
                    throw UnsupportedOperationException(CargoRequestCatalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__catalog == null) {
                    throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // The catalog is passed third and the flag last. This follows the constructor's
            // parameter order, not the order in which the keys were read.
            return CargoRequestCatalogSelectionFragmentArgs(__contractId, __cargoId,
                    __catalog, __resultKey, __isSuggestResourcesAvailable)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoRequestCatalogSelectionFragmentArgs {
            // Mirrors fromBundle but reads from a SavedStateHandle, so no class loader setup is
            // needed here.
            val __contractId : String?
            if (savedStateHandle.contains("contractId")) {
                __contractId = savedStateHandle["contractId"]
                if (__contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __cargoId : String?
            if (savedStateHandle.contains("cargoId")) {
                __cargoId = savedStateHandle["cargoId"]
                if (__cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, this is Boolean? because a SavedStateHandle can hold an
            // explicit null under the key. Such a null is rejected rather than turned into false.
            val __isSuggestResourcesAvailable : Boolean?
            if (savedStateHandle.contains("isSuggestResourcesAvailable")) {
                __isSuggestResourcesAvailable = savedStateHandle["isSuggestResourcesAvailable"]
                if (__isSuggestResourcesAvailable == null) {
                    throw IllegalArgumentException("Argument \"isSuggestResourcesAvailable\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives false, matching the default in fromBundle and in the
                // constructor.
                __isSuggestResourcesAvailable = false
            }
            val __catalog : CargoRequestCatalog?
            if (savedStateHandle.contains("catalog")) {
                // Repeats the Parcelable/Serializable check, so an unsupported catalog type fails
                // here the same way as in fromBundle.
                if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java) || Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
                    __catalog = savedStateHandle["catalog"]
                } else {
                    throw UnsupportedOperationException(CargoRequestCatalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, just as a missing key is. So a handle
                // written by toSavedStateHandle always passes here, because catalog is non-null.
                if (__catalog == null) {
                    throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (savedStateHandle.contains("resultKey")) {
                __resultKey = savedStateHandle["resultKey"]
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return CargoRequestCatalogSelectionFragmentArgs(__contractId, __cargoId,
                    __catalog, __resultKey, __isSuggestResourcesAvailable)
        }
    }
}
