/*
 * Builds an ordered list of label and value string pairs describing the installed app, the device,
 * the current user and the push notification state. The applicationInfoList getter calls one
 * private builder per row. Each builder takes its label from a string resource and its value from
 * the constructor arguments, the application context, Build, DeviceInformationManager, FileUtils
 * or KeyValueStore. Builders that return null have their row removed by listOfNotNull, so the
 * list's length depends on which user data is present. Nothing is cached: every read of the list
 * recomputes all rows, including the storage figures and the notification setting.
 */
package su.galrivex.cargoes.hansolofranchise.utils.about_app

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import kotlin.collections.listOfNotNull
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.provideVisibleApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

/**
 * Holds the user data given at construction. Only the name, phone and push token rows from these
 * arguments can be left out when their value is null. Roles and features always produce a row,
 * with empty text when their list is empty.
 */
class AboutAppInfoUtils(
    private val userProfile: UserProfile?,
    private val userRoles: List<UserRole>,
    private val userFeatures: List<UserFeature>,
    private val pushToken: String?
) {
    /**
     * Computed again on every access, so the push row shows the system notification setting at the
     * moment the list is built.
     */
    private val isNotificationsDisabled: Boolean get() {
        val notificationManagerCompat = NotificationManagerCompat.from(provideApplicationContext())
        return !notificationManagerCompat.areNotificationsEnabled()
    }
    /**
     * The order of these calls is the display order. A null row is dropped from the list rather
     * than shown blank.
     */
    val applicationInfoList: List<Pair<String, String>>
        get() = listOfNotNull(
            createAppNameString(),
            createAppVersionString(),
            createInstallingSourceString(),
            createAndroidVersionString(),
            createDeviceNameString(),
            createDeviceModelString(),
            createAvailableStorageString(),
            createDeviceIdString(),
            createUserNameString(),
            createUserIdString(),
            createUserPhoneString(),
            createUserRolesString(),
            createUserFeaturesString(),
            createIsPushEnabledString(),
            createPushTokenString()
        )

    /**
     * Both sizes are made readable and passed into the storage_available_from template, with the
     * available size first and the total size second.
     */
    private fun createAvailableStorageString(): Pair<String, String> {
        val availableStorage = FileUtils.getAvailableStorage()
        val totalStorage = FileUtils.getTotalStorage()
        return Pair(
            ResourcesUtils.getString(R.string.label_available_storage),
            ResourcesUtils.getString(
                R.string.storage_available_from,
                FormatUtils.readableFileSize(availableStorage),
                FormatUtils.readableFileSize(totalStorage)
            )
        )
    }

    private fun createAppNameString(): Pair<String, String> {
        val appName = provideApplicationContext().applicationInfo.loadLabel(
            provideApplicationContext().packageManager
        ).toString()
        return Pair(
            ResourcesUtils.getString(R.string.label_app_name),
            appName
        )
    }


    private fun createAppVersionString(): Pair<String, String> {
        val appVersion = provideVisibleApplicationVersion()
        return Pair(
            ResourcesUtils.getString(R.string.label_app_version),
            appVersion
        )
    }

    private fun createAndroidVersionString(): Pair<String, String> {
        val androidVersion = Build.VERSION.RELEASE
        return Pair(
            ResourcesUtils.getString(R.string.label_android_version),
            androidVersion
        )
    }


    private fun createInstallingSourceString(): Pair<String, String> {
        val packageManager: PackageManager = provideApplicationContext().packageManager
        // getInstallerPackageName is deprecated from API 30, which offers getInstallSourceInfo instead
        val packageInstaller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(provideApplicationContext().packageName)
                .installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager
                .getInstallerPackageName(provideApplicationContext().packageName)
        }
        // Either branch above may give a null installer name; the label_unknown_source text is
        // shown in its place.
        return Pair(
            ResourcesUtils.getString(R.string.label_installation_source),
            packageInstaller ?: ResourcesUtils.getString(R.string.label_unknown_source)
        )
    }

    private fun createDeviceModelString(): Pair<String, String> {
        val deviceModel = DeviceInformationManager.deviceModel
        return Pair(
            ResourcesUtils.getString(R.string.label_device_model),
            deviceModel
        )
    }

    private fun createDeviceNameString(): Pair<String, String> {
        val deviceManufacturer = DeviceInformationManager.deviceManufacturer
        return Pair(
            ResourcesUtils.getString(R.string.label_device_name),
            deviceManufacturer
        )
    }

    private fun createDeviceIdString(): Pair<String, String> {
        val deviceId = DeviceInformationManager.deviceId
        return Pair(
            ResourcesUtils.getString(R.string.label_device_id),
            deviceId
        )
    }

    /**
     * Returns null, which drops the row, when there is no profile or when the profile's name is
     * null.
     */
    private fun createUserNameString(): Pair<String, String>? {
        val userName = userProfile?.nameString
            ?: return null
        return Pair(
            ResourcesUtils.getString(R.string.label_user_full_name),
            userName
        )
    }

    private fun createUserIdString(): Pair<String, String>? {
        // The id is read from KeyValueStore rather than from the profile, so this row can still
        // appear when userProfile is null.
        val userId = KeyValueStore.userId ?: return null
        return Pair(
            ResourcesUtils.getString(R.string.label_userid),
            userId
        )
    }

    private fun createUserPhoneString(): Pair<String, String>? {
        val userPhone = userProfile?.phoneNumber
            ?: return null
        return Pair(
            ResourcesUtils.getString(R.string.label_user_phone_number),
            userPhone
        )
    }

    private fun createUserRolesString(): Pair<String, String> {
        // Roles are joined by code with a comma and a space, so roles with codes A and B give "A,
        // B". An empty role list gives an empty string, but the row is still shown.
        val userRolesString = userRoles.joinToString(", ") { it.code }
        return Pair(
            ResourcesUtils.getString(R.string.label_user_roles),
            userRolesString
        )
    }

    private fun createUserFeaturesString(): Pair<String, String> {
        val userFeaturesString = userFeatures.joinToString(", ") {
            // A feature with a null display name adds an empty entry, so features named x and null
            // render as "x, ".
            it.displayName ?: ""
        }
        return Pair(
            ResourcesUtils.getString(R.string.label_user_features),
            userFeaturesString
        )
    }

    private fun createIsPushEnabledString(): Pair<String, String> {
        // The negated flag is turned back into enabled or disabled text, so a disabled setting
        // shows is_disabled.
        val isPushEnabledString = if (isNotificationsDisabled) R.string.is_disabled else
            R.string.is_enabled
        return Pair(
            ResourcesUtils.getString(R.string.label_push_notifications),
            ResourcesUtils.getString(isPushEnabledString)
        )
    }

    private fun createPushTokenString(): Pair<String, String>? {
        // A null token drops this row entirely.
        val token = pushToken ?: return null
        return Pair(
            ResourcesUtils.getString(R.string.label_push_token),
            token
        )
    }
}
