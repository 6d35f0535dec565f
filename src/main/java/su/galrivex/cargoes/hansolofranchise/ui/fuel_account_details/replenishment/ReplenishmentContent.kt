/*
 * Renders the fuel account replenishment screen: a scrollable form with amount and email inputs, a
 * list of saved cards for card payment, and a pinned bottom area with the pay button and a
 * terms-of-payment hint. The screen state comes from the ReplenishmentScreenData passed in, and
 * user actions are forwarded to ReplenishmentViewModel methods. The only things these composables
 * remember themselves are the focus requester and the hint text. ReplenishmentType decides which
 * pay button appears and whether the card list and the hint are shown. The hint's tagged span
 * sends taps to the view model's payment agreement handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField

import androidx.compose.foundation.text.ClickableText
import ui.CustomIcon
import ui.MonoButton
import ui.MonoButtonColor
import ui.SwitchItemView
import ui.theme.Modifiers.modifierFillMaxWidth
import ui.theme.Modifiers.modifierSize16
import ui.theme.Modifiers.modifierSize35x24
import ui.theme.colors
import ui.theme.fonts

/**
 * Used as both the tag and the value of the clickable span's annotation. The click handler in
 * BottomContent looks annotations up by this same tag, so the two must match.
 */
private const val TAG_URL = "url"
/**
 * Phrase searched for inside the formatted hint_terms_of_payment text. The span found is coloured
 * and made tappable, so the phrase must appear verbatim in that resource.
 */
private const val STR_TERMS_OF_PAYMENT = "условиями оплаты"

/**
 * The weighted scroll column takes all the height left over by BottomContent, so the bottom area
 * stays fixed below while the form scrolls.
 */
@Composable
internal fun ReplenishmentContent(
    viewModel: ReplenishmentViewModel,
    stateFlow: ReplenishmentScreenData,
    replenishmentType: ReplenishmentType
) {
    // Remembered so the same requester stays attached to the amount field across recompositions.
    val focusRequester = remember {
        FocusRequester()
    }

    val window = LocalWindowInfo.current

    // snapshotFlow emits the current focus state and then each change. Every time it becomes true,
    // the amount field is focused, including on first show if the window already has focus.
    LaunchedEffect(window) {
        snapshotFlow { window.isWindowFocused }.collect { isWindowFocused ->
            if (isWindowFocused) {
                focusRequester.requestFocus()
            }
        }
    }


    Column {
        // weight(1f) lets this column fill the outer Column's free space, and verticalScroll makes
        // it scroll when the content is taller.
        Column(
            modifier = modifierFillMaxWidth
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = modifierFillMaxWidth
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        id = R.string.title_replenishment_for_contract_number,
                        stateFlow.serviceContractNumber
                    ),
                    style = fonts.h6
                )

                // Only the amount field gets the focus requester, so it is the field focused
                // automatically.
                InputField(
                    field = stateFlow.amountField,
                    focusRequester = focusRequester,
                    onChange = viewModel::onAmountValueChanged,
                )

                InputField(
                    field = stateFlow.emailField,
                    onChange = viewModel::onEmailValueChanged
                )
            }

            // The saved card list and the save-card switch appear only for card payment.
            if (replenishmentType == ReplenishmentType.CardPay) {
                AvailablePaymentsContent(viewModel, stateFlow)
            }

        }

        // While the card list is in edit mode the pay area is hidden. Paying is possible again
        // once Done ends editing.
        if (!stateFlow.isEditing) {
            BottomContent(viewModel, stateFlow, replenishmentType)
        }
    }
}

/**
 * Shows one button per payment type, each showing a loader while isUpdating is true. Other types
 * fall to the else branch and render no button.
 */
