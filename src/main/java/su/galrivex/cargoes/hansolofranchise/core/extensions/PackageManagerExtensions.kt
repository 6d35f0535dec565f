/*
 * Checks whether packages are installed by asking the PackageManager for their package info and
 * treating NameNotFoundException as absent. The WebView check accepts either of two packages and
 * tries the second constant first.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.content.pm.PackageManager

private const val WEB_VIEW_PACKAGE = "com.android.webview"
private const val GOOGLE_WEB_VIEW_PACKAGE = "com.google.android.webview"
private const val MONOPOLY_FUEL_PACKAGE = "su.galrivex.mobile.fuel"

fun PackageManager.isWebViewInstalled(): Boolean =
    isAppInstalled(GOOGLE_WEB_VIEW_PACKAGE) || isAppInstalled(WEB_VIEW_PACKAGE)

fun PackageManager.isMultiServiceAppInstalled(): Boolean =
    isAppInstalled(MONOPOLY_FUEL_PACKAGE)

private fun PackageManager.isAppInstalled(pkg: String): Boolean =
    try {
        // The returned info is discarded; only whether the call throws matters.
        getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
