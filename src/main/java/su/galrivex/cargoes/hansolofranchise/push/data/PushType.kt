/*
 * Lists the event codes a push can carry, and getTypeByValue resolves a raw code string to a
 * constant with UNKNOWN as the fallback. Each value is compared exactly as written, so its
 * spelling and casing must match the incoming string.
 */
package su.galrivex.cargoes.hansolofranchise.push.data

/**
 * value is the string matched during lookup, and no two constants share one, so at most one entry
 * can match.
 */
enum class PushType(val value: String) {
    TRANSPORTATION_NEED_TO_BE_CONFIRMED("TransportationNeedToBeConfirmed"),
    TRANSPORTATION_CANCELLED_BY_EXPEDITOR("TransportationCancelledByExpeditor"),
    TRANSPORTATION_CONDITIONS_WAS_CHANGED("TransportationConditionsWasChanged"),
    DRIVER_SCAN_DOCUMENTS_REJECTED("DriverScanDocumentsRejected"),
    DRIVER_SCAN_DOCUMENTS_ACCEPTED("DriverScanDocumentsAccepted"),
    TRANSPORTATION_CANCELLED_BY_DRIVER("TransportationCancelledByDriver"),
    TRANSPORTATION_REFRESH_DATA("TransportationRefreshData"),
    TRANSPORTATION_ASSIGNED("TransportationAssigned"),
    TRANSPORTATION_CANCELLED("TransportationCancelled"),
    TRANSPORTATION_CANCELLED_FOR_DRIVER("TransportationCancelledForDriver"),
    TRANSPORTATION_CHANGED("TransportationChanged"),
    LOCATION_CONTROL_REQUIRED("LocationControlRequired"),
    LOADING_UNLOADING_REQUIRED("LoadingUnloadingRequired"),
    AUTO_LOADING_CONTROL("AutoLoadingControl"),
    AUTO_UNLOADING_CONTROL("AutoUnloadingControl"),
    CARRIER_RUN_RESERVE("CarrierRunReserve"),
    LOGIST_CONFIRMED_CARRIER("LogistConfirmedCarrier"),
    LOGIST_NOT_CONFIRMED_CARRIER("LogistNotConfirmedCarrier"),
    CARRIER_CHANGES_CONFIRMED("CarrierChangesConfirmed"),
    EXPEDITOR_NOT_CONFIRMED("ExpeditorNotConfirmed"),
    CARRIER_CANCELED_ON_EXECUTION("CarrierCanceledOnExecution"),
    CARRIER_CANCELED_ON_SIGNING("CarrierCanceledOnSigning"),
    ORDER_VISIT("OrderVisit"),
    SECURITY_SERVICE_NOT_CONFIRMED("SecurityServiceNotConfirmed"),
    SECURITY_SERVICE_REJECTED("SecurityServiceRejected"),
    USER_SUBSCRIPTION_SYSTEM_EVENT("UserSubscriptionSystemEvent"),
    /**
     * "AdvertisingFuel" is also a PushItemType value, and "Information" is also a PushKind value.
     * Each enum runs its own lookup, so the same string resolves separately in each.
     */
    ADVERTISING_FUEL("AdvertisingFuel"),
    INFORMATION("Information"),
    OBLIGATORY_CARGO_ASSIGNED("ObligatoryCargoAssigned"),
    OBLIGATORY_CARGO_CANCELLED("ObligatoryCargoCancelled"),
    OBLIGATORY_CARGO_CHANGED("ObligatoryCargoChanged"),
    CARGOES_BY_SUBSCRIPTION("CargoesBySubscription"),
    CARRIER_PAYMENT_TO("CarrierPaymentTo"),
    CARRIER_PAID("CarrierPaid"),
    MULTI_SERVICE_SUSPENDED("MultiServiceSuspended"),
    MULTI_SERVICE_RESUMED("MultiServiceResumed"),
    MULTI_SERVICE_PAYMENT_RECEIVED("MultiServicePaymentReceived"),
    MULTI_SERVICE_SUSPENSION_WARNING("MultiServiceSuspensionWarning"),
    MULTI_SERVICE_THRESHOLD_CHANGED("MultiServiceThresholdChanged"),
    MULTI_SERVICE_TRANSACTION_COMPLETED("MultiServiceTransactionCompleted"),
    /**
     * These overdraft codes spell "Multiservice" with a lowercase s, unlike the entries above.
     * Because matching is case-sensitive, "MultiServiceOverdraftAttached" resolves to UNKNOWN, not
     * to this constant.
     */
    MULTI_SERVICE_OVERDRAFT_ATTACHED("MultiserviceOverdraftAttached"),
    MULTI_SERVICE_OVERDRAFT_DETACHED("MultiserviceOverdraftDetached"),
    MULTI_SERVICE_OVERDRAFT_INVOICE_PAID("MultiserviceOverdraftInvoicePaid"),
    MULTI_SERVICE_OVERDRAFT_INVOICE_ISSUED("MultiserviceOverdraftInvoiceIssued"),
    MULTI_SERVICE_OVERDRAFT_CONTRACT_BLOCKED("MultiserviceOverdraftContractBlocked"),
    MULTI_SERVICE_OVERDRAFT_CONTRACT_UNBLOCKED("MultiserviceOverdraftContractUnblocked"),
    CARRIER_PROPOSAL_COST_ACCEPTED("CarrierProposalCostAccepted"),
    BUSINESS_ACCOUNT_BALANCE_REPLENISHMENT_EVENT("BusinessAccountBalanceReplenishmentEvent"),
    BUSINESS_ACCOUNT_BALANCE_WITHDROWN_EVENT("BusinessAccountBalanceWithdrownEvent"),
    BUSINESS_ACCOUNT_BALANCE_WITHDROWN_REJECTED_EVENT("BusinessAccountBalanceWithdrownRejectedEvent"),
    /**
     * "OrderPlacementMatched" differs from the PushItemType value "OrderPlacementMatches", so
     * passing one enum's code to the other's lookup yields UNKNOWN.
     */
    ORDER_PLACEMENT_MATCHED("OrderPlacementMatched"),
    AUCTION_FINISH_WIN("AuctionFinishWin"),
    AUCTION_FINISH_LOSE("AuctionFinishLose"),
    AUCTION_PROLONGED("AuctionProlonged"),
    AUCTION_NEW_BID_LOSE("AuctionNewBidLose"),
    AUCTION_NEW_BID_WIN("AuctionNewBidWin"),
    AUCTION_CANCELED("AuctionCanceled"),
    CARRIER_CARGO_REVIEW("CarrierCargoReview"),
    CARRIER_PRM_REVIEW("CarrierPrmReview"),
    /**
     * This is the fallback for unmatched codes, and its own value "Unknown" also resolves here
     * directly.
     */
    UNKNOWN("Unknown");

    companion object {
        /**
         * Searches the entries linearly in declaration order. Null never equals a value, so it
         * yields UNKNOWN. For example, "AuctionCanceled" gives AUCTION_CANCELED, while
         * "AuctionCancelled" gives UNKNOWN.
         */
        fun getTypeByValue(value: String?): PushType {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
