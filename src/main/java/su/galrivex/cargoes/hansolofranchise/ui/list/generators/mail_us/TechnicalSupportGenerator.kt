/*
 * Builds the ordered rows of the technical-support contact screen: a grey description that depends
 * on the user's roles, a message input and a send button. Each call to
 * createTechnicalSupportListItems clears one shared buffer and lets the add helpers append to it
 * in a fixed order. It then returns a copy of the buffer. The input row shows an error only when
 * the required-field check fails, and MailUsCommonGenerator builds the input and button rows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support.TechnicalSupportFieldSet
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class TechnicalSupportGenerator {
    private companion object {
        const val DESCRIPTION_TOP_PADDING = 16
    }

    /**
     * Buffer shared by the add helpers; it holds rows only for one createTechnicalSupportListItems
     * call and is reused by the next call.
     */
    private val listItems: MutableList<ListItem> = mutableListOf()

    fun createTechnicalSupportListItems(
        fieldSet: TechnicalSupportFieldSet,
        isSendingMessage: Boolean,
        userRoles: List<UserRole>
    ): List<ListItem> {
        // Clearing first keeps rows from an earlier call on the same instance from piling up ahead
        // of the new ones.
        listItems.clear()

        addDescriptionListItem(userRoles)
        addMessageInputListItem(fieldSet)
        addSendButtonListItem(isSendingMessage)

        // toList hands out a separate list, so the next clear does not empty the list the caller
        // holds.
        return listItems.toList()
    }

    private fun addDescriptionListItem(userRoles: List<UserRole>) {
        val description: String = getDescription(userRoles)
        val data = TextData(
            description,
            textColorResource = R.color.colorGrey80
        )
        val settings = Settings(DESCRIPTION_TOP_PADDING)

        listItems.add(
            ListItem(
                type = ListItemTypes.TEXT,
                data = data,
                settings = settings
            )
        )
    }

    private fun getDescription(userRoles: List<UserRole>): String {
        // Checks run top to bottom: a list with both CARRIER and DRIVER takes the first branch and
        // CARRIER alone takes the second. Anything else, including an empty list or DRIVER alone,
        // takes the else branch, which uses the same text as the first branch.
        val descriptionResource: Int = when {
            userRoles.contains(UserRole.CARRIER) && userRoles.contains(UserRole.DRIVER) -> {
                R.string.description_technical_support_explanation_for_driver_and_carrier
            }
            userRoles.contains(UserRole.CARRIER) -> {
                R.string.description_technical_support_explanation_for_carrier
            }
            else -> {
                R.string.description_technical_support_explanation_for_driver_and_carrier
            }
        }

        return getString(descriptionResource)
    }

    private fun addMessageInputListItem(fieldSet: TechnicalSupportFieldSet) {
        val title: String = getString(R.string.title_your_message)
        val messageField: Field<String> = fieldSet.messageField
        val message: String? = messageField.value
        val error: String? = findErrorForMessageField(messageField)
        val listItem: ListItem = MailUsCommonGenerator.createMessageInputListItem(
            title,
            message,
            error
        )

        listItems.add(listItem)
    }

    private fun addSendButtonListItem(isSendingMessage: Boolean) {
        val listItem: ListItem = MailUsCommonGenerator.createSendButtonListItem(isSendingMessage)

        listItems.add(listItem)
    }

    /**
     * Returns null when the field is valid. When it is invalid, only a failing RequiredValidation
     * produces text; any other failed validation yields null, so no error is shown for it.
     */
    private fun findErrorForMessageField(messageField: Field<String>): String? {
        if (messageField.isValid()) {
            return null
        }

        return when {
            messageField.findInvalidValidation(RequiredValidation::class.java) != null -> {
                getString(R.string.error_required_field)
            }
            else -> {
                null
            }
        }
    }
}
