/*
 * Hosts a Compose screen in a dialog for rejecting changes to a cargo. The view model is built
 * from the navigation arguments, and both are passed to the Compose content. Submit is handed to
 * the view model, which answers through its event flow, while dismiss closes the dialog directly.
 * Each event either returns to the search screen, shows an error toast or opens the cargo error
 * screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.theme.FuelTheme

class CargoChangesRejectDialog : DialogFragment() {

    private val args: CargoChangesRejectDialogArgs by navArgs()
    /**
     * The factory receives the navigation arguments, so the view model is created with them and
     * kept by the fragment across configuration changes.
     */
    private val viewModel: CargoChangesRejectDialogViewModel by viewModels {
        CargoChangesRejectDialogViewModel.Factory(args)
    }

    /**
     * The dialog window exists by onStart, so its background and size are set here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WRAP_CONTENT, WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle stops the event collector below when the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                FuelTheme {
                    // Reacts to one-off screen events emitted by the view model
                    LaunchedEffect(Unit) {
                        // LaunchedEffect(Unit) starts collection once per composition, and
                        // collectLatest cancels an unfinished handler when a newer event arrives.
                        viewModel.eventFlow.collectLatest { event ->
                            when (event) {
                                // With inclusive false, everything above searchFragment, this
                                // dialog included, is removed while searchFragment stays.
                                ScreenEvent.CloseDialog -> findNavController().popBackStack(R.id.searchFragment, false)
                                is ScreenEvent.ShowError -> showErrorToast(event.message)
                                is ScreenEvent.ShowCargoError -> findNavController().navigate(
                                    resId = R.id.cargoErrorFragment,
                                    args = bundleOf("errorType" to event.errorType),
                                    navOptions = navOptions {
                                        // The error screen is pushed after clearing everything
                                        // above cargoFragment, so back from it returns to the
                                        // cargo screen.
                                        popUpTo(R.id.cargoFragment) { inclusive = false }
                                    }
                                )
                            }
                        }
                    }
                    CargoChangesRejectDialogContent(
                        args = args,
                        viewModel = viewModel,
                        onDismissClicked = { dismiss() },
                        onSubmitClicked = viewModel::onSubmitClicked
                    )
                }
            }
        }
    }
}
