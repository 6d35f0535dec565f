/*
 * Hosts a Compose screen for sending one point of sale and reacts to the result. The point's id
 * comes from navigation arguments and goes into the view model's factory. The fragment shows the
 * view model's state through Compose and collects its screen events while the view is started. A
 * sent point leads to the details dialog for the same id, and a failure shows an error toast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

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
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.theme.FuelTheme

class SendPointOfSaleFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    private val args: SendPointOfSaleFragmentArgs by navArgs()

    /**
     * The args are read lazily on first access, so the factory gets the id only once the
     * fragment's arguments are in place.
     */
    private val viewModel: SendPointOfSaleViewModel by viewModels {
        SendPointOfSaleViewModelFactory(args.pointOfSaleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This override does not call super, so the returned ComposeView becomes the whole view
        // and the layout id given to the base class is not inflated here.
        val view = ComposeView(requireContext())
        view.setContent {
            FuelTheme {
                SendPointOfSaleContent(
                    viewModel,
                    onBackPressed = ::onBackPressed
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeScreenEvents()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when the screen comes back into view.
        hideActionBar()
    }

    private fun observeScreenEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeScreenEvent().collect {
                        when (it) {
                            is SendPointOfSaleScreenEvent.PointHasBeenSent -> showPointOfSaleDetailsDialog()
                            is SendPointOfSaleScreenEvent.PointHasNotBeenSent -> showErrorSharePoint()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun showPointOfSaleDetailsDialog() {
        // The details dialog gets the same point id plus a success message.
        navigate(
            SendPointOfSaleFragmentDirections.actionToPointOfSaleDetailsDialog(
                args.pointOfSaleId,
                getString(R.string.point_of_sale_has_been_sent),
                false
            )
        )
    }

    private fun showErrorSharePoint() {
        val message = getString(R.string.error_share_a_point)
        showErrorToast(message)
    }
}
