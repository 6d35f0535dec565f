package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * Each page takes the given fraction of the pager's width, so the next page peeks in.
 */
class CalculatePageSizeByFraction(private val fraction: Float) : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        ((availableSpace - pageSpacing) * fraction).toInt()
}
