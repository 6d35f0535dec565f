/*
 * Draws a full-screen guide overlay inside a dialog. It has a translucent dark backdrop, a title,
 * a description, a confirm button and pointer images at the bottom, and a picture with an arrow
 * near the top-right corner. The single onClick callback fires both when the backdrop is tapped
 * anywhere and when the button is pressed, so the caller decides what dismissing means. Before
 * drawing, it reaches the hosting dialog window through LocalView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.showcase_dialog

import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.clickableWithoutEffect
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ShowCaseView(onClick: () -> Unit) {
    // Turn off the hosting dialog window's dimming; the overlay draws its own background
    val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
    // The safe cast gives null when the view is not hosted by a DialogWindowProvider, and then the
    // window is left as is. This block runs again on every recomposition, not once.
    dialogWindowProvider?.window?.let { window ->
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0f)
    }
    // A tap anywhere on the backdrop calls onClick with no ripple. The 0.8 alpha keeps the screen
    // behind faintly visible.
    Box(
        modifier = Modifiers.modifierFillMaxSize
            .clickableWithoutEffect(onClick = onClick)
            .background(colors.base.darkBlue.copy(alpha = 0.8f)),
        contentAlignment = Alignment.TopStart
    ) {
        // This column is anchored to the bottom of the box. spacedBy puts 16dp between every
        // child, the images included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 30.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.title_showcase),
                style = fonts.h6,
                color = colors.base.white
            )
            Text(
                text = stringResource(R.string.description_showcase),
                style = fonts.body1,
                color = colors.base.white
            )
            MonoButton(
                text = stringResource(R.string.button_understand),
                onClick = { onClick() },
                color = MonoButtonColor.Primary
            )

            // Both images are decorative, and the null contentDescription keeps screen readers
            // from announcing them.
            Image(
                modifier = Modifiers.modifierWrapContentSize
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                painter = painterResource(R.drawable.img_cargo_request),
                contentDescription = null
            )
            Image(
                modifier = Modifiers.modifierWrapContentSize
                    .align(Alignment.End)
                    .padding(end = 42.dp),
                painter = painterResource(R.drawable.img_arrow_right_top),
                contentDescription = null
            )
        }
        // The 120 by 48dp image uses fixed offsets from the top-right corner rather than measured
        // ones.
        Image(
            modifier = Modifier
                .padding(top = 55.dp, end = 4.dp)
                .size(width = 120.dp, height = 48.dp)
                .align(Alignment.TopEnd),
            painter = painterResource(R.drawable.img_tab_favorites),
            contentDescription = null
        )
        // The 120dp end padding equals that image's width, so this arrow sits just to its left.
        Image(
            modifier = Modifiers.modifierWrapContentSize
                .align(Alignment.TopEnd)
                .padding(top = 95.dp, end = 120.dp),
            painter = painterResource(R.drawable.img_arrow_left_top),
            contentDescription = null
        )
    }
}
