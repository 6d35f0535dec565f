/*
 * Draws the business drawable as a decorative image inside a lazy list item, fixed at 24dp tall.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.auth.R

@Composable
fun LazyItemScope.BusinessIcon() {
    // A null contentDescription makes accessibility services skip the image. Padding comes before
    // height, so the item takes 56dp in all (16 + 24 + 16).
    Image(
        painterResource(R.drawable.ic_business),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .height(24.dp)
    )
}
