/*
 * Draws a back-arrow IconButton as a reusable composable function object; each click goes through
 * OnBackBtnClickedReference to the view model's onBackBtnClicked, so the button itself holds no
 * navigation logic.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

class BackButtonContent(private val viewModel: PersonalInfoViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = OnBackBtnClickedReference(viewModel)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
