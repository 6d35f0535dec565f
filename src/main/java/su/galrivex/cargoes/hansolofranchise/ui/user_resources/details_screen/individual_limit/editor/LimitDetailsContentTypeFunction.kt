/*
 * Maps a lazy list index to that item's content type, so rows of the same type can share
 * compositions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem

internal class LimitDetailsContentTypeFunction(private val individualLimitDetails: List<LazyListItem>) : Function1<Int, Any?> {
    override fun invoke(index:Int) = individualLimitDetails[index].contentType
}
