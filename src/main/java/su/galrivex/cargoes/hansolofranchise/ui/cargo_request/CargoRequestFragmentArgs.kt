/*
 * Carries the arguments of the cargo request screen (a required cargo id, a request type that
 * defaults to Simple, and optional full cargo info) and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers and both readers use the same three string keys, so whatever
 * toBundle writes, fromBundle reads back, and the same holds for the SavedStateHandle pair. Each
 * object-typed value is stored as Parcelable or as Serializable, depending on which interface its
 * class implements, and this is checked at run time. The readers fill in defaults for the optional
 * keys and throw when the cargo id is missing or null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType

/**
 * The defaults here match the readers' fallbacks, so an absent requestType key becomes Simple and
 * an absent cargoFullInfo key becomes null.
 */
data class CargoRequestFragmentArgs(
    val cargoId: String,
    val requestType: RequestType = RequestType.Simple,
    val cargoFullInfo: CargoFullInfo? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class, not from the value. If RequestType
        // implemented neither interface, nothing would be written under requestType, and
        // fromBundle would later fall back to Simple.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.putSerializable("requestType", this.requestType as Serializable)
        }
        result.putString("cargoId", this.cargoId)
        // cargoFullInfo may be null, and the nullable cast lets that null be stored under the key.
        // fromBundle then finds the key present and returns the stored null.
        if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
            result.putParcelable("cargoFullInfo", this.cargoFullInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
            result.putSerializable("cargoFullInfo", this.cargoFullInfo as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same type checks, for callers that pass
     * arguments through a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.set("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
            result.set("requestType", this.requestType as Serializable)
        }
        result.set("cargoId", this.cargoId)
        if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
            result.set("cargoFullInfo", this.cargoFullInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
            result.set("cargoFullInfo", this.cargoFullInfo as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CargoRequestFragmentArgs {
            // The bundle's class loader is set before any read, so that the app's own Parcelable
            // classes can be resolved when the values are unparcelled.
            bundle.classLoader = CargoRequestFragmentArgs::class.java.classLoader
            val __requestType : RequestType?
            if (bundle.containsKey("requestType")) {
                // A present key can only be read when the class is Parcelable or Serializable.
                // Otherwise the method throws UnsupportedOperationException instead of using the
                // default.
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    // get returns the raw stored object, which is cast back to RequestType. A
                    // stored null is rejected because the property is non-null, while a missing
                    // key takes the Simple default.
                    __requestType = bundle.get("requestType") as RequestType?
                    if (__requestType == null) {
                        throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __requestType = RequestType.Simple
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
            val __cargoFullInfo : CargoFullInfo?
            if (bundle.containsKey("cargoFullInfo")) {
                if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                    // Unlike requestType, a null value here is accepted, because cargoFullInfo is
                    // nullable.
                    __cargoFullInfo = bundle.get("cargoFullInfo") as CargoFullInfo?
                } else {
                    throw UnsupportedOperationException(CargoFullInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cargoFullInfo = null
            }
            // The values are passed in the primary constructor's order (cargoId first), not in the
            // order they were read.
            return CargoRequestFragmentArgs(__cargoId, __requestType, __cargoFullInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoRequestFragmentArgs {
            // Follows fromBundle step for step, but without setting a class loader. A missing
            // requestType yields Simple, a missing or null cargoId throws, and a missing
            // cargoFullInfo yields null.
            val __requestType : RequestType?
            if (savedStateHandle.contains("requestType")) {
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    // Typed get performs the same cast as the Bundle path, so a stored value of
                    // another type would fail here at run time.
                    __requestType = savedStateHandle.get<RequestType?>("requestType")
                    if (__requestType == null) {
                        throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __requestType = RequestType.Simple
            }
            val __cargoId : String?
            if (savedStateHandle.contains("cargoId")) {
                __cargoId = savedStateHandle.get<String?>("cargoId")
                if (__cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value")
                }
            } else {
              throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            val __cargoFullInfo : CargoFullInfo?
            if (savedStateHandle.contains("cargoFullInfo")) {
                if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                    __cargoFullInfo = savedStateHandle.get<CargoFullInfo?>("cargoFullInfo")
                } else {
                    throw UnsupportedOperationException(CargoFullInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cargoFullInfo = null
            }
            return CargoRequestFragmentArgs(__cargoId, __requestType, __cargoFullInfo)
        }
    }
}
