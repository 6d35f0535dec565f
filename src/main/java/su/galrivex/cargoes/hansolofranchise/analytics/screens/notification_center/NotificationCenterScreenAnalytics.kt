/*
 * Reports taps in the notification center as analytics events for ScreenNames.NotificationCenter.
 * The object keeps the last group id and chat id it was given. A group tap sets the group, and a
 * chat tap sets the chat and adds the stored group. Message, settings and read-all events attach
 * whatever ids are stored at that moment. The expected order is group, then chat, then message
 * actions; an event sent before them gets null ids. Push view events use no stored state.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.notification_center

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

internal object NotificationCenterScreenAnalytics {

    //Store the id of the group here so that it can be sent to other methods
    private var groupId: String? = null
    //Store the id of the chat here so that it can be sent to other methods
    private var chatId: String? = null

    fun sendClickGroupItemEvent(groupId: String, operationResult: OperationResult = OperationResult.Success) {
        this.groupId = groupId
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","GroupItem")
        sender.addGroupId(groupId)
        sender.sendEvent(operationResult)
    }

    fun sendClickChatItemEvent(chatId: String, operationResult: OperationResult = OperationResult.Success) {
        this.chatId = chatId
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","ChatItem")
        // This uses the group from the last group tap, which is null if no group has been tapped
        // yet.
        sender.addGroupId(groupId)
        sender.addChatId(chatId)
        sender.sendEvent(operationResult)
    }
    
    fun sendClickMessageItemEvent(itemId: String, itemType: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","MessageItem")
        sender.addGroupId(groupId)
        sender.addChatId(chatId)
        sender.addItemId(itemId)
        sender.addItemType(itemType)
        sender.sendEvent(operationResult)
    }

    fun sendClickMessageItemOpenDetailsEvent(itemId: String, itemType: String, operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","MessageItem_OpenDetails")
        sender.addGroupId(groupId)
        sender.addChatId(chatId)
        sender.addItemId(itemId)
        sender.addItemType(itemType)
        sender.sendEvent(operationResult)
    }

    fun sendClickSettingsEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","Settings")
        sender.addGroupId(groupId)
        sender.sendEvent(operationResult)
    }

    fun sendClickChatItemReadAllEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","ChatItem_ReadAll")
        sender.addGroupId(groupId)
        sender.addChatId(chatId)
        sender.sendEvent(operationResult)
    }
    
    /**
     * operationResult comes first and has a default, so callers that keep the default must pass
     * itemId, notificationId and itemType by name.
     */
    fun sendClickPushViewEvent(operationResult: OperationResult = OperationResult.Success, itemId: String, notificationId: String, itemType: String) {
        val sender = AppMetricaSender(ScreenNames.NotificationCenter, "Click","PushView")
        sender.addItemId(itemId)
        sender.addNotificationId(notificationId)
        sender.addItemType(itemType)
        sender.sendEvent(operationResult)
    }
}
