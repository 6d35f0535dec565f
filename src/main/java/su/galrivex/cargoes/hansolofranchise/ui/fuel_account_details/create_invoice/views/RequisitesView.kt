/*
 * Renders a list of label and value pairs as a vertical stack, and the caller's modifier sizes and
 * places the whole block.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.data.RequisitesRowData

/**
 * The requisites table: one RequisitesRowView per row, top to bottom.
 */
@Composable
fun RequisitesView(rows: List<RequisitesRowData>, modifier: Modifier) {
    // spacedBy puts 16dp only between rows, not before the first or after the last. An empty list
    // draws an empty column.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        rows.forEach { row ->
            RequisitesRowView(row.displayName, row.value, Modifier.fillMaxWidth())
        }
    }
}
