/*
 * Holds one prebuilt composable lambda that draws a fixed 48 dp success image with no content
 * description. It is typed as a LazyItemScope extension, so it can be passed as an item block of a
 * lazy list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Storing the lambda as a val in an object keeps one shared instance instead of a new one at each
 * use.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons {
    // Success check mark shown as a list item
    internal val successCheckMark: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_success_check),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
    }
}
