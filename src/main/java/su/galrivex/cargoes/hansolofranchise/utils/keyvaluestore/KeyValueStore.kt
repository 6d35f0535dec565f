/*
 * Keeps app-wide settings and session data as strings in a Room table, reached through a DAO taken
 * from an injected provider, with typed getters layered on the plain get/set pair. Login writes
 * the three session keys and logout clears them together with the JSON-encoded user profile. The
 * profile LiveData is seeded from storage on first use and updated on every setUserProfile.
 */
package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * String values by key in the KeyValueEntity table. Values are stored as their toString() text;
 * a null value is stored as NULL and reads back as null.
 */
object KeyValueStore {

    private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
    private const val USER_ID_KEY = "USER_ID_KEY"
    private const val USER_PROFILE_KEY = "USER_PROFILE_KEY"
    private const val DEV_MODE_KEY = "DEV_MODE_KEY"
    private const val USE_SANDBOX_REAL_BANK_APP_KEY = "USE_SANDBOX_REAL_BANK_APP_KEY"

    private val provider: KeyValueDaoProvider by provideDependency()

    /**
     * Read from the provider on every access rather than cached, so each call uses the provider's
     * current DAO.
     */
    private val dao: KeyValueDao
        get() = provider.keyValueDao

    private val gson = Gson()

    /**
     * Lazy, so the first read loads the stored profile. If nothing has read it yet, setUserProfile
     * triggers that load after the write, and the load returns the new value.
     */
    private val userProfileMutableLiveData: MutableLiveData<UserProfile?> by lazy {
        MutableLiveData(getUserProfile())
    }

    val userProfileLiveData: LiveData<UserProfile?>
        get() = userProfileMutableLiveData

    val accessToken: String?
        @JvmName("accessToken") get() = get(ACCESS_TOKEN_KEY)

    val userId: String?
        @JvmName("userId") get() = get(USER_ID_KEY)

    val isDevMode: Boolean
        /**
         * toBoolean() is true only for "true" in any letter case, so a missing key or any other
         * text gives false.
         */
        @JvmName("isDevModeValue") get() = get(DEV_MODE_KEY).toBoolean()

    operator fun get(key: String): String? = dao.getValue(key)

    fun set(key: String, value: Any?) {
        dao.setValue(KeyValueEntity(key, value?.toString()))
    }

    /**
     * Null when the key is missing or the text is not a number, e.g. "12.5" gives 12.5 and "abc"
     * gives null.
     */
    fun getDouble(key: String): Double? = get(key)?.toDoubleOrNull()

    fun getLong(key: String): Long? = get(key)?.toLongOrNull()

    fun getAccessToken(): String? = accessToken

    fun getRefreshToken(): String? = get(REFRESH_TOKEN_KEY)

    fun getUserId(): String? = userId

    /**
     * An empty stored token also counts as signed out.
     */
    fun isAuthenticated(): Boolean = !getAccessToken().isNullOrEmpty()

    /**
     * The third value is kept as the user id.
     */
    fun login(accessToken: String, refreshToken: String, phone: String?) {
        set(ACCESS_TOKEN_KEY, accessToken)
        set(REFRESH_TOKEN_KEY, refreshToken)
        set(USER_ID_KEY, phone)
    }

    fun logout() {
        set(ACCESS_TOKEN_KEY, null)
        set(REFRESH_TOKEN_KEY, null)
        set(USER_ID_KEY, null)
        setUserProfile(null)
    }

    /**
     * Text that Gson cannot parse yields null instead of throwing.
     */
    fun getUserProfile(): UserProfile? =
        get(USER_PROFILE_KEY)?.let { runCatching { gson.fromJson(it, UserProfile::class.java) }.getOrNull() }

    fun setUserProfile(userProfile: UserProfile?) {
        set(USER_PROFILE_KEY, userProfile?.let { gson.toJson(it) })
        // postValue hands the value to the main thread later, so observers may not see the new
        // profile as soon as this returns.
        userProfileMutableLiveData.postValue(userProfile)
    }

    fun isDevMode(): Boolean = isDevMode

    fun setDevMode(isDevMode: Boolean) {
        set(DEV_MODE_KEY, isDevMode)
    }

    fun setUseSandboxRealBankApp(isUse: Boolean) {
        set(USE_SANDBOX_REAL_BANK_APP_KEY, isUse)
    }
}
