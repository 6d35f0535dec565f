/*
 * Builds trailer edit data from the loaded resource info and sends an event that asks the screen
 * to open the trailer edit form.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Info
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfo
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data.TrailerInfoData

internal suspend fun ResourceDetailViewModel.infoEditTrailer(info: Info) {
    // Precondition: info must be a TrailerInfo, or the cast throws ClassCastException.
    val trailerInfo = (info as TrailerInfo)
    // The brand id is parsed with toIntOrNull, so a missing or non-numeric id gives a null value.
    // For example, "12" becomes 12 and "ab" becomes null.
    val data = TrailerInfoData(
        resourceId = resourceId,
        registrationNumber = trailerInfo.registrationNumber,
        regNumberCountry = trailerInfo.regNumberCountry,
        brand = TrailerBrand(
            displayName = trailerInfo.brandName,
            value = trailerInfo.brandId?.toIntOrNull()
        ),
        trailerType = trailerInfo.trailerType
    )
    _eventChannel.send(
        UserResourceDetailScreenEvent.OpenTrailerInfoEditScreen(data)
    )
}
