/*
 * Implements the location-tracking model. Almost every call goes straight to
 * LocationTrackingRepository, and the user repository is used only to decide whether tracking
 * applies. The prompt flag changes state through this class: setLocationTrackingRequestShowed
 * writes false, reset writes true, and needShowLocationTrackingRequest reads the flag back. Both
 * send methods reach the same repository call and differ only in the request-id list.
 */
package su.galrivex.cargoes.hansolofranchise.model.location_tracking

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestSettings
import su.galrivex.cargoes.hansolofranchise.model.user.IUserRepository

class LocationTrackingModelProd(
    private val locationTrackingRepository: LocationTrackingRepository,
    private val userRepository: IUserRepository
) : LocationTrackingModel {
    override suspend fun getLocationRequestSettings(): LocationRequestSettings {
        return locationTrackingRepository.getLocationRequestSettings()
    }

    override suspend fun sendLocationForRequest(
        requestId: String,
        location: Location
    ): ExecutionResult<Unit> {
        // Wraps the single id in a one-element list, while sendLocation below passes an empty
        // list.
        return locationTrackingRepository.sendLocation(listOf(requestId), location)
    }

    override suspend fun sendLocation(location: Location): ExecutionResult<Unit> {
        return locationTrackingRepository.sendLocation(listOf(), location)
    }

    override suspend fun needShowLocationTrackingRequest(): Boolean {
        return locationTrackingRepository.needShowLocationTrackingRequest()
    }

    override suspend fun needLocationTracking(): Boolean {
        val authorized = userRepository.isUserAuthorized()
        // Both lookups run before the check, so the role list is read even when the user is not
        // authorized. Tracking needs both conditions to be true.
        val isDriver = userRepository.getUserRolesFromLocalStore().contains(UserRole.DRIVER)
        return isDriver && authorized
    }

    override suspend fun setLocationTrackingRequestShowed() {
        locationTrackingRepository.saveNeedShowLocationTrackingRequest(false)
    }

    override suspend fun needShowLocationDisableNotification(): Boolean {
        return locationTrackingRepository.needShowLocationDisableNotification()
    }

    override fun reset() {
        // The write runs in a new main-scope coroutine, so reset returns before the flag is saved.
        // A read made right after may still see false.
        MainScope().launch {
            locationTrackingRepository.saveNeedShowLocationTrackingRequest(true)
        }
    }
}
