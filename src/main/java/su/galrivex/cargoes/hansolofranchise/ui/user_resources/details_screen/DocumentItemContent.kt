/*
 * Renders the body of a document card inside a Compose column, choosing between an empty-state
 * layout and a set of section composables. Data flows from the Document and its ResourceHeader
 * into ContractItem, SummaryItem, ScansItem and ContractsScansItem. Most sections get click
 * callbacks wrapped by DocumentItemHintClick, DocumentItemFileClick and similar wrappers built
 * from the nullable handlers passed in, while ContractItem also gets onEditContractClick directly.
 * Null handlers are passed on as they are. Only the Add button checks for null itself, and it
 * disables when onEditClick is absent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Draws a document card body in the card's ColumnScope. An empty document gets its description and
 * an Add button. Any other document shows only its non-null sections, in fixed order: contracts,
 * summary, scans, contract scans.
 */
@Composable
internal fun ColumnScope.documentContent(
    onEditContractClick: ((Contract) -> Unit)?,
    document: Document,
    resourceHeader: ResourceHeader,
    onEditClick: ((Document) -> Unit)?,
    onHintClick: ((ResourceHeader) -> Unit)?,
    onItemClick: ((SectionType, PageFile) -> Unit)?,
) {
    // An empty document shows only its optional description plus an Add button, in one padded
    // column with 16dp spacing. No sections are drawn, even if some section fields are set.
    if (document.isEmpty()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null description is skipped, which leaves the button alone in the column.
            resourceHeader.description?.let {
                Text(
                    text = it,
                    style = fonts.body2.copy(color = colors.primary.gray80)
                )
            }
            // The button stays visible without an edit handler but is disabled. Its onClick uses a
            // safe call, so a null handler would do nothing anyway.
            MonoButton(
                modifier = Modifier.fillMaxWidth(),
                minHeight = 32.dp,
                text = ResourcesUtils.getString(R.string.button_add),
                onClick = { onEditClick?.invoke(document) },
                enabled = onEditClick != null,
                color = MonoButtonColor.Ghost,
                textStyle = fonts.body2.copy(fontWeight = FontWeight.Bold),
                contentPadding = PaddingValues(6.dp),
            )
        }
    } else {
        // In a non-empty document the description appears only when the document is organised by
        // contracts. Otherwise it is left out even when present.
        resourceHeader.description?.let {
            if (document.isDocumentByContracts()) {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .padding(bottom = 16.dp),
                    style = fonts.body2.copy(color = colors.primary.gray80)
                )
            }
        }
        // A null contracts list draws nothing. File taps are reported with the document's type.
        document.contracts?.forEach { contract ->
            ContractItem(
                contract = contract,
                onHintClick = DocumentItemHintClick(onHintClick),
                onClick = DocumentItemFileClick(document, onItemClick),
                onEditContractClick = onEditContractClick
            )
        }
        // The summary is drawn together with the document's notifications. Its hint taps go
        // through the nested hint wrapper, not the one used for contracts.
        document.summary?.let { summary ->
            SummaryItem(
                map = summary,
                list = document.notifications,
                onHintClick = DocumentItemNestedHintClick(onHintClick)
            )
        }
        // The divider separates scans from a summary drawn above them. For example, with both
        // summary and scans non-null the order is summary, divider, scans. With no summary, the
        // scans start directly with no divider.
        document.scans?.let { scans ->
            if (document.summary != null) {
                Divider(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                )
            }
            // Scan taps go through a nested file wrapper built from the document and onItemClick.
            ScansItem(
                scans = scans,
                onClick = DocumentItemNestedFileClick(document, onItemClick)
            )
        }
        // Contract scans are drawn last with their own 16dp horizontal padding. Their taps use a
        // separate file-select wrapper.
        document.contractScans?.let { contractScans ->
            ContractsScansItem(
                contractScans = contractScans,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                onClick = DocumentItemFileSelectClick(document, onItemClick)
            )
        }
    }
}
