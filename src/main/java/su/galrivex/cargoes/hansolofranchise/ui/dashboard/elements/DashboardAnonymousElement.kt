/*
 * Renders an empty-state card with a register button, followed by a tappable support-phone row.
 * The public composable stacks both in one column and passes hasCarrierRole and the registry
 * callback down to the private card. No state is kept here, and both clicks go straight to caller
 * callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.SectionItemView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DashboardAnonymousElement(
    hasCarrierRole: Boolean,
    supportPhoneNumber: String,
    onRegistryButtonClick: () -> Unit,
    onCallUsClicked: () -> Unit
) {
    // The top padding sets this block apart from content above it, and the children stack from the
    // top, aligned to the start edge.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The role flag only swaps the two headings inside the card, so the register button and
        // its callback are the same for either role.
        AnonymousPlaceholderView(hasCarrierRole, onRegistryButtonClick)
        // Modifier order matters here: clip comes before clickable and background, so the press
        // ripple and the white fill both get the 8dp corners. The last padding sits inside the
        // white area as content inset.
        SectionItemView(
            label = supportPhoneNumber,
            description = stringResource(id = R.string.description_24_hours_support),
            iconResId = R.drawable.ic_ringing_phone,
            modifier = Modifiers.modifierFillMaxWidth
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onCallUsClicked.invoke() }
                .background(colors.base.white)
                .padding(16.dp)
        )
    }
}

@Composable
private fun AnonymousPlaceholderView(
    hasCarrierRole: Boolean,
    onRegistryButtonClick: () -> Unit
) {
    // spacedBy puts 16dp between children, so the title's bottom padding and the button's top
    // padding add to that gap.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .clip(RoundedCornerShape(8.dp))
            .background(colors.base.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // True selects the transportations wording and false selects the trips wording, and the
        // heading below repeats the same choice.
        Text(
            text = stringResource(
                id = if (hasCarrierRole) {
                    R.string.title_my_transportations
                } else {
                    R.string.title_my_trips
                }
            ),
            style = fonts.h6,
            modifier = Modifiers.modifierFillMaxWidth
                .padding(bottom = 8.dp)
        )
        // The image is decorative, so a null contentDescription makes screen readers skip it. Its
        // size stays fixed at 230x142dp.
        Image(
            painter = painterResource(R.drawable.ic_no_routes),
            contentDescription = null,
            modifier = Modifier.size(
                width = 230.dp,
                height = 142.dp
            )
        )
        Text(
            text = stringResource(
                id = if (hasCarrierRole) {
                    R.string.title_no_transportations_yet
                } else {
                    R.string.title_no_trips_yet
                }
            ),
            style = fonts.h6
        )
        // TextAlign.Center centers the wrapped lines, because the Column's centering only places
        // the text block as a whole.
        Text(
            text = stringResource(id = R.string.description_registry_on_web),
            style = fonts.body2.copy(
                color = colors.primary.gray80
            ),
            textAlign = TextAlign.Center
        )
        MonoButton(
            text = stringResource(id = R.string.label_register),
            modifier = Modifiers.modifierFillMaxWidth
                .padding(top = 16.dp),
            onClick = onRegistryButtonClick,
            color = MonoButtonColor.Primary
        )
    }
}