@Composable
private fun BottomContent(
    viewModel: ReplenishmentViewModel,
    stateFlow: ReplenishmentScreenData,
    replenishmentType: ReplenishmentType
) {
    Column(
        modifier = modifierFillMaxWidth
            .shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
            .background(colors.base.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        when (replenishmentType) {
            ReplenishmentType.Sbp -> MonoButton(
                modifier = modifierFillMaxWidth,
                text = stringResource(R.string.button_pay),
                onClick = viewModel::onReplenishClicked,
                isLoading = stateFlow.isUpdating,
                color = MonoButtonColor.Primary,
                leadingIcon = { Icon(painter = painterResource(id = R.drawable.ic_sbp_sign), contentDescription = null) }
            )
            ReplenishmentType.SberPay -> SPayButton(
                modifier = modifierFillMaxWidth,
                showLoader = stateFlow.isUpdating,
                onClick = viewModel::onReplenishClicked
            )
            ReplenishmentType.CardPay -> MonoButton(
                modifier = modifierFillMaxWidth,
                text = stringResource(R.string.button_replenish),
                onClick = viewModel::onReplenishClicked,
                isLoading = stateFlow.isUpdating,
                color = MonoButtonColor.Primary
            )
            else -> Unit
        }

        // The hint is remembered once for this composition, so the AnnotatedString is not rebuilt
        // on every recomposition.
        if (isHintTermsOfPaymentTextVisibility(replenishmentType)) {
            val hintTermsOfPaymentText = remember {
                getHintTermsOfPaymentText(replenishmentType)
            }
            // Only taps inside the span tagged TAG_URL call onPaymentAgreementClicked. The
            // annotation query uses the range offset to offset, so it finds only annotations
            // covering the tapped character. Taps elsewhere in the caption do nothing.
            ClickableText(
                text = hintTermsOfPaymentText,
                style = fonts.caption,
                onClick = { offset ->
                    hintTermsOfPaymentText.getStringAnnotations(TAG_URL, offset, offset)
                        .firstOrNull()?.let {
                            viewModel.onPaymentAgreementClicked()
                        }
                }
            )
        }
    }
}

/**
 * Lays out a header with the edit toggle, one row per card, and the save-card switch when the
 * new-card entry is selected.
 */
@Composable
private fun AvailablePaymentsContent(
    viewModel: ReplenishmentViewModel,
    stateFlow: ReplenishmentScreenData
) {
    // Opens the info dialog only for the new-card entry; for other cards the callback does
    // nothing. stringResource cannot be called inside this non-composable lambda, so the texts are
    // read through ResourcesUtils.
    val onInfoClickCallback = { isNewCard: Boolean ->
        if (isNewCard) {
            @Suppress("kotlin:S1481") val title =
                ResourcesUtils.getString(R.string.title_available_cards)
            @Suppress("kotlin:S1481") val subtitle =
                ResourcesUtils.getString(R.string.description_available_cards)
            viewModel.onInfoClicked(title, subtitle)
        }
    }

    Column(
        modifier = modifierFillMaxWidth,
    ) {
        Row(
            modifier = modifierFillMaxWidth
                .height(40.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.title_available_methods),
                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
            )
            // The edit toggle appears only when isReadyEdit is true and is disabled during an
            // update. Its label reads Done while editing and Edit otherwise.
            if (stateFlow.isReadyEdit) {
                IconButton(enabled = !stateFlow.isUpdating, onClick = viewModel::onEditClicked) {
                    Text(
                        text = stringResource(
                            if (stateFlow.isEditing) R.string.button_done else R.string.title_edit
                        ),
                        style = fonts.body2.copy(
                            color = colors.semantic.blue,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // A card whose id equals the literal prefix_id_new_card is treated as the new-card entry,
        // which alone gets the info icon.
        stateFlow.cards.forEach { cardItem ->
            val isNewCard = cardItem.id == "prefix_id_new_card"
            // Rows are disabled while an update or a deletion is in progress. onInfoClicked wraps
            // the shared callback into a no-argument lambda bound to this row's isNewCard.
            ReplenishmentCardItemView(
                item = cardItem,
                selectedItemId = stateFlow.selectedCardId,
                isEnabled = !stateFlow.isUpdating && !stateFlow.isDeleting,
                showInfoIcon = isNewCard,
                isEditing = stateFlow.isEditing,
                onInfoClicked = remember(onInfoClickCallback, isNewCard) { { onInfoClickCallback(isNewCard) } },
                onSelect = viewModel::onCardSelected,
                onRemove = viewModel::onShowDeletionConfirmationDialog,
            )
        }

        // The remember-card switch is shown only while the new-card entry is selected, and it
        // reflects rememberCard.
        if (stateFlow.isNewCardSelected) {
            SwitchItemView(
                modifier = modifierFillMaxWidth
                    .height(56.dp)
                    .background(colors.primary.gray8)
                    .padding(horizontal = 16.dp),
                label = stringResource(R.string.label_save_card),
                checked = stateFlow.rememberCard,
                contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 16.dp),
                onClick = viewModel::onRememberCardClicked,
                style = fonts.body1,
                shape = RoundedCornerShape(4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * One card row: the card icon, the masked number with an optional info button, and a trailing
 * state icon. Rows whose item id is null ignore taps.
 */
@Composable
private fun ReplenishmentCardItemView(
    item: ReplenishmentCardItem,
    selectedItemId: String?,
    showInfoIcon: Boolean,
    isEnabled: Boolean,
    isEditing: Boolean,
    onInfoClicked: () -> Unit,
    onSelect: (id: String) -> Unit,
    onRemove: (id: String) -> Unit
) {
    Row(
        modifier = modifierFillMaxWidth
            .height(56.dp)
            .clickable(
                enabled = isEnabled,
                onClick = {
                    item.id?.let {
                        // In edit mode a tap asks for removal, which the caller binds to the
                        // deletion confirmation dialog. Otherwise the tap selects the card.
                        if (isEditing) onRemove(it) else onSelect(it)
                    }
                }
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomIcon(
            modifier = modifierSize35x24
                .clip(RoundedCornerShape(4.dp))
                .background(colors.primary.gray8),
            painter = painterResource(ReplenishmentScreenData.getCardIconRes(item)),
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing masked number shows as empty text, and a long one is cut to a single line
            // with an ellipsis.
            Text(
                text = item.maskedCardNumber.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fonts.body1
            )
            if (showInfoIcon) {
                IconButton(
                    modifier = modifierSize16,
                    enabled = isEnabled,
                    onClick = onInfoClicked
                ) {
                    Icon(painter = painterResource(R.drawable.ic_circle_info), contentDescription = null)
                }
            }
        }
        // Edit mode takes precedence over selection: a selected card shows the delete icon while
        // editing. Tint is Unspecified so the drawables keep their own colours.
        Icon(
            painter = painterResource(
                when {
                    isEditing -> R.drawable.ic_delete_gray_80
                    item.id == selectedItemId -> R.drawable.ic_radiobutton_default_checked
                    else -> R.drawable.ic_radiobutton_default_normal
                }
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Uses the same pay label as the Sbp button but with Sber colouring and a trailing Sber icon,
 * whereas Sbp uses a leading icon.
 */
@Composable
private fun SPayButton(
    modifier: Modifier,
    showLoader: Boolean,
    onClick: () -> Unit
) {
    MonoButton(
        modifier = modifier,
        text = stringResource(R.string.button_pay),
        onClick = onClick,
        isLoading = showLoader,
        color = MonoButtonColor.Sber,
        trailingIcon = { Icon(painter = painterResource(id = R.drawable.ic_sber_sign), contentDescription = null) },
    )
}

/**
 * Formats the hint with the label of the button actually shown: button_pay for SberPay and
 * button_replenish otherwise.
 */
private fun getHintTermsOfPaymentText(replenishmentType: ReplenishmentType): AnnotatedString {
    val textCaption = ResourcesUtils.getString(R.string.hint_terms_of_payment, ResourcesUtils.getString(
        if (replenishmentType == ReplenishmentType.SberPay) R.string.button_pay else R.string.button_replenish
    ))
    // The end index is exclusive. For example, if the phrase starts at index 20 and is 16
    // characters long, the span covers indices 20 through 35.
    val startIndex = textCaption.indexOf(STR_TERMS_OF_PAYMENT)
    val endIndex = startIndex + STR_TERMS_OF_PAYMENT.length
    return buildAnnotatedString {
        append(textCaption)

        // The style and the annotation use the same range, so the coloured text is exactly the
        // tappable region.
        addStyle(
            style = SpanStyle(color = colors.semantic.blue),
            start = startIndex,
            end = endIndex
        )

        addStringAnnotation(
            tag = TAG_URL,
            annotation = TAG_URL,
            start = startIndex,
            end = endIndex
        )
    }
}

/**
 * True only for SberPay and CardPay, the two types whose button the hint's label refers to. Sbp
 * and any other type get no hint.
 */
private fun isHintTermsOfPaymentTextVisibility(replenishmentType: ReplenishmentType): Boolean =
    when (replenishmentType) {
        ReplenishmentType.SberPay, ReplenishmentType.CardPay -> true
        else -> false
    }
