package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractScans
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Scans
import ui.theme.colors
import ui.theme.fonts

// Lays the contract's scan pages out two per row; an odd last page is padded with a spacer.
@Composable
fun ContractsScansItem(contractScans: ContractScans, modifier: Modifier = Modifier, onClick: (PageFile) -> Unit) {
    Column(modifier = modifier.padding(bottom = 16.dp)) {
        contractScans.title?.let { title ->
            Text(
                text = title, style = fonts.caption.copy(
                    color = colors.primary.gray,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        contractScans.scans.apply {
            // Rounding half up makes this the row count for two pages per row: 5 pages give 2.5,
            // so 3 rows, and 4 pages give 2. An empty list draws no rows.
            repeat((size / 2f).roundToInt()) { iteration ->
                Row(modifier = Modifier.padding(top = 12.dp)) {
                    // Inside Row, plain `this` is the RowScope, so the label is needed to index
                    // the scans list.
                    ScanPageItem(this@apply[iteration * 2], modifier = Modifier.weight(1f), onClick = onClick)
                    Spacer(modifier = Modifier.width(12.dp))
                    if (size > (iteration * 2 + 1)) {
                        ScanPageItem(this@apply[iteration * 2 + 1], modifier = Modifier.weight(1f), onClick = onClick)
                    } else {
                        // The weighted spacer keeps a lone last page at half width, matching the
                        // full rows.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Shows at most two pages in one row, and either page may be absent.
 */
@Composable
fun ScansItem(scans: Scans, onClick: (PageFile) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        scans.title?.let { title ->
            Text(
                text = title, modifier = Modifier.padding(bottom = 12.dp),
                style = fonts.caption.copy(
                    color = colors.primary.gray,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Row {
            scans.firstPage?.let {
                ScanPageItem(
                    modifier = Modifier.weight(1f), page = it, onClick = onClick
                )
            }
            // The gap is always drawn. If only one page is present, that page takes all the
            // remaining width.
            Spacer(modifier = Modifier.width(12.dp))
            scans.secondPage?.let {
                ScanPageItem(
                    modifier = Modifier.weight(1f), page = it, onClick = onClick
                )
            }
        }
    }
}
