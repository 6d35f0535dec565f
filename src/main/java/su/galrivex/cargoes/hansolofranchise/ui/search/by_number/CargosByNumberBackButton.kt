/*
 * Draws a back-arrow icon button. Tapping it calls the given fragment's no-argument onBackPressed,
 * so the on-screen back follows the fragment's own back handling.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun CargosByNumberBackButton(fragment: CargosByNumberFragment) {
    IconButton(
        onClick = {
            fragment.onBackPressed()
        }
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
