/*
 * Builds history list items describing the vehicles and driver assigned to a request, shown either
 * as the current rolling stock or as changed rolling stock. Both public methods emit a level-3
 * heading with their own title, followed by the same sequence: truck, trailer, then driver. Each
 * of these resources contributes either nothing when it is null, or exactly two items: a level-4
 * header and a details item built from a label-to-value map. Each map entry comes from a helper
 * that returns null when its field is missing, so absent data drops out of the map while the
 * resource header stays.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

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
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/** Генератор блоков о транспортном стороке для истории (заявки и перевозки). */
class HistoryRollingStockGenerator(private val commonGenerator: CommonHistoryGenerator) {

    /** Сгенерировать блоки о транспортном стороке для списка в истории заявки. */
    fun createRollingStockListItems(rollingStock: RequestResources?): List<ListItem> {
        // A null input yields an empty list. A non-null input always gets the heading, even when
        // truck, trailer and driver are all null and nothing follows it.
        if (rollingStock == null) return listOf()

        return listOf(
            createHeadingListItem(ResourcesUtils.getString(R.string.title_carrier_compound))
        ) + createDetailsListItems(rollingStock)
    }

    /** Сгенерировать блоки об изменившимся транспортном стороке для списка в истории заявки. */
    fun createRollingStockChangesListItems(newRollingStock: RequestResources?): List<ListItem> {
        // This uses the same layout as createRollingStockListItems and differs only in the heading
        // title.
        if (newRollingStock == null) return listOf()

        return listOf(
            createHeadingListItem(ResourcesUtils.getString(R.string.title_rolling_stock_changed))
        ) + createDetailsListItems(newRollingStock)
    }

    /** Создать заголовок блоков о ТС. */
    private fun createHeadingListItem(header: String): ListItem {
        return commonGenerator.createHeading3ListItem(
            header,
            0
        )
    }

    /** Создать элементы списка с информацией о ТС. */
    private fun createDetailsListItems(rollingStock: RequestResources): List<ListItem> =
        createTruckListItem(rollingStock.truck) +
                createTrailerListItem(rollingStock.trailer) +
                createDriverListItem(rollingStock.driver)

    /** Создать блок с информацией о тягаче. */
    private fun createTruckListItem(truck: Truck?): List<ListItem> {
        // A null truck gives no map and therefore no block. A truck with neither number nor brand
        // still gives the header plus an empty details item.
        val truckDetailsMap = generateTruckDetailsMap(truck) ?: return listOf()
        val truckHeader = ResourcesUtils.getString(R.string.title_truck)

        return listOf(
            createResourceHeaderListItem(truckHeader),
            commonGenerator.createHistoryEventDetailsListItem(truckDetailsMap)
        )
    }

    /** Создать блок с информацией о полуприцепе. */
    private fun createTrailerListItem(trailer: Trailer?): List<ListItem> {
        // This block uses the same label resources as the truck, but it builds its own map, so the
        // keys never collide with the truck's.
        val trailerDetailsMap = generateTrailerDetailsMap(trailer) ?: return listOf()
        val trailerHeader = ResourcesUtils.getString(R.string.title_trailer)

        return listOf(
            createResourceHeaderListItem(trailerHeader),
            commonGenerator.createHistoryEventDetailsListItem(trailerDetailsMap)
        )
    }

    /** Создать блок с информацией о водителе. */
    private fun createDriverListItem(driver: Driver?): List<ListItem> {
        // The driver block is always last, after the truck and trailer blocks.
        val driverDetailsMap = generateDriverDetailsMap(driver) ?: return listOf()
        val driverHeader = ResourcesUtils.getString(R.string.title_driver)

        return listOf(
            createResourceHeaderListItem(driverHeader),
            commonGenerator.createHistoryEventDetailsListItem(driverDetailsMap)
        )
    }

    /** Сгенерировать список с информацией о тягаче. */
    private fun generateTruckDetailsMap(truck: Truck?): Map<String, String>? {
        // Returning null here means no block at all, whereas an empty map still yields a header
        // and a details item.
        if (truck == null) return null

        return listOfNotNull(
            createPairForTruckNumber(truck),
            createPairForTruckBrand(truck)
        ).toMap()
    }

    /** Сгенерировать список с информацией о полуприцепе. */
    private fun generateTrailerDetailsMap(trailer: Trailer?): Map<String, String>? {
        if (trailer == null) return null

        return listOfNotNull(
            createPairForTrailerNumber(trailer),
            createPairForTrailerBrand(trailer)
        ).toMap()
    }

    /** Сгенерировать список с информацией о водителе. */
    private fun generateDriverDetailsMap(driver: Driver?): Map<String, String>? {
        if (driver == null) return null

        // The argument order is the display order: name, birth date, passport, issuing authority,
        // license, issue date, phone. toMap keeps that order, and if two label texts were equal
        // only the later value would remain.
        return listOfNotNull(
            createPairForDriverName(driver),
            createPairForDriverBirthday(driver),
            createPairForDriverPassport(driver),
            createPairForDriverPassportDepartment(driver),
            createPairForDriverLicense(driver),
            createPairForDriverPassportIssueDate(driver),
            createPairForDriverPhone(driver)
        ).toMap()
    }

