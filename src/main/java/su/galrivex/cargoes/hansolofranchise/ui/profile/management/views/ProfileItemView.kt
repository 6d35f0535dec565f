/*
 * Shows one user profile as a white rounded card, with a round profile icon beside a column
 * holding the display name and the contact lines. The name falls back to a localized label when it
 * is blank, and the phone and email are joined on two lines.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ProfileItemView(
    userProfile: UserProfile
) {
    // The padding comes after the background, so the 16dp inset sits inside the white card.
    // spacedBy puts 16dp between the icon and the text column.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = colors.base.white,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The name is trimmed first, so a name like "  " counts as empty and shows
        // R.string.label_user.
        val name = userProfile.nameString.run { trim().ifEmpty { stringResource(R.string.label_user) } }
        // Trim removes only outer whitespace. For example, an empty phone with email "a@b" gives
        // "\na@b", which trims to "a@b".
        val contacts = "${userProfile.phoneNumber}\n${userProfile.email}".trim()
        // The padding follows the circle background, so the gray circle extends 12dp beyond the
        // icon.
        Icon(
            modifier = Modifier
                .background(
                    colors.primary.gray8,
                    CircleShape
                )
                .padding(12.dp),
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = "",
            tint = colors.primary.gray
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                style = fonts.subtitle1
            )
            Text(
                text = contacts,
                style = fonts.body2.copy(color = colors.primary.gray80)
            )
        }
    }
}
