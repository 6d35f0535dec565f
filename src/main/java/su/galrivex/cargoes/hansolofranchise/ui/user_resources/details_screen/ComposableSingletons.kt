/*
 * Holds ready-made composable lambdas (icons, a snackbar and a title) as object properties, so
 * callers can pass the same lambda instance as a slot argument instead of building a new one on
 * each recomposition. The two objects share no state. Each lambda reads theme colors and fonts
 * only when it is invoked, so it must be called from composable code.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.theme.colors
import ui.theme.fonts

@Suppress("PropertyName", "FunctionName", "ClassName", "ObjectPropertyName")
internal object ComposableSingletonsViewsKt {
  /**
   * The icon is decorative: a null contentDescription makes accessibility services skip it. It is
   * tinted gray80 from the theme.
   */
  internal val closeIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_cross),
      contentDescription = null,
      tint = colors.primary.gray80
    )
  }
  /**
   * Color.Unspecified applies no tint, so the drawable keeps its own colors.
   */
  internal val editIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_edit),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }
}

@Suppress("PropertyName", "FunctionName", "ClassName", "ObjectPropertyName")
internal object ComposableSingletonsUserResourceDetailScreenKt {
  internal val backIcon: @Composable () -> Unit = @Composable {
    // No tint is given here, so Icon falls back to its default, the current content color.
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_left), contentDescription = null)
  }
  internal val moreIcon: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_more_vertical),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }
  /**
   * The lambda has the same shape as SnackbarHost's snackbar parameter. It renders only the
   * message, so any action label in the data is not shown.
   */
  internal val snackbar: @Composable (SnackbarData) -> Unit = @Composable { it: SnackbarData ->
    Snackbar(
      shape = RoundedCornerShape(4.dp),
      backgroundColor = colors.primary.gray,
      contentColor = colors.base.white,
      elevation = 6.dp
    ) {
      Text(
        text = it.message,
        modifier = Modifier.padding(vertical = 10.dp),
        color = colors.base.white,
        style = fonts.body2.copy(fontWeight = FontWeight.Bold)
      )
    }
  }
  internal val attentionTitle: @Composable () -> Unit = @Composable {
    // The title string is fetched through ResourcesUtils each time this composes.
    Text(text = ResourcesUtils.getString(R.string.title_attention), style = fonts.h6)
  }
}
