/*
 * Builds the ordered list of screen rows for editing a cargo request's details. Rows appear top to
 * bottom: the payment heading, a VAT hint, the payment radio buttons, an optional
 * fuel-after-loading block, the rolling stock heading, the truck, trailer and driver selectors
 * with the driver's details, a warning banner and the make-request button. createListItems stores
 * the screen data and clears the shared listItems buffer, then calls the add* helpers in display
 * order. Each helper reads screenData and appends through the addToList extension. The helpers
 * depend on screenData, so createListItems must run before any of them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingData
import su.galrivex.cargoes.hansolofranchise.core.entities.Passport
import su.galrivex.cargoes.hansolofranchise.core.entities.Payment
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.TroubleAndSecurityCheckValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonthYearWithSpaceReplacing
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.ui.data.TextWithIconAndHintData
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PaymentSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.createPaymentInfo
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.SelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.LicenseWrapper
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.RequestPaymentConditionsWrapper
import su.galrivex.cargoes.hansolofranchise.ui.edit_request_details.EditRequestDetailsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CommonGenerator
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class EditRequestDetailsGenerator {
    /**
     * Reassigned on every createListItems call. Reading it before the first call throws
     * UninitializedPropertyAccessException, and every private builder below reads it.
     */
    private lateinit var screenData: EditRequestDetailsScreenData
    private val commonGenerator = CommonGenerator()
    private val commonRequestDetailsGenerator = CommonRequestDetailsGenerator()
    /**
     * Shared accumulator that every add* helper appends to. createListItems returns this same
     * instance, so a caller still holding the previous result will see it cleared and refilled by
     * the next call.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * The order of the add* calls below is the order of rows on screen. Clearing first keeps rows
     * from an earlier call from staying in the list.
     */
    fun createListItems(screenData: EditRequestDetailsScreenData): List<ListItem> {
        this.screenData = screenData
        listItems.clear()

        val paymentConditions = screenData.paymentConditions
        val paymentMethodId = screenData.fieldSet.paymentField?.value
        // The resolved payment is used only for the VAT hint's price. The radio buttons look up
        // their own payments.
        val currentPayment = getCurrentPayment(paymentConditions, paymentMethodId)

        addPaymentSelectionHeadingListItem()
        addVatHintListItem(currentPayment)
        addPaymentSelectionListItems()
        // The whole fuel block is skipped when the screen has no fuel-after-loading data.
        screenData.fuelAfterLoading?.let { addFuelAfterLoadingListItem(it) }
        addRollingStockHeadingListItem()
        addRollingStockListItems()
        addWarningBannerListItem()
        addMakeRequestButtonListItem()

        return listItems
    }

    private fun addFuelAfterLoadingListItem(fuelAfterLoading: FuelAfterLoadingData) {
        // Adds nothing when every fuel row turned out null, so no empty block is left behind.
        createFuelAfterLoadingListItems(fuelAfterLoading).takeIf { it.isNotEmpty() }?.let {
            listItems.addAll(it)
        }
    }

    /**
     * Maps the selected method to its payment. EXPRESS and AFTER_LOADING pick their own payment,
     * and any other value, including no selection (null), falls back to defaultPayment. For
     * example, nothing selected gives defaultPayment. Any method gives null when the conditions
     * are null.
     */
    private fun getCurrentPayment(
        paymentConditions: RequestPaymentConditions?,
        paymentMethod: PaymentMethod?
    ): Payment? {
        return when (paymentMethod) {
            PaymentMethod.EXPRESS -> paymentConditions?.expressPayment
            PaymentMethod.AFTER_LOADING -> paymentConditions?.afterLoadingPayments
            else -> paymentConditions?.defaultPayment
        }
    }

    private fun addPaymentSelectionHeadingListItem() {
        commonGenerator.createHeadingListItem(
            text = ResourcesUtils.getString(R.string.title_payment_method),
            0,
        ).addToList()
    }

    /**
     * Builds three radio rows in a fixed order: after-loading, express, standard. The first two
     * get an 8 dp bottom margin and the last gets none. A row is skipped when
     * createPaymentSelectionListItem returns null, which happens with no conditions or no payment
     * for that method.
     */
    private fun addPaymentSelectionListItems() {
        val afterLoadingPaymentItem =
            createPaymentSelectionListItem(
                paymentMethod = PaymentMethod.AFTER_LOADING,
                marginBottomInDp = PAYMENT_BOTTOM_PADDING_IN_DP,
            )

        val expressPaymentItem =
            createPaymentSelectionListItem(
                paymentMethod = PaymentMethod.EXPRESS,
                marginBottomInDp = PAYMENT_BOTTOM_PADDING_IN_DP,
            )

        val standardPaymentItem = createPaymentSelectionListItem(
            paymentMethod = PaymentMethod.STANDARD,
        )

        afterLoadingPaymentItem?.addToList()
        expressPaymentItem?.addToList()
        standardPaymentItem?.addToList()
    }

    private fun addRollingStockHeadingListItem() {
        commonGenerator.createHeadingListItem(
            text = ResourcesUtils.getString(R.string.label_truck_for_request)
        ).addToList()
    }

    private fun addRollingStockListItems() {
        val fieldSet = screenData.fieldSet
        // Without contract info no selectors are added, but the rolling stock heading has already
        // been appended above.
        val cargoInfoForContract = screenData.cargoInfoForContract ?: return

        addTruckListItem(
            cargoInfoForContract.trucksTotalCount,
            fieldSet.truckField,
        )
        // The trailer selector appears only when the field set says a coupler is required.
        if (fieldSet.isCouplerRequired) {
            addTrailerListItem(
                cargoInfoForContract.trailersTotalCount,
                fieldSet.trailerField,
            )
        }
        addDriverListItems(
            cargoInfoForContract.driversTotalCount,
            fieldSet.driverField,
        )
    }

    private fun addMakeRequestButtonListItem() {
        // The enabled and loading states come directly from the screen flags, and the button sits
        // 16 dp below the row before it.
        commonGenerator.createButtonListItem(
            id = "MAKE_REQUEST",
            text = ResourcesUtils.getString(R.string.button_make_request),
            isEnabled = screenData.isMakeRequestEnabled,
            isLoading = screenData.isMakingRequest,
            marginTopInDp = BOTTOM_PADDING_IN_DP,
        ).addToList()
    }

    /**
     * A selector stays changeable when there is more than one resource to choose from, or when
     * nothing is selected yet. For example, count 1 with a truck already set gives false, so the
     * selector is locked. Count 1 with no value gives true, and so does count 0 with no value.
     */
    private fun isSelectionAvailable(totalCount: Int, field: Field<*>): Boolean {
        return totalCount > 1 || field.value == null
    }

    private fun addTruckListItem(trucksTotalCount: Int, truckField: Field<Truck>) {
        val isButtonEnable = isSelectionAvailable(trucksTotalCount, truckField)
        createTruckSelectListItem(
            truckField,
            isChangeable = isButtonEnable
        ).addToList()
    }

    private fun addTrailerListItem(trailersTotalCount: Int, trailerField: Field<Trailer>) {
        val isButtonEnable = isSelectionAvailable(trailersTotalCount, trailerField)
        createTrailerSelectListItem(
            trailerField,
            isChangeable = isButtonEnable
        ).addToList()
    }

    private fun addDriverListItems(driversTotalCount: Int, driverField: Field<Driver>) {
        val isButtonEnable = isSelectionAvailable(driversTotalCount, driverField)
        createDriverSelectListItem(
            driverField,
            isChangeable = isButtonEnable
        ).addToList()
        // Driver detail rows follow the selector only when a driver is selected.
        driverField.value?.let { addDriverInfoListItems(it) }
    }

    private fun addDriverInfoListItems(driver: Driver) {
        // listOfNotNull drops rows whose text is missing. The order is license, phone, birth date,
        // passport number, then passport issue.
        val listItems = listOfNotNull(
            createDriverLicenseListItem(driver),
            createDriverPhoneListItem(driver),
            createBirthDayListItem(driver),
            createPassportNumberListItem(driver.passport),
            createPassportIssuedListItem(driver.passport),
        )
        // this. is required because the local listItems shadows the shared buffer.
        this.listItems.addAll(listItems)
    }

    /**
     * Shows at most one error banner.
     */
    private fun addWarningBannerListItem() {
        val isVerificationErrorExists = screenData.verificationError != null
        val isBlockedWithTroubles = screenData.fieldSet.isInvalidWithTroubleValidation()

        // Priority is no changes first, then a trouble validation block, then the verification
        // error's message. For example, when isNoChanges is true and a verification error is also
        // set, only the make-changes text is shown. The trailing elvis also drops the banner when
        // the verification error has a null message.
        val message = when {
            screenData.isNoChanges -> {
                ResourcesUtils.getString(R.string.description_make_changes)
            }

            isBlockedWithTroubles -> {
                ResourcesUtils.getString(R.string.description_cargo_request_blocked)
            }

            isVerificationErrorExists -> screenData.verificationError?.message

            else -> return
        } ?: return

        commonGenerator.createAlertListItem(
            title = message,
            alertType = AlertType.ERROR,
            marginTopInDp = BANNER_TOP_PADDING_IN_DP,
            marginBottomInDp = BANNER_BOTTOM_PADDING_IN_DP,
        ).addToList()
    }

    /**
     * The price comes from the current payment's costWithVat. It is null when no payment resolved,
     * and it is passed to formatPrice unchanged.
     */
    private fun addVatHintListItem(currentPayment: Payment?) {
        val cost = currentPayment?.costWithVat

        val formattedPrice = FormatUtils.formatPrice(cost)
        val text = ResourcesUtils.getString(R.string.label_prices_without_vat)
        val title = ResourcesUtils.getString(R.string.cost_without_vat)
        val hint = ResourcesUtils.getString(R.string.description_without_vat, formattedPrice)
        addHintListItem(text, hint, title)
    }

    private fun addHintListItem(text: String, hint: String, title: String) {
        // The fixed id HINT_TEXT means at most one such row should exist per list. The inline
        // label goes to the row's title, while the hint and title strings feed the help dialog.
        ListItem(
            id = "HINT_TEXT",
            data = TextWithIconAndHintData(
                title = text,
                helpHintData = HelpHintData(
                    text = hint,
                    title = title,
                ),
                icon = true,
            ),
            settings = Settings(
                marginBottomInDp = BOTTOM_PADDING_IN_DP,
            )
        ).addToList()
    }

    /**
     * A null argument yields an empty list. Otherwise the rows are the heading, amount and
     * contract number, with absent fields dropped. The resulting list is passed to
     * addMarginForLastItem before it is returned.
     */
    private fun createFuelAfterLoadingListItems(fuelAfterLoading: FuelAfterLoadingData?): List<ListItem> {
        if (fuelAfterLoading == null) return emptyList()
        return listOfNotNull(
            createFuelAfterLoadingHeaderListItem(),
            createAmountListItem(fuelAfterLoading),
            createContractNumberListItem(fuelAfterLoading),
        ).also {
            commonRequestDetailsGenerator.addMarginForLastItem(it)
        }
    }

    private fun createFuelAfterLoadingHeaderListItem(): ListItem? {
        return commonGenerator.createHeadingListItem(
            text = ResourcesUtils.getString(R.string.title_fuel_after_loading)
        )
    }

    private fun createContractNumberListItem(fuelAfterLoadingData: FuelAfterLoadingData): ListItem? {
        // The row exists only when a contract number is present.
        return fuelAfterLoadingData.contractNumber?.let {
            commonRequestDetailsGenerator.createTitledTextWithIconListItem(
                text = it,
                title = ResourcesUtils.getString(R.string.title_contract_number)
            )
        }
    }

    private fun createAmountListItem(fuelAfterLoadingData: FuelAfterLoadingData): ListItem? {
        // The row exists only when an amount is present, and the amount is formatted as a price.
        return fuelAfterLoadingData.amount?.let {
            commonRequestDetailsGenerator.createTitledTextWithIconListItem(
                text = FormatUtils.formatPrice(it),
                title = ResourcesUtils.getString(R.string.accrual_amount)
            )
        }
    }

    private fun createTruckSelectListItem(
        truckField: Field<Truck>,
        isChangeable: Boolean,
    ): ListItem {
        val id = "TRUCK"
        // All three selectors share the same required-field hint text.
        val errorText = getErrorTextForField(
            field = truckField, requiredErrorRes = R.string.hint_select_resource
        )
        val truck = truckField.value
        // Joins the present parts with " / ". For example, number "A123" with brand "Volvo" gives
        // "A123 / Volvo", and a missing brand gives just "A123".
        val value = listOfNotNull(
            truck?.number, truck?.brand
        ).joinToString(VALUE_PARTS_SEPARATOR)
        return createSelectionListItem(
            id = id,
            label = ResourcesUtils.getString(R.string.title_truck),
            value = value,
            error = errorText,
            isEnable = isChangeable,
        )
    }

    private fun createTrailerSelectListItem(
        trailerField: Field<Trailer>,
        isChangeable: Boolean,
    ): ListItem {
        val id = "TRAILER"
        val errorText = getErrorTextForField(
            field = trailerField, requiredErrorRes = R.string.hint_select_resource
        )
        val trailer = trailerField.value
        // Same joining as for the truck, using the number and trailerType.
        val value = listOfNotNull(
            trailer?.number, trailer?.trailerType
        ).joinToString(VALUE_PARTS_SEPARATOR)
        return createSelectionListItem(
            id = id,
            label = ResourcesUtils.getString(R.string.title_trailer),
            value = value,
            error = errorText,
            isEnable = isChangeable,
        )
    }

    private fun createDriverSelectListItem(
        driverField: Field<Driver>,
        isChangeable: Boolean,
    ): ListItem {
        val id = "DRIVER"
        val errorText = getErrorTextForField(
            field = driverField, requiredErrorRes = R.string.hint_select_resource
        )
        val driver = driverField.value
        // Unlike the truck and trailer, the value stays null when no driver is selected.
        return createSelectionListItem(
            id = id,
            label = ResourcesUtils.getString(R.string.title_driver),
            value = driver?.fullName,
            error = errorText,
            isEnable = isChangeable,
        )
    }

    /**
     * Returns null when the screen has no payment conditions or the method has no payment.
     */
    private fun createPaymentSelectionListItem(
        paymentMethod: PaymentMethod,
        marginBottomInDp: Int = 0,
    ): ListItem? {
        val paymentConditions = screenData.paymentConditions ?: return null
        val (payment, id) = matchPaymentWithId(paymentConditions, paymentMethod)
        // Computed once from the whole conditions object, so every method's radio row shares the
        // same enabled state.
        val isPaymentEnabled = RequestPaymentConditionsWrapper(paymentConditions).isPaymentEnabled()
        payment ?: return null
        val selectedPaymentMethodId = screenData.fieldSet.paymentField?.value
        // isSelected compares the field's current method with this row's method, so at most one
        // row is marked selected.
        val selectionData = PaymentSelectionData(
            payment = createPaymentInfo(payment, paymentMethod),
            paymentMethod = paymentMethod,
            isSelected = selectedPaymentMethodId == paymentMethod,
            isEnabled = isPaymentEnabled,
            isError = screenData.fieldSet.paymentField.let { it == null || !it.isValid },
        )
        return ListItem(
            id = id,
            type = ListItemTypes.RADIO_BUTTON,
            data = selectionData,
            settings = Settings(
                marginBottomInDp = marginBottomInDp,
            )
        )
    }

    /**
     * Produces a SELECT row. Callers that omit error or value get null for them, and the row
     * defaults to changeable.
     */
    private fun createSelectionListItem(
        id: String,
        label: String,
        value: String? = null,
        error: String? = null,
        isEnable: Boolean = true
    ): ListItem {
        return ListItem(
            id = id,
            type = ListItemTypes.SELECT,
            data = SelectionData(
                label = label,
                value = value,
                error = error,
                isChangeable = isEnable,
            ),
        )
    }

    private fun createDriverPhoneListItem(driver: Driver): ListItem? {
        return createTextWithTitleListItem(
            text = driver.phone,
            title = ResourcesUtils.getString(R.string.label_phone),
        )
    }

    private fun createDriverLicenseListItem(driver: Driver): ListItem? {
        // The license text comes from LicenseWrapper, and no row is added when it formats to null.
        val license = LicenseWrapper(driver.license).formatLicense()
        return when {
            license != null -> {
                createTextWithTitleListItem(
                    text = license,
                    title = ResourcesUtils.getString(R.string.label_driver_license),
                )
            }

            else -> null
        }
    }

    private fun createBirthDayListItem(driver: Driver): ListItem? {
        // The birth date is formatted only when present. A null date gives null text, so no row is
        // added.
        return createTextWithTitleListItem(
            text = driver.dateOfBirth?.let { JodaFormatPatterns.dayLongMonthYearWithSpaceReplacing(it) },
            title = ResourcesUtils.getString(R.string.label_birth_date),
        )
    }

    private fun createPassportIssuedListItem(passport: Passport?): ListItem? {
        // No passport means neither passport row is added.
        passport ?: return null
        return createTextWithTitleListItem(
            text = FormatUtils.formatPassportIssueDateAndIssuer(
                issueDate = passport.issueDate,
                issuer = passport.department,
            ),
            title = ResourcesUtils.getString(R.string.label_passport_issue_authority),
        )
    }

    private fun createPassportNumberListItem(passport: Passport?): ListItem? {
        // No passport means neither passport row is added.
        passport ?: return null
        return createTextWithTitleListItem(
            text = FormatUtils.formatPassportFullNumber(
                serial = passport.serial,
                number = passport.number,
            ),
            title = ResourcesUtils.getString(R.string.label_passport_number),
        )
    }

    /**
     * All driver detail rows pass through here, so any absent text yields no row instead of an
     * empty one.
     */
    private fun createTextWithTitleListItem(
        text: String?,
        title: String,
    ): ListItem? {
        text ?: return null
        return commonGenerator.createTextWithTitleListItem(
            text = text,
            title = title,
        )
    }

    /**
     * Appends to the shared buffer, so the row order matches the order of the calls.
     */
    private fun ListItem.addToList() {
        listItems.add(this)
    }

    /**
     * Picks one message for an invalid field by priority: the unknown-reason message, then the
     * trouble and security message, then the string from requiredErrorRes. A valid field, or one
     * invalid for any other reason, gets null.
     */
    private fun getErrorTextForField(field: Field<*>, requiredErrorRes: Int): String? {
        if (field.isValid) return null
        val unknownReasonValidation: UnknownReasonValidation? =
            field.findInvalidValidation(UnknownReasonValidation::class.java)
        if (unknownReasonValidation != null) return unknownReasonValidation.message

        val troubleAndSecurityValidation: TroubleAndSecurityCheckValidation? =
            field.findInvalidValidation(TroubleAndSecurityCheckValidation::class.java)
        if (troubleAndSecurityValidation != null) return troubleAndSecurityValidation.message

        val requiredValidation: RequiredValidation? =
            field.findInvalidValidation(RequiredValidation::class.java)
        if (requiredValidation != null) return ResourcesUtils.getString(requiredErrorRes)

        return null
    }

    /**
     * Returns the payment and the stable row id together. The when has no else branch, so every
     * PaymentMethod value must be matched here for it to compile.
     */
    private fun matchPaymentWithId(
        paymentConditions: RequestPaymentConditions,
        paymentMethod: PaymentMethod,
    ): Pair<Payment?, String> {
        return when (paymentMethod) {
            PaymentMethod.STANDARD -> paymentConditions.defaultPayment to "STANDARD_PAYMENT"
            PaymentMethod.EXPRESS -> paymentConditions.expressPayment to "EXPRESS_PAYMENT"
            PaymentMethod.AFTER_LOADING -> paymentConditions.afterLoadingPayments to "AFTER_LOADING_PAYMENT"
        }
    }

    /**
     * Layout spacing values, in dp.
     */
    private companion object {
        private const val BANNER_TOP_PADDING_IN_DP = 8
        private const val BOTTOM_PADDING_IN_DP = 16
        private const val PAYMENT_BOTTOM_PADDING_IN_DP = 8

        private const val BANNER_BOTTOM_PADDING_IN_DP = 4
        /**
         * Placed between the parts of the truck and trailer descriptions.
         */
        private const val VALUE_PARTS_SEPARATOR = " / "
    }
}
