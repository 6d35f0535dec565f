/*
 * Shows a bottom sheet listing individual limits so the user can pick one. Each list entry whose
 * content type is Item is drawn as a tappable row with a title, a coloured status dot and a
 * display name. Tapping a row passes that entry's key to onSelectedLimitId. Closing the sheet goes
 * through onCloseClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData

import ui.RoundedBottomSheet
import ui.theme.colors
import ui.theme.fonts

/**
 * Shared base for every row: full width and content height. Each row appends its own click handler
 * and padding.
 */
private val modifierItem: Modifier = Modifier
    .wrapContentHeight()
    .fillMaxWidth()

@Composable
fun IndividualSelectionOfLimitsView(
    individualLimitsForSelect: List<LazyListItem>,
    onSelectedLimitId: (String) -> Unit,
    onCloseClick: () -> Unit
) {
    RoundedBottomSheet(
        title = stringResource(R.string.label_select_limit),
        onCloseClick = onCloseClick
    ) {
        LazyColumn {
            // LazyColumn needs each key to be unique in the list and throws on duplicates. Sharing
            // a content type lets rows of the same kind reuse their compositions.
            items(
                count = individualLimitsForSelect.size,
                key = { individualLimitsForSelect[it].key },
                contentType = { individualLimitsForSelect[it].contentType }
            ) {
                val item = individualLimitsForSelect[it]
                // Entries of any other content type render nothing and take no space in the sheet.
                when(item.contentType){
                    LazyContentType.Item -> {
                        // The entry's key is also the limit id reported on selection. An Item
                        // entry must carry IndividualLimitItemData, or the cast throws.
                        SelectionOfLimitsItemView(
                            limitId = item.key,
                            data = item.data as IndividualLimitItemData,
                            onSelectedLimitId = onSelectedLimitId
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
internal fun SelectionOfLimitsItemView(
    limitId: String,
    data: IndividualLimitItemData,
    onSelectedLimitId: (String) -> Unit,
) {
    // Because clickable comes before padding, the padded area is also tappable. The remembered
    // lambda stays the same across recompositions until the callback or the id changes.
    Column(
        modifier = modifierItem
            .clickable(
                onClick = remember(onSelectedLimitId, limitId){
                    {
                        onSelectedLimitId.invoke(limitId)
                    }
                }
            ).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            style = fonts.body1
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The 8 dp dot is red when data.isError is true and green otherwise.
            Canvas(
                modifier = Modifier.padding(start = 1.dp).size(8.dp)
            ) {
                drawCircle(
                    color = if (data.isError) colors.semantic.red else colors.semantic.green
                )
            }
            Text(
                text = data.displayName,
                style = fonts.caption
            )
        }
    }
}
