/*
 * Draws a full-width, padded save button as a callable composable object. It reads the loading
 * flag from the shared screen state and sends taps to the view model's submit handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton

class PersonalInfoSubmitButton(private val screenState: ScreenState, private val viewModel: PersonalInfoViewModel) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The button's loading look follows screenState.isLoading on each recomposition. Taps call
        // onSubmitClick directly, with no local check.
        MonoButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.button_save),
            onClick = viewModel::onSubmitClick,
            isLoading = screenState.isLoading
        )
    }
}
