/*
 * Builds the footer rows of the cargo screen as ListItem lists, in one of two forms. The first is
 * the success-state footer: a registration or service placeholder, or else a sent-offer or summary
 * card followed by an optional multiservice placeholder and a VAT row. The second is a single
 * proposed-cost input row, whose error text is chosen from the field's failed validations. Both
 * public methods reset the one shared listItems buffer, refill it and return a copy. Calls must
 * therefore not overlap, and no returned list aliases the buffer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingMode
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost.EqualProposedCostValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost.HighProposedCostValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost.LowProposedCostValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost.NotZeroProposedCostValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoFieldSet
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoSummaryData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.InputProposedCostData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.SentOfferData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.VatTypeData

/**
 * The common generator is used here only to build the shadow divider rows.
 */
class CargoFooterListItemsGenerator(
    private val commonListItemsGenerator: CargoCommonListItemsGenerator
) {

    /**
     * This list is cleared at the start of each create call, which then returns a copy of the
     * items added by that call only.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * The anonymous check comes before the view-only check, and either one ends the footer after
     * its placeholder. For example, isAnonymous = true and isOnlyViewRequest = true give [shadow
     * divider, anonymous placeholder], with no card and no VAT row.
     */
    fun createSuccessStateListItems(
        isAnonymous: Boolean, isOnlyViewRequest: Boolean, isTakeByMinimalSending: Boolean,
        cargoFullInfo: CargoFullInfo, previewPaymentsState: CargoBlockState
    ): List<ListItem> {
        listItems.clear()
        addShadowDivider()
        val proposalCost = cargoFullInfo.proposalCost
        // This is null both when cargoDetails is null and when it has no auction info, and both
        // cases count as "no auction" below.
        val info = cargoFullInfo.cargoDetails?.auctionInfo
        val fuelAfterLoadingMode =
            cargoFullInfo.previewPayments?.standardPayment?.fuelAfterLoading?.mode
        // This is a nullable Boolean: null, false and true are all possible here.
        val isCargoWithoutCost =
            cargoFullInfo.previewPayments?.availableOperations?.cargoWithoutCost
        if (isAnonymous) {
            addAnonymousPlaceholder()
        } else if (isOnlyViewRequest) {
            addOnlyViewPlaceholder()
        } else {
            // The sent-offer card needs both no auction info and an existing proposal cost. A
            // cargo with auction info gets the summary card even if a proposal cost is present.
            if (info == null && proposalCost != null) {
                addSentOfferListItem(cargoFullInfo, proposalCost)
            } else {
                addSummaryListItem(isTakeByMinimalSending, cargoFullInfo, previewPaymentsState)
            }
            // This second divider separates the card from the optional multiservice placeholder
            // and VAT row that follow.
            addShadowDivider()
            // Only the MandatoryNoContract mode adds the placeholder; any other mode or a null
            // chain adds nothing.
            if (fuelAfterLoadingMode == FuelAfterLoadingMode.MandatoryNoContract) {
                addMultiservicePlaceholder()
            }
            // Comparing with != true makes both null and false add the VAT row; only an explicit
            // true skips it.
            if (isCargoWithoutCost != true) {
                addVatTypeListItem(cargoFullInfo.previewPayments)
            }
        }
        return listItems.toList()
    }

    /**
     * previewPayments may be null; it is passed to VatTypeData unchanged.
     */
    private fun addVatTypeListItem(previewPayments: PreviewPayments?) {
        listItems.add(
            ListItem(
                id = "VAT_TYPE",
                data = VatTypeData(previewPayments)
            )
        )
    }

    /**
     * The result always holds exactly one row, the proposed-cost input.
     */
    fun createInputCostListItems(
        cargoFullInfo: CargoFullInfo, cargoFieldSet: CargoFieldSet, isOfferSending: Boolean
    ): List<ListItem> {
        listItems.clear()
        addInputProposedCostListItem(
            cargoDetails = cargoFullInfo,
            proposedCostField = cargoFieldSet.proposedCostField,
            isOfferSending = isOfferSending
        )
        return listItems.toList()
    }

    private fun addSummaryListItem(
        isTakeByMinimalSending: Boolean, cargoDetails: CargoFullInfo,
        previewPaymentsState: CargoBlockState
    ) {
        listItems.add(
            ListItem(
                id = "CARGO_SUMMARY",
                data = CargoSummaryData(
                    isTakeByMinimalSending, cargoDetails,
                    previewPaymentsState
                )
            )
        )
    }

    private fun addSentOfferListItem(cargoDetails: CargoFullInfo, proposalCost: ProposalCost) {
        listItems.add(
            ListItem(
                id = "SENT_OFFER",
                data = SentOfferData(cargoDetails, proposalCost)
            )
        )
    }

    private fun addInputProposedCostListItem(
        cargoDetails: CargoFullInfo,
        proposedCostField: Field<String>,
        isOfferSending: Boolean
    ) {
        // Unlike the other footer rows, this row is typed as INPUT_TEXT instead of being given an
        // id.
        listItems.add(
            ListItem(
                type = ListItemTypes.INPUT_TEXT,
                data = InputProposedCostData(
                    cargoFullInfo = cargoDetails,
                    value = proposedCostField.value,
                    error = getErrorFromField(proposedCostField),
                    isOfferSending = isOfferSending
                )
            )
        )
    }

    /**
     * Returns null for a valid field. Otherwise it checks failed validations in a fixed priority
     * order: Required, Equal, High, Low, NotZero, then UnknownReason, and the first match wins.
     * For example, a field failing both High and NotZero shows error_high_cost. An invalid field
     * that fails none of these six also yields null.
     */
    private fun getErrorFromField(proposedCostField: Field<*>): String? {
        var error: String? = null
        if (proposedCostField.isValid) return error
        if (hasValidationError(proposedCostField, RequiredValidation::class.java)) {
            error = ResourcesUtils.getString(
                R.string.error_specify_request_cost
            )
        } else if (hasValidationError(proposedCostField, EqualProposedCostValidation::class.java)) {
            error = ResourcesUtils.getString(
                R.string.error_equal_cost
            )
        } else if (hasValidationError(proposedCostField, HighProposedCostValidation::class.java)) {
            error = ResourcesUtils.getString(
                R.string.error_high_cost
            )
        } else if (hasValidationError(proposedCostField, LowProposedCostValidation::class.java)) {
            error = ResourcesUtils.getString(
                R.string.error_low_cost
            )
        } else if (hasValidationError(proposedCostField, NotZeroProposedCostValidation::class.java)) {
            error = ResourcesUtils.getString(
                R.string.error_zero_cost
            )
        } else if (hasValidationError(proposedCostField, UnknownReasonValidation::class.java)) {
            // This validation carries its own message, so the failing instance is looked up again
            // to read it instead of using a string resource.
            val validation = proposedCostField.findInvalidValidation(
                UnknownReasonValidation::class.java
            )
            if (validation != null) {
                error = validation.message
            }
        }
        return error
    }

    /**
     * This is true when the field reports a failed validation of exactly the given class; the
     * generic bound restricts the argument to Validation subclasses.
     */
    private fun <ValidationClass : Validation> hasValidationError(
        field: Field<*>, validationClass: Class<ValidationClass>
    ): Boolean =
        field.findInvalidValidation(validationClass) != null

    /**
     * In the success path this is called at the start and again after the card.
     */
    private fun addShadowDivider() {
        listItems.add(commonListItemsGenerator.createShadowDividerListItem(0, 8))
    }

    private fun addAnonymousPlaceholder() {
        listItems.add(
            ListItem(
                type = ListItemTypes.PLACEHOLDER,
                data = PlaceholderData(
                    title = ResourcesUtils.getString(R.string.title_need_registry),
                    description = ResourcesUtils.getString(R.string.description_registry_on_web),
                    buttonTitle = ResourcesUtils.getString(R.string.label_register),
                    type = PlaceholderType.ANONYMOUS
                )
            )
        )
    }

    /**
     * This placeholder and the multiservice one share the button_connect_service label; only their
     * texts and PlaceholderType differ.
     */
    private fun addOnlyViewPlaceholder() {
        listItems.add(
            ListItem(
                type = ListItemTypes.PLACEHOLDER,
                data = PlaceholderData(
                    title = ResourcesUtils.getString(R.string.title_cargo_search_service_not_connected),
                    description = ResourcesUtils.getString(R.string.description_connect_cargo_search_service),
                    buttonTitle = ResourcesUtils.getString(R.string.button_connect_service),
                    type = PlaceholderType.ONLY_VIEW_REQUEST
                )
            )
        )
    }

    private fun addMultiservicePlaceholder() {
        listItems.add(
            ListItem(
                type = ListItemTypes.PLACEHOLDER,
                data = PlaceholderData(
                    title = ResourcesUtils.getString(R.string.title_multiservice_not_connected),
                    description = ResourcesUtils.getString(R.string.description_multiservice_blocked),
                    buttonTitle = ResourcesUtils.getString(R.string.button_connect_service),
                    type = PlaceholderType.MULTISERVICE
                )
            )
        )
    }
}
