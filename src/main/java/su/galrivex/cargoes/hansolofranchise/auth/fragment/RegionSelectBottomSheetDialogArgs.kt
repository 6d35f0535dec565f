/*
 * Converts the bottom sheet's two required arguments, the result key string and the current
 * Region, to and from a Bundle or SavedStateHandle. Writers and readers share the keys resultKey
 * and region, so renaming either key means changing all four methods. The region is stored as
 * Parcelable when Region implements that interface, otherwise as Serializable. The writers throw
 * UnsupportedOperationException if it implements neither, and the readers make the same check
 * before casting.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import java.io.Serializable

data class RegionSelectBottomSheetDialogArgs(
    val resultKey: String,
    val region: Region
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // Parcelable is tried first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
            result.putParcelable("region", this.region as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
            result.putSerializable("region", this.region as Serializable)
        } else {
            // The check depends only on the Region class, so either every call reaches this throw
            // or none does.
            throw UnsupportedOperationException(Region::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(Region::class.java)) {
            // The handle stores the object itself; the cast only chooses the declared type passed
            // to set.
            result.set("region", this.region as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Region::class.java)) {
            result.set("region", this.region as Serializable)
        } else {
            throw UnsupportedOperationException(Region::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegionSelectBottomSheetDialogArgs {
            // Set before the untyped get below so that a Parcelable region can be recreated with
            // this app's class loader.
            bundle.classLoader = RegionSelectBottomSheetDialogArgs::class.java.classLoader
            // Fields are checked in order, so a Bundle missing both keys reports resultKey first.
            // A key that exists but maps to null gets the non-null message instead of the
            // missing-argument one.
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __region : Region?
            if (bundle.containsKey("region")) {
                if (Parcelable::class.java.isAssignableFrom(Region::class.java) ||
                    Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    // This is an untyped get followed by a cast, so a value of another type stored
                    // under region throws ClassCastException here rather than
                    // IllegalArgumentException.
                    __region = bundle.get("region") as Region?
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__region == null) {
                    throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }
            return RegionSelectBottomSheetDialogArgs(__resultKey, __region)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegionSelectBottomSheetDialogArgs {
            // Follows fromBundle's field order and null rules, reading straight from the handle
            // with no class-loader step.
            val __resultKey : String?
            if (savedStateHandle.contains("resultKey")) {
                __resultKey = savedStateHandle["resultKey"]
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __region : Region?
            if (savedStateHandle.contains("region")) {
                if (Parcelable::class.java.isAssignableFrom(Region::class.java) ||
                    Serializable::class.java.isAssignableFrom(Region::class.java)) {
                    __region = savedStateHandle.get<Region?>("region")
                } else {
                    throw UnsupportedOperationException(Region::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__region == null) {
                    throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue")
            }
            return RegionSelectBottomSheetDialogArgs(__resultKey, __region)
        }
    }
}
