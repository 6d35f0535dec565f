/*
 * Events the document screen emits: go back to the previous screen carrying a document, or open a
 * file picker of a chosen type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document

sealed class DocumentScreenEvent {
    data class GoToPreviousScreen(val document: Document) : DocumentScreenEvent()

    data class OpenFilePicker(val type: FilePickerType) : DocumentScreenEvent()
}
