/*
 * Shows one fuel account operation in Compose and turns the view model's navigation events into
 * fragment navigation. The view model is built from the transaction id and notification id in the
 * navigation arguments, so both must be readable when viewModels first resolves it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import ui.theme.FuelTheme

/**
 * One fuel account operation (J60); opened from the transactions list or from a notification.
 */
class OperationDetailsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    private val args: OperationDetailsFragmentArgs by navArgs()

    /**
     * This factory lambda runs only on the first access to viewModel, after the fragment's
     * arguments are attached.
     */
    private val viewModel: OperationDetailsViewModel by viewModels {
        OperationDetailsViewModelFactory(args.transactionId, args.notificationId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                OperationDetailsContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts when
        // it returns. As a result, no navigation is attempted while the fragment is in the
        // background, and collection follows the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenEventFlow.collect { event ->
                    when (event) {
                        is OperationDetailsScreenEvent.NavigateToMapByPointId ->
                            navigate(OperationDetailsFragmentDirections.actionToMapFragment(event.pointId))
                    }
                }
            }
        }
    }
}
