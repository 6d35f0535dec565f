/*
 * Builds a chooser Intent that opens a given address in an installed map or navigation app, or
 * returns null when none of the listed apps can handle it. A plain geo view intent is used only to
 * query the package manager for matching activities. One new intent is then built per match, with
 * a link format chosen by package from SupportedMapApplication. Matches whose package is not in
 * navigationPackageName are dropped. The first remaining intent becomes the chooser target and the
 * rest are attached as an extra array. Each call queries the package manager again through the
 * application context.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import java.util.Locale
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

object NavigationIntentCreator {
    private const val CLIENT_ID = "YOUR_CLIENT_ID"
    private const val geoFormatString = "geo:0,0?q=%s"

    /**
     * Allow-list applied after the query, so a handler missing from this list is dropped even if
     * it resolves geo links.
     */
    private val navigationPackageName = listOf(
        "com.google.android.apps.maps",
        "ru.yandex.yandexmaps",
        "ru.yandex.yandexnavi",
    )

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context; a null from the
     * chooser step passes straight through.
     */
    fun create(address: String, signature: String? = null): Intent? =
        address
            .createNavigationIntent()
            .createNavigationIntentChooser(address, signature)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

    /**
     * This intent only probes queryIntentActivities and is never launched itself.
     */
    private fun String.createNavigationIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("geo:0,0?q=${this}"),
    )

    private fun Intent.createNavigationIntentChooser(
        endAddress: String,
        signature: String? = null
    ): Intent? {
        val packageManager: PackageManager = provideApplicationContext().packageManager

        val mapApplications: List<ResolveInfo> =
            packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)

        val mapIntents: MutableList<Intent> = mapApplications
            .map { mapApplicationInfo ->
                createMapIntent(
                    mapApplicationInfo,
                    endAddress,
                    signature
                )
            }
            .toMutableList()

        // Filters on the package that createMapIntent pinned with setPackage, which is the
        // resolving activity's packageName.
        val navigatableAppWithIntents = mapIntents
            .filter { it.`package` in navigationPackageName }
            .toMutableList()

        if (navigatableAppWithIntents.isEmpty()) {
            return null
        }

        val chooserTitle: String = ResourcesUtils.getString(R.string.title_choose_map)
        // Removing index 0 keeps the main target out of the extras array, so it is not offered
        // twice; with a single match the extra is an empty array.
        val targetChooserIntent = navigatableAppWithIntents.removeAt(0)

        // Chooses the extra key under which the remaining intents are offered alongside the main
        // target.
        val chooserIntentsExtra = if (isAndroidSdkHigherThan6() && isNotHuawei()) {
            Intent.EXTRA_ALTERNATE_INTENTS
        } else {
            Intent.EXTRA_INITIAL_INTENTS
        }
        return Intent.createChooser(targetChooserIntent, chooserTitle).apply {
            putExtra(chooserIntentsExtra, navigatableAppWithIntents.toTypedArray())
        }
    }

    /**
     * The resolved activity's packageName both pins the intent to that app and selects its link
     * format; SINGLE_TOP reuses the app's activity if it is already on top.
     */
    private fun createMapIntent(
        mapApplicationInfo: ResolveInfo,
        endAddress: String,
        signature: String? = null,
    ): Intent = mapApplicationInfo.activityInfo.run {
        val navigationLink = getNavigationLink(packageName, endAddress, signature)
        Intent(Intent.ACTION_VIEW).apply {
            setPackage(packageName)
            data = Uri.parse(navigationLink)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    private fun getNavigationLink(
        mapApplicationPackageName: String,
        endAddress: String,
        signature: String? = null,
    ): String {
        // Packages with no matching entry fall back to OTHER, which uses the geo format.
        val service =
            SupportedMapApplication.entries.find { it.packageName == mapApplicationPackageName }
                ?: SupportedMapApplication.OTHER
        return when (service) {
            // Only the navigator path encodes the address through appendQueryParameter; other
            // templates insert it raw, e.g. "Main St 1" becomes "geo:0,0?q=Main St 1".
            SupportedMapApplication.YANDEX_NAVIGATOR -> buildRoute(endAddress, signature)
            else -> String.format(Locale.ENGLISH, service.linkForBuildRoute, endAddress)
        }
    }

    /**
     * Produces the navigator base link with text and client query parameters, and appends
     * signature only when one is given.
     */
    private fun buildRoute(endAddress: String, signature: String?): String {
        val builder = Uri.parse(SupportedMapApplication.YANDEX_NAVIGATOR.linkForBuildRoute)
            .buildUpon()
            .appendQueryParameter("text", endAddress)
            .appendQueryParameter("client", CLIENT_ID)
            .build()
        return (
                if (signature != null) {
                    builder.buildUpon().appendQueryParameter("signature", signature).build()
                } else {
                    builder
                }).toString()
    }

    private fun isNotHuawei(): Boolean = Build.MANUFACTURER != "HUAWEI"

    private fun isAndroidSdkHigherThan6(): Boolean = true

    /**
     * Maps a package name to its link template; every template except the navigator's has one %s
     * slot for the address.
     */
    private enum class SupportedMapApplication(
        val packageName: String,
        val linkForBuildRoute: String,
    ) {
        GOOGLE_MAP(
            packageName = "com.google.android.apps.maps", linkForBuildRoute = geoFormatString
        ),
        YANDEX_MAP(
            packageName = "ru.yandex.yandexmaps",
            linkForBuildRoute = "yandexmaps://maps.yandex.ru/?text=%s"
        ),
        YANDEX_NAVIGATOR(
            packageName = "ru.yandex.yandexnavi",
            linkForBuildRoute = "yandexnavi://map_search"
        ),
        /**
         * Its empty package name matches no installed app, so this entry is reached only through
         * the ?: fallback.
         */
        OTHER(packageName = "", linkForBuildRoute = geoFormatString)
    }
}
