/*
 * Turns the view model into a (Document) -> Unit callback, so the screen can pass it as a
 * function; each document received goes unchanged to onDocumentEditClicked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document

internal class DocumentEditClickedRef(
    private val viewModel: ResourceDetailViewModel
) : (Document) -> Unit {

    override fun invoke(doc: Document) {
        viewModel.onDocumentEditClicked(doc)
    }
}
