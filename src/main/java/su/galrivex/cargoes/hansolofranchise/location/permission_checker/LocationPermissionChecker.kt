package su.galrivex.cargoes.hansolofranchise.location.permission_checker

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import su.galrivex.cargoes.hansolofranchise.location.LocationUtils

/**
 * Класс обеспечивает запроc на получение разрешений на определение местоположения.
 */
class LocationPermissionChecker {
    private val activity: AppCompatActivity
    private val activityResultLauncher: ActivityResultLauncher<Array<String>>

    private var permissionRequestResultCallback: ((PermissionRequestResult) -> Unit)? = null

    /**
     * Конструктор для фрагмента.
     *
     * @param fragment инстанс фрагмента
     */
    constructor(fragment: Fragment) {
        // Throws if the fragment is detached or its host is not an AppCompatActivity.
        activity = fragment.requireActivity() as AppCompatActivity
        // Registration must happen before the fragment is started, so build this object during
        // creation.
        activityResultLauncher = createActivityResultLauncher(fragment)
    }

    /**
     * Конструктор для активити.
     *
     * @param activity инстанс активити
     */
    constructor(activity: AppCompatActivity) {
        this.activity = activity
        // Same registration rule applies: create this before the activity reaches STARTED.
        activityResultLauncher = createActivityResultLauncher(activity)
    }

    /**
     * Показывает запрос на выдачу разрешения на определение местоположения.
     */
    fun requestPermission(callback: ((PermissionRequestResult) -> Unit)? = null) {
        // Overwrites any earlier callback; only the latest one gets the result.
        permissionRequestResultCallback = callback

        val requestPermissionArray = arrayOf(
            FINE_LOCATION_PERMISSION,
            COARSE_LOCATION_PERMISSION
        )

        activityResultLauncher.launch(requestPermissionArray)
    }

    /**
     * Проверяет, выдано ли разрешение на определение местоположения.
     *
     * @return является ли разрешение на определение местоположения выданным
     */
    fun isPermissionGranted(): Boolean {
        return LocationUtils.isLocationPermissionGranted(activity)
    }

    /**
     * Создает [ActivityResultLauncher], необходимый для запуска любого разрешения.
     *
     * @param fragment вызывающий фрагмент для [ActivityResultLauncher]
     */
    private fun createActivityResultLauncher(
        fragment: Fragment
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            createActivityResultCallback()
        )
    }

    /**
     * Создает [ActivityResultLauncher], необходимый для запуска любого разрешения.
     *
     * @param activity вызывающий активити для [ActivityResultLauncher]
     */
    private fun createActivityResultLauncher(
        activity: ComponentActivity
    ): ActivityResultLauncher<Array<String>> {
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            createActivityResultCallback()
        )
    }

    /**
     * Создает коллбек, который предоставит нам информацию о выданном разрешении.
     *
     * @return лямбда выражение, которое определит выдано ли разрешение
     */
    private fun createActivityResultCallback(): (Map<String, Boolean>) -> Unit {
        // The per-permission map is ignored; the outcome is re-read from current state.
        return {
            val result = when {
                // Granted is checked first because the rationale flag is also false when the
                // permission is held.
                isPermissionGranted() -> PermissionRequestResult.GRANTED
                isDeniedPermanent() -> PermissionRequestResult.DENIED_PERMANENT
                else -> PermissionRequestResult.DENIED
            }

            permissionRequestResultCallback?.invoke(result)
        }
    }

    /**
     * Проверяет, было ли разрешение окончательно запрещено пользователем.
     *
     * @return является ли разрешение окончательно запрещенным пользователем
     */
    private fun isDeniedPermanent(): Boolean {
        val isPermissionGranted = isPermissionGranted()

        // After a denial, a false rationale for both permissions means the dialog will not be
        // shown again; true for either means asking is still possible.
        for (permission in arrayOf(FINE_LOCATION_PERMISSION, COARSE_LOCATION_PERMISSION)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return false
            }
        }

        // Only reached with no rationale, so a denial here counts as permanent.
        return !isPermissionGranted
    }

    private companion object {
        @Deprecated("используйте LocationUtils")
        const val FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        @Deprecated("используйте LocationUtils")
        const val COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION
    }
}
