/*
 * Builds the collapsible "carrier compound" section of a request's details list, covering truck,
 * trailer and driver. createListItems always emits the section header when resources exist, and it
 * adds the sub-blocks only when the stored expanded state for the header's key is true. Each
 * sub-block starts with a level-2 heading and then its rows, skipping rows whose source data is
 * absent. All rows are built through CommonRequestDetailsGenerator, and its addMarginForLastItem
 * adjusts the expanded list once it is complete.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.License
import su.galrivex.cargoes.hansolofranchise.core.entities.Passport
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestResources
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.LicenseWrapper
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class RequestRollingStockGenerator(private val commonRequestGenerator: CommonRequestDetailsGenerator) {

    /**
     * With null resources nothing is shown, not even the header. When collapsed, the result is
     * exactly one item.
     */
    fun createListItems(resources: RequestResources?, expandedStateHolder: ExpandedStateHolder): List<ListItem> {
        val resourcesInfo = resources ?: return emptyList()
        // This key must equal the id given to the header in createRollingStockHeaderListItem so
        // the expand toggle affects this check.
        val isRollingStockExpanded = expandedStateHolder.checkExpanded("ROLLING_STOCK_HEADER")

        val items = mutableListOf<ListItem>()
        items.add(createRollingStockHeaderListItem(isRollingStockExpanded))

        // The order truck, trailer, driver fixes the on-screen order. A missing truck, trailer or
        // driver contributes zero items, not an empty heading.
        if (isRollingStockExpanded) {
            items.addAll(createTruckInfoListItems(resourcesInfo.truck))
            items.addAll(createTrailerInfoListItems(resourcesInfo.trailer))
            items.addAll(createDriverInfoListItems(resourcesInfo.driver))
            // Runs after every block has been added, so the margin lands on the true last row
            // whatever blocks were present.
            commonRequestGenerator.addMarginForLastItem(items)
        }

        return items
    }

    /**
     * Unlike the requisites header, this one passes a bottom margin (24) to separate it from the
     * first sub-heading.
     */
    private fun createRollingStockHeaderListItem(isExpanded: Boolean): ListItem {
        return commonRequestGenerator.createHeadingExpandableListItem(
            "ROLLING_STOCK_HEADER",
            ResourcesUtils.getString(R.string.title_carrier_compound),
            isExpanded,
            ROLLING_STOCK_HEADER_MARGIN_BOTTOM
        )
    }

    /**
     * Yields a heading plus registration-number and brand rows, and any null entries are dropped
     * by listOfNotNull.
     */
    private fun createTruckInfoListItems(truck: Truck?): List<ListItem> {
        val truckInfo = truck ?: return emptyList()
        return listOfNotNull(
            createHeading2ListItem(ResourcesUtils.getString(R.string.title_truck)),
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = truckInfo.number,
                title = ResourcesUtils.getString(R.string.label_reg_number)
            ),
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = truckInfo.brand,
                title = ResourcesUtils.getString(R.string.label_brand)
            ),
        )
    }

    private fun createTrailerInfoListItems(trailer: Trailer?): List<ListItem> {
        val trailerInfo = trailer ?: return emptyList()
        return listOfNotNull(
            createHeading2ListItem(ResourcesUtils.getString(R.string.title_trailer)),
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = trailerInfo.number,
                title = ResourcesUtils.getString(R.string.label_reg_number)
            ),
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = trailerInfo.brand,
                title = ResourcesUtils.getString(R.string.label_brand)
            ),
        )
    }

    /**
     * Up to seven items: the heading and six optional rows. Each helper returns null for absent
     * data, so a driver with only a phone yields the heading and the phone row.
     */
    private fun createDriverInfoListItems(driver: Driver?): List<ListItem> {
        val driverInfo = driver ?: return emptyList()
        return listOfNotNull(
            createHeading2ListItem(ResourcesUtils.getString(R.string.title_driver)),
            createFullNameListItem(driverInfo.fullName),
            createDateOfBirthListItem(driverInfo.dateOfBirth),
            createPassportListItem(driverInfo.passport),
            createPassportDepartment(driverInfo.passport),
            createLicenseListItem(driverInfo.license),
            createPhoneListItem(driverInfo.phone)
        )
    }

    /**
     * An empty name is treated like null, so no blank row appears.
     */
    private fun createFullNameListItem(fullName: String?): ListItem? {
        return if (!fullName.isNullOrEmpty()) {
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = fullName,
                title = ResourcesUtils.getString(R.string.label_full_name)
            )
        } else null
    }

    private fun createDateOfBirthListItem(dateOfBirth: DateTime?): ListItem? {
        val date = dateOfBirth ?: return null
        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = JodaFormatPatterns.dayMonthYear(date),
            title = ResourcesUtils.getString(R.string.label_birth_date)
        )
    }

    /**
     * The row is skipped both when the passport is missing and when FormatUtils yields null for
     * its serial and number.
     */
    private fun createPassportListItem(passport: Passport?): ListItem? {
        if(passport == null) {
            return null
        }

        val passportNumber = FormatUtils.formatPassportFullNumber(passport.serial, passport.number)
            ?: return null

        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = passportNumber,
            title = ResourcesUtils.getString(R.string.label_passport_number)
        )
    }

    /**
     * Unlike the number row, this one is emitted for any non-null passport, with the text left to
     * FormatUtils even when the issue date or department is missing.
     */
    private fun createPassportDepartment(passport: Passport?): ListItem? {
        if(passport == null)
            return null

        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = FormatUtils.formatPassportIssueDateAndIssuer(passport.issueDate, passport.department),
            title = ResourcesUtils.getString(R.string.label_passport_issue_authority)
        )
    }

    /**
     * LicenseWrapper receives a possibly null license, and a null formatted result skips the row.
     */
    private fun createLicenseListItem(license: License?): ListItem? {
        val licenseString = LicenseWrapper(license).formatLicense() ?: return null
        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = licenseString,
            title = ResourcesUtils.getString(R.string.label_driver_license)
        )
    }

    /**
     * An empty phone is skipped, as with the full name.
     */
    private fun createPhoneListItem(phone: String?): ListItem? {
        return if (!phone.isNullOrEmpty()) {
            commonRequestGenerator.createTitledTextWithIconListItem(
                text = phone,
                title = ResourcesUtils.getString(R.string.label_phone)
            )
        } else null
    }

    /**
     * Applies the shared top margin (8) so the truck, trailer and driver headings are spaced the
     * same.
     */
    private fun createHeading2ListItem(text: String): ListItem {
        return commonRequestGenerator.createHeading2ListItem(text, HEADING2_MARGIN_TOP)
    }

    /**
     * Margin values passed to CommonRequestDetailsGenerator; their unit is decided there.
     */
    private companion object {
        private const val ROLLING_STOCK_HEADER_MARGIN_BOTTOM = 24

        private const val HEADING2_MARGIN_TOP = 8
    }
}
