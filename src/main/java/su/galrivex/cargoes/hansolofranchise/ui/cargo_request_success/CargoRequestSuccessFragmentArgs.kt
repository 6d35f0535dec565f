/*
 * Holds the arguments of the cargo request success screen and converts them to and from a Bundle
 * and a SavedStateHandle. Both directions use the same four string keys: "distance", "cargoId",
 * "orderKeySt" and "externalType". The readers require the first three keys to be present and
 * throw IllegalArgumentException otherwise. Only a missing externalType falls back to NONE. A key
 * string renamed in one method but not in the others breaks round trips.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus

/**
 * Contains information about a cargo request success
 */

data class CargoRequestSuccessFragmentArgs(
    val distance: Int,
    val cargoId: String,
    val orderKeySt: String?,
    val externalType: ExternalIntegrationTypeStatus = ExternalIntegrationTypeStatus.NONE
) : NavArgs {
    /**
     * externalType is stored as a Parcelable when its class implements Parcelable, otherwise as a
     * Serializable. If the class implements neither, nothing is written, and fromBundle then reads
     * back NONE.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("distance", this.distance)
        result.putString("cargoId", this.cargoId)
        // orderKeySt is written even when null, so the key is always present; fromBundle demands
        // the key but accepts a null value.
        result.putString("orderKeySt", this.orderKeySt)
        if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.putParcelable("externalType", this.externalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.putSerializable("externalType", this.externalType as Serializable)
        }
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so a handle built here reads back through
     * fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["distance"] = this.distance
        result["cargoId"] = this.cargoId
        result["orderKeySt"] = this.orderKeySt
        if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result["externalType"] = this.externalType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result["externalType"] = this.externalType as Serializable
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): CargoRequestSuccessFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal app classes such
            // as a Parcelable externalType.
            bundle.classLoader = CargoRequestSuccessFragmentArgs::class.java.classLoader
            val __distance : Int
            // The containsKey check matters because getInt returns 0 for a missing key, which
            // would otherwise pass silently as a distance of 0.
            if (bundle.containsKey("distance")) {
                __distance = bundle.getInt("distance")
            } else {
                throw IllegalArgumentException("Required argument \"distance\" is missing and does not have an android:defaultValue")
            }
            // This is declared nullable so the result of getString can be null-checked; after the
            // throw it is smart-cast to String for the constructor.
            val __cargoId : String?
            if (bundle.containsKey("cargoId")) {
                __cargoId = bundle.getString("cargoId")
                if (__cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            // Unlike cargoId, a present key holding null is accepted, but a missing key still
            // throws.
            val __orderKeySt : String?
            if (bundle.containsKey("orderKeySt")) {
                __orderKeySt = bundle.getString("orderKeySt")
            } else {
                throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
            }
            val __externalType : ExternalIntegrationTypeStatus
            // Only an absent key defaults to NONE; a key that is present but holds null throws
            // below.
            if (bundle.containsKey("externalType")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored value of another
                    // type fails with ClassCastException rather than IllegalArgumentException.
                    __externalType = bundle.get("externalType") as ExternalIntegrationTypeStatus?
                            ?: throw IllegalArgumentException("Argument \"externalType\" is marked as non-null but was passed a null value.")
                } else {
                    // This is reached only when the class implements neither interface; any
                    // present externalType value is then rejected.
                    throw UnsupportedOperationException(ExternalIntegrationTypeStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __externalType = ExternalIntegrationTypeStatus.NONE
            }
            return CargoRequestSuccessFragmentArgs(__distance, __cargoId, __orderKeySt,
                    __externalType)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): CargoRequestSuccessFragmentArgs {
            // The value is read as Int? because the handle's getter is nullable. For example, a
            // handle with "distance" set to null throws here instead of defaulting, and a non-null
            // value is smart-cast to Int.
            val __distance : Int?
            if (savedStateHandle.contains("distance")) {
                __distance = savedStateHandle["distance"]
                if (__distance == null) {
                    throw IllegalArgumentException("Argument \"distance\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"distance\" is missing and does not have an android:defaultValue")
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
            val __orderKeySt : String?
            if (savedStateHandle.contains("orderKeySt")) {
                // As in fromBundle, a null stored under orderKeySt is kept as null.
                __orderKeySt = savedStateHandle["orderKeySt"]
            } else {
                throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
            }
            // This is nullable only until the null check; the throw lets it be smart-cast to the
            // non-null type the constructor needs.
            val __externalType : ExternalIntegrationTypeStatus?
            if (savedStateHandle.contains("externalType")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    __externalType = savedStateHandle["externalType"]
                    if (__externalType == null) {
                        throw IllegalArgumentException("Argument \"externalType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ExternalIntegrationTypeStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __externalType = ExternalIntegrationTypeStatus.NONE
            }
            return CargoRequestSuccessFragmentArgs(__distance, __cargoId, __orderKeySt,
                    __externalType)
        }
    }
}
