/*
 * Keeps app-wide values in the GENERAL_PREFERENCES store: a device id, phones ignored for news
 * subscription, and whether the showcase, onboarding and story banner have been seen. Each
 * accessor reads or writes a single key through the shared SharedPreferencesStorage.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object GeneralSharedPreference {
    private const val IS_STORY_BANNER_WATCHED: String = "IS_STORY_BANNER_WATCHED"

    private const val IS_NEED_ON_BOARDING: String = "IS_NEED_ON_BOARDING"
    private const val SHOWCASE_CODE: String = "SHOWCASE_CODE"
    private const val USER_PHONES_IGNORED_NEWS_SUBSCRIPTION: String =
        "USER_PHONES_IGNORED_NEWS_SUBSCRIPTION"
    private const val DEVICE_ID: String = "DEVICE_ID"

    private const val GENERAL_PREFERENCES: String = "GENERAL_PREFERENCES"
    private val storage: SharedPreferencesStorage = SharedPreferencesStorage(GENERAL_PREFERENCES)

    fun setDeviceId(deviceId: String) {
        storage.setValue(DEVICE_ID, deviceId)
    }

    /**
     * The phones are kept as one string, and any joining or splitting is left to the caller.
     */
    fun setUserPhonesIgnoredNewsSubscription(userPhones: String) {
        storage.setValue(USER_PHONES_IGNORED_NEWS_SUBSCRIPTION, userPhones)
    }

    fun getDeviceId(): String? {
        return storage.getStringValue(DEVICE_ID)
    }

    fun getUserPhonesIgnoredNewsSubscription(): String? {
        return storage.getStringValue(USER_PHONES_IGNORED_NEWS_SUBSCRIPTION)
    }

    // Watched when the stored code equals the current showcase code
    var isShowCaseWatched
        get() = storage.getIntValue(SHOWCASE_CODE) == CURRENT_SHOWCASE
        set(value) = storage.setValue(SHOWCASE_CODE, if (value) CURRENT_SHOWCASE else CURRENT_SHOWCASE + 1)

    /**
     * Stored under the IS_NEED_ON_BOARDING key, and an absent key reads as false, so onboarding
     * counts as not viewed.
     */
    var isOnBoardingViewed: Boolean
        get() = storage.getBooleanValue(IS_NEED_ON_BOARDING, false)
        set(value) {
            storage.setValue(IS_NEED_ON_BOARDING, value)
        }
    var isStoryBannerWatched: Boolean
        get() = storage.getBooleanValue(IS_STORY_BANNER_WATCHED, false)
        set(value) {
            storage.setValue(IS_STORY_BANNER_WATCHED, value)
        }

    /**
     * Raising this value makes any stored code stop matching. For example, a stored 1 checked
     * against a new value of 2 makes the showcase read as unwatched again.
     */
    private const val CURRENT_SHOWCASE = 1
}
