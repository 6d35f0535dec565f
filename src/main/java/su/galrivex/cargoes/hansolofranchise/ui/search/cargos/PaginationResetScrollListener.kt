/*
 * One-shot scroll listener: the first scroll state change re-arms pagination and tells the cargos
 * view model that the user scrolled after a next-page loading error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.recyclerview.widget.RecyclerView

class PaginationResetScrollListener(
    private val list: RecyclerView,
    private val fragment: CargosFragment,
    private val isAllCargosLoaded: Boolean
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Removing itself first makes the steps below run once only.
        list.removeOnScrollListener(this)
        // isAllCargosLoaded was fixed at construction, so later changes to loading state are not
        // seen here.
        fragment.paginate?.setHasMoreDataToLoad(!isAllCargosLoaded)
        fragment.cargosViewModel.onUserScrolledListAfterNextPageLoadingError()
    }
}
