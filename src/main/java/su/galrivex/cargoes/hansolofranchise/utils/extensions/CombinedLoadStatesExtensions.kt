/*
 * Reduces Paging's combined load states and the adapter's item count to one LoadState for the
 * screen, plus predicates that classify it; an empty list comes out as NotLoading(true), which
 * isEmpty() matches, while a finished non-empty load comes out as NotLoading(false), which
 * isSuccess() matches.
 */
package su.galrivex.cargoes.hansolofranchise.utils.extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.getLoadState(itemCount: Int): LoadState {
    return when {
        // Checked first, but it can only hold while refresh is NotLoading, so a Loading or Error
        // refresh still passes through unchanged.
        isEmptyList(itemCount) -> {
            LoadState.NotLoading(true)
        }

        refresh is LoadState.Loading -> {
            refresh
        }

        refresh is LoadState.Error -> {
            refresh
        }

        else -> {
            LoadState.NotLoading(false)
        }
    }
}

/**
 * Example: 0 items, append and prepend NotLoading(true) and refresh NotLoading(false) give true;
 * any item or an unfinished append or prepend gives false.
 */
fun CombinedLoadStates.isEmptyList(itemCount: Int): Boolean {
    return itemCount == 0
            && append is LoadState.NotLoading
            && (append as LoadState.NotLoading).endOfPaginationReached
            && prepend is LoadState.NotLoading
            && (prepend as LoadState.NotLoading).endOfPaginationReached
            && refresh is LoadState.NotLoading
            && !(refresh as LoadState.NotLoading).endOfPaginationReached
}

fun LoadState.isEmpty() : Boolean {
    return this is LoadState.NotLoading && endOfPaginationReached
}

fun LoadState.isLoading() : Boolean {
    return this is LoadState.Loading
}

fun LoadState.isError() : Boolean {
    return this is LoadState.Error
}

fun LoadState.isSuccess() : Boolean {
    return this is LoadState.NotLoading && !endOfPaginationReached
}
