/*
 * Tells whether the app holds the named permission. The result is true only when ContextCompat
 * reports PERMISSION_GRANTED.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
