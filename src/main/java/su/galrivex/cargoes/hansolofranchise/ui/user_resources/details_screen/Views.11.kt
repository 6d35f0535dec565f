package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfo
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.theme.colors
import ui.theme.fonts

// Shows a titled phone number; tapping the number starts a call.
@Composable
fun PhoneItem(title: String, phone: String) {
    // Read here because the click lambda runs outside composition and cannot read LocalContext.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 4.dp),
            style = fonts.caption
        )
        Text(
            text = phone,
            modifier = Modifier
                .clickable { ExternalActions.call(context, phone) },
            style = fonts.body2.copy(color = colors.semantic.blue, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * The edit control appears only when onEditClick is supplied.
 */
@Composable
fun DriverInfoItem(
    info: DriverInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null
) {
    // Without a header the whole card, rows included, is omitted.
    info.header?.let { header ->
        CardWithTitle(
            header = header,
            showEdit = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent
        ) {
            // Null name parts become empty strings but their spaces remain, so "Doe", "Jane" and
            // no middle name give "Doe Jane "; the row always shows, even when all three are null.
            TextItem(
                ResourcesUtils.getString(R.string.label_full_name_long),
                "${info.lastName ?: ""} ${info.firstName ?: ""} ${info.middleName ?: ""}"
            )
            // The row is skipped when the birthday is absent or the formatter returns null.
            info.birthday?.let { birthday ->
                JodaFormatPatterns.dayShortMonthYearWithDots(birthday)?.let {
                    TextItem(
                        ResourcesUtils.getString(R.string.label_birth_date),
                        it
                    )
                }
            }
            info.mobilePhoneNumber?.let {
                PhoneItem(
                    title = ResourcesUtils.getString(R.string.label_phone_number),
                    it
                )
            }
            info.additionalPhoneNumber?.let {
                PhoneItem(
                    title = ResourcesUtils.getString(R.string.label_additional_phone_number),
                    it
                )
            }
            // When isInnEmpty() is true a placeholder label replaces the value; otherwise a null
            // inn hides the row.
            val inn = if (info.isInnEmpty()) stringResource(R.string.label_driver_not_have_inn) else info.inn
            inn?.let {
                TextItem(
                    title = ResourcesUtils.getString(R.string.label_inn),
                    text = it
                )
            }
        }
    }
}
