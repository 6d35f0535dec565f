/*
 * Shows a bottom sheet that sums up a price offer already sent: a countdown, the offered total
 * adjusted for the current VAT rate, a note that the offer went out, and a price row for each
 * payment method with its price per kilometre. onCreateView reads the navigation arguments once
 * and builds a single Compose tree from them. SummaryPriceView and TimerContainer are called from
 * inside that tree and also read args. TimerView drives a Timer whose ticks write into remembered
 * state, and that state recomposes the clock icon and text. The button posts an empty fragment
 * result under the key "RE_OFFER_PRICE" and then closes the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.proposed_cost

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.core.views.RoundedShapeBottomSheetCallback
import su.galrivex.cargoes.hansolofranchise.ui.business_account.InfoCard
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class ProposedCostInfoDialog : BaseBottomSheetFragment() {
    /**
     * The Safe Args delegate fills this lazily from the fragment's arguments on first access. Only
     * proposalCost, currentVatRate and routeLength are read.
     */
    val args: ProposedCostInfoDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below relies on the base class building a BottomSheetDialog; any other Dialog
        // type would throw ClassCastException. The callback is attached to the sheet's behavior,
        // so it receives state and slide events while the sheet is shown.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(
            RoundedShapeBottomSheetCallback()
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val proposalCost = args.proposalCost
        // This headline figure comes from getProposalCostByVatRate. The per-method rows below
        // instead convert each payment with getOriginCostByVatRate, using the same VAT rate.
        val proposedCost = VatRateUtils.getProposalCostByVatRate(proposalCost, args.currentVatRate)

        // The whole sheet is one ComposeView returned as the fragment's root. Its content is set
        // once, from values captured when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    RoundedBottomSheet(
                        title = stringResource(R.string.title_your_cost),
                        onCloseClick = ::dismiss,
                        contentPadding = PaddingValues(top = 16.dp)
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // When finishTime is null the timer is never started and its text
                            // stays empty. The end callback is a no-op, so the sheet does nothing
                            // when the countdown runs out.
                            TimerContainer(proposalCost.finishTime?.finishTimeInNanoseconds) {}

                            // formatPrice can return null; orEmpty turns that into a blank
                            // headline instead of the text "null".
                            Text(
                                text = FormatUtils.formatPrice(proposedCost).orEmpty(),
                                style = fonts.h1
                            )

                            InfoCard(
                                title = stringResource(R.string.label_your_offer_sent),
                                description = stringResource(R.string.description_your_offer_sent)
                            )

                            Column(
                                modifier = Modifier.padding(top = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // fastPayment and afterLoadingPayment are properties of
                                // proposalCost. A row is left out entirely when its converted cost
                                // is null.
                                with(proposalCost) {
                                    SummaryPriceView(
                                        PaymentMethodResources.EXPRESS,
                                        VatRateUtils.getOriginCostByVatRate(fastPayment, args.currentVatRate)
                                    )

                                    SummaryPriceView(
                                        PaymentMethodResources.AFTER_LOADING,
                                        VatRateUtils.getOriginCostByVatRate(afterLoadingPayment, args.currentVatRate)
                                    )
                                }

                            }
                        }
                        // The button sits outside the horizontally padded Column, so it gets its
                        // own 16dp padding on every side.
                        MonoButton(
                            text = stringResource(R.string.button_your_price),
                            onClick = ::onReOfferPriceButtonClicked,
                            modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                            color = MonoButtonColor.Secondary,
                        )

                        // This hint depends only on the VAT rate and spans the full width under
                        // the button.
                        Text(
                            text = VatRateUtils.getHintPricesWithVatRate(args.currentVatRate),
                            modifier = Modifiers.modifierFillMaxWidth
                                .background(colors.primary.gray8)
                                .padding(8.dp),
                            textAlign = TextAlign.Center,
                            style = fonts.tiny.copy(
                                color = colors.semantic.blue, fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws nothing at all when cost is null. The icon is skipped when labelDrawableResource is 0,
     * which is never a valid Android resource ID. routeLength is converted to Double for the
     * per-kilometre figure. That line is omitted when pricePerKilometer returns null.
     */
    @Composable
    private fun SummaryPriceView(resources: PaymentMethodResources, cost: Double?) {

        val routeLength = args.routeLength
        cost?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (resources.labelDrawableResource != 0) {
                    Icon(
                        painter = painterResource(id = resources.labelDrawableResource),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                Text(
                    text = stringResource(id = resources.labelResource),
                    modifier = Modifier.weight(1f),
                    style = fonts.body2
                )
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = FormatUtils.formatPrice(cost).orEmpty(),
                        style = fonts.h6
                    )

                    FormatUtils.pricePerKilometer(routeLength.toDouble(), cost)?.let {
                        Text(
                            text = stringResource(
                                R.string.price_per_kilometer,
                                FormatUtils.formatPrice(it).orEmpty()
                            ),
                            style = fonts.caption.copy(colors.primary.gray64)
                        )
                    }
                }
            }
        }
    }

    /**
     * The label takes all the width left over through weight(1f), which pushes the timer to the
     * end of the row.
     */
    @Composable
    fun TimerContainer(time: Long?, onTimerEnd: () -> Unit) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.label_offer_sent),
                modifier = Modifier.weight(1.0f),
                style = fonts.caption
            )
            TimerView(time, onTimerEnd)
        }
    }
    @Composable
    private fun TimerView(time: Long?, onTimerEnd: () -> Unit, modifier: Modifier = Modifier) {
        // This state is remembered across recompositions. leftTime starts as null, so the text is
        // empty until the first tick arrives.
        var leftTime: String? by remember { mutableStateOf(null) }
        var color by remember { mutableStateOf(colors.primary.gray40) }
        var textColor by remember { mutableStateOf(colors.primary.gray80) }

        // Icon and text turn red once the timer enters the alert zone
        val timer = Timer(listener = object : Timer.TimerListener {
            // Only isAlertZone chooses the colours. The else branch brings back the starting
            // greys, so on every tick the colours follow the flag in both directions.
            override fun onTimerTick(
                formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean
            ) {
                leftTime = formattedTime
                if (isAlertZone) {
                    color = colors.semantic.red
                    textColor = colors.semantic.red
                } else {
                    color = colors.primary.gray40
                    textColor = colors.primary.gray80
                }
            }

            // The formatted finish time is not used here; the event is simply passed on to the
            // caller's onTimerEnd.
            override fun onTimerFinished(finishedTime: String) {
                onTimerEnd()
            }
        })

        // Keyed on Unit, so this runs once when TimerView enters composition. A null time means no
        // timer is started. Otherwise the finish time in nanoseconds is handed to startTimer as it
        // is.
        LaunchedEffect(Unit) {
            time?.let {
                timer.startTimer(it)
            }
        }

        // Stops the timer when TimerView leaves composition, for example when the sheet is
        // dismissed. After that, ticks no longer write into this state.
        DisposableEffect(Unit) {
            onDispose {
                timer.stopTimer()
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // The tint follows the color state, so the icon turns red along with the text in the
            // alert zone.
            Icon(
                painter = painterResource(R.drawable.ic_clock_16),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = color
            )
            Text(text = leftTime.orEmpty(), style = fonts.caption.copy(color = textColor))
        }
    }

    /**
     * setFragmentResult delivers the result through the parent fragment manager to any listener
     * registered for "RE_OFFER_PRICE". That listener receives it once it is at least STARTED. The
     * bundle is empty, so the key alone carries the event. The result is posted before the dismiss
     * call.
     */
    private fun onReOfferPriceButtonClicked() {
        setFragmentResult(
            "RE_OFFER_PRICE", bundleOf()
        )
        dismiss()
    }
}
