/*
 * While the view is resumed, forwards each value of the shared loadRequestCreatedFlow to
 * viewModel.onRefreshByData.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

private suspend fun Fragment.repeatOnViewLifecycleResume(loadRequestsFragment: LoadRequestsFragment) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            loadRequestsFragment.sharedViewModel.loadRequestCreatedFlow.collect {
                loadRequestsFragment.viewModel.onRefreshByData(it)
            }
        }
    }
