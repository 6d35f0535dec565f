/*
 * Keeps the device's Firebase push token registered with the backend for a signed-in user and
 * caches the registered token in preferences. Entry points get the current token from Firebase,
 * skip it when it equals the cached one, and pass it to synchronizePushToken, which registers it
 * through the repository and stores it only on success. validateToken checks the cached token with
 * the backend; when the backend rejects it, the token is deleted in Firebase, fetched fresh,
 * registered and checked again. Two flags shared between calls block overlapping syncs and outside
 * syncs during revalidation, and reset clears them.
 */
package su.galrivex.cargoes.hansolofranchise.model.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.PushTokenPreferences
import kotlin.coroutines.resume

class PushTokenModelProd(
    private val pushTokenRepository: IPushTokenRepository
) : PushTokenModel {

    /**
     * True while a registration request is running, so a second caller returns at once instead of
     * registering the same token twice.
     */
    private var isPushTokenSynchronizing = false
    /**
     * True while validateToken replaces a rejected token; saveAndSynchronizePushToken is ignored
     * meanwhile, because validateToken registers the new token itself.
     */
    private var isPushTokenValidating = false

    override suspend fun saveAndSynchronizePushToken(token: String?) {
        if (token == null || !isUserAuthenticated() || isPushTokenValidating) {
            return
        }

        val savedToken = getPushToken()
        // Equal to the cached token means the backend already has it, so no request is sent.
        if (savedToken == token) {
            return
        }

        synchronizePushToken(token)
    }

    override suspend fun createIfNeedAndSynchronizePushToken() {
        if (!isUserAuthenticated()) {
            return
        }

        // Fails when the stored update version is not the expected one or the update time has
        // expired; the refresh is started and this call returns without syncing.
        if (!isTokenValid()) {
            // Удаление активного токена будет означать, что он считается недействительным
            // Это инициация обновления токена.
            forceRefreshToken()
            return
        }

        // A failed or empty Firebase request ends the call silently.
        val firebaseToken = requestFirebaseToken() ?: return
        saveAndSynchronizePushToken(firebaseToken)
    }

    override fun reset() {
        FirebaseMessaging.getInstance().deleteToken()
        PushTokenPreferences.removePushToken()
        isPushTokenSynchronizing = false
        isPushTokenValidating = false
    }

    override suspend fun getPushToken(): String? {
        return PushTokenPreferences.getPushToken()
    }

    /**
     * Returns the status message, which is null only when the token is valid, paired with the
     * token now in use. The token is null when the token could not be deleted or the replacement
     * also failed validation.
     */
    override suspend fun validateToken(): Pair<String?, String?> {
        val savedToken = getPushToken()
        val validateStatus = validateToken(token = savedToken)

        // Valid, NetworkError and Unknown (no cached token) all keep the cached token unchanged.
        if (validateStatus != ValidateTokenStatus.InvalidToken) {
            return validateStatus.message to savedToken
        }

        val tokenDeleted = deleteToken()
        if (!tokenDeleted) {
            return validateStatus.message to null
        }

        isPushTokenValidating = true
        val firebaseToken = requestFirebaseToken()
        if (firebaseToken != null) {
            synchronizePushToken(firebaseToken)
        }
        isPushTokenValidating = false

        // If Firebase returned no token, this yields Unknown, so the unknown-error message is
        // paired with null.
        val statusAfterRevalidation = validateToken(firebaseToken)
        return if (statusAfterRevalidation != ValidateTokenStatus.InvalidToken) {
            statusAfterRevalidation.message to firebaseToken
        } else {
            statusAfterRevalidation.message to null
        }
    }

    override fun forceRefreshToken() {
        // The token getter starts a new token request only after deletion succeeds; its result is
        // not read here.
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
            FirebaseMessaging.getInstance().token
        }
    }

    private fun savePushToken(pushToken: String) {
        PushTokenPreferences.savePushToken(pushToken)
    }

    private fun isUserAuthenticated(): Boolean {
        return KeyValueStore.isAuthenticated()
    }

    private fun isTokenValid(): Boolean {
        val pushTokenVersion: Int? = PushTokenPreferences.getPushTokenUpdateVersion()

        // Only this exact stored version counts; a missing version fails the check.
        val pushTokenVersionValid = pushTokenVersion == 20442

        val pushTokenTime: DateTime? = PushTokenPreferences.getPushTokenUpdatedTime()
        // Counts from the start of the update day. An update at 10:30 on day 1 stays valid until
        // 00:00 on day 6. A missing time gives false.
        val pushTokenTimeExist = pushTokenTime
            ?.withTimeAtStartOfDay()
            ?.plusDays(MAX_DAYS)
            ?.isAfterNow ?: false

        return pushTokenVersionValid && pushTokenTimeExist
    }

    private suspend fun requestFirebaseToken(): String? {
        // Turns the Firebase Task callbacks into a suspending call that resumes with the token, or
        // with null when the task fails.
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    val fcmToken = if (task.isSuccessful) task.result else null
                    continuation.resume(fcmToken)
                }.addOnFailureListener {
                    // Skipped when the continuation has already been resumed or cancelled.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
        }
    }

    private suspend fun deleteToken(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance()
                .deleteToken()
                .addOnCompleteListener { task ->
                    continuation.resume(task.isSuccessful)
                }.addOnFailureListener {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
        }
    }

    /**
     * A null token gives Unknown without a request. Success gives Valid. An Expected error whose
     * type is INVALID_FCM_TOKEN gives InvalidToken, and any other error gives NetworkError.
     */
    private suspend fun validateToken(token: String?): ValidateTokenStatus {
        if (token == null) {
            return ValidateTokenStatus.Unknown
        }

        val validationResult = pushTokenRepository.validatePushToken(token)

        return when (validationResult) {
            is ExecutionResult.Success -> ValidateTokenStatus.Valid
            is ExecutionResult.Error -> {
                val errorType = (validationResult.error as? ExecutionError.Expected)?.data?.type
                if (errorType == INVALID_FCM_TOKEN) {
                    ValidateTokenStatus.InvalidToken
                } else {
                    ValidateTokenStatus.NetworkError
                }
            }
        }
    }

    private suspend fun synchronizePushToken(token: String) {
        if (isPushTokenSynchronizing) {
            return
        }

        isPushTokenSynchronizing = true

        try {
            // Зарегистрировать новый push токен в бэке
            // Stored only once the backend has registered it, so a later sync sends it again.
            if (pushTokenRepository.registerPushToken(token = token) is ExecutionResult.Success) {
                savePushToken(token)
            }
        } finally {
            // Runs even if registration throws, so later syncs are not blocked forever.
            isPushTokenSynchronizing = false
        }
    }

    /**
     * Each message is read from resources once, when the enum is first used.
     */
    private enum class ValidateTokenStatus(val message: String?) {
        Unknown(ResourcesUtils.getString(R.string.unknown_error)),
        NetworkError(ResourcesUtils.getString(R.string.network_server_error)),
        InvalidToken(ResourcesUtils.getString(R.string.error_push_token_invalid)),
        Valid(null),
    }

    private companion object {
        const val INVALID_FCM_TOKEN = "invalid_fcm_token"
        const val MAX_DAYS = 5
    }
}
