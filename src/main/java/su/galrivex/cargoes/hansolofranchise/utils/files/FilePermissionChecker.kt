/*
 * Runs a download action once storage access is handled: below Android Q the action is the granted
 * listener of a PermissionChecker asking for external storage write and read; on Q and newer it
 * runs at once.
 */
package su.galrivex.cargoes.hansolofranchise.utils.files

import android.Manifest
import android.os.Build

import su.galrivex.cargoes.hansolofranchise.utils.permissions.PermissionChecker

object FilePermissionChecker {

    private fun isLegacySDKVersion(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    fun checkReadWritePermissions(downloadAction: () -> Unit) {
        if (isLegacySDKVersion()) {
            val permissionChecker = PermissionChecker()
                .setPermissionGrantedListener {
                    downloadAction.invoke()
                }
            permissionChecker.checkPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            downloadAction.invoke()
        }
    }
}
