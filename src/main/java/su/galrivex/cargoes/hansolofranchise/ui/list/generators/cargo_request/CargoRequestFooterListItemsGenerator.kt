/*
 * Turns one CargoRequestFooter snapshot into the ordered rows of the cargo-request screen. The
 * rows cover the contract selector, payment-method radios, bonus, insurance and fuel switches,
 * truck, trailer and driver selectors with driver details, price cards, the total, and then a
 * request button or an obligatory-cargo summary. createListItems is the entry point: it clears the
 * shared listItems buffer, and each add* helper appends to it, so the on-screen order is the order
 * of the calls. Field validation state becomes error text through the two getErrorTextForField
 * overloads. Because the buffer is instance state, overlapping calls on one instance would mix
 * their rows.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo_request

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.math.roundToInt
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ContractPayment
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingCost
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelContract
import su.galrivex.cargoes.hansolofranchise.core.entities.Passport
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfoForContract
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.NotificationType
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PaymentNotification
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName
import su.galrivex.cargoes.hansolofranchise.core.extensions.ceilRound
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.FuelContractCostValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.TroubleAndSecurityCheckValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonthYearWithSpaceReplacing
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestFieldSet
import su.galrivex.cargoes.hansolofranchise.ui.data.BonusesSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.data.FuelAfterLoadingSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.data.InsuranceSummaryData
import su.galrivex.cargoes.hansolofranchise.ui.data.InsuranceSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.data.TextWithIconAndHintData
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoRequestFooter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.AlertData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.FuelContractCostData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PaymentSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PriceWithTitleAndIconData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.TotalCostData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.createPaymentInfo
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.obligatory_cargo.ObligatoryCargoSummaryData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.OutlinedSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.SelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.LicenseWrapper
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintType
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo.CargoCommonListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

/**
 * Holds a shared-row helper, used here for dividers, shadow dividers, headings and title/text
 * rows, plus the mutable buffer that one build fills.
 */
