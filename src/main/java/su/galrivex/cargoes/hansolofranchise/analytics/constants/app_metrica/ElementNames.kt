/*
 * Collects fixed string labels for UI elements under the app_metrica analytics package, all as
 * const val members of one stateless object. The values mix CamelCase and underscore-separated
 * forms. Several families share a common prefix and add a suffix for the variant, such as the
 * Filters_ and Transactions_Filter_ groups. Because every value is an exact, case-sensitive
 * literal, a label must be spelled here exactly as it should appear.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica

/**
 * The strings are matched exactly. For example, LOGIN is "Login", so a value built as "login" or
 * "LOGIN" would not equal it.
 */
object ElementNames {

    const val LOGIN = "Login"
    const val MENU = "Menu"
    const val BACK = "Back"
    const val MESSAGE_ITEM = "MessageItem"
    const val MY_TRANSPORTATIONS = "MyTransportations"
    const val POINT = "Point"
    /**
     * The three scan-document labels share the _Scan_Documents suffix and differ only in the
     * leading verb: Add, Upload or Send.
     */
    const val ADD_SCAN_DOCUMENTS = "Add_Scan_Documents"
    const val UPLOAD_SCAN_DOCUMENTS = "Upload_Scan_Documents"
    const val SEND_SCAN_DOCUMENTS = "Send_Scan_Documents"
    const val SAVE = "Save"
    const val APP_STORE = "AppStore"
    const val LOAD_REQUEST = "LoadRequest"
    const val LOAD_ME_TAB = "LoadMeTab"
    const val MATCHED_ITEM = "MatchedItem"
    const val MATCHED_ITEMS = "MatchedItems"
    const val CARGO_WEIGHT = "CargoWeight"
    /**
     * The reset labels pair with DIRECTION_FROM and DIRECTION_TO below. DIRECTION_TO_ANY adds _Any
     * to the DirectionTo value rather than being a separate word.
     */
    const val RESET_DIRECTION_FROM = "ResetDirectionFrom"
    const val RESET_DIRECTION_TO = "ResetDirectionTo"
    const val DIRECTION_FROM = "DirectionFrom"
    const val DIRECTION_TO = "DirectionTo"
    const val DIRECTION_TO_ANY = "DirectionTo_Any"
    const val DATE = "Date"
    const val TRAILER = "Trailer"
    const val PERIOD_CHIPS = "PeriodChips"
    const val SEARCH_CARGO_LABEL = "SearchCargoLabel"
    const val CARGO_TAB = "CargoTab"
    const val CARGOES = "Cargoes"
    const val COMPLETED_TAB = "CompletedTab"
    const val ACTIVE_TAB = "ActiveTab"
    const val EDIT_CARGO_ITEM = "EditCargoItem"
    const val REPORTS = "Reports"
    const val SETTINGS = "Settings"
    const val CANCEL = "Cancel"
    const val SUPPORT = "Support"
    const val OPEN_APP = "OpenApp"
    /**
     * Tab-scoped cargo item labels follow the pattern <Tab>_CargoItem, as in
     * RejectedTab_CargoItem, while the plain tab labels such as RejectedTab leave the suffix off.
     */
    const val REJECTED_TAB_CARGO_ITEM = "RejectedTab_CargoItem"
    const val REJECTED_TAB = "RejectedTab"
    const val REJECT_CARGO_ITEM = "RejectCargoItem"
    const val ACTIVE_TAB_CARGO_ITEM = "ActiveTab_CargoItem"
    const val COMPLETED_TAB_CARGO_ITEM = "CompletedTab_CargoItem"
    const val REPLENISHMENT = "Replenishment"
    const val WITHDRAW = "Withdraw"
    const val CANCEL_EDIT = "CancelEdit"
    /**
     * The geolocation labels spell the first word two ways: GeoLocation_ here and in
     * GEOLOCATION_SKIP, but Geolocation in both notification variants. Each _Enable label has a
     * matching _Skip label further down.
     */
    const val GEOLOCATION_ENABLE = "GeoLocation_Enable"
    const val GEOLOCATION_NOTIFICATION_ENABLE = "GeolocationNotification_Enable"
    const val FINE_ALERT = "FineAlert"
    const val VIEW_PREVIOUS_VERSION = "ViewPreviousVersion"
    /**
     * EMPTY_RESULT_CREATE_LOAD_ME is a prefix of this value, so a startsWith check against
     * "EmptyResult_CreateLoadMe" would also match "EmptyResult_CreateLoadMe_Completed".
     */
    const val EMPTY_RESULT_CREATE_LOAD_ME_COMPLETED = "EmptyResult_CreateLoadMe_Completed"
    const val EMPTY_RESULT_CREATE_LOAD_ME = "EmptyResult_CreateLoadMe"
    const val REMOVE = "Remove"
    const val ADD = "Add"
    const val AFTER_TOMORROW = "AfterTomorrow"
    const val TOMORROW = "Tomorrow"
    const val PLUS_ONE_DAY = "PlusOneDay"
    const val COMMENT = "Comment"
    /**
     * These values and CARGO_ITEM_RESERV and the SMS code labels spell the word Reserv. The
     * auction group spells it Reserve.
     */
    const val BREAK_RESERV = "BreakReserv"
    const val CANCEL_RESERV = "CancelReserv"
    const val INTERVAL = "Interval"
    const val MY_TRANSPORTATIONS_BUTTON = "MyTransportationsButton"
    const val TAG = "Tag"
    const val PUSH_VIEW = "PushView"
    /**
     * SUCCESS equals OperationResult.Success.name. FAILED, however, is "Failed", while
     * OperationResult.Failure.name is "Failure", so the enum's name cannot stand in for this
     * constant in the failure case.
     */
    const val SUCCESS = "Success"
    const val FAILED = "Failed"
    const val VIEW_CARGO_HISTORY = "ViewCargoHistory"
    const val DOWNLOAD_CARGO_HISTORY = "DownloadCargoHistory"
    /**
     * The SMS code labels come in Request/Confirm pairs for Resign and Reserv, and
     * REQUEST_SMS_CODE has no suffix.
     */
    const val CONFIRM_SMS_CODE_FOR_RESIGN = "ConfirmSmsCodeForResign"
    const val REQUEST_SMS_CODE_FOR_RESIGN = "RequestSmsCodeForResign"
    const val CONFIRM_SMS_CODE_FOR_RESERV = "ConfirmSmsCodeForReserv"
    const val REQUEST_SMS_CODE_FOR_RESERV = "RequestSmsCodeForReserv"
    const val REQUEST_SMS_CODE = "RequestSmsCode"
    const val CONTRACTOR = "Contractor"
    const val SUPPORT_PHONE = "SupportPhone"
    const val CARRIER_COST = "CarrierCost"
    /**
     * The per-kilometer variant appends _PerKilometer to the CarrierCost value.
     */
    const val CARRIER_COST_PER_KILOMETER = "CarrierCost_PerKilometer"
    const val CLOSE = "Close"
    const val BUSINESS_ACCOUNT = "BusinessAccount"
    const val CARGO_ITEM_SERVICE_REQUIRED = "CargoItemServiceRequired"
    const val CARGO_ITEM_SHARE_LINK = "CargoItemShareLink"
    const val BUSINESS_ACCOUNT_WITHDRAW = "BusinessAccountWithdraw"
    /**
     * CARGO_ITEM_PROPOSAL_COST is a prefix of both of its variants: "CargoItemProposalCost" plus
     * "Sent" or "Cancel".
     */
    const val CARGO_ITEM_PROPOSAL_COST_SENT = "CargoItemProposalCostSent"
    const val CARGO_ITEM_PROPOSAL_COST_CANCEL = "CargoItemProposalCostCancel"
    const val CARGO_ITEM_PROPOSAL_COST = "CargoItemProposalCost"
    /**
     * Every auction value begins with CargoItem_Auction_, while the Kotlin names write CARGOITEM
     * as one word. Bid, BidIncrease and BidDecrease share the Bid stem.
     */
    const val CARGOITEM_AUCTION_BID_CONFIRM = "CargoItem_Auction_Bid_Confirm"
    const val CARGOITEM_AUCTION_CONFIRM = "CargoItem_Auction_Confirm"
    const val CARGOITEM_AUCTION_BID_INCREASE = "CargoItem_Auction_Bid_Increase"
    const val CARGOITEM_AUCTION_BID_DECREASE = "CargoItem_Auction_Bid_Decrease"
    const val CARGOITEM_AUCTION_BID = "CargoItem_Auction_Bid"
    const val CARGOITEM_AUCTION_RESERVECANCEL = "CargoItem_Auction_ReserveCancel"
    const val CARGOITEM_AUCTION_RESERVE = "CargoItem_Auction_Reserve"
    const val CARGOITEM_AUCTION_MINIMALBID = "CargoItem_Auction_MinimalBid"
    const val CARGOITEM_AUCTION_CONTRACT = "CargoItem_Auction_Contract"
    const val FUEL_MAP = "FuelMap"
    const val MY_TRANSPORTATION_ITEM = "MyTransportationItem"
    const val USER_PROFILE = "UserProfile"
    /**
     * This value extends MESSAGE_ITEM with _OpenDetails, and CHAT_ITEM_READ_ALL extends CHAT_ITEM
     * in the same way.
     */
    const val MESSAGE_ITEM_OPEN_DETAILS = "MessageItem_OpenDetails"
    const val CHAT_ITEM_READ_ALL = "ChatItem_ReadAll"
    const val CHAT_ITEM = "ChatItem"
    const val GROUP_ITEM = "GroupItem"
    const val SEND = "Send"
    const val CHOOSE_DRIVER = "ChooseDriver"
    const val CHOOSE_TRAILER = "ChooseTrailer"
    const val CHOOSE_TRUCK = "ChooseTruck"
    const val EDIT_PRM = "EditPrm"
    const val ANY = "Any"
    const val BEFORE = "Before"
    const val AFTER = "After"
    const val NEW = "New"
    const val DEMO_CARRIER = "DemoCarrier"
    const val DEMO_DRIVER = "DemoDriver"
    const val TERMS = "Terms"
    const val DOWNLOAD = "Download"
    const val COPY = "Copy"
    const val FILTERS = "Filters"
    /**
     * The insurance labels mix suffix forms. The Extra toggle uses Enabled/Disabled, and so does
     * the main toggle's on state, but the main toggle's off state is InsuranceDisable.
     */
    const val INSURANCE_TYPE = "InsuranceType"
    const val INSURANCE_DISABLE = "InsuranceDisable"
    const val INSURANCE_EXTRA_DISABLED = "InsuranceExtraDisabled"
    const val INSURANCE_EXTRA_ENABLED = "InsuranceExtraEnabled"
    const val INSURANCE_ENABLED = "InsuranceEnabled"
    const val INSURANCE_HINT = "InsuranceHint"
    /**
     * The fuel-after-loading labels share the FuelAfterLoading stem, with Disabled/Enabled
     * toggles, an Amount field and a contract selection.
     */
    const val FUEL_AFTER_LOADING_DISABLED = "FuelAfterLoadingDisabled"
    const val FUEL_AFTER_LOADING_ENABLED = "FuelAfterLoadingEnabled"
    const val FUEL_AFTER_LOADING_AMOUNT = "FuelAfterLoadingAmount"
    const val FUEL_AFTER_LOADING_SELECT_SERVICE_CONTRACT = "FuelAfterLoadingSelectServiceContract"
    const val BONUS_DISABLED = "BonusDisabled"
    const val BONUS_ENABLED = "BonusEnabled"
    const val REPLENISHMENT_TYPE = "ReplenishmentType"
    const val SELECT_CONTRACT = "SelectContract"
    const val PAYMENT_METHOD = "PaymentMethod"
    const val MARKETING_MULTI_SERVICE_MAY_2025 = "MarketingMultiServiceMay2025"
    const val INSTALLED = "Installed"
    const val GEOLOCATION_SKIP = "GeoLocation_Skip"
    const val GEOLOCATION_NOTIFICATION_SKIP = "GeolocationNotification_Skip"
    /**
     * The subscription item actions share the CargoSubscriptionItem stem, which
     * CARGO_SUBSCRIPTION_ITEM below also uses on its own.
     */
    const val CARGO_SUBSCRIPTION_ITEM_CHANGE = "CargoSubscriptionItemChange"
    const val CARGO_SUBSCRIPTION_ITEM_CREATE = "CargoSubscriptionItemCreate"
    const val CARGO_SUBSCRIPTION_ITEM_DELETE = "CargoSubscriptionItemDelete"
    const val EMPTY_RESULT_CREATE_SUBSCRIPTION = "EmptyResult_CreateSubscription"
    const val CARGO_SUBSCRIPTION_ITEM = "CargoSubscriptionItem"
    const val CARGO_SUBSCRIPTION_TAB = "CargoSubscriptionTab"
    const val OBLIGATORY_CARGO_ITEM = "Obligatory_CargoItem"
    const val CARGO_ITEM = "CargoItem"
    const val CARGO_ITEM_ADD_FAVORITE = "CargoItem_AddFavorite"
    const val CARGO_ITEM_REMOVE_FAVORITE = "CargoItem_RemoveFavorite"
    const val CARGO_ITEM_RESERV_ORIGIN = "CargoItemReservOrigin"
    const val CARGO_ITEM_RESERV = "CargoItemReserv"
    const val FAVORITE_TAB = "FavoriteTab"
    const val MY_TRADES_TAB = "MyTradesTab"
    /**
     * The Kotlin names here start with FILTER_, but every value starts with Filters_, with an s.
     * FILTER_APPLYED keeps the value Filters_Applyed exactly as written.
     */
    const val FILTER_BACK = "Filters_Back"
    const val FILTER_APPLYED = "Filters_Applyed"
    const val FILTER_START_DATE = "Filters_StartDate"
    const val FILTER_END_DATE = "Filters_EndDate"
    const val FILTER_EXPRESS_PAYMENT = "Filters_ExpressPayment"
    const val FILTER_FUEL_AFTER_LOADING = "Filters_FuelAfterLoading"
    const val FILTER_TRUCK = "Filters_Truck"
    const val FILTER_SELECT_TRAILER = "Filters_SelectTrailer"
    const val FILTER_TARIFF_AUCTION = "Filters_Tariff_Auction"
    const val FILTER_TARIFF_PROPOSAL_COST = "Filters_Tariff_ProposalCost"
    const val FILTER_TARIFF_FIXED = "Filters_Tariff_Fixed"
    /**
     * Weight and capacity each come as a _From/_To pair under the Filters_ prefix.
     */
    const val FILTER_CARGO_WEIGHT_FROM = "Filters_CargoWeight_From"
    const val FILTER_CARGO_WEIGHT_TO = "Filters_CargoWeight_To"
    const val FILTER_CAPACITY_FROM = "Filters_Capacity_From"
    const val FILTER_CAPACITY_TO = "Filters_Capacity_To"
    const val FILTER_CARGO_SUBSCRIPTION_CREATE = "Filters_CargoSubscription_Create"
    const val FILTER_DIRECTION_FROM = "Filters_DirectionFrom"
    const val FILTER_DIRECTION_TO = "Filters_DirectionTo"
    const val SEARCH_FILTERS = "SearchFilters"
    const val SKIP = "Skip"
    const val SWAP_DIRECTION = "SwapDirection"
    /**
     * The Sum_ and Withdraw_ labels each use an underscore between the group word and the step,
     * unlike WITHDRAW_COMPLETED's plain sibling WITHDRAW.
     */
    const val SUM_CONFIRM = "Sum_Confirm"
    const val SUM_AMOUNT = "Sum_Amount"
    const val WITHDRAW_COMPLETED = "Withdraw_Completed"
    const val WITHDRAW_TRANSFER = "Withdraw_Transfer"
    const val WITHDRAW_BACK = "Withdraw_Back"
    const val WITHDRAW_AMOUNT = "Withdraw_Amount"
    const val SET_ARRIVAL_DATE = "SetArrivalDate"
    const val SET_DEPARTURE_DATE = "SetDepartureDate"
    const val SORT_OPTIONS = "SortOptions"
    const val USER_NOTIFICATIONS = "UserNotifications"
    const val CARD = "Card"
    /**
     * The manual downloads put the role name before _Download: DriverManual or CarrierManual.
     */
    const val DRIVER_MANUAL_DOWNLOAD = "DriverManual_Download"
    const val CARRIER_MANUAL_DOWNLOAD = "CarrierManual_Download"
    const val MONO_ACCOUNT_REPLENISH = "MonoAccountReplenish"
    const val MONO_ACCOUNT_ITEM = "MonoAccountItem"
    const val SET_RATING = "SetRating"
    const val TRANSACTION_ITEM = "Transaction_Item"
    /**
     * The transaction filter labels nest: Transactions_Filter, then Transactions_Filter_Settings,
     * then one more word per settings action. Startdate and Enddate are lower-case after the first
     * letter, unlike Filters_StartDate above.
     */
    const val TRANSACTIONS_FILTER_RESET = "Transactions_Filter_Reset"
    const val TRANSACTIONS_FILTER_SETTINGS_RESET = "Transactions_Filter_Settings_Reset"
    const val TRANSACTIONS_FILTER_SETTINGS_CLOSE = "Transactions_Filter_Settings_Close"
    const val TRANSACTIONS_FILTER_SETTINGS_APPLY = "Transactions_Filter_Settings_Apply"
    const val TRANSACTIONS_FILTER_SETTINGS_STARTDATE = "Transactions_Filter_Settings_Startdate"
    const val TRANSACTIONS_FILTER_SETTINGS_ENDDATE = "Transactions_Filter_Settings_Enddate"
    const val TRANSACTIONS_FILTER_SETTINGS = "Transactions_Filter_Settings"
    const val TRANSACTIONS_FILTER = "Transactions_Filter"
}
