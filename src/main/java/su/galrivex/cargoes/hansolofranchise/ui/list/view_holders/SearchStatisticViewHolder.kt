/*
 * Turns a search statistic list item into a Compose layout hosted in a classic view holder. bind
 * casts the item's data to the statistic response and sets a new composition on the bound compose
 * view. The chart is delegated to ChartView, which draws one equal-width bar per point, each
 * scaled against the largest point so that the tallest reaches CHART_HEIGHT_IN_DP.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.search_statistic.Dataset
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import ui.theme.colors
import ui.theme.fonts

/**
 * Search statistic shown instead of an empty result: the hint, the chart as bars scaled to the
 * largest value, and the additional datasets as labelled rows.
 */
class SearchStatisticViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.compose_item_view) {

    /**
     * Bound once to the inflated item view and reused by every bind of this holder.
     */
    private val binding: ComposeItemViewBinding = ComposeItemViewBinding.bind(itemView)

    fun bind(item: ListItem) {
        // Throws ClassCastException if the adapter routes any other data to this holder.
        val statistic = item.data as CargosSearchStatisticResponse
        // Each call replaces the previous composition, so a recycled holder shows only the latest
        // statistic.
        binding.root.setContent {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                statistic.hint?.let { Text(text = it, style = fonts.body2) }
                statistic.chart?.let { ChartView(it) }
                // Example: displayName "Cargo" with values (12, "t") and (null, "km") gives
                // "Cargo: 12 t, km". A null name leaves only the values, and an empty values list
                // still leaves "Cargo: ".
                statistic.additionalData.forEach { dataset ->
                    Text(
                        text = listOfNotNull(
                            dataset.displayName,
                            dataset.values.joinToString { listOfNotNull(it.value, it.sign).joinToString(" ") }
                        ).joinToString(": "),
                        style = fonts.body2.copy(color = colors.primary.gray80)
                    )
                }
            }
        }
    }

    @Composable
    private fun ChartView(chart: Dataset<Float>) {
        // Null values count as 0, and an empty list or a non-positive maximum falls back to 1, so
        // the height never divides by zero. Example: with values 20 and 40 the maximum is 40, so
        // the 20 bar is 80 * 20 / 40 = 40dp.
        val maxValue = chart.values.maxOfOrNull { it.value ?: 0f }?.takeIf { it > 0f } ?: 1f
        chart.displayName?.let { Text(text = it, style = fonts.subtitle2) }
        // Bottom alignment makes bars of different heights rise from one baseline.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            chart.values.forEach { point ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((CHART_HEIGHT_IN_DP * (point.value ?: 0f) / maxValue).dp)
                            .background(colors.semantic.blue, RoundedCornerShape(2.dp))
                    )
                    // orEmpty keeps a label under every bar even when the point has no name.
                    Text(text = point.displayName.orEmpty(), style = fonts.caption)
                }
            }
        }
    }

    private companion object {
        const val CHART_HEIGHT_IN_DP = 80
    }
}
