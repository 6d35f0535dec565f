/*
 * Packs four screen arguments into an Android Bundle or a SavedStateHandle under fixed string keys
 * and rebuilds them from either container. Each toX method writes all four keys, and the matching
 * fromX reads the same keys back, so a round trip yields an equal object. Both readers reject any
 * missing key. They also reject a null requestId or requestNumber, while fineOfDescription may be
 * null as long as its key is present.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * fineOfDescription is the only nullable field; the other three must always be present and
 * non-null when read back.
 */
data class TransportationRejectFragmentArgs (
    val requestId: String,
    val requestNumber: String,
    val fineOfDescription: String?,
    val isAfterLoadingPayment: Boolean,
) : NavArgs {

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        // Every key is written, even when fineOfDescription is null, so fromBundle later finds the
        // key and accepts the null instead of throwing as if the argument were missing.
        val result = android.os.Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        result.putString("fineOfDescription", this.fineOfDescription)
        result.putBoolean("isAfterLoadingPayment", this.isAfterLoadingPayment)
        return result
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same key names as toBundle, so fromSavedStateHandle can read a handle built
        // here; a null fineOfDescription is still set, which makes contains() true for it.
        val result = SavedStateHandle()
        result.set("requestId", this.requestId)
        result.set("requestNumber", this.requestNumber)
        result.set("fineOfDescription", this.fineOfDescription)
        result.set("isAfterLoadingPayment", this.isAfterLoadingPayment)
        return result
    }

    companion object {
        @JvmStatic
        @SuppressLint("CheckResult")
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TransportationRejectFragmentArgs {
            // Sets the loader the bundle uses if it must unparcel its contents, before any key is
            // checked.
            bundle.setClassLoader(TransportationRejectFragmentArgs::class.java.classLoader)
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // A key that is present but holds null is rejected here, which is separate from
                // the missing-key case below.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (bundle.containsKey("requestNumber")) {
                __requestNumber = bundle.getString("requestNumber")
                if (__requestNumber == null) {
                    throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            val __fineOfDescription : String?
            if (bundle.containsKey("fineOfDescription")) {
                // Only a missing key fails for this argument; for example, a bundle from toBundle
                // with fineOfDescription = null returns null here without an error.
                __fineOfDescription = bundle.getString("fineOfDescription")
            } else {
                throw IllegalArgumentException("Required argument \"fineOfDescription\" is missing and does not have an android:defaultValue")
            }
            val __isAfterLoadingPayment : Boolean
            // containsKey guards the read because getBoolean would quietly return false for an
            // absent key; a stored value of another type also reads as false.
            __isAfterLoadingPayment = if (bundle.containsKey("isAfterLoadingPayment")) {
                bundle.getBoolean("isAfterLoadingPayment")
            } else {
                throw IllegalArgumentException("Required argument \"isAfterLoadingPayment\" is missing and does not have an android:defaultValue")
            }
            return TransportationRejectFragmentArgs(__requestId, __requestNumber, __fineOfDescription, __isAfterLoadingPayment)
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationRejectFragmentArgs {
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                // The handle's get is typed by the String? declaration; a present key with null is
                // caught by the next check.
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (savedStateHandle.contains("requestNumber")) {
                __requestNumber = savedStateHandle["requestNumber"]
                if (__requestNumber == null) {
                    throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            val __fineOfDescription : String?
            if (savedStateHandle.contains("fineOfDescription")) {
                __fineOfDescription = savedStateHandle["fineOfDescription"]
            } else {
                throw IllegalArgumentException("Required argument \"fineOfDescription\" is missing and does not have an android:defaultValue")
            }
            val __isAfterLoadingPayment : Boolean?
            if (savedStateHandle.contains("isAfterLoadingPayment")) {
                __isAfterLoadingPayment = savedStateHandle["isAfterLoadingPayment"]
                // Unlike a Bundle boolean, the handle can hold null under this key, so a present
                // null must be rejected before the value can fill the non-null Boolean field.
                if (__isAfterLoadingPayment == null) {
                    throw IllegalArgumentException("Argument \"isAfterLoadingPayment\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isAfterLoadingPayment\" is missing and does not have an android:defaultValue")
            }
            // By this point requestId, requestNumber and isAfterLoadingPayment are known non-null,
            // so Kotlin smart-casts them for the non-null constructor parameters.
            return TransportationRejectFragmentArgs(__requestId, __requestNumber, __fineOfDescription, __isAfterLoadingPayment)
        }
    }
}
