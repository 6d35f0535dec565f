/*
 * Shared factory for the message input and send button items used by the mail-us screens; both
 * functions hold no state and only wrap their arguments in list-item data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.MessageInputData

/**
 * Contains "send-button", "message-input"
 */
internal object MailUsCommonGenerator {

    private const val BUTTON_BOTTOM_PADDING = 24

    private const val BUTTON_TOP_PADDING = 16

    fun createMessageInputListItem(
        title: String,
        message: String?,
        error: String?,
        isEnabled: Boolean = true
    ): ListItem {
        val data = MessageInputData(title, message, error, isEnabled)
        // No settings are passed, so margins and background come from ListItem's defaults.
        return ListItem(type = ListItemTypes.INPUT_TEXT, data = data)
    }

    fun createSendButtonListItem(
        isSendingMessage: Boolean,
        bottomPaddingInDp: Int = BUTTON_BOTTOM_PADDING,
        isEnabled: Boolean = true
    ): ListItem {
        // The label always comes from the send string resource; isSendingMessage and isEnabled are
        // passed through to the button data unchanged.
        val data = ButtonData(ResourcesUtils.getString(R.string.button_send), isSendingMessage, isEnabled)
        // The top margin is fixed at 16dp, while the bottom margin is the caller's and defaults to
        // 24dp.
        val settings = Settings(
            marginTopInDp = BUTTON_TOP_PADDING,
            marginBottomInDp = bottomPaddingInDp,
            backgroundColorRes = R.color.colorWhite
        )
        return ListItem(type = ListItemTypes.BUTTON, data = data, settings = settings)
    }
}
