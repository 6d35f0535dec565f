/*
 * Fills a lazy row with one chip per status entry. The chip whose status equals statusSelected is
 * marked selected, every chip shares the same enabled flag, and a tap passes that chip's status to
 * onChipSelected.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.lazy.LazyListScope

import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadStatusData
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView

internal class ChipRowContent(
    private val statuses: List<LoadStatusData>,
    private val enabled: Boolean,
    private val statusSelected: LoadStatus,
    private val onChipSelected: (LoadStatus) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Items have no keys and all share a null content type, so chips are matched by position
        // only. A null displayName shows an empty label.
        lazyRow.items(
            count = statuses.size,
            key = null,
            contentType = { null },
        ) { index ->
            val status = statuses[index]
            ChipItemView(
                label = status.displayName.orEmpty(),
                enabled = enabled,
                selected = statusSelected == status.status,
                onClick = { onChipSelected(status.status) }
            )
        }
    }
}
