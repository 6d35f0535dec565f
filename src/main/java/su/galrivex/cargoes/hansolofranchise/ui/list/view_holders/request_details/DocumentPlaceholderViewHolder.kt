/*
 * Shows a list row that reports the review state of a request's scanned documents, drawing the row
 * with Jetpack Compose inside an inflated compose_item layout. bind takes a ListItem, keeps its
 * settings for the bottom padding, and passes the scans validation status code, the click listener
 * and the description text to InfoCard. InfoCard turns the status into colors, a title, a
 * description and the choice of whether to show an upload button. The button forwards clicks to
 * the listener, passing this row's view. bind must store settings before setupPaddings runs,
 * because the padding reads them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidationStatusCode
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.DocumentPlaceholderData
import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

class DocumentPlaceholderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item) {

    /**
     * View binding over the inflated compose_item layout; its root is the Compose host that bind
     * fills.
     */
    val binding = ComposeItemBinding.bind(itemView)

    /**
     * Settings of the item last bound; null until the first bind, in which case the bottom padding
     * falls back to zero.
     */
    private var settings: Settings? = null

    fun bind(item: ListItem, listener: View.OnClickListener?) {
        settings = item.settings
        // The cast throws ClassCastException if the item carries any other data type, so this
        // holder must only receive document placeholder items.
        val data = item.data as DocumentPlaceholderData
        val tsdScansValidation = data.tsdScansValidation
        val descriptionText = data.descriptionText

        // Runs after settings is assigned so the padding uses this item's margin, not the previous
        // item's.
        setupPaddings()
        binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Calling setContent again on each bind replaces the earlier composition, so a recycled
        // row shows only the current item.
        binding.root.setContent {
            FuelTheme {
                InfoCard(
                    type = tsdScansValidation?.status?.code,
                    listener = listener,
                    remarks = listOf(descriptionText),
                )
            }
        }
    }

    /**
     * The remarks list comes from bind with exactly one entry, so on that path the remarks text is
     * always shown.
     */
    @Composable
    fun InfoCard(
        type: TsdScansValidationStatusCode?,
        listener: View.OnClickListener?,
        remarks: List<String>?,
    ) {
        val color: Color
        val backgroundColor: Color
        val buttonColor: Color
        val buttonTextColor: Color
        val titleRes: Int
        val descriptionRes: Int
        val showButton: Boolean
        // Colors, texts and the upload button depend on the validation status
        when (type) {
            // Rejected or canceled scans, for example, get orange text on an orange16 background,
            // a yellow button with black text, and a visible upload button.
            TsdScansValidationStatusCode.REJECTED, TsdScansValidationStatusCode.CANCELED -> {
                color = colors.semantic.orange
                backgroundColor = colors.semantic.orange16
                buttonColor = colors.base.yellow
                buttonTextColor = colors.base.black
                titleRes = R.string.title_uploaded_documents_has_remarks
                descriptionRes = R.string.description_change_documents_and_send_to_review
                showButton = true
            }
            TsdScansValidationStatusCode.ACCEPTED -> {
                color = colors.semantic.blue
                backgroundColor = colors.semantic.blue16
                buttonColor = colors.semantic.blue
                buttonTextColor = colors.base.white
                titleRes = R.string.title_uploaded_documents_accepted
                descriptionRes = R.string.description_documents_accepted
                showButton = false
            }
            // Review in progress uses the orange scheme but hides the button, since nothing can be
            // uploaded while the review runs.
            TsdScansValidationStatusCode.IN_PROGRESS -> {
                color = colors.semantic.orange
                backgroundColor = colors.semantic.orange16
                buttonColor = colors.semantic.blue
                buttonTextColor = colors.base.white
                titleRes = R.string.title_uploaded_documents_on_review
                descriptionRes = R.string.description_documents_on_review
                showButton = false
            }
            else -> {
                // A null status, or any code not listed above, falls through to here and shows the
                // prompt to upload documents to speed up payment, with the button.
                color = colors.semantic.blue
                backgroundColor = colors.semantic.blue16
                buttonColor = colors.semantic.blue
                buttonTextColor = colors.base.white
                titleRes = R.string.title_speed_up_payment
                descriptionRes = R.string.description_upload_documents_to_speed_up_payment
                showButton = true
            }
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            elevation = 0.dp,
        ) {
            Column(modifier = Modifier.background(backgroundColor)) {
                Text(
                    text = stringResource(titleRes),
                    color = color,
                )
                Text(text = stringResource(descriptionRes))
                // Each remark is wrapped by the paragraph_dot_with_string format, and multiple
                // remarks are joined with newlines into a single Text.
                if (!remarks.isNullOrEmpty()) {
                    Text(
                        text = remarks.joinToString(separator = "\n") { remark ->
                            ResourcesUtils.getString(R.string.paragraph_dot_with_string, remark)
                        },
                    )
                }
                if (showButton) {
                    // A null listener makes the click do nothing; a non-null one receives
                    // itemView, the whole row, not the button.
                    Button(
                        onClick = { listener?.onClick(itemView) },
                        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
                    ) {
                        Text(
                            text = stringResource(R.string.button_upload_photo),
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = fonts.button.copy(color = buttonTextColor),
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom. A marginBottomInDp of 8
     * becomes getPxByDp(8), while null settings or a null margin give getPxByDp(0).
     */
    private fun setupPaddings() {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(settings?.marginBottomInDp ?: DEFAULT_BOTTOM_PADDING_IN_DP),
        )
    }

    private companion object {
        const val DEFAULT_BOTTOM_PADDING_IN_DP = 0
    }
}
