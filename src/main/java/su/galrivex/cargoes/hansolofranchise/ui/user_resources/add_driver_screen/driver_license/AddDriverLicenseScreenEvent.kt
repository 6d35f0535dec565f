/*
 * Events the view model sends to the driver license screen, which either go back carrying a
 * Document or open the file picker for a page. Because the class is sealed, the screen's when
 * covers both cases.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType

sealed class AddDriverLicenseScreenEvent {

    data class GoToPreviousScreen(val document: Document) : AddDriverLicenseScreenEvent()

    data class OpenFilePicker(val page: PageType) : AddDriverLicenseScreenEvent()
}
