package su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeatureValue

/**
 * Полезные расширения по проверке функционала ([UserFeature]) для пользователя
 */

/**
 * Анонимный перевозчик
 */
fun List<UserFeature>.isAnonymousCarrier(): Boolean {
    // Only the value of each feature is compared, by equals, so any other fields of a UserFeature
    // play no part. An empty list gives false, and repeated entries give the same answer as a
    // single one. Each call builds a new list of values and scans it, so checking several features
    // costs one pass per check. Every other function in this file follows the same rule.
    return this.map { it.value }.contains(UserFeatureValue.ANONYMOUS_CARRIER)
}

/**
 * Анонимный водитель
 */
fun List<UserFeature>.isAnonymousDriver(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.ANONYMOUS_DRIVER)
}

/**
 * Возможность заправиться после налива
 */
fun List<UserFeature>.isFuelAfterLoadingAvailable(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.FUEL_AFTER_LOADING)
}

/**
 * Просмотр баланса
 */
fun List<UserFeature>.isViewBalance(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_BALANCE)
}

/**
 * Просмотр транзакций
 */
fun List<UserFeature>.isViewTransactions(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_TRANSACTIONS)
}

/**
 * Просмотр точек продаж на карте
 */
fun List<UserFeature>.isViewPointOfSalesMap(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_POINT_OF_SALES_MAP)
}

/**
 * Формирование платежа по счету
 */
fun List<UserFeature>.isCreatePaymentInvoice(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.CREATE_PAYMENT_INVOICE)
}

/**
 * Сообщить о проблеме
 */
fun List<UserFeature>.isReportProblem(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.REPORT_PROBLEM)
}

/**
 * Техподдержка / чат поддержки
 */
fun List<UserFeature>.isSupportService(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.SUPPORT_SERVICE)
}

/**
 * Геолокации
 */
fun List<UserFeature>.isGeoLocations(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.GEO_LOCATIONS)
}

/**
 * Геолокации в фоновом режиме
 */
fun List<UserFeature>.isGeoLocationsBackground(): Boolean {
    // Only GEO_LOCATIONS_BACKGROUND is checked here. A list that holds it without GEO_LOCATIONS
    // still returns true, so callers that need both must call both functions.
    return this.map { it.value }.contains(UserFeatureValue.GEO_LOCATIONS_BACKGROUND)
}

/**
 * Транспортные ресурсы: машины, прицепы, водители
 */
fun List<UserFeature>.isTransportResources(): Boolean {
    // TRANSPORT_RESOURCES is a separate value. The add-driver, add-trailer and add-truck checks
    // below do not look at it, and it does not turn them on.
    return this.map { it.value }.contains(UserFeatureValue.TRANSPORT_RESOURCES)
}

/**
 * Отчеты для бизнеса
 */
fun List<UserFeature>.isReportsForMonopolyBusiness(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.REPORTS_FOR_MONOPOLY_BUSINESS)
}

/**
 * Индивидуальные лимиты
 */
fun List<UserFeature>.isIndividualLimits(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.INDIVIDUAL_LIMITS)
}

/**
 * Просмотр бизнес аккаунта
 */
fun List<UserFeature>.isBusinessAccountView(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.BUSINESS_ACCOUNT_VIEW)
}

/**
 * Просмотр рейтинга машин
 */
fun List<UserFeature>.isViewTruckRatings(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_TRUCK_RATINGS)
}

/**
 * Просмотр моих сделок
 */
fun List<UserFeature>.isViewMyTrades(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_MY_TRADES)
}

/**
 * Возможность добавить водителя
 */
fun List<UserFeature>.isAddDriverResourceAvailable(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.ADD_DRIVER_RESOURCE)
}

/**
 * Просмотр заявок на ремонт
 */
fun List<UserFeature>.isViewRepairRequests(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_REPAIR_REQUESTS)
}

/**
 * Создание заявок на ремонт
 */
fun List<UserFeature>.isSetRepairRequests(): Boolean {
    // Creating repair requests does not need VIEW_REPAIR_REQUESTS. The two values are checked on
    // their own.
    return this.map { it.value }.contains(UserFeatureValue.SET_REPAIR_REQUESTS)
}

/**
 * Добавление ресурса прицеп
 */
fun List<UserFeature>.isAddTrailerResource(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.ADD_TRAILER_RESOURCE)
}

/**
 * Добавление ресурса машина
 */
fun List<UserFeature>.isAddTruckResource(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.ADD_TRUCK_RESOURCE)
}

/**
 * Просмотр дашборда перевозчика
 */
fun List<UserFeature>.isViewCarrierDashboard(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_CARRIER_DASHBOARD)
}

/**
 * Просмотр дашборда водителя
 */
fun List<UserFeature>.isViewDriverDashboard(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_DRIVER_DASHBOARD)
}

/**
 * Создавать заявки на грузы
 */
fun List<UserFeature>.isSetLoadRequests(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.SET_LOAD_REQUESTS)
}

/**
 * Создавать заявки в поддержку
 */
fun List<UserFeature>.isSetSupportRequests(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.SET_SUPPORT_REQUESTS)
}

/**
 * Просматривать заявки в поддержку
 */
fun List<UserFeature>.isViewSupportRequests(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.VIEW_SUPPORT_REQUESTS)
}

/**
 * Подключение пользователя к нескольким сервисам
 */
fun List<UserFeature>.isMultiServiceConnected(): Boolean {
    // The result depends only on whether MULTI_SERVICE_CONNECTED is present. It does not count any
    // services in the list.
    return this.map { it.value }.contains(UserFeatureValue.MULTI_SERVICE_CONNECTED)
}

/**
 * Избранное
 */
fun List<UserFeature>.isAllowFavorites(): Boolean {
    return this.map { it.value }.contains(UserFeatureValue.ALLOW_FAVORITES)
}
