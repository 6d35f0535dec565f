package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadStatusData
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView

// Pieces of the load requests list, each handing on to its class or singleton in this package.

internal typealias LoadRequestContentSizeListener = ContentSizeCallback

@Composable
internal fun BoxScope.LoadRequestsEmptyContent() = LoadRequestsFragmentSingletons.emptyContent(this)

internal fun loadRequestsContentType(items: List<LoadListItem>): (Int) -> Any? = NullContentType(items)

internal fun loadRequestsItemContent(
    items: List<LoadListItem>,
    fragment: LoadRequestsFragment
): @Composable LazyItemScope.(Int) -> Unit = { LoadListItemContent(items, fragment)(this, it) }

@Composable
internal fun LazyItemScope.LoadingItem(fragment: LoadRequestsFragment) = NextLoadingItemContent(fragment)(this)

/**
 * A status chip; a null display name shows as an empty label.
 */
@Composable
internal fun SearchChipsItemView(model: LoadStatusData, selected: Boolean, enabled: Boolean, onClick: () -> Unit) =
    ChipItemView(label = model.displayName.orEmpty(), enabled = enabled, selected = selected, onClick = onClick)
