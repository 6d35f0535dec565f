/*
 * Carries the five navigation arguments of the external integration screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same string keys. The sender builds the data
 * class and calls toBundle or toSavedStateHandle. The receiver rebuilds it with fromBundle or
 * fromSavedStateHandle, which check required keys and fill in defaults by the same rules. The key
 * strings must match across all four methods, or a value that one side writes is read back by the
 * other as missing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus

/**
 * cargoId must be present and non-null. orderKeySt and orderNumber may be null, but their keys
 * must still exist when read. fromSuccess and externalType fall back to false and NONE when their
 * keys are absent.
 */
data class ExternalIntegrationFragmentArgs(
    public val cargoId: String,
    public val orderKeySt: String?,
    public val orderNumber: String?,
    public val fromSuccess: Boolean = false,
    public val externalType: ExternalIntegrationTypeStatus = ExternalIntegrationTypeStatus.NONE,
) : NavArgs {
    /**
     * Every key is written even when its value is null. That matters because fromBundle throws if
     * the orderKeySt or orderNumber key is missing, but accepts the key holding null.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cargoId", this.cargoId)
        result.putString("orderKeySt", this.orderKeySt)
        result.putString("orderNumber", this.orderNumber)
        result.putBoolean("fromSuccess", this.fromSuccess)
        // externalType is stored as a Parcelable if its type implements Parcelable, and otherwise
        // as a Serializable. If the type implements neither, no key is written, and the reader
        // falls back to NONE.
        if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.putParcelable("externalType", this.externalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.putSerializable("externalType", this.externalType as Serializable)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and type checks, so fromSavedStateHandle accepts what
     * this method produces.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cargoId", this.cargoId)
        result.set("orderKeySt", this.orderKeySt)
        result.set("orderNumber", this.orderNumber)
        result.set("fromSuccess", this.fromSuccess)
        if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.set("externalType", this.externalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
            result.set("externalType", this.externalType as Serializable)
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ExternalIntegrationFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal a Parcelable
            // value of an app-defined class, such as externalType.
            bundle.setClassLoader(ExternalIntegrationFragmentArgs::class.java.classLoader)
            val __cargoId : String?
            if (bundle.containsKey("cargoId")) {
                __cargoId = bundle.getString("cargoId")
                if (__cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            val __orderKeySt : String?
            if (bundle.containsKey("orderKeySt")) {
                __orderKeySt = bundle.getString("orderKeySt")
            } else {
                throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber : String?
            if (bundle.containsKey("orderNumber")) {
                __orderNumber = bundle.getString("orderNumber")
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            val __fromSuccess : Boolean
            // A missing key means false, which matches the constructor default.
            if (bundle.containsKey("fromSuccess")) {
                __fromSuccess = bundle.getBoolean("fromSuccess")
            } else {
                __fromSuccess = false
            }
            val __externalType : ExternalIntegrationTypeStatus?
            if (bundle.containsKey("externalType")) {
                // The type check runs only when the key is present. If the type is neither
                // Parcelable nor Serializable, the read throws UnsupportedOperationException
                // instead of attempting the cast.
                if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java) ||
                                Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    // Bundle.get returns an untyped value. If the stored value is some other type,
                    // this cast throws ClassCastException.
                    __externalType = bundle.get("externalType") as ExternalIntegrationTypeStatus?
                } else {
                    throw UnsupportedOperationException("${ExternalIntegrationTypeStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike orderKeySt, a present key holding null is rejected here, because the
                // property is non-null.
                if (__externalType == null) {
                    throw IllegalArgumentException("Argument \"externalType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key gives NONE, the same default the constructor uses.
                __externalType = ExternalIntegrationTypeStatus.NONE
            }
            return ExternalIntegrationFragmentArgs(__cargoId,
                    __orderKeySt, __orderNumber, __fromSuccess, __externalType)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExternalIntegrationFragmentArgs {
            // Applies the same presence and null rules as fromBundle, reading values through the
            // handle's typed get.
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
                __orderKeySt = savedStateHandle["orderKeySt"]
            } else {
                throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber : String?
            if (savedStateHandle.contains("orderNumber")) {
                __orderNumber = savedStateHandle["orderNumber"]
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            val __fromSuccess : Boolean?
            if (savedStateHandle.contains("fromSuccess")) {
                // fromSuccess is read as a nullable Boolean here, so an explicit null in the
                // handle throws. Missing or null is never silently turned into false.
                __fromSuccess = savedStateHandle["fromSuccess"]
                if (__fromSuccess == null) {
                    throw IllegalArgumentException("Argument \"fromSuccess\" of type boolean does not support null values")
                }
            } else {
                __fromSuccess = false
            }
            val __externalType : ExternalIntegrationTypeStatus?
            if (savedStateHandle.contains("externalType")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java) ||
                                Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    __externalType =
                            savedStateHandle.get<ExternalIntegrationTypeStatus>("externalType")
                } else {
                    throw UnsupportedOperationException("${ExternalIntegrationTypeStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__externalType == null) {
                    throw IllegalArgumentException("Argument \"externalType\" is marked as non-null but was passed a null value")
                }
            } else {
                // As in fromBundle, a missing externalType key falls back to NONE.
                __externalType = ExternalIntegrationTypeStatus.NONE
            }
            return ExternalIntegrationFragmentArgs(__cargoId, __orderKeySt, __orderNumber, __fromSuccess, __externalType)
        }
    }
}
