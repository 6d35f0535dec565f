/*
 * Hosts a Compose screen for creating, saving and sharing an invoice, and passes its button
 * callbacks to a view model built from navigation arguments. The Compose content gets this
 * fragment as its listener, and each click goes to a matching view model call. While the view is
 * started, the fragment collects the view model's event flow and turns share events into an
 * external PDF share.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import android.net.Uri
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
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import ui.theme.FuelTheme

internal class CreateInvoiceFragment :
    BaseNavigationFragment(R.layout.compose_item_view),
    CreateInvoiceContentListener {

    private val args: CreateInvoiceFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so the navigation arguments are read only then; the factory
     * receives the contract and notification ids.
     */
    private val viewModel: CreateInvoiceViewModel by viewModels {
        CreateInvoiceViewModelFactory(args.contractId, args.notificationId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            FuelTheme {
                CreateInvoiceContent(
                    viewModel = viewModel,
                    listener = this
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        observeEvents()
    }

    override fun onCreateInvoiceClicked() {
        viewModel.onCreatePaymentInvoiceClicked()
    }

    override fun onSaveInvoiceClicked() {
        // The download call is handed to the permission checker as a callback instead of being
        // called directly.
        FilePermissionChecker.checkReadWritePermissions {
            viewModel.onDownloadClicked()
        }
    }

    override fun onShareInvoiceClicked() {
        viewModel.onShareInvoiceClicked()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves the started state and restarts on return, so
            // events are not handled in the background; using the view's lifecycle ends collection
            // with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Only share events are acted on here; every other event type is ignored.
                    viewModel.screenEventFlow.collect { event ->
                        when (event) {

                            is CreateInvoiceScreenEvent.ShareAnInvoice -> {
                                shareFile(event.uri)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun shareFile(uri: Uri) {
        ExternalActions.sharePdfFile(requireContext(), uri)
    }
}
