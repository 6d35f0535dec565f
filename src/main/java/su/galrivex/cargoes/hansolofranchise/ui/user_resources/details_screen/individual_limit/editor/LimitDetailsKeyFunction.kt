/*
 * Maps a lazy list index to that item's key, so a row keeps its state when items move or change.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

internal class LimitDetailsKeyFunction(private val individualLimitDetails: List<LazyListItem>) : Function1<Int, Any?> {
    override fun invoke(index:Int) = individualLimitDetails[index].key
}
