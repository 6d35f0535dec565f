/*
 * Shows a screen where the user types a comment and sends it as a support request. The view model
 * is built with a request type read from the previous back-stack entry's saved state under
 * "ARG_CREATE_REQUEST_TYPE". The UI redraws from the view model's state flow, which supplies the
 * comment text, its error and the sending flag. One-off events are collected in a separate
 * coroutine. On a RequestCreated event, the screen sets an update flag on the "REQUESTS" entry and
 * pops itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.R
import ui.CustomOutlinedTextField
import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun CreateSupportRequestContent(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {

    // The factory receives null when there is no previous entry or no value under the key.
    // viewModel() reuses an existing instance for the same owner, so the factory only matters on
    // first creation.
    val viewModel = viewModel<CreateSupportRequestViewModel>(
        factory = CreateSupportRequestViewModel.Factory(
            navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                "ARG_CREATE_REQUEST_TYPE"
            )
        )
    )

    // Each new state emitted by the flow triggers a recomposition that reads through this
    // delegate.
    val state by viewModel.screenStateFlow.collectAsState()

    // The Unit key starts the effect once when the screen enters composition and cancels it when
    // the screen leaves. collect suspends indefinitely, so this coroutine stays alive for the
    // whole screen.
    LaunchedEffect(Unit) {
        viewModel.screenEventFlow.collect(
            RequestCreatedCollector {
                // getBackStackEntry throws if no "REQUESTS" entry is on the back stack. The flag
                // is written into that entry's saved state before popping so the requests screen
                // can read it when it is shown again. The stored value is the same string as its
                // key.
                navController.getBackStackEntry("REQUESTS")
                    .savedStateHandle["ARG_UPDATE_REQUESTS"] =
                    "ARG_UPDATE_REQUESTS"
                // Removes only the top destination, which is this screen.
                navController.popBackStack()
            }
        )
    }

    ScreenScaffoldView(
        title = stringResource(R.string.title_report_a_problem),
        onBackPressed = onBackPressed
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxSize
                .background(colors.base.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) makes this column fill the leftover height, which pushes the send button
            // box to the bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifiers.modifierFillMaxWidth
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
            ) {
                Text(
                    text = stringResource(R.string.title_comment),
                    style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                )
                // A null comment is shown as an empty field. The field is disabled while a send is
                // in progress, so the text cannot change mid-request.
                CustomOutlinedTextField(
                    value = state.comment ?: "",
                    onValueChange = viewModel::onCommentChanged,
                    textStyle = fonts.body1,
                    placeholder = {
                        Text(text = stringResource(R.string.title_comment))
                    },
                    isError = !state.commentError.isNullOrEmpty(),
                    enabled = !state.isUpdatingProcess,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text
                    ),
                    shape = RoundedCornerShape(4.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        unfocusedIndicatorColor = colors.primary.gray40,
                        focusedIndicatorColor = colors.semantic.blue,
                        errorIndicatorColor = colors.semantic.red,
                        backgroundColor = colors.base.white
                    ),
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(top = 8.dp, bottom = 4.dp)
                        .height(112.dp)
                )
                // This text is always composed and shows an empty string when there is no error.
                Text(
                    text = state.commentError ?: "",
                    style = fonts.caption.copy(color = colors.semantic.red)
                )
            }
            Box(
                modifier = Modifiers.modifierFillMaxWidth
                    .shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
                    .background(colors.base.white)
                    .padding(all = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The button's loading indicator and the field's disabled state both come from the
                // same isUpdatingProcess flag.
                MonoButton(
                    text = stringResource(R.string.button_send),
                    isLoading = state.isUpdatingProcess,
                    color = MonoButtonColor.Primary,
                    onClick = viewModel::onCreateSupportRequest,
                    modifier = Modifiers.modifierFillMaxWidth
                )
            }
        }
    }

}
