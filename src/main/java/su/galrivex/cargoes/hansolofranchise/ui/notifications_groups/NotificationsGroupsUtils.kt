/*
 * Turns a stored Notification into a PushPayload, resolving its raw type, item type and kind
 * through the push enums' lookup functions and copying title, body and ids across.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups

import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notification
import su.galrivex.cargoes.hansolofranchise.core.extensions.toList
import su.galrivex.cargoes.hansolofranchise.push.data.PushItemType
import su.galrivex.cargoes.hansolofranchise.push.data.PushKind
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.push.data.PushType

fun Notification.toPushPayload(): PushPayload {
    val type = PushType.getTypeByValue(type)
    val itemType = PushItemType.getItemTypeByValue(itemType)
    val kind = PushKind.getKindByValue(kind)
    // Extras come from additionalData by safe cast, so a missing key or wrong-typed value becomes
    // null; data and isSystem stay nullable, while the order, wallet, contract and subscription
    // strings fall back to empty.
    return PushPayload(
        type = type,
        itemType = itemType,
        title = title,
        body = body,
        id = id,
        itemId = itemId,
        data = additionalData["data"] as? String,
        isSystem = additionalData["isSystem"] as? Boolean,
        kind = kind,
        orderNumber = (additionalData["OrderNumber"] as? String).orEmpty(),
        orderPlacementMatches = (additionalData["OrderPlacementMatches"] as? String).toList(),
        walletId = (additionalData["WalletId"] as? String).orEmpty(),
        contractId = (additionalData["ContractId"] as? String).orEmpty(),
        pushSubscriptionId = (additionalData["PushSubscriptionId"] as? String).orEmpty(),
    )
}