class CargoRequestFooterListItemsGenerator(
    private val commonListItemsGenerator: CargoCommonListItemsGenerator,
) {
    /**
     * Reused by every build: createListItems clears it first and returns a toList copy, so a list
     * handed out earlier does not change when the next build refills the buffer.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Builds the footer rows in a fixed order and can return early in three places. With no
     * selected contract it stops after the contract rows. In the Loading state it stops after a
     * loader row, and in the Error state after the error rows. Otherwise it continues through
     * payments, options, rolling stock, prices and the closing action.
     */
    fun createListItems(cargoRequestFooter: CargoRequestFooter): List<ListItem> {
        listItems.clear()
        val infoForContract = cargoRequestFooter.infoForContract
        val fieldSet = cargoRequestFooter.fieldSet
        val allContracts = cargoRequestFooter.contracts
        val contractField = fieldSet.contractField
        val hasInvalidField = cargoRequestFooter.hasInvalidField
        val insuranceOptionsState = cargoRequestFooter.insuranceOptionsState

        val contract = contractField.value
        // True when the selected contract has at least one fuel contract and the payment method is
        // anything but AFTER_LOADING. A missing payment field or a null value counts as "not
        // AFTER_LOADING". Example: fuelContracts=[x] with EXPRESS gives true, and with
        // AFTER_LOADING gives false. A null contract makes isNullOrEmpty true, so the result is
        // false.
        val isFuelAfterLoading =
            !contract?.fuelContracts.isNullOrEmpty() &&
                    fieldSet.paymentField?.value != PaymentMethod.AFTER_LOADING

        // The payment that matches the chosen method. getCurrentPayment falls back to the standard
        // payment when no method is chosen. This one value feeds the VAT hint, bonuses, prices,
        // total and closing hint, so all of them describe the same payment.
        val selectedPayment = getCurrentPayment(
            contract = contract,
            paymentMethod = fieldSet.paymentField?.value,
        )
        // The comparison with true turns a null result (no cargo details or no operations) into
        // false. So the planned-arrival row needs at least one operation with a non-null
        // dateTimeInterval.
        val hasDates =
            cargoRequestFooter.cargoDetails?.operations?.any { operation -> operation.dateTimeInterval != null } == true

        // ContractData
        addShadowDividerListItem(marginTop = 0, marginBottom = BIG_SHADOW_HEIGHT_IN_DP)
        // Adds nothing when hasDates is false. Otherwise it adds the selector row and its own
        // trailing shadow divider.
        addPlannedArrivalTimeListItem(
            isVisible = hasDates,
            isPlannedArrivalTimeChanged = cargoRequestFooter.isPlannedArrivalTimeChanged,
        )
        // The heading and selector are added before the contract null check, so they appear even
        // when no contract is picked yet, letting the user choose one.
        addContractListItem(
            allContracts = allContracts,
            contractField = contractField,
        )
        addDividerListItem()

        // Without a selected contract the list ends here: the top shadow divider, the optional
        // planned-arrival rows, the contract heading and selector, and a divider.
        contract ?: return listItems.toList()

        // While the contract is loading or has failed, the payment-dependent rows are not built,
        // because they read data of a contract that is not ready. Any other state falls through to
        // the full list.
        when (cargoRequestFooter.contractState) {
            CargoBlockState.Loading -> {
                addLoaderListItem()
                return listItems.toList()
            }

            CargoBlockState.Error -> {
                addErrorListItem()
                return listItems.toList()
            }

            else -> {
                // do nothing
            }
        }

        // Uses the fieldSet taken from the footer, the same object as the local fieldSet above.
        addPaymentListItems(
            cargoRequestFooter.fieldSet,
            selectedPayment,
        )

        // Comes right after the payment radios and before insurance. Whether it shows depends on
        // the selected payment carrying bonuses.
        addBonusesListItem(
            fieldSet = fieldSet,
            payment = selectedPayment,
        )

        // Appends its own trailing divider when it shows, so no divider is added after this call
        // here.
        addInsurancesListItem(
            fieldSet = fieldSet,
            insuranceOptionsState = insuranceOptionsState,
        )

        // FuelContract
        if (isFuelAfterLoading) {
            // Adds the fuel switch, and when the switch is on, the fuel-contract selector and the
            // cost input. The divider after it keeps this block apart from the rolling-stock
            // heading.
            addFuelAfterLoadingListItem(
                fieldSet = fieldSet,
                contract = contract,
            )
            addDividerListItem()
        }

        // RollingStockData
        addRollingStockHeadingListItem()
        // Truck, optional trailer, driver with details, and the blocking warning banner, in that
        // order, under the rolling-stock heading.
        addCargoRequestListItems(
            cargoRequestFieldSet = fieldSet,
            infoForContract = infoForContract,
            hasInvalidField = hasInvalidField,
        )

        // Closes the selection part of the form before the optional banner and the price block.
        addShadowDividerListItem(marginTop = 0, marginBottom = BIG_SHADOW_HEIGHT_IN_DP)
        // Marketing
        if (cargoRequestFooter.isMarketingPRMBonusMay2025) {
            // The banner and its own shadow divider are added only when the footer's marketing
            // flag is set. Without the flag, the price cards follow the previous shadow divider
            // directly.
            addBonusesBannerListItem()
            addShadowDividerListItem(marginTop = 0, marginBottom = BIG_SHADOW_HEIGHT_IN_DP)
        }

        // At most three cards, possibly none, drawn as one stacked card.
        addPriceListItems(
            fieldSet = fieldSet,
            payment = selectedPayment,
        )

        // useBonuses is false when the bonus field is missing or its value is null. Even when it
        // is true, the total row is marked as using bonuses only if the selected payment actually
        // has bonuses.
        addTotalCostListItem(
            payment = selectedPayment,
            routeInfo = cargoRequestFooter.cargoDetails?.routeInfo,
            useBonuses = fieldSet.bonusField?.value ?: false,
        )
        // Read from the contract's payments object rather than from the selected payment, so it
        // does not change with the payment method.
        addAccruedBonusesListItem(
            accruedBonuses =
                contract.payments
                    ?.accruedBonuses,
        )

        // сделать заявку
        when (cargoRequestFooter.type) {
            // Simple requests end with a make-request button and Obligatory requests with a cargo
            // summary. Any other request type adds no action row, but still gets the closing hint.
            RequestType.Simple -> addMakeRequestButtonListItem(cargoRequestFooter = cargoRequestFooter)
            RequestType.Obligatory -> addObligatoryCargoSummaryListItem(cargoRequestFooter = cargoRequestFooter)
            else -> {
                // nothing
            }
        }
        // Appended after the action row for every request type that reaches this point.
        addBlueHintTextListItem(
            payment = selectedPayment,
        )

        // разбить на методы доб. итемов
        return listItems.toList()
    }

    /**
     * Carries no payload; the row type alone tells the adapter what to draw.
     */
    private fun addBonusesBannerListItem() {
        listItems.add(
            ListItem(
                type = ListItemTypes.BANNER,
                data = Unit,
            ),
        )
    }

    /**
     * Adds nothing when accruedBonuses is null. Otherwise it adds a divider and a total-style row
     * marked as bonuses with no per-kilometre price. Null displayName or value are shown as empty
     * strings.
     */
    private fun addAccruedBonusesListItem(accruedBonuses: ValueDisplayName?) {
        accruedBonuses ?: return
        listItems.add(commonListItemsGenerator.createDividerListItem())
        listItems.add(
            createTotalAmountListItem(
                title = accruedBonuses.displayName.orEmpty(),
                formattedPrice = accruedBonuses.value.orEmpty(),
                pricePerKilometer = null,
                useBonuses = true,
            ),
        )
    }

    /**
     * The switch needs both bonuses on the selected payment and a bonus field with a non-null
     * value; either missing adds no row. A false value still shows the switch, in the off
     * position.
     */
    private fun addBonusesListItem(
        fieldSet: CargoRequestFieldSet,
        payment: ContractPayment?,
    ) {
        val bonuses = payment?.bonuses ?: return
        val isBonusesVisible = fieldSet.bonusField?.value ?: return
        listItems.add(createBonusesSwitchListItem(isBonusesVisible, bonuses))
    }

    /**
     * Heading first, then the VAT hint, then one radio per available method. Moving these calls
     * reorders the rows on screen.
     */
    private fun addPaymentListItems(
        fieldSet: CargoRequestFieldSet,
        payment: ContractPayment?,
    ) {
        addPaymentMethodHeadingListItem()
        addVatHintListItem(payment)
        addPaymentSelectionListItems(fieldSet)
    }

    /**
     * Puts the selected payment's net costWithVat, formatted by FormatUtils.formatPrice, into the
     * hint text as its format argument. The title and the hint dialog title come from fixed string
     * resources.
     */
    private fun addVatHintListItem(payment: ContractPayment?) {
        val netPriceWithoutVATFormatted =
            FormatUtils.formatPrice(
                price = payment?.net?.costWithVat,
            )
        addHintListItem(
            title = ResourcesUtils.getString(R.string.label_prices_without_vat),
            hint = ResourcesUtils.getString(R.string.description_without_vat, netPriceWithoutVATFormatted),
            titleHint = ResourcesUtils.getString(R.string.cost_without_vat),
        )
    }

    /**
     * The total shown is the gross cost. The per-kilometre figure comes from
     * FormatUtils.pricePerKilometer with the route length in metres and that gross cost. The bonus
     * hint text uses the preview cost, not the gross cost.
     */
    private fun addTotalCostListItem(
        payment: ContractPayment?,
        routeInfo: RouteInfo?,
        useBonuses: Boolean = false,
    ) {
        val totalPrice = payment?.gross?.cost
        val currentPrice = payment?.preview?.cost
        val bonuses = payment?.bonuses
        val totalRangeInMeters = routeInfo?.routeLengthInMeters
        val priceForKilometer =
            FormatUtils.pricePerKilometer(
                mileageMeters = totalRangeInMeters,
                totalPrice = totalPrice,
            )

        // The hint exists only when the user chose bonuses and the payment has them. Example:
        // useBonuses true with bonuses null gives no hint and a row with the bonuses flag off.
        val hintData =
            if (useBonuses && bonuses != null) {
                HelpHintData(
                    title = ResourcesUtils.getString(R.string.label_sum_with_bonuses),
                    text = createBonusString(bonuses, currentPrice),
                )
            } else {
                null
            }
        addTotalAmountListItem(
            title = ResourcesUtils.getString(R.string.label_request_cost),
            formattedPrice = FormatUtils.formatPrice(totalPrice),
            pricePerKilometer = priceForKilometer,
            useBonuses = useBonuses && bonuses != null,
            helpHintData = hintData,
        )
    }

    /**
     * Builds up to three cards in a fixed order: amount to account, fuel after loading, insurance
     * premium. Each card is included only when its source value is present.
     */
    private fun addPriceListItems(
        fieldSet: CargoRequestFieldSet,
        payment: ContractPayment?,
    ) {
        // AccountToRefund
        val fuelAfterLoadingCost: Int? = fieldSet.fuelContractCostField?.value
        val isInsurance: Boolean = getInsuranceSwitchValue(fieldSet)
        // The net cost is shown only when insurance is on or a fuel amount is entered. Example:
        // insurance off and no fuel amount gives no account card, even though the payment has a
        // net cost.
        val accountToRefund = if (isInsurance || fuelAfterLoadingCost != null) payment?.net?.cost else null
        // Takes the premium of the first insurance item when insurance is on. Its displayName
        // becomes the card title and its value is shown as given, without formatting.
        val insuranceCost = if (isInsurance) fieldSet.insurancesField?.value?.items?.firstOrNull()?.premium else null

        val prices =
            listOfNotNull(
                accountToRefund?.let { price ->
                    createPriceWithTitleAndIconData(
                        title = ResourcesUtils.getString(R.string.sum_to_account),
                        formattedPrice = FormatUtils.formatPrice(price),
                        titleHint =
                            HelpHintData(
                                title = ResourcesUtils.getString(R.string.title_sum_to_account),
                                text = ResourcesUtils.getString(R.string.description_sum_after_submission_docs),
                            ),
                    )
                },
                fuelAfterLoadingCost?.let { price ->
                    createPriceWithTitleAndIconData(
                        title = ResourcesUtils.getString(R.string.label_fuel_after_loading),
                        formattedPrice = FormatUtils.formatPrice(price.ceilRound().toDouble()),
                        titleHint =
                            HelpHintData(
                                title = ResourcesUtils.getString(R.string.title_fuel_after_loading),
                                text = ResourcesUtils.getString(R.string.description_round_it_up),
                            ),
                    )
                },
                insuranceCost?.let { price ->
                    createPriceWithTitleAndIconData(
                        title = price.displayName.orEmpty(),
                        formattedPrice = price.value,
                    )
                },
            )
        // Prices are shown as one stacked card: the card background depends on the item position
        val size = prices.size
        // With three cards the styles are TopCorners, WithoutCorners, BottomCorners. With two they
        // are TopCorners, BottomCorners. With one it is WithCorners. With none, nothing is added.
        val lastIndex = prices.lastIndex
        listItems.addAll(
            prices.mapIndexed { index, data ->
                val itemStyle = CardItemStyle.getStyleByIndex(size, index, lastIndex)
                // The style is applied twice: as the data's background drawable, and through the
                // top margin chosen in createPriceTextWithHintListItem.
                createPriceTextWithHintListItem(
                    data = data.copy(backgroundResource = itemStyle.backgroundResource),
                    itemStyle = itemStyle,
                )
            },
        )
    }

    /**
     * The first card of a stack (TopCorners, or WithCorners when it is alone) gets a 16dp top
     * margin. Every other card gets 0, so the cards touch and read as one card. All price cards
     * share the id PRICE_TEXT.
     */
    private fun createPriceTextWithHintListItem(
        data: PriceWithTitleAndIconData,
        itemStyle: CardItemStyle = CardItemStyle.WithCorners,
    ) = ListItem(
        id = "PRICE_TEXT",
        data = data,
        settings =
            Settings(
                marginTopInDp =
                    when (itemStyle) {
                        CardItemStyle.WithCorners,
                        CardItemStyle.TopCorners,
                        -> 16
                        else -> ZERO_MARGIN_IN_DP
                    },
                marginBottomInDp = ZERO_MARGIN_IN_DP,
            ),
    )

    /**
     * The icon flag is derived from the hint, so an icon appears exactly when there is a hint to
     * open.
     */
    private fun createPriceWithTitleAndIconData(
        title: String,
        formattedPrice: String?,
        titleHint: HelpHintData? = null,
        backgroundResource: Int? = null,
    ) = PriceWithTitleAndIconData(
        formattedPrice = formattedPrice,
        title = title,
        helpHintData = titleHint,
        icon = titleHint != null,
        backgroundResource = backgroundResource,
    )

    /**
     * Adds nothing when the footer has no cargo details. Loading is shown while a request is being
     * made or recalculated, the same condition the make-request button uses.
     */
    private fun addObligatoryCargoSummaryListItem(cargoRequestFooter: CargoRequestFooter) {
        val cargoDetails = cargoRequestFooter.cargoDetails ?: return

        listItems.add(
            ListItem(
                id = "CARGO_SUMMARY",
                data =
                    ObligatoryCargoSummaryData(
                        cargoDetails = cargoDetails,
                        isMakingRequest = cargoRequestFooter.isMakingRequest || cargoRequestFooter.isRecalculation,
                        isRequestEnabled = cargoRequestFooter.isRequestEnabled,
                    ),
            ),
        )
    }

    private fun addContractForRequestHeadingListItem() {
        listItems.add(createHeadingListItem(text = ResourcesUtils.getString(R.string.label_contract_for_request)))
    }

    /**
     * The contract can be changed only when there is more than one contract to choose from. The
     * item is built before the heading is added, but the heading is still appended first.
     */
    private fun addContractListItem(
        allContracts: List<Contract>,
        contractField: Field<Contract?>,
    ) {
        val contractItem =
            createContractSelectListItem(
                contractField = contractField,
                contract = contractField.value,
                isSelectionAvailable = allContracts.size > 1,
            )
        addContractForRequestHeadingListItem()
        listItems.add(contractItem)
    }

    /**
     * Final hint row. Unlike the VAT hint in the payment block, it formats the gross costWithVat,
     * and it passes no Settings.
     */
    private fun addBlueHintTextListItem(payment: ContractPayment?) {
        val grossPriceWithVATFormatted =
            FormatUtils.formatPrice(
                price = payment?.gross?.costWithVat,
            )
        listItems.add(
            ListItem(
                id = "BLUE_HINT_TEXT",
                data =
                    TextWithIconAndHintData(
                        ResourcesUtils.getString(R.string.label_prices_without_vat),
                        HelpHintData(
                            title = ResourcesUtils.getString(R.string.cost_without_vat),
                            text = ResourcesUtils.getString(R.string.description_without_vat, grossPriceWithVATFormatted),
                        ),
                        true,
                    ),
            ),
        )
    }

    /**
     * Builds a title row whose help dialog shows titleHint and hint, with a 16dp bottom margin.
     */
    private fun addHintListItem(
        title: String,
        hint: String,
        titleHint: String,
    ) {
        listItems.add(
            ListItem(
                id = "HINT_TEXT",
                data =
                    TextWithIconAndHintData(
                        title,
                        HelpHintData(
                            title = titleHint,
                            text = hint,
                        ),
                        true,
                    ),
                settings =
                    Settings(
                        marginBottomInDp = BOTTOM_PADDING_IN_DP,
                    ),
            ),
        )
    }

    /**
     * Appends createTotalAmountListItem. The helpHintData argument is passed on as helpTextData.
     */
    private fun addTotalAmountListItem(
        title: String,
        formattedPrice: String?,
        pricePerKilometer: Double?,
        useBonuses: Boolean = false,
        iconResource: Int? = null,
        helpHintData: HelpHintData? = null,
    ) {
        listItems.add(
            createTotalAmountListItem(
                title = title,
                formattedPrice = formattedPrice,
                useBonuses = useBonuses,
                pricePerKilometer = pricePerKilometer,
                iconResource = iconResource,
                helpTextData = helpHintData,
            ),
        )
    }

    /**
     * The total-cost row and the accrued-bonuses row share the id TOTAL_COST_TEXT, and both have
     * 16dp top and bottom margins. The bonuses flag lets the view style the row for bonuses.
     */
    private fun createTotalAmountListItem(
        title: String,
        formattedPrice: String?,
        pricePerKilometer: Double?,
        useBonuses: Boolean = false,
        iconResource: Int? = null,
        helpTextData: HelpHintData? = null,
    ) = ListItem(
        id = "TOTAL_COST_TEXT",
        data =
            TotalCostData(
                title = title,
                formattedPrice = formattedPrice,
                pricePerKilometer = pricePerKilometer,
                iconResource = iconResource,
                helpHintData = helpTextData,
                bonuses = useBonuses,
            ),
        settings =
            Settings(
                marginTopInDp = 16,
                marginBottomInDp = BOTTOM_PADDING_IN_DP,
            ),
    )

    /**
     * The switch state comes from fuelAfterLoadingField, and a missing field or value counts as
     * off. The fuel cost limits come from the payment of the currently chosen method. When the
     * switch is on, the selector and the cost input follow in that order.
     */
    private fun addFuelAfterLoadingListItem(
        fieldSet: CargoRequestFieldSet,
        contract: Contract,
    ) {
        val isSelected = fieldSet.fuelAfterLoadingField?.value ?: false
        val currentPayment =
            getCurrentPayment(
                contract = contract,
                paymentMethod = fieldSet.paymentField?.value,
            )
        listItems.add(
            createFuelContractSwitchListItem(
                isSelected = isSelected,
                fuelAfterLoadingCost = currentPayment?.fuelAfterLoading,
            ),
        )
        if (isSelected) {
            addFuelContractListItem(
                fieldSet = fieldSet,
            )
            val payment =
                getCurrentPayment(
                    contract = contract,
                    paymentMethod = fieldSet.paymentField?.value,
                )
            addFuelContactCostListItem(
                fieldSet = fieldSet,
                payment = payment,
            )
        }
    }

    /**
     * Adds nothing when the field set has no fuel cost field. The cost limits come from the
     * payment passed in.
     */
    private fun addFuelContactCostListItem(
        fieldSet: CargoRequestFieldSet,
        payment: ContractPayment?,
    ) {
        val fuelContractCostField = fieldSet.fuelContractCostField ?: return

        listItems.add(
            createFuelContractInputListItem(
                costField = fuelContractCostField,
                fuelAfterLoadingCost = payment?.fuelAfterLoading,
            ),
        )
    }

    /**
     * Maps a method to the contract's payment. EXPRESS gives the fast payment, and AFTER_LOADING
     * gives the first after-loading payment (null if that list is empty or missing). Null or
     * STANDARD gives the standard payment. A null contract gives null for every method.
     */
    private fun getCurrentPayment(
        contract: Contract?,
        paymentMethod: PaymentMethod?,
    ) = when (paymentMethod) {
        PaymentMethod.EXPRESS -> contract?.payments?.fastPayment
        PaymentMethod.AFTER_LOADING -> contract?.payments?.afterLoadingPayments?.firstOrNull()
        else -> contract?.payments?.standardPayment
    }

    /**
     * Adds nothing when the field set has no fuel contract field.
     */
    private fun addFuelContractListItem(fieldSet: CargoRequestFieldSet) {
        val fuelContractField = fieldSet.fuelContractField ?: return

        listItems.add(
            createFuelContractSelectListItem(
                contractField = fuelContractField,
                contract = fuelContractField.value,
            ),
        )
    }

    /**
     * Fills the description with the total and the bonus amount. It then finds the first place the
     * bonus text appears and colours that range blue. Example: a formatted bonus "1 500" found at
     * index 20 gives the range 20 to 25. The result is converted back with toString before it is
     * returned.
     */
    private fun createBonusString(
        bonuses: Bonuses?,
        totalCost: Double?,
    ): String {
        val bonusAmountFormatted = FormatUtils.formatPrice(bonuses?.cost).orEmpty()
        val description =
            ResourcesUtils.getString(
                R.string.description_sum_with_bonuses,
                FormatUtils.formatPrice(totalCost),
                bonusAmountFormatted,
            )
        val startIndex = description.indexOf(bonusAmountFormatted)
        val endIndex = startIndex + bonusAmountFormatted.length
        return SpannableUtils
            .getColoredString(
                string = description,
                color = ResourcesUtils.getColor(R.color.colorBlue),
                startIndex = startIndex,
                endIndex = endIndex,
            ).toString()
    }

    /**
     * The row id and the data name are both BONUSES. The switch receives the whole Bonuses object
     * along with its selected state.
     */
    private fun createBonusesSwitchListItem(
        isSelected: Boolean,
        bonuses: Bonuses,
    ) = ListItem(
        type = ListItemTypes.SWITCH,
        id = "BONUSES",
        data =
            BonusesSwitchData(
                name = "BONUSES",
                isSelected = isSelected,
                bonuses = bonuses,
                helpHintData =
                    HelpHintData(
                        title = ResourcesUtils.getString(R.string.label_bonuses),
                        text = ResourcesUtils.getString(R.string.description_bonuses),
                    ),
            ),
        settings =
            Settings(
                marginTopInDp = 16,
            ),
    )

    /**
     * The row id and the data name are both FUEL_AFTER_LOADING. The cost object passed in may be
     * null when the current payment has no fuel data.
     */
    private fun createFuelContractSwitchListItem(
        isSelected: Boolean,
        fuelAfterLoadingCost: FuelAfterLoadingCost?,
    ) = ListItem(
        type = ListItemTypes.SWITCH,
        id = "FUEL_AFTER_LOADING",
        data =
            FuelAfterLoadingSwitchData(
                name = "FUEL_AFTER_LOADING",
                isSelected = isSelected,
                fuelAfterLoadingCost = fuelAfterLoadingCost,
                helpHintData =
                    HelpHintData(
                        title = ResourcesUtils.getString(R.string.title_fuel_after_loading),
                        text = ResourcesUtils.getString(R.string.description_fuel_after_loading_switch),
                    ),
            ),
        settings =
            Settings(
                marginTopInDp = 16,
            ),
    )

    /**
     * Shows the chosen fuel contract's name, or null when none is picked. The error text is
     * error_select_fuel_contract when only the required check fails. Whether the selector is
     * editable comes from the field itself.
     */
    private fun createFuelContractSelectListItem(
        contractField: Field<FuelContract?>,
        contract: FuelContract?,
    ): ListItem {
        val error =
            getErrorTextForField(
                contractField = contractField,
                requiredErrorRes = R.string.error_select_fuel_contract,
            )

        return ListItem(
            type = ListItemTypes.INLINE_SELECT,
            id = "FUEL_CONTRACT",
            data =
                OutlinedSelectionData(
                    contract?.name,
                    null,
                    ResourcesUtils.getString(R.string.title_contract_number),
                    ResourcesUtils.getString(R.string.description_contract_fuel_after_loading),
                    error,
                    contractField.isEditable,
                ),
        )
    }

    /**
     * Builds the cost input and its limit-based error text. The limits come from the payment's
     * fuel cost data.
     */
    private fun createFuelContractInputListItem(
        costField: Field<Int?>,
        fuelAfterLoadingCost: FuelAfterLoadingCost?,
    ): ListItem {
        // A missing limit becomes 0.0 before rounding to Int. Example: minAmount 1000.4 becomes
        // 1000 and maxAmount 25000.6 becomes 25001. With no maximum at all, maxAmount is 0, so any
        // positive amount is above the maximum.
        val minAmount = (fuelAfterLoadingCost?.minAmount ?: ZERO_VALUE).roundToInt()
        val minAmountFormatted = FormatUtils.formatNumberWithSpaceThousandSeparator(minAmount)
        val maxAmount = (fuelAfterLoadingCost?.maxAmount ?: ZERO_VALUE).roundToInt()
        val maxAmountFormatted = FormatUtils.formatNumberWithSpaceThousandSeparator(maxAmount)

        val fuelAfterLoadingAmount = costField.value
        // The checks run in order: empty, below minimum, above maximum. An amount inside the range
        // gives an empty string. Example: with min 1000 and max 25001, the amount 500 gives the
        // "can't be less than" text containing the formatted 1000.
        val amountError =
            when {
                fuelAfterLoadingAmount == null -> ResourcesUtils.getString(R.string.error_required_field)
                fuelAfterLoadingAmount < minAmount ->
                    ResourcesUtils.getString(
                        R.string.error_cost_cant_be_less_than,
                        minAmountFormatted,
                    )
                fuelAfterLoadingAmount > maxAmount ->
                    ResourcesUtils.getString(
                        R.string.error_cost_cant_be_greater_than,
                        maxAmountFormatted,
                    )
                else -> ""
            }
        // The range text is shown only if the field is invalid because of
        // FuelContractCostValidation. The messages from the unknown-reason and trouble/security
        // validations take precedence over it.
        val error =
            getErrorTextForField(
                contractField = costField,
                error = amountError,
            )
        return ListItem(
            type = ListItemTypes.INPUT_TEXT,
            id = "FUEL_CONTRACT_COST",
            data =
                FuelContractCostData(
                    cost = fuelAfterLoadingAmount,
                    caption = fuelAfterLoadingCost?.amountDescription.orEmpty(),
                    costMaxLength = maxAmountFormatted?.length,
                    error = error,
                ),
            settings =
                Settings(
                    marginBottomInDp = BOTTOM_PADDING_IN_DP,
                ),
        )
    }

    /**
     * Shows the contract's displayName with no description. The error text is hint_select_contract
     * when only the required check fails. isSelectionAvailable controls whether the selector can
     * be changed.
     */
    private fun createContractSelectListItem(
        contractField: Field<Contract?>,
        contract: Contract?,
        isSelectionAvailable: Boolean,
    ): ListItem {
        val error =
            getErrorTextForField(
                contractField = contractField,
                requiredErrorRes = R.string.hint_select_contract,
            )

        return ListItem(
            type = ListItemTypes.INLINE_SELECT,
            id = "CONTRACT",
            data =
                OutlinedSelectionData(
                    contract?.displayName,
                    null,
                    ResourcesUtils.getString(R.string.title_contract_number),
                    null,
                    error,
                    isSelectionAvailable,
                ),
        )
    }

    /**
     * The truck can be changed when there is more than one truck, or when none is selected yet.
     */
    private fun addTruckListItem(
        trucksTotalCount: Int,
        truckField: Field<Truck>,
    ) {
        listItems.add(
            createTruckSelectListItem(
                truckField = truckField,
                isChangeable = isSelectionAvailable(trucksTotalCount, truckField),
            ),
        )
    }

    private fun createTruckSelectListItem(
        truckField: Field<Truck>,
        isChangeable: Boolean,
    ): ListItem {
        val error =
            getErrorTextForField(
                contractField = truckField,
                requiredErrorRes = R.string.hint_select_resource,
            )
        val truck = truckField.value
        // listOfNotNull skips a missing number or brand before joining with " / ". A truck with
        // only a number shows just the number, and a missing truck gives an empty string.
        val truckTitles =
            listOfNotNull(
                truck?.number,
                truck?.brand,
            ).joinToString(separator = VALUE_PARTS_SEPARATOR)

        return createSelectionListItem(
            id = "TRUCK",
            label = ResourcesUtils.getString(R.string.title_truck),
            value = truckTitles,
            error = error,
            isChangeable = isChangeable,
        )
    }

    /**
     * Same rule as for the truck: changeable when there is more than one trailer or none is
     * selected.
     */
    private fun addTrailerListItem(
        trailersTotalCount: Int,
        trailerField: Field<Trailer?>,
    ) {
        listItems.add(
            createTrailerSelectListItem(
                trailerField = trailerField,
                isChangeable = isSelectionAvailable(trailersTotalCount, trailerField),
            ),
        )
    }

    private fun createTrailerSelectListItem(
        trailerField: Field<Trailer?>,
        isChangeable: Boolean,
    ): ListItem {
        val error =
            getErrorTextForField(
                contractField = trailerField,
                requiredErrorRes = R.string.hint_select_resource,
            )

        val trailer = trailerField.value
        // Number and trailer type are joined with " / ", and missing parts are skipped.
        val trailerTitles =
            listOfNotNull(
                trailer?.number,
                trailer?.trailerType,
            ).joinToString(separator = VALUE_PARTS_SEPARATOR)

        return createSelectionListItem(
            id = "TRAILER",
            label = ResourcesUtils.getString(R.string.title_trailer),
            value = trailerTitles,
            error = error,
            isChangeable = isChangeable,
        )
    }

    /**
     * The selector row is always added here. The detail rows follow only when a driver is
     * selected.
     */
    private fun addDriverListItems(
        driversTotalCount: Int,
        driverField: Field<Driver?>,
    ) {
        listItems.add(
            createDriverSelectListItem(
                driverField = driverField,
                isChangeable = isSelectionAvailable(driversTotalCount, driverField),
            ),
        )
        val driver = driverField.value ?: return

        // todo Вынести создание сюда и добавить слушатели или создавать выше и тогда передавать listItems
        addDriverInfoListItems(
            driver = driver,
        )
    }

    /**
     * Shows the driver's fullName. The error text is hint_select_resource when only the required
     * check fails.
     */
    private fun createDriverSelectListItem(
        driverField: Field<Driver?>,
        isChangeable: Boolean,
    ): ListItem {
        val error =
            getErrorTextForField(
                contractField = driverField,
                requiredErrorRes = R.string.hint_select_resource,
            )
        return createSelectionListItem(
            id = "DRIVER",
            label = ResourcesUtils.getString(R.string.title_driver),
            value = driverField.value?.fullName,
            error = error,
            isChangeable = isChangeable,
        )
    }

    /**
     * The details appear in this order: license, phone, birth date, passport number, passport
     * issue. Any detail that yields null is left out without leaving a gap.
     */
    private fun addDriverInfoListItems(driver: Driver) {
        listOfNotNull(
            createDriverLicenseListItem(driver),
            createDriverPhoneListItem(driver),
            createBirthDayListItem(driver),
            createPassportNumberListItem(driver.passport),
            createPassportIssuedListItem(driver.passport),
        ).forEach(listItems::add)
    }

    /**
     * The trailer row appears only when the field set says a coupler is required. The warning
     * banner is added last, after the driver details.
     */
    private fun addCargoRequestListItems(
        cargoRequestFieldSet: CargoRequestFieldSet,
        infoForContract: CargoInfoForContract,
        hasInvalidField: Boolean,
    ) {
        addTruckListItem(infoForContract.trucksTotalCount, cargoRequestFieldSet.truckField)
        if (cargoRequestFieldSet.isCouplerRequired()) {
            addTrailerListItem(infoForContract.trailersTotalCount, cargoRequestFieldSet.trailerField)
        }
        addDriverListItems(infoForContract.driversTotalCount, cargoRequestFieldSet.driverField)
        addWarningBannerListItem(hasInvalidField)
    }

    /**
     * An error-type alert, added only when the footer reports an invalid field. It uses the banner
     * margins: 8dp on top and 4dp below.
     */
    private fun addWarningBannerListItem(hasInvalidField: Boolean) {
        if (!hasInvalidField) return

        listItems.add(
            ListItem(
                type = ListItemTypes.ALERT,
                data =
                    AlertData(
                        title = ResourcesUtils.getString(R.string.description_cargo_request_blocked),
                        alertType = AlertType.ERROR,
                    ),
                settings =
                    Settings(
                        marginTopInDp = BANNER_TOP_PADDING_IN_DP,
                        marginBottomInDp = BANNER_BOTTOM_PADDING_IN_DP,
                    ),
            ),
        )
    }

    private fun addRollingStockHeadingListItem() {
        listItems.add(createHeadingListItem(text = ResourcesUtils.getString(R.string.label_truck_for_request)))
    }

    /**
     * Shows progress while a request is being made or recalculated. Whether it is enabled comes
     * from the footer.
     */
    private fun addMakeRequestButtonListItem(cargoRequestFooter: CargoRequestFooter) {
        listItems.add(
            createButtonListItem(
                id = "MAKE_REQUEST",
                text = ResourcesUtils.getString(R.string.button_make_request),
                isLoading = cargoRequestFooter.isMakingRequest || cargoRequestFooter.isRecalculation,
                isEnabled = cargoRequestFooter.isRequestEnabled,
            ),
        )
    }

    /**
     * Generic selection row. By default it can be changed and its label style changes. The
     * planned-arrival row turns off the label style change and passes its own Settings.
     */
    private fun createSelectionListItem(
        id: String,
        label: String,
        value: String? = null,
        error: String? = null,
        changeLabelStyle: Boolean = true,
        isChangeable: Boolean = true,
        settings: Settings? = null,
    ): ListItem =
        ListItem(
            id = id,
            data =
                SelectionData(
                    label = label,
                    value = value,
                    error = error,
                    changeLabelStyle = changeLabelStyle,
                    isChangeable = isChangeable,
                ),
            settings = settings,
        )

    /**
     * Gives the first matching message in a fixed priority. A valid field gives null. Next comes
     * the unknown-reason validation's own message, then the trouble/security check's message. A
     * failed required check gives the given string resource. Any other failure gives null.
     */
    private fun getErrorTextForField(
        contractField: Field<*>,
        @StringRes requiredErrorRes: Int,
    ): String? {
        if (contractField.isValid) return null

        val unknownReasonValidation = contractField.findInvalidValidation(UnknownReasonValidation::class.java)
        if (unknownReasonValidation != null) {
            return unknownReasonValidation.message
        }

        val troubleAndSecurityCheckValidation =
            contractField.findInvalidValidation(TroubleAndSecurityCheckValidation::class.java)
        if (troubleAndSecurityCheckValidation != null) {
            return troubleAndSecurityCheckValidation.message
        }

        if (contractField.findInvalidValidation(RequiredValidation::class.java) != null) {
            return ResourcesUtils.getString(requiredErrorRes)
        }

        return null
    }

    /**
     * Same priority as the overload above, except that the last step checks
     * FuelContractCostValidation and returns the prepared error text. A field that fails only its
     * required check therefore gets null here.
     */
    private fun getErrorTextForField(
        contractField: Field<*>,
        error: String,
    ): String? {
        if (contractField.isValid) return null

        val unknownReasonValidation = contractField.findInvalidValidation(UnknownReasonValidation::class.java)
        if (unknownReasonValidation != null) {
            return unknownReasonValidation.message
        }

        val troubleAndSecurityCheckValidation =
            contractField.findInvalidValidation(TroubleAndSecurityCheckValidation::class.java)
        if (troubleAndSecurityCheckValidation != null) {
            return troubleAndSecurityCheckValidation.message
        }

        if (contractField.findInvalidValidation(FuelContractCostValidation::class.java) != null) {
            return error
        }

        return null
    }

    /**
     * Returns null when the text is null, so listOfNotNull in addDriverInfoListItems drops the
     * row.
     */
    private fun createTextWithTitleListItem(
        text: String?,
        title: String,
    ): ListItem? =
        text?.let { _text ->
            commonListItemsGenerator.createTextWithTitleListItem(
                text = _text,
                title = title,
            )
        }

    /**
     * A null paddingBottom is passed on to the shared generator unchanged.
     */
    private fun createHeadingListItem(
        text: String,
        paddingBottom: Int? = null,
    ): ListItem =
        commonListItemsGenerator.createHeadingListItem(
            text = text,
            paddingBottom = paddingBottom,
        )

    /**
     * Every button row uses a white background, 0dp top margin and 16dp bottom margin. The type
     * defaults to primary.
     */
    private fun createButtonListItem(
        id: String,
        text: String,
        isLoading: Boolean,
        isEnabled: Boolean,
        type: ProgressingButtonType = ProgressingButtonType.PRIMARY,
    ): ListItem =
        ListItem(
            type = ListItemTypes.BUTTON,
            id = id,
            data =
                ButtonData(
                    text = text,
                    isLoading = isLoading,
                    isEnabled = isEnabled,
                    type = type,
                ),
            settings =
                Settings(
                    marginTopInDp = ZERO_MARGIN_IN_DP,
                    marginBottomInDp = BOTTOM_PADDING_IN_DP,
                    backgroundColorRes = R.color.colorWhite,
                ),
        )

    /**
     * Shadow divider from the shared generator, with margins in dp given by the caller.
     */
    private fun addShadowDividerListItem(
        marginTop: Int,
        marginBottom: Int,
    ) {
        listItems.add(
            commonListItemsGenerator.createShadowDividerListItem(
                marginTop = marginTop,
                marginBottom = marginBottom,
            ),
        )
    }

    private fun addDividerListItem() {
        listItems.add(
            commonListItemsGenerator.createDividerListItem(),
        )
    }

    /**
     * A zero bottom padding keeps the heading close to the VAT hint and radios below it.
     */
    private fun addPaymentMethodHeadingListItem() {
        listItems.add(
            createHeadingListItem(
                text = ResourcesUtils.getString(R.string.title_payment_method),
                paddingBottom = 0,
            ),
        )
    }

    /**
     * Radios are appended in this order: after-loading, express, standard. The first two get an
     * 8dp bottom margin and standard gets none. A method the contract does not offer yields null
     * and is skipped.
     */
    private fun addPaymentSelectionListItems(fieldSet: CargoRequestFieldSet) {
        val expressPaymentItem =
            createPaymentSelectionListItem(
                fieldSet = fieldSet,
                paymentMethod = PaymentMethod.AFTER_LOADING,
                marginBottomInDp = PAYMENT_BOTTOM_PADDING_IN_DP,
            )
        val afterLoadingPaymentItem =
            createPaymentSelectionListItem(
                fieldSet = fieldSet,
                paymentMethod = PaymentMethod.EXPRESS,
                marginBottomInDp = PAYMENT_BOTTOM_PADDING_IN_DP,
            )
        val standardPaymentItem =
            createPaymentSelectionListItem(
                fieldSet = fieldSet,
                paymentMethod = PaymentMethod.STANDARD,
            )
        if (expressPaymentItem != null) {
            listItems.add(expressPaymentItem)
        }
        if (afterLoadingPaymentItem != null) {
            listItems.add(afterLoadingPaymentItem)
        }
        if (standardPaymentItem != null) {
            listItems.add(standardPaymentItem)
        }
    }

    /**
     * Builds one radio item, or returns null when the contract has no payments or none for this
     * method. isError is set when the payment field is absent or invalid. The error text is the
     * first non-null message among the payment's errors.
     */
    private fun createPaymentSelectionListItem(
        fieldSet: CargoRequestFieldSet,
        paymentMethod: PaymentMethod,
        marginBottomInDp: Int = ZERO_MARGIN_IN_DP,
    ): ListItem? {
        val payments = fieldSet.contractField.value?.payments ?: return null

        // Each method gets its own fixed id, so the three radios never share an id.
        val (payment, listItemId) = matchPaymentWithId(payments, paymentMethod)
        payment ?: return null

        val paymentField = fieldSet.paymentField
        val selectedPayment = paymentField?.value
        // isSelected compares the single payment field value with this radio's method, so at most
        // one radio is marked.
        return ListItem(
            type = ListItemTypes.RADIO_BUTTON,
            id = listItemId,
            data =
                PaymentSelectionData(
                    payment = createPaymentInfo(payment, paymentMethod),
                    paymentMethod = paymentMethod,
                    isSelected = selectedPayment == paymentMethod,
                    isError = paymentField == null || !paymentField.isValid,
                    error = payment.errors?.firstNotNullOfOrNull { it.message },
                ),
            settings =
                Settings(
                    marginBottomInDp = marginBottomInDp,
                ),
        )
    }

    /**
     * No row when the driver has no phone.
     */
    private fun createDriverPhoneListItem(driver: Driver): ListItem? =
        createTextWithTitleListItem(
            text = driver.phone,
            title = ResourcesUtils.getString(R.string.label_phone),
        )

    /**
     * No row when LicenseWrapper cannot format the license.
     */
    private fun createDriverLicenseListItem(driver: Driver): ListItem? =
        LicenseWrapper(license = driver.license).formatLicense()?.let { format ->
            createTextWithTitleListItem(
                text = format,
                title = ResourcesUtils.getString(R.string.label_driver_license),
            )
        }

    /**
     * No row when the birth date is missing. Otherwise it is formatted with the day, long month
     * and year pattern.
     */
    private fun createBirthDayListItem(driver: Driver) =
        createTextWithTitleListItem(
            text =
                driver.dateOfBirth?.let { JodaFormatPatterns.dayLongMonthYearWithSpaceReplacing(it) },
            title = ResourcesUtils.getString(R.string.label_birth_date),
        )

    /**
     * No row without a passport. The issue date and department are combined by FormatUtils into
     * one line.
     */
    private fun createPassportIssuedListItem(passport: Passport?): ListItem? {
        passport ?: return null
        return createTextWithTitleListItem(
            text =
                FormatUtils.formatPassportIssueDateAndIssuer(
                    issueDate = passport.issueDate,
                    issuer = passport.department,
                ),
            title = ResourcesUtils.getString(R.string.label_passport_issue_authority),
        )
    }

    /**
     * No row without a passport. The serial and number are combined by FormatUtils into one full
     * number.
     */
    private fun createPassportNumberListItem(passport: Passport?): ListItem? {
        passport ?: return null
        return createTextWithTitleListItem(
            text =
                FormatUtils.formatPassportFullNumber(
                    serial = passport.serial,
                    number = passport.number,
                ),
            title = ResourcesUtils.getString(R.string.label_passport_number),
        )
    }

    /**
     * Same mapping as getCurrentPayment, plus a row id per method. This when has no else branch,
     * so adding a PaymentMethod constant will not compile until it is handled here.
     * getCurrentPayment sends unknown methods to the standard payment instead.
     */
    private fun matchPaymentWithId(
        payments: Payments,
        paymentMethod: PaymentMethod,
    ): Pair<ContractPayment?, String> =
        when (paymentMethod) {
            PaymentMethod.EXPRESS -> payments.fastPayment to "EXPRESS_PAYMENT"
            PaymentMethod.AFTER_LOADING ->
                payments.afterLoadingPayments?.firstOrNull() to "AFTER_LOADING_PAYMENT"
            PaymentMethod.STANDARD -> payments.standardPayment to "STANDARD_PAYMENT"
        }

    /**
     * Example: one truck already selected gives false. One truck with none selected gives true,
     * and zero items with none selected also gives true.
     */
    private fun isSelectionAvailable(
        totalCount: Int,
        field: Field<*>,
    ) = totalCount > 1 || field.value == null

    /**
     * Carries no payload; the row type tells the adapter to draw a progress indicator.
     */
    private fun addLoaderListItem() {
        listItems.add(
            ListItem(
                type = ListItemTypes.LOADER,
                data = Unit,
            ),
        )
    }

    /**
     * Two 4dp shadow dividers are placed before the error row, with margins set so the row sits
     * between shadows.
     */
    private fun addErrorListItem() {
        addShadowDividerListItem(marginTop = 0, marginBottom = SHADOW_HEIGHT_IN_DP)
        addShadowDividerListItem(marginTop = SHADOW_HEIGHT_IN_DP, marginBottom = 0)
        listItems.add(
            ListItem(
                type = ListItemTypes.ERROR,
                data = Unit,
            ),
        )
    }

    /**
     * Nothing is added when no operation has dates. The value reads as specified or unspecified
     * depending on whether the planned arrival time was changed.
     */
    private fun addPlannedArrivalTimeListItem(
        isVisible: Boolean,
        isPlannedArrivalTimeChanged: Boolean,
    ) {
        if (!isVisible) return

        val forecastViewText =
            ResourcesUtils.getString(
                if (isPlannedArrivalTimeChanged) R.string.label_specified else R.string.label_unspecified,
            )

        listItems.add(
            createSelectionListItem(
                id = "PLANNED_ARRIVAL_TIME",
                label = ResourcesUtils.getString(R.string.title_planned_arrival_time),
                value = forecastViewText,
                changeLabelStyle = false,
                settings =
                    Settings(
                        marginTopInDp = 16,
                        marginBottomInDp = BOTTOM_PADDING_IN_DP,
                    ),
            ),
        )

        // The top margin is half the bottom padding: 16 / 2 = 8dp.
        addShadowDividerListItem(marginTop = BOTTOM_PADDING_IN_DP / 2, marginBottom = 0)
    }

    /**
     * The switch needs an insurances field, a value, and a first insurance; any missing one adds
     * nothing, not even the divider. After the switch come the summary when it is on, or the
     * warning alert when it is off, then a divider.
     */
    private fun addInsurancesListItem(
        fieldSet: CargoRequestFieldSet,
        insuranceOptionsState: Map<InsuranceOptionType, Boolean>,
    ) {
        val insurancesField = fieldSet.insurancesField ?: return
        val insurances = insurancesField.value ?: return
        val firstInsurance = insurances.firstInsurance ?: return
        // Uses the same on/off rule as the price block, so the premium card and the summary appear
        // together.
        val isSelected = getInsuranceSwitchValue(fieldSet)

        // Only a Warning-type notification is kept; other notification types are not shown.
        val insuranceDisabledNotification =
            insurances.insuranceDisabledNotification?.takeIf { it.type == NotificationType.Warning }
        listItems.add(
            ListItem(
                type = ListItemTypes.SWITCH,
                id = "INSURANCE",
                data =
                    InsuranceSwitchData(
                        title = insurances.title.orEmpty(),
                        isEnabled = isSelected,
                        helpHintData =
                            HelpHintData(
                                typeHint = HelpHintType.Insurance,
                                title = ResourcesUtils.getString(R.string.title_insurance_trip),
                                text = insurances.hint.orEmpty(),
                            ),
                    ),
            ),
        )

        // The summary and the alert exclude each other: the summary needs the switch on, and the
        // alert needs it off and a warning present.
        if (isSelected) addInsuranceSummary(firstInsurance, insuranceOptionsState)
        if (!isSelected && insuranceDisabledNotification != null) addInsuranceAlertListItem(insuranceDisabledNotification)
        addDividerListItem()
    }

    /**
     * Passes the option states from the footer so the summary can show each insurance option as on
     * or off.
     */
    private fun addInsuranceSummary(
        insurance: InsuranceItem,
        insuranceOptionsState: Map<InsuranceOptionType, Boolean>,
    ) {
        listItems.add(
            ListItem(
                id = "INSURANCE_SUMMARY",
                data =
                    InsuranceSummaryData(
                        insurance = insurance,
                        insuranceOptionsState = insuranceOptionsState,
                    ),
            ),
        )
    }

    /**
     * Warning alert with empty strings in place of a missing title or description, 0dp top and
     * 16dp bottom margin.
     */
    private fun addInsuranceAlertListItem(notification: PaymentNotification) {
        listItems.add(
            ListItem(
                type = ListItemTypes.ALERT,
                data =
                    AlertData(
                        title = notification.title.orEmpty(),
                        description = notification.description.orEmpty(),
                        alertType = AlertType.WARNING,
                    ),
                settings =
                    Settings(
                        marginTopInDp = ZERO_MARGIN_IN_DP,
                        marginBottomInDp = BOTTOM_PADDING_IN_DP,
                    ),
            ),
        )
    }

    /**
     * The user's switch value comes first, then the insurance offer's own isEnabled, then false.
     * Example: no switch value and isEnabled true gives true; a switch value of false gives false
     * whatever isEnabled says.
     */
    private fun getInsuranceSwitchValue(fieldSet: CargoRequestFieldSet): Boolean =
        fieldSet.insuranceSwitchField?.value ?: fieldSet.insurancesField?.value?.isEnabled ?: false

    /**
     * The background drawable for a card's position within a stacked price card.
     */
    private enum class CardItemStyle(
        @DrawableRes val backgroundResource: Int?,
    ) {
        TopCorners(
            backgroundResource = R.drawable.bg_top_half_card,
        ),
        BottomCorners(
            backgroundResource = R.drawable.bg_bottom_half_card,
        ),
        WithoutCorners(
            backgroundResource = R.drawable.bg_card_without_corners,
        ),
        WithCorners(
            backgroundResource = R.drawable.bg_card,
        ),
        ;

        companion object {
            /**
             * The count == 1 check comes first because a single card has index 0 and is also the
             * last index; without it, the card would get TopCorners.
             */
            fun getStyleByIndex(
                count: Int,
                index: Int,
                lastIndex: Int,
            ): CardItemStyle =
                when {
                    count == 1 -> WithCorners
                    index == 0 -> TopCorners
                    index == lastIndex -> BottomCorners
                    else -> WithoutCorners
                }
        }
    }

    /**
     * Sizes are in dp and are used for list item margins and shadow divider spacing.
     */
    private companion object {
        const val SHADOW_HEIGHT_IN_DP = 4
        const val BIG_SHADOW_HEIGHT_IN_DP = 8
        const val BANNER_TOP_PADDING_IN_DP = 8
        const val BANNER_BOTTOM_PADDING_IN_DP = 4

        const val BOTTOM_PADDING_IN_DP = 16

        const val PAYMENT_BOTTOM_PADDING_IN_DP = 8

        const val ZERO_MARGIN_IN_DP = 0
        /**
         * The fallback for missing fuel cost limits, so an absent minimum or maximum becomes 0.
         */
        const val ZERO_VALUE = 0.0

        /**
         * Separator between the parts of the truck and trailer labels, such as number and brand.
         */
        const val VALUE_PARTS_SEPARATOR = " / "
    }
}
