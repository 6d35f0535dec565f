/*
 * Holds the single required tabItem navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "tabItem". Each direction checks through reflection whether
 * TabItem is Parcelable or Serializable and picks the matching storage call. If TabItem is
 * neither, it throws UnsupportedOperationException. Reading throws IllegalArgumentException when
 * the key is absent or holds null, so a built instance always carries a non-null tab.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class UserResourcesFragmentArgs(
  val tabItem: TabItem
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TabItem::class.java)) {
      result.putParcelable("tabItem", this.tabItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TabItem::class.java)) {
      result.putSerializable("tabItem", this.tabItem as Serializable)
    } else {
      throw UnsupportedOperationException(TabItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but stores the value in a fresh SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TabItem::class.java)) {
      result.set("tabItem", this.tabItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TabItem::class.java)) {
      result.set("tabItem", this.tabItem as Serializable)
    } else {
      throw UnsupportedOperationException(TabItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): UserResourcesFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored TabItem can be
      // unmarshalled when read back.
      bundle.classLoader = UserResourcesFragmentArgs::class.java.classLoader
      val __tabItem : TabItem?
      if (bundle.containsKey("tabItem")) {
        if (Parcelable::class.java.isAssignableFrom(TabItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TabItem::class.java)) {
          // bundle.get is untyped, so the value is cast; a present key mapped to null passes the
          // nullable cast and is rejected below.
          __tabItem = bundle.get("tabItem") as TabItem?
          if (__tabItem == null) {
            throw IllegalArgumentException(
                "Argument \"tabItem\" is marked as non-null but was passed a null value."
                )
            }
        } else {
          throw UnsupportedOperationException(TabItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"tabItem\" is missing and does not have an android:defaultValue")
        }
      return UserResourcesFragmentArgs(__tabItem)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserResourcesFragmentArgs {
      val __tabItem : TabItem?
      if (savedStateHandle.contains("tabItem")) {
        if (Parcelable::class.java.isAssignableFrom(TabItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TabItem::class.java)) {
          // No class loader is set here, unlike fromBundle; the generic get returns the value
          // typed as TabItem?.
          __tabItem = savedStateHandle["tabItem"]
          if (__tabItem == null) {
            throw IllegalArgumentException(
                "Argument \"tabItem\" is marked as non-null but was passed a null value"
                )
            }
        } else {
          throw UnsupportedOperationException(TabItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"tabItem\" is missing and does not have an android:defaultValue")
        }
      return UserResourcesFragmentArgs(__tabItem)
    }
  }
}
