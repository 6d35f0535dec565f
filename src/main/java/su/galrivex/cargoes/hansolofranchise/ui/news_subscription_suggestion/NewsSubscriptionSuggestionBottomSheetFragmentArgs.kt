/*
 * Holds one required argument, contactsPolicyUrl, and moves it into or out of a Bundle or a
 * SavedStateHandle under one key. Writing never checks anything. Reading throws
 * IllegalArgumentException if the key is absent or holds null, so every instance built from saved
 * state has a non-null URL.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsSubscriptionSuggestionBottomSheetFragmentArgs(
  val contactsPolicyUrl: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contactsPolicyUrl", this.contactsPolicyUrl)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same key as toBundle, and it is the key that both from-methods look up.
    result["contactsPolicyUrl"] = this.contactsPolicyUrl
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsSubscriptionSuggestionBottomSheetFragmentArgs {
      // The bundle's class loader is set before any read, because the bundle uses it when it
      // unparcels its contents.
      bundle.classLoader = NewsSubscriptionSuggestionBottomSheetFragmentArgs::class.java.classLoader
      val __contactsPolicyUrl : String?
      if (bundle.containsKey("contactsPolicyUrl")) {
        __contactsPolicyUrl = bundle.getString("contactsPolicyUrl")
        // Checking for the key is not enough: a key can be present with a null value, for example
        // after putString(key, null), and that case is rejected here.
        if (__contactsPolicyUrl == null) {
          throw IllegalArgumentException("Argument \"contactsPolicyUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contactsPolicyUrl\" is missing and does not have an android:defaultValue")
      }
      return NewsSubscriptionSuggestionBottomSheetFragmentArgs(__contactsPolicyUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NewsSubscriptionSuggestionBottomSheetFragmentArgs {
      val __contactsPolicyUrl : String?
      if (savedStateHandle.contains("contactsPolicyUrl")) {
        __contactsPolicyUrl = savedStateHandle["contactsPolicyUrl"]
        if (__contactsPolicyUrl == null) {
          throw IllegalArgumentException("Argument \"contactsPolicyUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contactsPolicyUrl\" is missing and does not have an android:defaultValue")
      }
      return NewsSubscriptionSuggestionBottomSheetFragmentArgs(__contactsPolicyUrl)
    }
  }
}
