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
 * Builds a document card body as a ColumnScope lambda. An empty document gets its description and
 * an Add button. Any other document shows only its non-null sections, in fixed order: contracts,
 * summary, scans, contract scans.
 */
private fun documentItemContent(
    document: Document,
    resourceHeader: ResourceHeader,
    onEditClick: ((Document) -> Unit)?,
    onHintClick: (ResourceHeader) -> Unit,
    onEditContractClick: (Contract) -> Unit,
    onItemClick: (SectionType, PageFile?) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (document.isEmpty()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            resourceHeader.description?.let {
                Text(
                    text = it,
                    style = fonts.body2.copy(color = colors.primary.gray80)
                )
            }
            // The Add button is shown even when onEditClick is null, but disabled, so read-only
            // cards still show the empty state.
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
        resourceHeader.description?.let {
            // In a non-empty document the description appears only when the document is organised
            // by contracts.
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
        // A null contracts list draws nothing. Taps on a contract's file are reported as
        // SectionType.CONTRACT.
        document.contracts?.forEach { contract ->
            ContractItem(
                contract = contract,
                onNotificationIconClick = { onHintClick(it) },
                onContractClick = { pageFile ->
                    onItemClick(SectionType.CONTRACT, pageFile)
                },
                onEditClick = onEditContractClick
            )
        }
        document.summary?.let { summary ->
            SummaryItem(
                summary = summary,
                notifications = document.notifications,
                onNotificationIconClick = { onHintClick(it) }
            )
        }
        document.scans?.let { scans ->
            if (document.summary != null) {
                // The divider separates the summary from the scans, so scans without a summary get
                // none.
                Divider(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                )
            }
            ScansItem(
                scans = scans,
                onScanClick = { pageFile -> onItemClick(SectionType.SCAN, pageFile) }
            )
        }
        // Contract scans are reported as SectionType.CONTRACT_SCAN, which keeps them apart from
        // plain scans.
        document.contractScans?.let { contractScans ->
            ContractsScansItem(
                contractScans = contractScans,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) { pageFile ->
                onItemClick(SectionType.CONTRACT_SCAN, pageFile)
            }
        }
    }
}
