package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.theme.fonts

/**
 * Each optional field adds its row only when present. Passing onEditClick turns on editing, and
 * leaving it null keeps the card read-only.
 */
@Composable
fun TruckInfoItem(
    info: TruckInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
) {
    // The whole card depends on the header. With a null header nothing is drawn, even when the
    // registration number, brand or phones are set.
    info.header?.let { header ->
        CardWithTitle(
            title = header,
            enableEdit = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent,
            content = {
                info.registrationNumber?.let {
                    RegistrationNumberItem(
                        label = ResourcesUtils.getString(R.string.label_reg_number),
                        value = it,
                    )
                }
                info.brandName?.let {
                    TextItem(
                        label = ResourcesUtils.getString(R.string.label_truck_brand),
                        value = it,
                    )
                }
                if (info.phoneNumbers.isNullOrEmpty().not()) {
                    // The check above rules out both null and empty, so the !! cannot throw and
                    // the section always lists at least one number.
                    PhonesItem(info.phoneNumbers!!)
                }
            },
        )
    }
}

@Composable
fun PhonesItem(
    phones: List<String>,
) {
    Column(modifier = Modifier) {
        Divider()
        Column(
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(
                text = ResourcesUtils.getString(R.string.label_driver_phone_number),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp),
                style = fonts.subtitle1,
            )
            Text(
                text = ResourcesUtils.getString(R.string.description_driver_phone),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = fonts.caption,
            )
            // Numbers are labelled starting from 1
            phones.forEachIndexed { index, phone ->
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    // For phones ["a", "b"] the resource gets 1 and 2.
                    TextItem(
                        label = ResourcesUtils.getString(R.string.phone_number, index + 1),
                        value = phone,
                    )
                }
            }
        }
    }
}
