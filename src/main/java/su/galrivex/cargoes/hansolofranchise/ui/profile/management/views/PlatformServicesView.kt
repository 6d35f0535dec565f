/*
 * Renders the profile's platform services card by switching on a PlatformServicesState. The
 * ServicesReady state shows one row per service. The ErrorOccurred state shows a retry view that
 * calls onRepeatLoadServicesClicked. The ServicesLoad state shows a centred progress bar. For each
 * service, PlatformServicesView maps the status to a badge colour pair and the service type to an
 * icon, then passes plain strings, colours and a drawable id to the private
 * PlatformServiceItemView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.data.constants.ServiceStatusType
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType
import su.galrivex.cargoes.hansolofranchise.ui.profile.PlatformServicesState
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/**
 * Список доступных пользователю сервисов с их статусом
 *
 * @param state Состояние списка доступных сервисов
 * @param onRepeatLoadServicesClicked Обработчик повторной загрузки списка сервисов
 */
@Composable
fun PlatformServicesView(
    state: PlatformServicesState,
    onRepeatLoadServicesClicked: () -> Unit
) {
    // Every state draws inside this white rounded card with 16dp padding, and the 16dp spacedBy
    // also sets the gap between consecutive service rows.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(colors.base.white, RoundedCornerShape(6.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Any state not matched here reaches the empty else branch, so the card is still drawn
        // with its padding but has no content.
        when (state) {
            is PlatformServicesState.ServicesReady -> {
                // Each service gets one row in list order, so an empty availableServices list
                // leaves an empty padded card.
                state.availableServices.forEach { service ->
                    val textColor: Color
                    // Both colours are declared as vals without values, and each branch below
                    // assigns them exactly once, so the compiler rejects a branch that forgets
                    // one.
                    val bgColor: Color

                    // CONNECTED is shown in green and SENDED_REQUEST in blue, while every other
                    // status falls to red. Each text colour is paired with its matching "16"
                    // background shade.
                    when (service.status.status) {
                        ServiceStatusType.CONNECTED -> {
                            textColor = colors.semantic.green
                            bgColor = colors.semantic.green16
                        }

                        ServiceStatusType.SENDED_REQUEST -> {
                            textColor = colors.semantic.blue
                            bgColor = colors.semantic.blue16
                        }

                        else -> {
                            textColor = colors.semantic.red
                            bgColor = colors.semantic.red16
                        }
                    }

                    // FUEL_BUYER and any unlisted service type get the same multiservices icon, so
                    // only CARGOES and CARGO_OWNER have icons of their own.
                    val iconId: Int = when (service.serviceType) {
                        ServicesType.CARGOES -> R.drawable.ic_cargoes_settings_source
                        ServicesType.CARGO_OWNER -> R.drawable.ic_cargo_owner_settings_source
                        ServicesType.FUEL_BUYER -> R.drawable.ic_multiservices_settings_source
                        else -> R.drawable.ic_multiservices_settings_source
                    }

                    // The badge shows status.displayName, while the enum value is used only to
                    // pick the colours above.
                    PlatformServiceItemView(
                        title = service.title,
                        description = service.description,
                        status = service.status.displayName,
                        statusTextColor = textColor,
                        statusBackgroundColor = bgColor,
                        iconResId = iconId
                    )
                }
            }

            is PlatformServicesState.ErrorOccurred -> {
                // The retry click is passed straight through, and what a repeated load does is
                // decided by the caller.
                LoadingErrorView(
                    modifier = Modifier.fillMaxWidth(),
                    clicked = onRepeatLoadServicesClicked
                )
            }

            is PlatformServicesState.ServicesLoad -> {
                // align works here because this call sits inside the Column's scope. The vertical
                // 8dp padding adds to the card's own 16dp.
                ProgressBar(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        )
                )
            }

            else -> {}
        }
    }
}

/**
 * Информация об одном из доступных сервисов с его статусом
 *
 * @param title Заголовок сервиса
 * @param description Описание сервиса
 * @param status Статус сервиса для пользователя
 * @param statusTextColor Цвет для текста статуса
 * @param statusBackgroundColor Цвет фона бейджа статуса
 * @param iconResId Идентификатор иконки для сервиса
 */
@Composable
private fun PlatformServiceItemView(
    title: String,
    description: String,
    status: String,
    statusTextColor: Color,
    statusBackgroundColor: Color,
    @DrawableRes iconResId: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of applying the default icon
        // tint, and the empty description marks the icon as decorative.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = "",
            tint = Color.Unspecified
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = fonts.body1
                )

                // The weighted Spacer takes the leftover width of the title row, pushing the
                // status badge toward the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // The badge is at least 16dp tall and is padded only horizontally, so its height
                // comes from the caption text or that minimum.
                Text(
                    modifier = Modifier
                        .defaultMinSize(
                            minHeight = 16.dp
                        )
                        .background(
                            color = statusBackgroundColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp),
                    text = status,
                    style = fonts.caption.copy(
                        color = statusTextColor,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // The description sits under the title row with the column's 4dp gap, in the plain
            // caption style without the badge colour.
            Text(
                text = description,
                style = fonts.caption
            )
        }
    }
}
