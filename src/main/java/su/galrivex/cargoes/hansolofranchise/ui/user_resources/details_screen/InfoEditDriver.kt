package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Info
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo

/**
 * Requires a DriverInfo, or the cast throws ClassCastException.
 */
internal suspend fun ResourceDetailViewModel.infoEditDriver(info: Info) {
    val driverInfo = (info as DriverInfo)
    // Only phone digits are kept. A missing mobile number becomes empty, but a missing additional
    // number stays null. A missing birthday defaults to now, and isMiddleNameEmpty is true for a
    // null or empty middle name.
    val data = DriverPersonalInfo(
        phone = driverInfo.mobilePhoneNumber?.filter { it.isDigit() }.orEmpty(),
        additionalPhone = driverInfo.additionalPhoneNumber?.filter { it.isDigit() },
        firstName = driverInfo.firstName.orEmpty(),
        lastName = driverInfo.lastName.orEmpty(),
        middleName = driverInfo.middleName,
        birthday = driverInfo.birthday ?: DateTime.now(),
        isMiddleNameEmpty = driverInfo.middleName.isNullOrEmpty(),
        isInnEmpty = driverInfo.isInnEmpty,
        inn = driverInfo.inn
    )
    _eventChannel.send(
        UserResourceDetailScreenEvent.OpenInfoScreen(resourceId, data)
    )
}