    /** Создать пару "заголовок-значение" для регистрационного номера тягача. */
    private fun createPairForTruckNumber(truck: Truck): Pair<String, String>? {
        val truckNumber = truck.number ?: return null

        return ResourcesUtils.getString(R.string.label_reg_number) to truckNumber
    }

    /** Создать пару "заголовок-значение" для марки тягача. */
    private fun createPairForTruckBrand(truck: Truck): Pair<String, String>? {
        val truckBrand = truck.brand ?: return null

        return ResourcesUtils.getString(R.string.label_brand) to truckBrand
    }

    /** Создать пару "заголовок-значение" для регистрационного номера полуприцепа. */
    private fun createPairForTrailerNumber(trailer: Trailer): Pair<String, String>? {
        // The trailer reuses the truck's registration-number label, but this pair goes into the
        // trailer's own map.
        val truckNumber = trailer.number ?: return null

        return ResourcesUtils.getString(R.string.label_reg_number) to truckNumber
    }

    /** Создать пару "заголовок-значение" для марки полуприцепа. */
    private fun createPairForTrailerBrand(trailer: Trailer): Pair<String, String>? {
        val truckBrand = trailer.brand ?: return null

        return ResourcesUtils.getString(R.string.label_brand) to truckBrand
    }

    /** Создать пару "заголовок-значение" для имени водителя. */
    private fun createPairForDriverName(driver: Driver): Pair<String, String>? {
        val driverName = driver.fullName ?: return null

        return ResourcesUtils.getString(R.string.label_full_name) to driverName
    }

    /** Создать пару "заголовок-значение" для даты рождения водителя. */
    private fun createPairForDriverBirthday(driver: Driver): Pair<String, String>? {
        // The birth date is shown as day, month and year, using the same pattern as the passport
        // issue date below.
        val birthDate = driver.dateOfBirth ?: return null
        val formattedDate = JodaFormatPatterns.dayMonthYear(birthDate)

        return ResourcesUtils.getString(R.string.label_birth_date) to formattedDate
    }

    /** Создать пару "заголовок-значение" для паспортных данных водителя. */
    private fun createPairForDriverPassport(driver: Driver): Pair<String, String>? {
        val passport = driver.passport ?: return null
        // The series and number are passed to the formatter separately. A null result from the
        // formatter also drops the row, not only a missing passport.
        val formattedPassport = FormatUtils.formatPassportFullNumber(
            passport.serial,
            passport.number
        ) ?: return null

        return ResourcesUtils.getString(R.string.label_passport) to formattedPassport
    }

    /** Создать пару "заголовок-значение" для даты выдачи и органа, выдавшего паспорт водителя. */
    private fun createPairForDriverPassportDepartment(driver: Driver): Pair<String, String>? {
        val passport = driver.passport ?: return null
        // The issue date and department are combined into one value here. The issue date is shown
        // again on its own in a later row.
        val formattedDepartment = FormatUtils.formatPassportIssueDateAndIssuer(
            passport.issueDate,
            passport.department
        ) ?: return null

        return ResourcesUtils.getString(R.string.label_passport_issue_authority) to
                formattedDepartment
    }

    /** Создать пару "заголовок-значение" для данных водительского удостоверения. */
    private fun createPairForDriverLicense(driver: Driver): Pair<String, String>? {
        val license = driver.license ?: return null
        // The series and number are joined by one space. For example, series "12AB" and number
        // "345678" give "12AB 345678".
        val formattedLicense = "${license.serial} ${license.number}"

        return ResourcesUtils.getString(R.string.label_short_driver_license) to
                formattedLicense
    }

    /** Создать пару "заголовок-значение" для даты выдачи паспорта водителя. */
    private fun createPairForDriverPassportIssueDate(driver: Driver): Pair<String, String>? {
        // The row is dropped if the passport is missing, if the issue date is missing, or if the
        // date formatter returns null.
        val passportIssueDate = driver.passport?.issueDate ?: return null
        val formattedDate = JodaFormatPatterns.dayMonthYear(passportIssueDate) ?: return null

        return ResourcesUtils.getString(R.string.label_passport_issue_date) to formattedDate
    }

    /** Создать пару "заголовок-значение" для номера телефона водителя. */
    private fun createPairForDriverPhone(driver: Driver): Pair<String, String>? {
        // The phone string is shown exactly as stored, with no formatting.
        val phone = driver.phone ?: return null

        return ResourcesUtils.getString(R.string.label_phone) to phone
    }

    /** Создать элемент блока с заголовком ресурса. */
    private fun createResourceHeaderListItem(resourceHeader: String): ListItem {
        // A colon is appended to the resource title. The header gets 16 dp above and 8 dp below,
        // which separates each resource from the block before it.
        return commonGenerator.createHeading4ListItem(
            "$resourceHeader:",
            RESOURCE_HEADER_MARGIN_TOP_IN_DP,
            RESOURCE_HEADER_MARGIN_BOTTOM_IN_DP
        )
    }

    private companion object {
        /**
         * These are the top and bottom margins, in dp, applied to every truck, trailer and driver
         * header.
         */
        private const val RESOURCE_HEADER_MARGIN_TOP_IN_DP = 16
        private const val RESOURCE_HEADER_MARGIN_BOTTOM_IN_DP = 8
    }
}
