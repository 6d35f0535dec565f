/*
 * Builds the support block of a request's details in a fixed order: a shadow divider with a 16 dp
 * top margin, a heading, then a call row and a mail row separated by a plain divider. Both divider
 * rows come from the shared CommonRequestDetailsGenerator, while the heading and contact rows are
 * built here. The block always has these five rows, whatever the phone number.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.SupportContactData

class RequestSupportGenerator(private val commonGenerator: CommonRequestDetailsGenerator) {

    /**
     * Keeps no state, so each call returns a newly built list.
     */
    fun createListItems(supportPhoneNumber: String?) =
        listOf(
            createShadowDividerListItem(),
            createHeadingListItem()
        ) + createSupportContactListItems(supportPhoneNumber)

    private fun createShadowDividerListItem() = commonGenerator.createShadowDividerListItem(
        marginTopInDp = SUPPORT_MARGIN_TOP_IN_DP
    )

    private fun createHeadingListItem() = ListItem(
        type = ListItemTypes.HEADING,
        data = TextData(getString(R.string.title_problems)),
        settings = Settings(backgroundColorRes = R.color.colorWhite)
    )

    private fun createSupportContactListItems(supportPhoneNumber: String?) =
        buildList {
            add(createCallUsListItem(supportPhoneNumber))
            add(commonGenerator.createDividerListItem())
            add(createMailUsListItem())
        }

    private fun createCallUsListItem(supportPhoneNumber: String?) =
        createSupportContactListItem(
            itemId = CALL_US_ITEM_ID,
            supportContactData = createSupportContactData(
                label = supportPhoneNumber.orEmpty(),
                description = getString(R.string.description_24_hours_support),
                iconResource = R.drawable.ic_ringing_phone
            )
        )

    private fun createMailUsListItem() =
        createSupportContactListItem(
            itemId = MAIL_US_ITEM_ID,
            marginBottomInDp = MAIL_US_PADDING_BOTTOM_IN_DP,
            supportContactData = createSupportContactData(
                label = getString(R.string.title_service_support),
                description = getString(R.string.title_report_a_problem),
                iconResource = R.drawable.ic_mail
            )
        )

    /**
     * Contact rows pass no type, so ListItem's default applies. Their settings carry only the
     * bottom margin, which stays null for the call row and is 8 dp for the mail row.
     */
    private fun createSupportContactListItem(
        itemId: String,
        marginBottomInDp: Int? = null,
        supportContactData: SupportContactData
    ) =
        ListItem(
            data = supportContactData,
            id = itemId,
            settings = Settings(
                marginBottomInDp = marginBottomInDp
            )
        )

    private fun createSupportContactData(label: String, description: String, iconResource: Int) =
        SupportContactData(label, description, iconResource)

    private companion object {
        // Fixed ids set on the two contact rows, so each row keeps the same id every time the
        // block is rebuilt.
        const val CALL_US_ITEM_ID = "CALL_US"
        const val MAIL_US_ITEM_ID = "MAIL_US"

        const val MAIL_US_PADDING_BOTTOM_IN_DP = 8

        const val SUPPORT_MARGIN_TOP_IN_DP = 16
    }
}
