/*
 * Wraps a single TedPermission builder in a chainable API. The listener setters and
 * setDeniedMessage return this, so they can be set before checkPermissions. checkPermissions
 * installs a listener that forwards the granted or denied outcome to whichever listeners are set,
 * then starts the check.
 */
package su.galrivex.cargoes.hansolofranchise.utils.permissions

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class PermissionChecker {

    private var permissionGrantedListener: PermissionGrantedListener? = null

    private var permissionDeniedListener: PermissionDeniedListener? = null

    /**
     * This builder is created once per checker, so repeated checkPermissions calls keep the denied
     * message and replace the previous listener.
     */
    private val tedPermissionBuilder = TedPermission.create()

    fun setPermissionGrantedListener(
        listener: PermissionGrantedListener
    ): PermissionChecker {
        permissionGrantedListener = listener
        return this
    }

    fun setPermissionDeniedListener(
        listener: PermissionDeniedListener
    ): PermissionChecker {
        permissionDeniedListener = listener
        return this
    }

    fun setDeniedMessage(resourcesId: Int): PermissionChecker {
        tedPermissionBuilder.setDeniedMessage(ResourcesUtils.getString(resourcesId))
        return this
    }

    fun checkPermissions(vararg permissions: String) {
        tedPermissionBuilder
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    // The field is read when the callback fires, not when checkPermissions runs,
                    // and nothing happens if no listener is set.
                    this@PermissionChecker.permissionGrantedListener?.onPermissionGranted()
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    // If the library reports a null list, the denied listener is not called at
                    // all.
                    deniedPermissions?.let {
                        this@PermissionChecker.permissionDeniedListener?.onPermissionDenied(it)
                    }
                }
            })
            .setPermissions(*permissions)
            .check()
    }

    fun interface PermissionGrantedListener {
        fun onPermissionGranted()
    }

    fun interface PermissionDeniedListener {
        fun onPermissionDenied(deniedPermissions: List<String>)
    }

}
