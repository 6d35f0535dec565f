/*
 * Carries the two arguments a bottom sheet needs, a result key string and a UserSubscriptionItem,
 * and converts them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write the values. The companion's fromBundle and fromSavedStateHandle read them back under the
 * same two keys, "resultKey" and "userSubscriptionItem", so the keys must stay in step on both
 * sides. Both arguments are required and non-null, so a missing key or a null value makes the
 * readers throw IllegalArgumentException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

public data class ChannelsChecklistBottomSheetFragmentArgs(
  public val resultKey: String,
  public val userSubscriptionItem: UserSubscriptionItem,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("resultKey", this.resultKey)
    // The Parcelable check runs first, so a type implementing both interfaces is stored as
    // Parcelable. Because the test is on the class and not on the instance, the same branch is
    // taken on every call.
    if (Parcelable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
      result.putParcelable("userSubscriptionItem", this.userSubscriptionItem as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
      result.putSerializable("userSubscriptionItem", this.userSubscriptionItem as
          Serializable)
    } else {
      throw UnsupportedOperationException(UserSubscriptionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type checks, so that fromSavedStateHandle can read
   * back exactly what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resultKey", this.resultKey)
    if (Parcelable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
      result.set("userSubscriptionItem", this.userSubscriptionItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
      result.set("userSubscriptionItem", this.userSubscriptionItem as Serializable)
    } else {
      throw UnsupportedOperationException(UserSubscriptionItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChannelsChecklistBottomSheetFragmentArgs {
      // Uses this class's loader so that the parcelled UserSubscriptionItem class can be resolved
      // when the Bundle's contents are read.
      bundle.setClassLoader(ChannelsChecklistBottomSheetFragmentArgs::class.java.classLoader)
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __userSubscriptionItem : UserSubscriptionItem?
      if (bundle.containsKey("userSubscriptionItem")) {
        if (Parcelable::class.java.isAssignableFrom(UserSubscriptionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
          // Bundle.get returns an untyped value. The cast to the nullable type lets a stored null
          // reach the explicit null check below, while a value of some other type fails the cast
          // with ClassCastException.
          __userSubscriptionItem = bundle.get("userSubscriptionItem") as UserSubscriptionItem?
        } else {
          throw UnsupportedOperationException(UserSubscriptionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userSubscriptionItem == null) {
          throw IllegalArgumentException("Argument \"userSubscriptionItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userSubscriptionItem\" is missing and does not have an android:defaultValue")
      }
      return ChannelsChecklistBottomSheetFragmentArgs(__resultKey, __userSubscriptionItem)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChannelsChecklistBottomSheetFragmentArgs {
      val __resultKey : String?
      if (savedStateHandle.contains("resultKey")) {
        __resultKey = savedStateHandle["resultKey"]
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __userSubscriptionItem : UserSubscriptionItem?
      if (savedStateHandle.contains("userSubscriptionItem")) {
        if (Parcelable::class.java.isAssignableFrom(UserSubscriptionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
          // There is no explicit cast here; the value's type comes from the declared type of the
          // variable.
          __userSubscriptionItem = savedStateHandle["userSubscriptionItem"]
        } else {
          throw UnsupportedOperationException(UserSubscriptionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userSubscriptionItem == null) {
          throw IllegalArgumentException("Argument \"userSubscriptionItem\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userSubscriptionItem\" is missing and does not have an android:defaultValue")
      }
      // Every null or missing case has already thrown by this point, so both locals are smart-cast
      // to non-null types.
      return ChannelsChecklistBottomSheetFragmentArgs(__resultKey, __userSubscriptionItem)
    }
  }
}
