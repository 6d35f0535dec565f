package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Notification
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Summary
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.theme.colors
import ui.theme.fonts

// Keeps the last five characters always visible and ellipsizes the text before them.
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = fonts.caption.copy(color = colors.primary.gray80, fontWeight = FontWeight.Bold),
) {
    // Splits off the last five characters, e.g. "ABCDEFGH" gives "ABC" and "DEFGH"; text of five
    // or fewer characters stays whole with an empty tail.
    val (start, end) = if (text.length > 5) {
        val end = text.substring(text.length - 5)
        val start = text.substring(0, text.length - 5)
        start to end
    } else {
        text to ""
    }
    Row(modifier = modifier) {
        // The weight lets Row measure the unweighted tail first, so only this part shrinks and
        // ellipsizes; fill = false keeps short text from being stretched.
        Text(
            text = start,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
        Text(
            text = end,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Есть ли у первого уведомления сообщение без поля; уведомление без списка сообщений тоже считается ошибкой.
 */
fun hasError(notifications: List<Notification>?): Boolean = notifications
    ?.firstOrNull()
    ?.items
    ?.let { items -> items.any { it.field == null } }
    ?: notifications?.isNotEmpty() == true

/**
 * Сообщение по полю [key] из списка уведомлений.
 */
fun getFieldError(notifications: List<Notification>?, key: String): String? {
    // Matches field names ignoring case and returns the first match across all notifications; null
    // when the list is null or nothing matches.
    notifications?.forEach { notification ->
        notification.items?.forEach { message ->
            if (message.field?.lowercase() == key.lowercase()) return message.message
        }
    }
    return null
}

/**
 * Shows the document summary one row per non-null field, in fixed order, with errors looked up in
 * [list] by field name.
 */
@Composable
fun SummaryItem(
    map: Summary,
    modifier: Modifier = Modifier,
    list: List<Notification>? = null,
    onHintClick: (ResourceHeader) -> Unit,
) {
    Column(modifier = modifier) {
        map.documentNumber?.let { number ->
            TextItem(
                ResourcesUtils.getString(R.string.label_number),
                number,
                getFieldError(list, "documentNumber")
            )
        }
        map.inn?.let { inn ->
            TextItem(
                ResourcesUtils.getString(R.string.label_inn_number),
                inn,
                getFieldError(list, "inn")
            )
        }
        // Serial shows only together with a number, and a serial error takes precedence over a
        // number error.
        map.number?.let { number ->
            TextItem(
                ResourcesUtils.getString(R.string.label_serial_and_number),
                listOfNotNull(map.serial, number).joinToString(" "),
                getFieldError(list, "serial") ?: getFieldError(list, "number"),
            )
        }
        // The PIN code row shows a hint instead of a field error.
        map.pinCode?.let { pin ->
            TextItemWithHint(
                ResourcesUtils.getString(R.string.label_pin_code_for_fueling),
                pin,
                ResourcesUtils.getString(R.string.description_pin_code_hint),
                onHintClick,
            )
        }
        // When the formatter returns null, the date row is not shown at all.
        map.issueDate?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_issue_date),
                    it,
                    getFieldError(list, "issueDate")
                )
            }
        }
        map.validTo?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_valid_to_date),
                    it,
                    getFieldError(list, "validTo")
                )
            }
        }
        map.issuingAuthority?.let { authority ->
            TextItem(
                ResourcesUtils.getString(R.string.label_issuing_authority),
                authority,
                getFieldError(list, "issuingAuthority")
            )
        }
        map.issuingAuthorityCode?.let { code ->
            TextItem(
                ResourcesUtils.getString(R.string.label_issuing_authority_code),
                code,
                getFieldError(list, "issuingAuthorityCode")
            )
        }
        // Shares the issue-date label but reads its error from "startDate".
        map.startDate?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_issue_date),
                    it,
                    getFieldError(list, "startDate")
                )
            }
        }
        map.requisites?.let { requisites ->
            TextItemWithHint(
                ResourcesUtils.getString(R.string.label_requisites),
                requisites,
                ResourcesUtils.getString(R.string.description_requisites_hint),
                onHintClick,
            )
        }
    }
}
