/*
 * Keeps a per-install device ID: a random UUID created once, stored in GeneralSharedPreference and
 * read back on every request.
 */
package su.galrivex.cargoes.hansolofranchise.application

import android.os.Build
import java.util.UUID
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference

object DeviceInformationManager {

    fun init() {
        val deviceId = getSavedDeviceId()
        // Null and empty both count as missing, so a blank stored value is replaced.
        if (deviceId.isNullOrEmpty()) {
            createAndSaveDeviceId()
        }
    }

    private fun createAndSaveDeviceId() {
        val deviceId = UUID.randomUUID().toString()
        GeneralSharedPreference.setDeviceId(deviceId)
    }

    private fun getSavedDeviceId(): String? {
        return GeneralSharedPreference.getDeviceId()
    }

    fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    val appId: String
        /**
         * JvmName keeps this getter from clashing with the getAppId function's JVM signature;
         * deviceIdValue below does the same for getDeviceId.
         */
        @JvmName("appIdValue") get() = getAppId()

    val deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()

    fun getDeviceId(): String {
        return getSavedDeviceId() ?: ""
    }

    val deviceModel: String
        get() = Build.MODEL

    val deviceManufacturer: String
        get() = Build.MANUFACTURER
}
