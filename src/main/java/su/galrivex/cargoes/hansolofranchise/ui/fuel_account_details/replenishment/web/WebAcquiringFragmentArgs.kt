/*
 * Carries the three values a web acquiring screen needs across navigation as one object: url,
 * contractId and replenishmentType. toBundle and toSavedStateHandle write each value under a fixed
 * string key. fromBundle and fromSavedStateHandle read the same keys back, so the key strings must
 * match on both sides. The readers reject a missing key or a null value with
 * IllegalArgumentException. All four methods throw UnsupportedOperationException if
 * ReplenishmentType implements neither Parcelable nor Serializable.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType

/**
 * As a data class, its equals, hashCode and copy cover all three fields. Every field is non-null,
 * and the readers below enforce that when rebuilding an instance.
 */
data class WebAcquiringFragmentArgs(
    val url: String,
    val contractId: String,
    val replenishmentType: ReplenishmentType
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and the keys written here are exactly the ones fromBundle
     * looks up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("contractId", this.contractId)
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. The chosen branch depends only on the declared class, so it is the same
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result.putParcelable("replenishmentType", this.replenishmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result.putSerializable("replenishmentType", this.replenishmentType as
                Serializable)
        } else {
            // Reached only if ReplenishmentType implements neither interface, and then no Bundle
            // is returned at all.
            throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same type checks as toBundle, but writes into a SavedStateHandle
     * for callers that expect a handle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["url"] = this.url
        result["contractId"] = this.contractId
        if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result["replenishmentType"] = this.replenishmentType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result["replenishmentType"] = this.replenishmentType as Serializable
        } else {
            throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebAcquiringFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // app classes can be unmarshalled from the Bundle.
            bundle.setClassLoader(WebAcquiringFragmentArgs::class.java.classLoader)
            // Each argument is checked in two stages, so a missing key and a key stored with null
            // fail with different messages. For example, a Bundle holding "url" mapped to null
            // fails at the null check below, while one with no "url" key fails in the else branch.
            val _arg_url : String?
            if (bundle.containsKey("url")) {
                _arg_url = bundle.getString("url")
                if (_arg_url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val _arg_contractId : String?
            if (bundle.containsKey("contractId")) {
                _arg_contractId = bundle.getString("contractId")
                if (_arg_contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val _arg_replenishmentType : ReplenishmentType?
            if (bundle.containsKey("replenishmentType")) {
                // The type check runs before the read, so an unsupported type fails with
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                    // The cast throws ClassCastException if a value of another type was stored
                    // under this key. A stored null passes the cast and is caught by the null
                    // check that follows.
                    _arg_replenishmentType = bundle.get("replenishmentType") as ReplenishmentType?
                } else {
                    throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_arg_replenishmentType == null) {
                    throw IllegalArgumentException("Argument \"replenishmentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"replenishmentType\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks passed, so the nullable locals are smart-cast to
            // non-null for the constructor.
            return WebAcquiringFragmentArgs(_arg_url, _arg_contractId, _arg_replenishmentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebAcquiringFragmentArgs {
            val _arg_url : String?
            if (savedStateHandle.contains("url")) {
                _arg_url = savedStateHandle["url"]
                if (_arg_url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val _arg_contractId : String?
            if (savedStateHandle.contains("contractId")) {
                _arg_contractId = savedStateHandle["contractId"]
                if (_arg_contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val _arg_replenishmentType : ReplenishmentType?
            if (savedStateHandle.contains("replenishmentType")) {
                if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                    _arg_replenishmentType = savedStateHandle["replenishmentType"]
                } else {
                    throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Null here means the key was present but held null, since a missing key already
                // took the else branch.
                if (_arg_replenishmentType == null) {
                    throw IllegalArgumentException("Argument \"replenishmentType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"replenishmentType\" is missing and does not have an android:defaultValue")
            }
            return WebAcquiringFragmentArgs(_arg_url, _arg_contractId, _arg_replenishmentType)
        }
    }
}
