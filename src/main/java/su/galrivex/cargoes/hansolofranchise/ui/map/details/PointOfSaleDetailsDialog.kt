/*
 * Shows a point of sale's details in a Compose bottom sheet and passes user actions and view-model
 * events back to the fragment that opened it. The view model is built from the navigation
 * arguments. The Compose content calls back into this dialog through the listener interface, which
 * either forwards toggles to the view model or navigates. Events the view model emits are
 * collected while the view is started and republished as fragment results under one shared request
 * key. Starting and dismissing also post results, so the caller can track whether the sheet is
 * open.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showToast
import ui.theme.FuelTheme

class PointOfSaleDetailsDialog : BaseBottomSheetFragment(), PointOfSaleDetailsContentListener {

    private val args by navArgs<PointOfSaleDetailsDialogArgs>()
    /**
     * The factory takes the id and both flags from the navigation arguments. These are first read
     * when viewModel is first touched, during composition or in observeEvents.
     */
    private val viewModel by viewModels<PointOfSaleDetailsViewModel> {
        PointOfSaleDetailsViewModelFactory(
            pointOfSaleId = args.pointOfSaleId,
            showSnackbarByMessage = args.showSnackbarByMessage,
            sendCoordinatesForCamera = args.sendCoordinatesForCamera,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog itself is passed as the listener, so every click in the Compose content lands
        // in the overrides below.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    PointOfSaleDetailsContent(
                        viewModel = viewModel,
                        listener = this@PointOfSaleDetailsDialog,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag so the screen behind the sheet is not darkened. This happens in
        // onStart, once the dialog window exists.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Posts IS_STARTED true with the point id. onDismiss posts false before the base dismiss
        // handling runs.
        sendStartDialogEvent(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        sendStartDialogEvent(false)
        super.onDismiss(dialog)
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onCopyCoordinatesClicked(coordinates: String) {
        val text = getString(R.string.coordinates_copied)
        // Copies the text handed over by the content, then shows the confirmation string fetched
        // beforehand.
        requireContext().copyToClipboard(coordinates)
        showToast(message = text)
    }

    override fun onAvailablePointChange(isAvailable: Boolean) {
        // The toggle is only handed on. Any outcome comes back as a screen event handled in
        // observeEvents.
        viewModel.setAvailablePoint(isAvailable)
    }

    override fun onRecommendationPointChange(isRecommended: Boolean) {
        viewModel.setRecommendationPoint(isRecommended)
    }

    override fun onShareClicked() {
        navigateToSharePointOfSaleDialog()
    }

    override fun onGreatChoiceClicked() {
        navigateToGreatChoiceFragment()
    }

    private fun navigateToSharePointOfSaleDialog() {
        // The share payload is read from the view model at click time and passed as the navigation
        // argument.
        val dataToShare = viewModel.getDataToShare()
        val direction = PointOfSaleDetailsDialogDirections.actionToSharePointOfSaleDialog(
            data = dataToShare
        )
        navigate(action = direction)
    }

    private fun navigateToGreatChoiceFragment() {
        navigate(PointOfSaleDetailsDialogDirections.actionToGreatChoiceFragment())
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below that, so events are not handled while stopped. Because it is tied to
            // viewLifecycleOwner, collection ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.observeScreenEvent().collect { event ->
                    when (event) {
                        is PointOfSaleDetailsScreenEvent.UpdateAvailablePoint -> {
                            sendAvailablePointEvent(event.isAvailable)
                        }

                        is PointOfSaleDetailsScreenEvent.UpdateRecommendationPoint -> {
                            sendRecommendationPointEvent(event.isRecommended)
                        }

                        is PointOfSaleDetailsScreenEvent.SendCoordinatesForCamera -> {
                            sendCoordinatesForCameraEvent(event.coordinates)
                        }

                        is PointOfSaleDetailsScreenEvent.ErrorUpdatingSettings -> {
                            showErrorUpdatingSettings()
                        }
                    }
                }
            }
        }
    }

    private fun sendStartDialogEvent(isStarted: Boolean) {
        val result = bundleOf(
            "POINT_OF_SALE_ID" to args.pointOfSaleId,
            "IS_STARTED" to isStarted
        )
        // Every sender uses the same request key. A later call replaces an earlier result with
        // that key that has not yet been delivered. The receiver must check which key is present,
        // for example IS_STARTED versus IS_AVAILABLE.
        setFragmentResult("BOTTOM_SHEET_RESULT", result)
    }

    private fun sendAvailablePointEvent(isAvailable: Boolean) {
        val result = bundleOf(
            "POINT_OF_SALE_ID" to args.pointOfSaleId,
            "IS_AVAILABLE" to isAvailable
        )
        setFragmentResult("BOTTOM_SHEET_RESULT", result)
    }

    private fun sendRecommendationPointEvent(isRecommended: Boolean) {
        val result = bundleOf(
            "POINT_OF_SALE_ID" to args.pointOfSaleId,
            "IS_RECOMMENDED" to isRecommended
        )
        setFragmentResult("BOTTOM_SHEET_RESULT", result)
    }

    private fun sendCoordinatesForCameraEvent(coordinates: Coordinates) {
        // Unlike the other results, this bundle carries no point id. bundleOf needs Coordinates to
        // be a type a Bundle accepts, otherwise it throws.
        val result = bundleOf("COORDINATES" to coordinates)
        setFragmentResult("BOTTOM_SHEET_RESULT", result)
    }

    private fun showErrorUpdatingSettings() {
        showErrorToast(message = getString(R.string.error_updating_settings))
    }
}
