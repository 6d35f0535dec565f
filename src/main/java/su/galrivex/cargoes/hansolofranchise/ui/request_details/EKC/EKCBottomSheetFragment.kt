/*
 * Shows a bottom sheet where the user picks one answer to the question passed in the navigation
 * arguments, then sends it. The Compose content reads EKCViewModel's state flow for the question,
 * the selected answer and the sending flag, and passes row taps and the send button to the view
 * model. A separate event flow reports the outcome: an error becomes a toast, while success shows
 * a confirmation, posts an empty "UPDATE_CARGO" fragment result and dismisses the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast
import ui.MonoButton
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors

class EKCBottomSheetFragment : BaseBottomSheetFragment() {
  val navArgs by navArgs<EKCBottomSheetFragmentArgs>()
  /**
   * The factory reads navArgs.question, and the view model is built lazily on first access, so
   * that happens only after the fragment's arguments are available.
   */
  private val viewModel: EKCViewModel by viewModels { EKCViewModel.Factory(navArgs.question) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    setContent {
      FuelTheme {
        // Keyed on Unit, so collection starts once when the content enters composition and is not
        // restarted on recomposition; collectLatest cancels handling of an earlier event if a
        // newer one arrives.
        LaunchedEffect(Unit) {
          viewModel.eventFlow.collectLatest { event ->
            when (event) {
              is ScreenEvent.ShowError -> showErrorToast(event.message)
              ScreenEvent.ShowSuccess -> {
                showMessageToast(ResourcesUtils.getString(R.string.answer_sent))
                // Listeners for this key get an empty bundle, so the key alone signals that the
                // cargo should be reloaded.
                setFragmentResult("UPDATE_CARGO", bundleOf())
                dismiss()
              }
            }
          }
        }

        // Each new state emitted by the view model triggers recomposition of the sheet.
        val state = viewModel.stateFlow.collectAsState().value
        // The title falls back to an empty string when details are null.
        RoundedBottomSheet(state.question.details?.displayName ?: "", { dismiss() }) {
          Column {
            // If details or answers are null, no rows are drawn, but the send button is still
            // shown.
            state.question.details?.answers?.let { answers ->
              answers.forEach {
                // Selection is decided by equals on the answer objects, not by identity.
                val isSelected = it == state.selectedAnswer
                // Shared by the row click and the radio button so both show the same press state
                val source = remember { MutableInteractionSource() }
                Row(modifier = Modifiers.modifierFillMaxWidth
                  .clickable(
                    interactionSource = source,
                    indication = LocalIndication.current
                  ) { viewModel.onSelectAnswer(it) }
                  .padding(16.dp),
                  horizontalArrangement = Arrangement.spacedBy(16.dp),
                  verticalAlignment = Alignment.CenterVertically) {
                  Text(it.displayName ?: "", modifier = Modifier.weight(1f))
                  // A null onClick leaves the radio button display-only, so taps are handled by
                  // the row.
                  RadioButton(selected = isSelected, onClick = null,
                    modifier = Modifier.size(20.dp),
                    interactionSource = source,
                    colors = RadioButtonDefaults.colors(
                      colors.primary.gray, colors.primary.gray40))
                }
              }
            }
            // Stays disabled until an answer is selected, and shows loading while a send is in
            // progress.
            MonoButton(Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
              text = stringResource(R.string.button_send), onClick = viewModel::onSendClicked,
              isLoading = state.isSending, enabled = state.selectedAnswer != null)
          }
        }
      }
    }
  }
}
