/*
 * Carries the replenishment screen's navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. The two to* methods write each property under a key equal to its name,
 * and the two from* factories read those same keys back, so a key renamed on one side breaks the
 * round trip. contractId, correlationId and replenishmentType are required and non-null, while
 * title falls back to null and isPaymentCompleted to false when their keys are absent.
 * replenishmentType is stored as Parcelable or Serializable, depending on which interface its type
 * implements, and each method throws UnsupportedOperationException if it implements neither.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType

/**
 * Constructor order is contractId, correlationId, replenishmentType, title, isPaymentCompleted,
 * and both from* factories call it in that order even though the to* methods write title first.
 */
data class ReplenishmentFragmentArgs(
	val contractId: String,
	val correlationId: String,
	val replenishmentType: ReplenishmentType,
	val title: String? = null,
    val isPaymentCompleted: Boolean = false
) : NavArgs {
    /**
     * Builds a new Bundle on every call, and a null title is still written, so fromBundle later
     * finds the key and reads null back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("contractId", this.contractId)
        result.putString("correlationId", this.correlationId)
        // The check looks at the class, not the value, so every call takes the same branch, and
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result.putParcelable("replenishmentType", this.replenishmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result.putSerializable("replenishmentType", this.replenishmentType as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ReplenishmentType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isPaymentCompleted", this.isPaymentCompleted)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice, but
     * writes through the SavedStateHandle set operator.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Storing a null title still creates the key, so contains("title") is true on the way
        // back.
        result["title"] = this.title
        result["contractId"] = this.contractId
        result["correlationId"] = this.correlationId
        if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result["replenishmentType"] = this.replenishmentType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
            result["replenishmentType"] = this.replenishmentType as Serializable
        } else {
            throw UnsupportedOperationException(
                "${ReplenishmentType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["isPaymentCompleted"] = this.isPaymentCompleted
        return result
    }

    companion object {
        /**
         * Reads in a fixed order (title, contractId, correlationId, replenishmentType,
         * isPaymentCompleted), and the first failing required argument throws, so a bundle missing
         * both contractId and correlationId reports only contractId.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplenishmentFragmentArgs {
            // Set before any read so that a Parcelable or Serializable replenishmentType can be
            // unmarshalled with this app's classes.
            bundle.classLoader = ReplenishmentFragmentArgs::class.java.classLoader
            val __title : String? = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                null
            }
            val __contractId : String?
            if (bundle.containsKey("contractId")) {
                __contractId = bundle.getString("contractId")
                // A key that is present but holds null and a key that is missing both throw
                // IllegalArgumentException, only with different messages.
                if (__contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __correlationId : String?
            if (bundle.containsKey("correlationId")) {
                __correlationId = bundle.getString("correlationId")
                if (__correlationId == null) {
                    throw IllegalArgumentException("Argument \"correlationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"correlationId\" is missing and does not have an android:defaultValue")
            }
            val __replenishmentType : ReplenishmentType?
            if (bundle.containsKey("replenishmentType")) {
                if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                    // The cast is checked at runtime, so an object of another type stored under
                    // this key fails with ClassCastException rather than IllegalArgumentException.
                    __replenishmentType = bundle.get("replenishmentType") as ReplenishmentType?
                } else {
                    throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                    								" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__replenishmentType == null) {
                    throw IllegalArgumentException("Argument \"replenishmentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"replenishmentType\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only contractId, correlationId and replenishmentType
            // yields title null and isPaymentCompleted false.
            val __isPaymentCompleted : Boolean = if (bundle.containsKey("isPaymentCompleted")) {
                bundle.getBoolean("isPaymentCompleted")
            } else {
                false
            }
            return ReplenishmentFragmentArgs(__contractId, __correlationId, __replenishmentType, __title, __isPaymentCompleted)
        }

        /**
         * Uses the same order, keys and required-argument rules as fromBundle, but reads through
         * SavedStateHandle.get, and it sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplenishmentFragmentArgs {
            val __title : String? = if (savedStateHandle.contains("title")) {
                savedStateHandle["title"]
            } else {
                null
            }
            val __contractId : String?
            if (savedStateHandle.contains("contractId")) {
                __contractId = savedStateHandle["contractId"]
                if (__contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val __correlationId : String?
            if (savedStateHandle.contains("correlationId")) {
                __correlationId = savedStateHandle["correlationId"]
                if (__correlationId == null) {
                    throw IllegalArgumentException("Argument \"correlationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"correlationId\" is missing and does not have an android:defaultValue")
            }
            val __replenishmentType : ReplenishmentType?
            if (savedStateHandle.contains("replenishmentType")) {
                if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                    __replenishmentType = savedStateHandle["replenishmentType"]
                } else {
                    throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                    								" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__replenishmentType == null) {
                    throw IllegalArgumentException("Argument \"replenishmentType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"replenishmentType\" is missing and does not have an android:defaultValue")
            }
            val __isPaymentCompleted : Boolean?
            if (savedStateHandle.contains("isPaymentCompleted")) {
                // Reading as Boolean? lets a stored null be detected and rejected, whereas the
                // Bundle path cannot see one because getBoolean returns false for a null value.
                __isPaymentCompleted = savedStateHandle["isPaymentCompleted"]
                if (__isPaymentCompleted == null) {
                    throw IllegalArgumentException("Argument \"isPaymentCompleted\" of type boolean does not support null values")
                }
            } else {
                __isPaymentCompleted = false
            }
            return ReplenishmentFragmentArgs(__contractId, __correlationId, __replenishmentType, __title, __isPaymentCompleted)
        }
    }
}
