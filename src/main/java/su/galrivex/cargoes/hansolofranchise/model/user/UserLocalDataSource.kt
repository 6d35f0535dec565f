/*
 * Persists user session data, profile, roles, features, agreements, support phone and string
 * resources. Most values go into the KeyValueStore singleton and a few go into
 * GeneralSharedPreference. Structured values are stored as JSON strings: features through Gson and
 * the rest through the injected Moshi, with a fresh adapter built on each call. Readers fall back
 * to an empty list or a default object when the value is absent or does not parse, so callers
 * never receive null collections. clearUserLocalData is the single reset path; it wipes the
 * key-value session and then the database tables.
 */
package su.galrivex.cargoes.hansolofranchise.model.user

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRoles
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreements
import su.galrivex.cargoes.hansolofranchise.utils.DbManager
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference

class UserLocalDataSource(
    private val moshi: Moshi,
    private val databaseManager: DbManager
) {

    /**
     * The userId is handed to KeyValueStore.login as its phone argument, so the user's identifier
     * is stored under that name.
     */
    fun setAuthorizationTokensAndUserId(
        accessToken: String,
        refreshToken: String,
        userId: String?
    ) {
        with(KeyValueStore) {
            login(
                accessToken = accessToken,
                refreshToken = refreshToken,
                phone = userId
            )
        }
    }

    fun setUserProfile(userProfile: UserProfile) {
        KeyValueStore.setUserProfile(userProfile)
    }

    /**
     * A null list is still written: Gson serializes null as the JSON text "null". getUserFeatures
     * then parses that back to null and returns an empty list.
     */
    fun setUserFeatures(features: List<UserFeature>?) {
        KeyValueStore.set(
            key = USER_FEATURES_KEY,
            value = Gson().toJson(features, object : TypeToken<List<UserFeature>>() {}.type)
        )
    }

    /**
     * Unlike the Moshi-based readers, this one has no runCatching; only a null result from Gson is
     * turned into an empty list.
     */
    fun getUserFeatures(): List<UserFeature> {
        return Gson().fromJson(
            KeyValueStore.get(USER_FEATURES_KEY),
            object : TypeToken<List<UserFeature>>() {}.type
        ) ?: emptyList()
    }

    /**
     * A null role list is wrapped in UserRoles as is, and getUserRoles returns an empty list when
     * the stored roles are null.
     */
    fun setUserRoles(userRoleList: List<UserRole>?) {
        val userRoles = UserRoles(roles = userRoleList)

        val userRolesAdapter: JsonAdapter<UserRoles> =
            createJsonAdapter(
                UserRoles::class.java
            )

        KeyValueStore.set(
            key = USER_ROLES_KEY,
            value = userRolesAdapter.toJson(userRoles)
        )
    }

    fun setSupportPhoneNumber(phoneNumber: String?) {
        KeyValueStore.set(
            key = SUPPORT_PHONE_NUMBER_KEY,
            value = phoneNumber
        )
    }

    fun setAgreements(agreements: List<Agreement>) {
        val agreementsJson = Agreements(agreements = agreements)
        val jsonAdapter: JsonAdapter<Agreements> =
            createJsonAdapter(Agreements::class.java)

        KeyValueStore.set(
            key = AGREEMENTS,
            value = jsonAdapter.toJson(agreementsJson)
        )
    }

    fun getAccessToken(): String? = KeyValueStore.getAccessToken()

    fun getRefreshToken(): String? = KeyValueStore.getRefreshToken()

    fun getUserProfile(): UserProfile? = KeyValueStore.getUserProfile()

    fun isUserAuthorized(): Boolean = KeyValueStore.isAuthenticated()

    /**
     * Returns an empty list when no value is stored, when parsing throws, or when the parsed
     * object or its roles are null.
     */
    fun getUserRoles(): List<UserRole> {
        val userRolesJson = KeyValueStore.get(USER_ROLES_KEY) ?: return emptyList()
        return runCatching {
            val jsonAdapter: JsonAdapter<UserRoles> =
                createJsonAdapter(UserRoles::class.java)
            jsonAdapter.fromJson(userRolesJson)?.roles ?: emptyList()
        }.getOrDefault(emptyList())
    }

    fun getSupportPhoneNumber(): String? {
        return KeyValueStore.get(SUPPORT_PHONE_NUMBER_KEY)
    }


    /**
     * Follows the same fallback rules as getUserRoles: a missing key, a parse error or null
     * agreements all give an empty list.
     */
    fun getAgreements(): List<Agreement> {
        val agreementsJson = KeyValueStore.get(AGREEMENTS) ?: return emptyList()
        return runCatching {
            val jsonAdapter: JsonAdapter<Agreements> =
                createJsonAdapter(Agreements::class.java)
            jsonAdapter.fromJson(agreementsJson)?.agreements ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Replaces the whole stored list, so callers must pass every phone to keep, not just a new
     * one. For example, to add a phone to ["A"], the caller passes ["A","B"].
     */
    fun setUserPhonesIgnoredNewsSubscription(userPhones : List<String>) {
        val userPhonesJson = createUserPhonesAdapter().toJson(userPhones)
        GeneralSharedPreference.setUserPhonesIgnoredNewsSubscription(userPhonesJson!!)
    }

    /**
     * Reads from GeneralSharedPreference rather than KeyValueStore, so this list lives outside the
     * data that logout clears.
     */
    fun getUserPhonesIgnoredNewsSubscription() : List<String> {
        val userPhonesJson = GeneralSharedPreference.getUserPhonesIgnoredNewsSubscription()
        return runCatching {
            createUserPhonesAdapter().fromJson(userPhonesJson) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * Suspends because the database clear is a suspend call; the key-value logout runs first and
     * is not rolled back if clearing the tables fails.
     */
    suspend fun clearUserLocalData() {
        KeyValueStore.logout()
        databaseManager.clearAllLogoutTables()
    }

    fun updateStringResources(resources: StringResources) {
        val jsonAdapter: JsonAdapter<StringResources> =
            createJsonAdapter(StringResources::class.java)

        KeyValueStore.set(
            key = STRING_RESOURCES,
            value = jsonAdapter.toJson(resources)
        )
    }

    /**
     * Any exception while reading or parsing yields a default-constructed StringResources, so
     * callers always get an object.
     */
    fun getStringResources(): StringResources {
        return runCatching {
            val jsonAdapter: JsonAdapter<StringResources> =
                createJsonAdapter(StringResources::class.java)
            jsonAdapter.fromJson(KeyValueStore.get(STRING_RESOURCES)) ?: StringResources()
        }.getOrDefault(StringResources())
    }

    /**
     * Builds a parameterized List<String> type, since a plain class token cannot carry the element
     * type Moshi needs.
     */
    private fun createUserPhonesAdapter() : JsonAdapter<List<String>> {
        val usersListType = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter(usersListType)
    }

    private fun <DataClass> createJsonAdapter(dataClass: Class<DataClass>): JsonAdapter<DataClass> {
        return moshi.adapter(dataClass)
    }

    /**
     * The key strings are the persisted storage names; renaming one makes previously saved values
     * unreadable under the new key.
     */
    private companion object {
        const val USER_ROLES_KEY = "USER_ROLES_KEY"
        const val USER_FEATURES_KEY = "USER_FEATURES_KEY"
        const val STRING_RESOURCES = "STRING_RESOURCES"
        const val SUPPORT_PHONE_NUMBER_KEY = "SUPPORT_PHONE_NUMBER_KEY"
        const val AGREEMENTS = "AGREEMENTS"
    }
}
