/*
 * Events the passport screen sends to its host: open a file picker for one page, or go back
 * carrying the finished document.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType

sealed class AddDriverPassportScreenEvent {
	data class OpenFilePicker(val page: PageType) : AddDriverPassportScreenEvent()

	data class GoToPreviousScreen(val document: Document) : AddDriverPassportScreenEvent()
}
