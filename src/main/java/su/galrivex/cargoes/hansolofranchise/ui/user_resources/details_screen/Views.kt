package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import ui.CustomTab
import ui.theme.colors

/**
 * Stateless tab row; the caller owns the selected page.
 */
@Composable
fun Tabs(
    tabs: List<DetailTabs>,
    page: Int,
    onChange: (Int) -> Unit
) {
    // page must be a valid index into tabs: the indicator reads tabPositions[page], which holds
    // one entry per tab, so an out-of-range page throws during layout.
    TabRow(
        selectedTabIndex = page,
        backgroundColor = colors.base.DarkBlue,
        contentColor = colors.base.White,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[page]),
                color = colors.base.Yellow
            )
        }
    ) {
        tabs.forEachIndexed { index, tab ->
            CustomTab(title = tab.title, selected = page == index) {
                // Only reports the tapped index; the highlight moves once the caller passes it
                // back as page.
                onChange(index)
            }
        }
    }
}

@Composable
fun ResourceDocumentTab(
    state: DetailScreenState,
    isEditable: Boolean,
    onHintClick: ((ResourceHeader) -> Unit)? = null,
    onEditClick: ((Document) -> Unit)? = null,
    onItemClick: ((SectionType, PageFile) -> Unit)? = null,
    onEditContractClick: ((Contract) -> Unit)? = null,
    onCloseGlobalNotificationsClick: (() -> Unit)? = null
) {
    // When data or its documents is null the list renders empty, with no placeholder item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary.Gray8),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One list item per document of the loaded data
        state.data?.documents?.forEachIndexed { i, document ->
            item {
                // globalNotificationIndex is the document's position in documents, so the first
                // document gets 0.
                DocumentItem(
                    document = document,
                    state,
                    isEditable = isEditable,
                    onHintClick = onHintClick,
                    onEditClick = onEditClick,
                    onItemClick = onItemClick,
                    onEditContractClick = onEditContractClick,
                    globalNotificationIndex = i,
                    numbers = state,
                    onCloseGlobalNotificationsClick = onCloseGlobalNotificationsClick
                )
            }
        }
    }
}
