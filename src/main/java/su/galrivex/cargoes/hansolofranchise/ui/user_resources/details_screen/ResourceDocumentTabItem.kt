/*
 * Builds a lazy-list item lambda that draws one document card. It decides whether the card is
 * editable and adds global notifications above the card for the first item only. The list runs the
 * returned lambda later, so the values it captures are read when the item composes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType

/**
 * Editing needs all of these: isEditable is true, the document is non-empty, and either the screen
 * data is a DriverInfoResponse or the document is not contract-based. For example, a
 * contract-based document on non-driver data stays read-only.
 */
private fun resourceDocumentTabItem(
    document: Document,
    isEditable: Boolean,
    withState: DetailScreenState,
    onHintClick: (ResourceHeader) -> Unit,
    onEditClick: ((Document) -> Unit)?,
    onItemClick: (SectionType, PageFile?) -> Unit,
    onEditContractClick: (Contract) -> Unit,
    index: Int,
    state: DetailScreenState,
    onCloseGlobalNotificationsClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    DocumentItem(
        document = document,
        isEditable = isEditable &&
                !document.isEmpty() &&
                (withState.data is DriverInfoResponse || !document.isDocumentByContracts()),
        onHintClick = onHintClick,
        onEditClick = onEditClick,
        onItemClick = onItemClick,
        onEditContractClick = onEditContractClick,
        topContent = if (index == 0) {
            {
                // Visibility is read from state, while the notification list comes from withState.
                // Null data gives an empty list.
                if (state.isGlobalNotificationsVisible) {
                    GlobalNotificationsItem(
                        notifications = withState.data?.globalNotifications ?: emptyList(),
                        onCloseClick = onCloseGlobalNotificationsClick
                    )
                }
            }
        } else null
    )
}
