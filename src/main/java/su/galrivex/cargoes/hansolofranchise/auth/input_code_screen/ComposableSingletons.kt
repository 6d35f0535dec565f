/*
 * Holds two composable lambdas in a singleton object, created once and passed as slot content: a
 * gray one-line verification title and a gray left-arrow icon.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.auth.R
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletons {
  val verificationTitle: @Composable () -> Unit =
      @Composable {
        val s = stringResource(R.string.title_verification)
        val style: TextStyle = fonts.h6.copy(color = colors.primary.gray)
        // The title is cut to one line with an ellipsis and stops 16 dp short of the end of the
        // full width.
        Text(text = s, modifier = Modifiers.modifierFillMaxWidth.padding(end = 16.dp), overflow = TextOverflow.Ellipsis, maxLines = 1, style = style)
      }

  val backArrowIcon: @Composable () -> Unit =
      @Composable {
        // A null contentDescription makes accessibility services skip the icon.
        Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null, tint = colors.primary.gray)
      }
}
