/*
 * Builds a PushPayload from the string key-value data of a Firebase message. The type, item type
 * and kind strings go through their enums' lookup functions, and every other field is copied out
 * by key.
 */
package su.galrivex.cargoes.hansolofranchise.utils.extensions

import com.google.firebase.messaging.RemoteMessage

import su.galrivex.cargoes.hansolofranchise.core.extensions.toList
import su.galrivex.cargoes.hansolofranchise.push.data.PushItemType
import su.galrivex.cargoes.hansolofranchise.push.data.PushKind
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.push.data.PushType

/**
 * Преобразовать данные пуш-уведомления в нужную модель
 * @return данные пуш-уведомления в нужной модели
 */
fun RemoteMessage.toPushPayload(): PushPayload {
    // Keys are matched case-sensitively and mix styles: "ItemType" and the order, wallet, contract
    // and subscription keys are capitalised, the rest are lower case.
    val remoteDataType: String? = data["type"]
    val remoteItemType: String? = data["ItemType"]
    val remoteTypeKind: String? = data["kind"]

    val type: PushType = PushType.getTypeByValue(remoteDataType)
    val itemType: PushItemType = PushItemType.getItemTypeByValue(remoteItemType)
    val kind: PushKind = PushKind.getKindByValue(remoteTypeKind)

    // Absent text fields become empty strings; only customData and orderPlacementMatches are left
    // to carry null.
    val title: String = data["title"] ?: ""
    val body: String = data["body"] ?: ""
    val pushId: String = data["id"] ?: ""
    val itemId: String = data["itemId"] ?: ""
    val customData: String? = data["data"]
    // Kotlin's String?.toBoolean() is true only for "true" in any letter case, so a missing or
    // other value gives false.
    val isSystem: Boolean = data["isSystem"].toBoolean()

    val orderNumber: String = data["OrderNumber"] ?: ""
    val orderPlacementMatches: String? = data["OrderPlacementMatches"]
    val walletId: String = data["WalletId"] ?: ""
    val contractId: String = data["ContractId"] ?: ""
    val pushSubscriptionId: String = data["PushSubscriptionId"] ?: ""

    return PushPayload(
        type = type,
        itemType = itemType,
        title = title,
        body = body,
        id = pushId,
        itemId = itemId,
        data = customData,
        isSystem = isSystem,
        kind = kind,
        orderNumber = orderNumber,
        orderPlacementMatches = orderPlacementMatches.toList(),
        walletId = walletId,
        contractId = contractId,
        pushSubscriptionId = pushSubscriptionId,
    )
}
