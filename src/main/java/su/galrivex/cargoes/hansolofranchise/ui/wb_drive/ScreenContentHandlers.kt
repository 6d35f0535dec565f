/*
 * Turns screen events from the view model into side effects: copying to the clipboard, going back,
 * opening search, opening a URI, or showing the role-selection bottom sheet. screenContentEffect
 * opens a coroutineScope and hands that scope to an ExternalIntegrationEventsCollector built from
 * the view model and UI collaborators. ExternalIntegrationEventHandler wraps handleScreenEvent as
 * a suspend function object that holds those collaborators. collectBottomSheetState clears the
 * sheet content whenever the sheet becomes hidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.core.extensions.copyToClipboard

// Drops the sheet content once the bottom sheet has been hidden.
@OptIn(ExperimentalMaterialApi::class)
private suspend inline fun collectBottomSheetState(
	bottomSheetState: ModalBottomSheetState,
	bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
) {
	// snapshotFlow emits only when currentValue changes and never completes by itself, so this
	// suspends until its coroutine is cancelled.
	snapshotFlow { bottomSheetState.currentValue }
		.collect {
			if (it == ModalBottomSheetValue.Hidden) {
				bottomSheetContent.value = null
			}
		}
}

/**
 * hideBottomSheet is noinline because it is captured inside the bottom-sheet lambda and passed on
 * as a value, not just invoked.
 */
private suspend inline fun handleScreenEvent(
	event: ScreenEvent,
	context: Context,
	fragment: ExternalIntegrationFragment,
	showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
	uriHandler: UriHandler,
	viewModel: ExternalIntegrationFragmentViewModel,
	noinline hideBottomSheet: () -> Unit
) {
	// For OpenLink, any exception from openUri is caught by runCatching and discarded, so it does
	// not propagate to the caller.
	when (event) {
		is ScreenEvent.Copy -> context.copyToClipboard(event.text)
		ScreenEvent.GoBack -> {
			fragment.onBackPressed()
		}
		ScreenEvent.GoToSearch -> {
			fragment.navigate(
				MainNavigationDirections.actionToSearch()
			)
		}
		is ScreenEvent.OpenLink -> runCatching { uriHandler.openUri(event.link) }
		ScreenEvent.ShowSelectUserRoleDialog -> {
			// The sheet gets the view model's driver and carrier handlers as method references,
			// plus hideBottomSheet so it can close itself.
			showBottomSheet {
				fragment.SelectRoleBottomSheet(
					hideBottomSheet,
					viewModel::onForDriverClicked,
					viewModel::onForCarrierClicked
				)
			}
		}
	}
}

/**
 * Collects the view model's events for as long as the calling effect runs.
 */
internal suspend fun ExternalIntegrationFragmentViewModel.screenContentEffect(
	context: Context,
	fragment: ExternalIntegrationFragment,
	showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
	uriHandler: UriHandler,
	hideBottomSheet: () -> Unit
) = coroutineScope {
	// coroutineScope returns only after all children launched in it finish, and cancelling the
	// caller cancels them.
	ExternalIntegrationEventsCollector(this@screenContentEffect, context, fragment, showBottomSheet, uriHandler, hideBottomSheet)(this)
}

/**
 * Handles one event; scope is the one the collection runs in.
 */
class ExternalIntegrationEventHandler(
	private val context: Context,
	private val fragment: ExternalIntegrationFragment,
	private val scope: CoroutineScope,
	private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
	private val uriHandler: UriHandler,
	private val viewModel: ExternalIntegrationFragmentViewModel,
	private val hideBottomSheet: () -> Unit
) : suspend (ScreenEvent) -> Unit {
	/**
	 * All work runs in the calling coroutine through the inline handleScreenEvent.
	 */
	override suspend fun invoke(event: ScreenEvent) =
		handleScreenEvent(event, context, fragment, showBottomSheet, uriHandler, viewModel, hideBottomSheet)
}
