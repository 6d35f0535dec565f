/*
 * Launches other apps and system screens through intents: settings, SMS, calls, maps, store pages,
 * files and share sheets. Several helpers build an ACTION_VIEW intent and pass it to
 * openExternalApp, which does nothing when the context is null or no activity resolves the intent.
 * openCoordinatesOnMap delegates intent building to NavigationIntentCreator and shows an error
 * toast on failure. The share and notification-settings helpers start their intents without
 * resolving them first.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

object ExternalActions {

    /**
     * Opens this app's details screen in system settings through a package URI, and skips the
     * launch when no activity handles it.
     */
    fun openApplicationSettings(context: Context) {
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Builds an sms URI from the phone and hands it to openExternalApp, so a null context launches
     * nothing.
     */
    fun message(context: Context?, phone: String) =
        openExternalApp(context, "sms: $phone")

    fun call(context: Context?, phone: String) = openExternalApp(
        context = context,
        contentViewValue = "tel: $phone"
    )

    fun openAddressOnMap(context: Context?, address: String?) {
        // geo:0,0 with a q query asks a map app to search for the address text.
        openExternalApp(context, "geo:0,0?q=$address")
    }

    fun openCoordinatesOnMap(context: Context?, routePoint: String?, signature: String?) {
        // Without a route point nothing is launched. A null context also launches nothing and
        // shows no toast, because the safe call never reaches startActivity.
        if (routePoint == null) return

        runCatching {
            context?.startActivity(NavigationIntentCreator.create(routePoint, signature))
        }.onFailure {
            showErrorToast(ResourcesUtils.getString(R.string.description_navigation_apps_not_installed))
        }
    }

    fun openAppStore(
        context: Context,
        packageName: String = context.packageName,
    ) {
        // The store listing is opened as an ordinary web VIEW intent, defaulting to this app's
        // package, so a browser or a store app may handle it.
        openExternalApp(
            context = context,
            contentViewValue = "https://play.google.com/store/apps/details?id=$packageName"
        )
    }

    /**
     * Starts the package's launch intent if one exists, otherwise opens its store page. The
     * trailing ?: Unit makes a null context return Unit.
     */
    fun openApplication(
        context: Context?,
        packageName: String,
    ) = context?.run {
        val intent = packageManager
            ?.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            openAppStore(this, packageName)
        } else {
            startActivity(intent)
        }
    } ?: Unit

    /**
     * [packageName] - если не передаётся packageName, то предлагается выбор из всех совместимых приложений.
     * Иначе открывается приложение с заданным packageName.
     */
    fun openExternalApp(
        context: Context?,
        contentViewValue: String,
        packageName: String? = null,
    ) {
        // A null context leaves nothing to launch with.
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contentViewValue)).apply {
            if (packageName != null) { setPackage(packageName) }
        }
        // Resolving first stops startActivity from throwing when no app handles the URI.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Returns true only if the package has an activity matching a data-less ACTION_VIEW intent. It
     * uses the application context, so callers need no context.
     */
    fun isAppAvailableByPackageName(packageName: String): Boolean =
        Intent(Intent.ACTION_VIEW).apply {
            setPackage(packageName)
        }.resolveActivity(provideApplicationContext().packageManager) != null

    /**
     * Reports whether any installed app can view the URI. openExternalApp performs the same check
     * before launching.
     */
    fun isAppAvailable(contentViewValue: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contentViewValue))
        return intent.resolveActivity(provideApplicationContext().packageManager) != null
    }

    fun mailTo(context: Context?, email: String) = openExternalApp(
        context = context,
        contentViewValue = "mailto: $email"
    )

    fun openFile(context: Context, uri: Uri, mimeType: String?) {
        // Every exception is swallowed, so a failed launch is silent.
        try {
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                // Lets the chosen viewer read a content URI owned by this app.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(uri, mimeType)
            }
            val chooserIntent = Intent.createChooser(viewIntent, "")

            if (chooserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooserIntent)
            }
        } catch (_: Exception) {
        }
    }

    fun shareText(context: Context, message: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
        // The chooser has no title and is started without a resolve check, unlike openExternalApp.
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun sharePdfFile(context: Context, uri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            // The PDF travels as EXTRA_STREAM with a PDF MIME type, so the chooser lists apps that
            // accept PDFs.
            type = "application/pdf"
        }

        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun openNotificationsSettings(context: Context) {
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent()
        // API 26 and later have a per-app notification settings screen keyed by EXTRA_APP_PACKAGE.
        // Older versions fall back to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = uri
        }
        context.startActivity(intent)
    }
}
