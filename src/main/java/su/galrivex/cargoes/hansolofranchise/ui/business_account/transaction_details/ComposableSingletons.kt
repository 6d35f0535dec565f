/*
 * Provides one shared composable that renders a Material SnackbarData as a 4 dp rounded gray
 * snackbar with 6 dp elevation. Its only content is the data's message text; the action label is
 * not drawn.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons {
    // Snackbar showing the message in bold white text
    internal val messageSnackbar: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            shape = RoundedCornerShape(4.dp),
            backgroundColor = colors.primary.gray,
            contentColor = colors.base.white,
            elevation = 6.dp,
        ) {
            // The text color repeats the white contentColor, body2 is copied just to make it bold,
            // and the 10 dp vertical padding makes the snackbar taller.
            Text(
                text = it.message,
                modifier = Modifier.padding(vertical = 10.dp),
                color = colors.base.white,
                style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}
