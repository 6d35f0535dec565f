/*
 * A closed set of events for the add-driver contracts screen: open a file picker for a page,
 * return to the previous screen with a document, or go back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType

sealed class AddDriverContractsScreenEvent {
    data class OpenFilePicker(val page: PageType) : AddDriverContractsScreenEvent()

    data class GoToPreviousScreen(
        val document: Document
    ) : AddDriverContractsScreenEvent()

    object GoBack : AddDriverContractsScreenEvent()
}
