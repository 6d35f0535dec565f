/*
 * Shows a bottom sheet where the user picks a date and types a time for the vehicle's arrival,
 * then hands the updated data back to the caller. The navigation argument seeds the view model
 * through its factory. The Compose content reads the view model's state flow and forwards every
 * edit and the apply click to it. When the view model emits an apply event, the fragment copies
 * the original data with the new start time, posts it as a fragment result and closes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Диалог желаемого времени подачи машины
 */
class PlannedArrivalTimeDialog : BaseBottomSheetFragment() {

    private val args by navArgs<PlannedArrivalTimeDialogArgs>()
    /**
     * Read from the navigation arguments on each access, so the dialog always works from the
     * caller's original data rather than a cached copy.
     */
    private val data: PlannedArrivalTimeData get() = args.data

    /**
     * The factory receives the incoming data so the view model starts from the caller's values;
     * `viewModels` keeps the same instance across configuration changes.
     */
    private val viewModel: PlannedArrivalTimeViewModel by viewModels {
        PlannedArrivalTimeViewModel.Factory(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                DialogContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event collection starts only once the view exists and is bound to the view lifecycle,
        // not the fragment's.
        observeEvents()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so apply events are not handled while the sheet is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screenEventFlow.collect { event ->
                        when (event) {
                            is PlannedArrivalTimeScreenEvent.ApplyEvent -> applyPlanStartTime(
                                planStartTime = event.planStartTime
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null start time is passed through unchanged, so the caller receives its data with the time
     * cleared. The caller must listen for the "RESULT" key and read the "PLANNED_ARRIVAL_TIME"
     * entry. The result is set before `dismiss` so it is posted before the sheet closes.
     */
    private fun applyPlanStartTime(planStartTime: DateTime?) {
        setFragmentResult(
            "RESULT", bundleOf(
                "PLANNED_ARRIVAL_TIME" to data.copy(planStartTime = planStartTime)
            )
        )
        dismiss()
    }

    @Composable
    private fun DialogContent() {
        // Each new state from the view model triggers recomposition of the fields below.
        val screenState by viewModel.screenStateFlow.collectAsState()

        RoundedBottomSheet(
            title = stringResource(R.string.title_planned_arrival_time_dialog),
            onCloseClick = ::dismiss,
            contentPadding = PaddingValues(16.dp)
        ) {
            // Shows the allowed interval's name, or empty text when the data has no interval.
            Text(
                text = data.dateTimeInterval?.displayName ?: "",
                style = fonts.body2.copy(color = colors.primary.gray80),
            )
            Row(
                modifier = Modifiers.modifierFillMaxWidth
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The date picker's limits come from the interval's start and finish. Both are
                // passed as null when there is no interval.
                InputDateWithTitle(
                    field = screenState.dateField,
                    limitTo  = data.dateTimeInterval?.finish,
                    limitFrom = data.dateTimeInterval?.start,
                    modifier = Modifier.weight(1f),
                    onSelect = viewModel::onChangeDateField
                )
                // The time is typed through the mask "XX:XX". The trailing button is enabled only
                // when the field has text and then shows a clear icon; on empty or null text it
                // shows a clock and is disabled.
                InputField(
                    field = screenState.timeField,
                    modifier = Modifier.weight(1f),
                    trailingIcon = {
                        val isInputNotEmpty = screenState.timeField.value.isNullOrEmpty().not()
                        IconButton(
                            onClick = viewModel::onClearTimeFieldClicked,
                            enabled = isInputNotEmpty
                        ) {
                            Icon(
                                painter = painterResource(
                                    if (screenState.timeField.value.isNullOrEmpty().not()) R.drawable.ic_clear_black
                                    else R.drawable.ic_clock
                                ),
                                contentDescription = null,
                                tint = colors.primary.gray
                            )
                        }
                    },
                    onChange = viewModel::onChangeTimeField,
                    mask = "XX:XX"
                )
            }
            // Apply only notifies the view model. The result reaches the caller later, through the
            // event flow collected in `observeEvents`.
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth,
                text = stringResource(R.string.button_apply),
                onClick = viewModel::onApplyClicked,
                color = MonoButtonColor.Primary
            )
        }
    }
}
