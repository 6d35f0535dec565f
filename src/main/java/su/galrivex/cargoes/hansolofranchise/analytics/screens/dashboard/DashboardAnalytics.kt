/*
 * Reports user actions on the dashboard screen as analytics events. Each method builds a fresh
 * sender for ScreenNames.Dashboard with an action and a fixed target name, may attach an item id,
 * and sends it with the caller's result, which defaults to success. The object keeps no state, so
 * the methods can be called independently and in any order. A few methods break the common
 * pattern. The business-account event picks its target name from a flag, the settings event passes
 * an extra false to sendEvent, and the profile event uses the Open action instead of Click.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.dashboard

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Аналитика экрана [Dashboard]
 * */
object DashboardAnalytics {

    /**
     * Click
     * MonoAccountItem
     *
     * Клик по счёту
     * Параметры:
     * - item_id
     */
    fun sendMonoAccountItemEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Attaches the clicked account's id as the item id, so each account's clicks can be told
        // apart.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MonoAccountItem")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    /**
     * Click
     * MonoAccountReplenish
     *
     * Пополнение счета
     * Параметры:
     *  item_id
     * */
    fun sendMonoAccountReplenishEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Uses the same item id handling as the account click, under the replenish target.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MonoAccountReplenish")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    /**
     * Click
     * SearchCargoLabel
     * */
    fun sendSearchCargoLabelEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        // No item id is added, so the event carries only the screen, action and target.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "SearchCargoLabel")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * MyTransportationItem
     *
     * параметры:
     * item_id
     *
     * */
    fun sendMyTransportationItemEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Attaches the id of the clicked transportation entry.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MyTransportationItem")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    /**
     * Click
     * MyTransportationsButton
     *
     * Кнопка всех грузов
     * */
    fun sendMyTransportationsButtonEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MyTransportationsButton")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * MyTransportations
     *
     * Раздел груз в меню
     * */
    fun sendMyTransportationsEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MyTransportations")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * FuelMap
     *
     * Раздел стоимость топлива
     * */
    fun sendFuelMapEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "FuelMap")
            .sendEvent(operationResult)
    }

    /**
     * Open
     * UserProfile
     *
     * Профиль пользователя
     * */
    fun sendUserProfileEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        // This is the only event in this object that uses the Open action rather than Click.
        AppMetricaSender(ScreenNames.Dashboard, "Open", "UserProfile")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * UserNotifications
     *
     * Раздел уведомления
     * */
    fun sendUserNotificationsEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "UserNotifications")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * SupportPhone
     *
     * Телефон поддержки
     * */
    fun sendSupportPhoneEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "SupportPhone")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * Support
     *
     * Раздел поддержка
     * */
    fun sendSupportEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Dashboard, "Click", "Support")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * BusinessAccount
     * либо
     * Click
     * BusinessAccountWithdraw
     *
     * Параметры:
     * item_id
     * */
    fun sendBusinessAccountEvent(
        itemId: String?,
        toTransfer: Boolean,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // toTransfer selects the target name: true sends BusinessAccountWithdraw and false sends
        // BusinessAccount. Unlike the other item-id events here, itemId may be null, and it is
        // passed to addItemId as it is.
        AppMetricaSender(
            ScreenNames.Dashboard, "Click",
            if (toTransfer) "BusinessAccountWithdraw" else "BusinessAccount"
        )
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    /**
     * Click
     * Settings
     *
     * Раздел настройки
     * */
    fun sendSettingsEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        // This is the only call in these files that passes a second argument, false, to sendEvent;
        // every other event calls it with the result alone.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "Settings")
            .sendEvent(operationResult, false)
    }

    /**
     * Click
     * GeoLocation_Enable
     *
     * нажатие на кнопку включения геолокации
     * */
    fun sendGeolocationEnableClickEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        // Fires on the tap of the enable button only, so it records the tap itself, not what
        // geolocation state follows.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "GeoLocation_Enable")
            .sendEvent(operationResult)
    }

    /**
     * Click
     * MarketingMultiServiceMay2025
     *
     * переход по баннеру Multiservice
     * */
    fun sendMultiserviceBannerClickEvent(
        operationResult: OperationResult = OperationResult.Success
    ) {
        // The target name is a fixed string, so every click on this banner is reported under the
        // same name whatever the banner shows.
        AppMetricaSender(ScreenNames.Dashboard, "Click", "MarketingMultiServiceMay2025")
            .sendEvent(operationResult)
    }

}
