/*
 * One-off events of the driver personal-info step: closing the screen, reporting the added
 * resource's id, or opening a region selector.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import su.galrivex.cargoes.hansolofranchise.core.enums.Region

sealed class PersonalInfoEvent {

    object CloseDriverAddScreen : PersonalInfoEvent()
    data class InfoAddedSuccess(val resourceId: String) : PersonalInfoEvent()

    data class OpenRegionSelector(val region: Region, val phoneType: Int) : PersonalInfoEvent()
}
