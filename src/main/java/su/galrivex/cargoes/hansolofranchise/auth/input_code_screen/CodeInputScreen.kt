/*
 * Connects the code-entry view model to its fragment. One coroutine turns each screen event into a
 * fragment call, while the form draws from ScreenState and sends user input back through the
 * model's methods. CodeInputScreen starts the event loop and hands the model to the fragment's
 * content. CodeInputForm reads the state and wires each control to a model method. Keying the
 * effect on Unit keeps one collection running across recompositions.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.compose_views.CodeSendedText
import su.galrivex.cargoes.hansolofranchise.auth.compose_views.SupportWithVersionBlock
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import ui.MonoButton
import ui.MonoButtonColor
import ui.code_input_field.CodeInputField
import ui.theme.Modifiers
import ui.theme.colors

/**
 * Code screen: handles the view model's events with the fragment's navigation and shows the
 * fragment's scaffold. Back pops the screen.
 */
@Composable
internal fun CodeInputScreen(fragment: AuthCodeInputFragment) {
    val model = fragment.viewModel
    // The effect starts when the screen enters composition and is cancelled when it leaves;
    // recomposition does not start a second collector.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the flow runs, and events are handled one at a time in
        // the order they arrive.
        model.screenEventFlow.collect { event ->
            when (event) {
                AuthCodeInputScreenEvent.NavigateToLaunch -> fragment.navigateToLaunchFragment()
                is AuthCodeInputScreenEvent.NavigateToErrorDialog -> fragment.showAuthorizationTemporaryUnavailableError()
                is AuthCodeInputScreenEvent.UserNotRegistered -> fragment.navigateToUserNotRegistered(event.phone)
                is AuthCodeInputScreenEvent.NavigateToPhoneBlockedDialog -> fragment.navigateToPhoneBlockedDialog(event.phone)
                // For the CallTechSupport case below, requireContext throws IllegalStateException
                // if the fragment is no longer attached when the event arrives.
                AuthCodeInputScreenEvent.UserNotSupported -> fragment.navigateToUserNotSupported()
                is AuthCodeInputScreenEvent.CallTechSupport -> ExternalActions.call(fragment.requireContext(), event.phone)
            }
        }
    }
    // The trailing lambda routes back through the fragment's onBackPressed, so any override in the
    // fragment decides what back does.
    fragment.CodeInputContent(model) { fragment.onBackPressed() }
}

/**
 * Title, phone, code field, login and resend buttons; the support block stays at the bottom.
 * Resend is enabled only when the countdown has ended.
 */
@Composable
internal fun CodeInputForm(state: ScreenState, model: AuthCodeInputViewModel) {
    // SpaceBetween, together with the weighted inner column, leaves the inner column all height
    // not taken by the support block.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.base.white)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives this column the remaining height, and spacedBy puts 16dp between each
        // pair of children.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ComposableSingletons.verificationTitle()
            CodeSendedText(phone = state.phone)
            // Input is disabled while isLoginLoading is true, so the code cannot change while a
            // login request is in flight.
            CodeInputField(
                code = state.code,
                onCodeChanged = model::onCodeChanged,
                error = state.errorBodyMessage,
                enabled = !state.isLoginLoading,
            )
            MonoButton(
                text = stringResource(R.string.button_continue),
                onClick = model::onLoginClicked,
                modifier = Modifiers.modifierFillMaxWidth,
                isLoading = state.isLoginLoading,
            )
            // Example: with isResendAvailable false, the button shows timerText and is disabled.
            // Once it turns true, the button shows the request-again label and is enabled unless
            // isCodeRequestLoading is true.
            MonoButton(
                text = if (state.isResendAvailable) stringResource(R.string.button_request_code_again) else state.timerText,
                onClick = model::onRequestCodeClicked,
                modifier = Modifiers.modifierFillMaxWidth,
                isLoading = state.isCodeRequestLoading,
                color = MonoButtonColor.Secondary,
                enabled = state.isResendAvailable && !state.isCodeRequestLoading,
            )
        }
        SupportWithVersionBlock(
            versionText = state.version,
            onVersionTextClicked = EmptyAction,
            onTechSupportClicked = model::onTechSupportClicked,
        )
    }
}
