/*
 * Builds truck edit data from the loaded resource info, including digit-only phone numbers, and
 * sends an event that opens the truck edit form.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Info
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfo
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data.TruckInfoData

internal suspend fun ResourceDetailViewModel.infoEditTruck(info: Info) {
    // Precondition: info must be a TruckInfo, or the cast throws ClassCastException.
    val truckInfo = (info as TruckInfo)
    // Each phone number keeps only its digits, so "+7 (900) 1" becomes "79001". A null phone list
    // becomes an empty list.
    val data = TruckInfoData(
        resourceId = resourceId,
        registrationNumber = truckInfo.registrationNumber,
        regNumberCountry = truckInfo.regNumberCountry,
        brand = TruckBrand(
            displayName = truckInfo.brandName,
            value = truckInfo.brandId?.toIntOrNull()
        ),
        phoneNumbers = truckInfo.phoneNumbers?.map { phone -> phone.filter { it.isDigit() } }
            .orEmpty()
    )
    _eventChannel.send(
        UserResourceDetailScreenEvent.OpenTruckInfoEditScreen(info = data)
    )
}
