/*
 * Binds a RequestConditionsAlertData item into a title and a description in which one substring is
 * tappable. A tap on that substring calls the listener with the data's previousVersion. bind must
 * store data and the listener before the show steps, because formatDescription reads both lateinit
 * fields.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVersion
import su.galrivex.cargoes.hansolofranchise.databinding.RequestConditionsAlertItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.RequestConditionsAlertData
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class RequestConditionsAlertViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.request_conditions_alert_item
) {

    private val binding: RequestConditionsAlertItemBinding =
        RequestConditionsAlertItemBinding.bind(itemView)

    private lateinit var listener: RequestConditionsAlertViewHolderListener

    private lateinit var data: RequestConditionsAlertData

    fun bind(listItem: ListItem, listener: RequestConditionsAlertViewHolderListener) {
        data = (listItem.data as RequestConditionsAlertData)
        this@RequestConditionsAlertViewHolder.listener = listener
        showTitle()
        showDescription()
    }

    private fun showTitle() {
        binding.titleText.text = data.title
    }


    private fun showDescription() {
        val formattedDescription = formatDescription()
        binding.descriptionText.text = formattedDescription
        // Without LinkMovementMethod, the clickable span in the text would not receive touches, so
        // the tap would do nothing.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun formatDescription(): Spannable? {
        val descriptionText = data.description
        val clickablePartText = data.descriptionClickablePart
        // indexOf finds the first occurrence only. For example, description "Read the terms" with
        // clickable part "terms" gives start 9 and end 14. If the part is absent, start is -1 and
        // end becomes the part's length minus one, and both are passed as they are.
        val startIndex = descriptionText.indexOf(clickablePartText)
        val endIndex = startIndex + clickablePartText.length
        // The lambda reads listener and data when tapped, not when the text is built, so it uses
        // the values from the latest bind.
        val onClick = { listener.onRequestConditionsClicked(data.previousVersion) }
        return SpannableUtils.getClickableString(
            descriptionText,
            startIndex,
            endIndex,
            onClick
        )
    }


    /**
     * Implemented by the owner of the list to react when the user taps the highlighted part of the
     * alert description.
     */
    interface RequestConditionsAlertViewHolderListener {
        fun onRequestConditionsClicked(requestVersion: RequestVersion)
    }

}
