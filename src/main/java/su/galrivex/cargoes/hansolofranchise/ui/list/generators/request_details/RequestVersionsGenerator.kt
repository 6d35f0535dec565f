/*
 * Builds the block listing a transportation request's previous versions: a shadow divider, a
 * subheading, then one row per version. When there are no previous versions nothing is produced,
 * so the divider and heading never appear without rows. The divider and heading come from the
 * shared CommonRequestDetailsGenerator with this block's own margins and styling.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVersion
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString

class RequestVersionsGenerator(private val commonRequestGenerator: CommonRequestDetailsGenerator) {

    fun createListItems(requestDetails: TransportationRequestDetails): List<ListItem> {
         val versions = requestDetails.previousVersions
        // A null list and an empty list are treated alike, and both give an empty block.
        if (versions.isNullOrEmpty()) return listOf()

        return listOf(
            createShadowDividerListItem(),
            createVersionsHeaderListItem()
        ) + createVersionsListItems(versions)
    }

    /**
     * The header has a 0 dp top margin and an 8 dp bottom margin; the space above it comes from
     * the shadow divider's 24 dp top margin.
     */
    private fun createVersionsHeaderListItem() =
        commonRequestGenerator.createHeading2ListItem(
            text = getString(R.string.title_request_versions),
            marginTopInDp = VERSION_HEADER_MARGIN_TOP,
            marginBottomInDp = VERSION_HEADER_MARGIN_BOTTOM,
            textColor = R.color.colorGrey8,
            textAppearanceResource = R.style.Typography_Subtitle1_PrimaryDark
        )

    private fun createVersionsListItems(versions: List<RequestVersion>) =
        buildList {
            versions.forEachIndexed { index, version ->
                val isLastVersion = index == versions.size - 1
                add(createVersionListItem(version, isLastVersion))
            }
        }

    /**
     * The row carries the version entity itself as its data, and the version's id becomes the
     * row's id.
     */
    private fun createVersionListItem(version: RequestVersion, isLastVersion: Boolean) =
        ListItem(
            type = ListItemTypes.ITEM,
            data = version,
            id = version.id,
            settings = Settings(
                marginBottomInDp = if (isLastVersion) LAST_DIVIDER_MARGIN_BOTTOM else DIVIDER_MARGIN_BOTTOM
            )
        )

    /**
     * Passes 0 for the bottom margin and 24 for the top margin; the support block passes only the
     * latter.
     */
    private fun createShadowDividerListItem() = commonRequestGenerator.createShadowDividerListItem(
        marginBottomInDp = 0,
        marginTopInDp = VERSIONS_MARGIN_TOP_IN_DP
    )

    private companion object {
        const val VERSIONS_MARGIN_TOP_IN_DP = 24
        const val VERSION_HEADER_MARGIN_BOTTOM = 8
        const val VERSION_HEADER_MARGIN_TOP = 0
        const val DIVIDER_MARGIN_BOTTOM = 8
        const val LAST_DIVIDER_MARGIN_BOTTOM = 24
    }
}
