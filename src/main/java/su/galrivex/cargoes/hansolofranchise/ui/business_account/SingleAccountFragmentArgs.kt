/*
 * Holds the arguments of a navigation destination as a typed value and converts them to and from a
 * Bundle or a SavedStateHandle under five string keys. toBundle and toSavedStateHandle write the
 * values, and the matching companion functions rebuild the object and decide which keys are
 * required. walletId must be present and non-null. startDestination must be present but may be
 * null. accountType, availableMethods and transactionId fall back to their defaults when absent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType

/**
 * The default values here match the readers' fallbacks for absent keys, so a Bundle holding only
 * startDestination and walletId reads back as an object built with just those two values.
 */
data class SingleAccountFragmentArgs(
    val startDestination: String?,
    val walletId: String,
    val accountType: AccountType = AccountType.Unknown,
    val availableMethods: Array<String?>? = null,
    val transactionId: String? = null,
) : NavArgs {
    /**
     * Each cast below runs only in the branch whose isAssignableFrom check passed for AccountType.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("startDestination", this.startDestination)
        // accountType is stored as Parcelable first, otherwise as Serializable. If AccountType
        // implements neither, the key is left out, and fromBundle then returns AccountType.Unknown
        // instead of the real value.
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.putParcelable("accountType", this.accountType as android.os.Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.putSerializable("accountType", this.accountType as java.io.Serializable)
        }
        // The key is written even when the value is null, so the reader returns that stored null
        // rather than the default, which is also null for these fields.
        result.putStringArray("availableMethods", this.availableMethods)
        result.putString("transactionId", this.transactionId)
        result.putString("walletId", this.walletId)
        return result
    }

    /**
     * Uses the same keys and the same choice of type for accountType as toBundle, so
     * fromSavedStateHandle reads back what this writes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["startDestination"] = this.startDestination
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
            result["accountType"] = this.accountType as android.os.Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
            result["accountType"] = this.accountType as java.io.Serializable
        }
        result["availableMethods"] = this.availableMethods
        result["transactionId"] = this.transactionId
        result["walletId"] = this.walletId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleAccountFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal a Parcelable
            // AccountType from the app's own classes.
            bundle.classLoader = SingleAccountFragmentArgs::class.java.classLoader
            val __startDestination : String?
            if (bundle.containsKey("startDestination")) {
                __startDestination = bundle.getString("startDestination")
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            val __accountType : AccountType
            // An absent key yields Unknown, but a key that is present with a null value throws, so
            // an explicit null is not treated as missing.
            if (bundle.containsKey("accountType")) {
                // If AccountType were neither Parcelable nor Serializable, any present accountType
                // key would throw UnsupportedOperationException here.
                if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                    __accountType = bundle.get("accountType") as AccountType?
                        ?: throw IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AccountType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __accountType = AccountType.Unknown
            }
            val __availableMethods : Array<String?>?
            if (bundle.containsKey("availableMethods")) {
                __availableMethods = bundle.getStringArray("availableMethods")
            } else {
                __availableMethods = null
            }
            val __transactionId : String?
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
            } else {
                __transactionId = null
            }
            val __walletId : String?
            if (bundle.containsKey("walletId")) {
                __walletId = bundle.getString("walletId")
                if (__walletId == null) {
                    throw IllegalArgumentException("Argument \"walletId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walletId\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes its arguments by position, with walletId second, so this call
            // must follow the parameter order rather than the order the keys were read.
            return SingleAccountFragmentArgs(__startDestination, __walletId, __accountType,
                    __availableMethods, __transactionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleAccountFragmentArgs {
            val __startDestination : String?
            if (savedStateHandle.contains("startDestination")) {
                __startDestination = savedStateHandle["startDestination"]
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            val __accountType : AccountType
            if (savedStateHandle.contains("accountType")) {
                if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                    __accountType = savedStateHandle["accountType"]
                        ?: throw IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(AccountType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __accountType = AccountType.Unknown
            }
            val __availableMethods : Array<String?>?
            if (savedStateHandle.contains("availableMethods")) {
                __availableMethods = savedStateHandle["availableMethods"]
            } else {
                __availableMethods = null
            }
            val __transactionId : String?
            if (savedStateHandle.contains("transactionId")) {
                __transactionId = savedStateHandle["transactionId"]
            } else {
                __transactionId = null
            }
            val __walletId : String?
            if (savedStateHandle.contains("walletId")) {
                __walletId = savedStateHandle["walletId"]
                // A walletId key stored with a null value is rejected here as well, matching
                // fromBundle.
                if (__walletId == null) {
                    throw IllegalArgumentException("Argument \"walletId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walletId\" is missing and does not have an android:defaultValue")
            }
            return SingleAccountFragmentArgs(__startDestination, __walletId, __accountType,
                    __availableMethods, __transactionId)
        }
    }
}
