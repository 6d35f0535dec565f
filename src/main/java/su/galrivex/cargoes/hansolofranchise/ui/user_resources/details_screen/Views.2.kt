package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.theme.colors

/**
 * The edit control is enabled only when onEditClick is given; each row below is skipped when its
 * field is null.
 */
@Composable
fun TrailerInfoItem(
    info: TrailerInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null
) {
    // Without a header nothing is rendered, including the notifications passed as topContent.
    info.header?.let { header ->
        CardWithTitle(
            header = header,
            isEditable = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent,
            content = {
                info.registrationNumber?.let {
                    RegistrationNumberItem(
                        title = ResourcesUtils.getString(R.string.label_reg_number),
                        value = it
                    )
                }
                info.brandName?.let {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.label_trailer_brand),
                        value = it
                    )
                }
                info.trailerType?.let {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.label_trailer_type),
                        value = it.displayName
                    )
                }
            }
        )
    }
}

@Composable
fun ResourceInfoTab(
    state: DetailScreenState,
    onEditClick: (() -> Unit)? = null,
    onCloseGlobalNotificationsClick: (() -> Unit)? = null,
    onStatusClicked: (ResourceCheckResult) -> Unit
) {
    // Notifications shown above the resource card
    val topContent = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When data is null but the flag is set, the global item still shows an empty list.
            if (state.isGlobalNotificationsVisible) {
                GlobalNotificationsItem(
                    state.data?.globalNotifications ?: listOf(),
                    onCloseGlobalNotificationsClick
                )
            }
            state.data?.notifications?.let {
                // These are passed without a close callback, unlike the global ones above.
                GlobalNotificationsItem(it)
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary.Gray8)
    ) {
        // The notification block only appears inside a card, so with no info or an unmatched data
        // type, neither global nor resource notifications are shown.
        when (val data = state.data) {
            is DriverInfoResponse ->
                data.info?.let {
                    item {
                        DriverInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            is TruckInfoResponse ->
                data.info?.let {
                    item {
                        TruckInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            is TrailerInfoResponse ->
                data.info?.let {
                    item {
                        TrailerInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            else -> {}
        }
        // This is added regardless of the data type or a missing card, so it can be the only item
        // in the list.
        state.data?.securityCheckResult?.let {
            item { SecurityCheckItem(it, state, onStatusClicked) }
        }
    }
}
