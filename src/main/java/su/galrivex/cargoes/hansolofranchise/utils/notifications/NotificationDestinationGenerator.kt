/*
 * Turns a push payload into in-app navigation on the NavController passed to the constructor.
 * navigateTo chooses a handler by the payload's item type. Each handler picks a destination and
 * builds that fragment's argument bundle from payload fields such as itemId, id, orderNumber and
 * type, then calls navigate. Item types without a branch produce no navigation. Found-request
 * matches do not travel in the bundle: they are written as JSON to NavObjectStore under the id
 * found in the action's own arguments, and the destination is opened afterwards.
 */
package su.galrivex.cargoes.hansolofranchise.utils.notifications

import android.os.Bundle
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.push.data.PushItemType
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.push.data.PushType
import su.galrivex.cargoes.hansolofranchise.ui.advertising_notification.AdvertisingNotificationFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.business_account.SingleAccountFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.FoundRequestsData
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.CreateInvoiceFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.OperationDetailsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription.CargoesBySubscriptionFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchFragmentArgs
import su.galrivex.cargoes.hansolofranchise.utils.services.PushPayloadConverter

class NotificationDestinationGenerator(
    private val navigation: NavController
) {
    /**
     * TRANSACTION and PAYMENT_INVOICE share one handler. Any item type not listed falls to the
     * else branch, so the push opens nothing.
     */
    fun navigateTo(payload: PushPayload) {
        when (payload.itemType) {
            PushItemType.ORDER_PLACEMENT -> toAvailableCargo(payload)
            PushItemType.ORDER_PLACEMENT_MATCHES -> toFoundRequest(payload)
            PushItemType.ELECTRONIC_DOCUMENT -> toOwnRequestDetails(payload)
            PushItemType.TRANSPORTATION -> toTransportation(payload)
            PushItemType.ELECTRONIC_DOCUMENT_GRID_VIEW -> toTransportations(payload)
            PushItemType.CARGO_SUBSCRIPTION -> toCargoBySubscription(payload)
            PushItemType.NOTIFICATION -> toNotificationDetails(payload)
            PushItemType.ADVERTISING_FUEL -> toAdvertising(payload)
            PushItemType.OBLIGATORY -> toObligatoryCargo(payload)
            PushItemType.TRANSACTION,
            PushItemType.PAYMENT_INVOICE -> toMultiService(payload)
            PushItemType.BUSINESS_ACCOUNT_TRANSACTION -> toSingleAccount(payload)
            PushItemType.MY_TRADES_GRID_VIEW -> toMyTrades()
            PushItemType.SEARCH_CARGOES_GRID_VIEW -> toSearch()
            else -> Unit
        }
    }

    /**
     * For the listed overdraft and multi-service kinds, the screen is keyed by the payload's id.
     * For every other kind it is keyed by itemId. This is the reverse of toMultiService, whose
     * fallback branch uses id.
     */
    fun toNotificationDetails(pushPayload: PushPayload) {
        val id = when (pushPayload.type) {
            PushType.MULTI_SERVICE_OVERDRAFT_ATTACHED,
            PushType.MULTI_SERVICE_OVERDRAFT_DETACHED,
            PushType.MULTI_SERVICE_OVERDRAFT_INVOICE_PAID,
            PushType.MULTI_SERVICE_OVERDRAFT_INVOICE_ISSUED,
            PushType.MULTI_SERVICE_OVERDRAFT_CONTRACT_BLOCKED,
            PushType.MULTI_SERVICE_OVERDRAFT_CONTRACT_UNBLOCKED,
            PushType.MULTI_SERVICE_RESUMED,
            PushType.MULTI_SERVICE_PAYMENT_RECEIVED,
            PushType.MULTI_SERVICE_THRESHOLD_CHANGED,
                -> pushPayload.id

            else -> pushPayload.itemId
        }
        val args = NotificationDetailsFragmentArgs(
            id,
            true,
        ).toBundle()

        navigation.navigate(R.id.notificationDetailsFragment, args)
    }

    private fun toTransportation(payload: PushPayload) {
        // Opens the single request screen rather than the tabs list, as the carrier's request or
        // the driver's trip by the push's kind.
        val args = PushPayloadConverter.createRequestDetailsArguments(payload)
        navigation.navigate(R.id.requestDetailsTabsFragment, args)
    }

    /**
     * Both search entries open searchFragment; only toTrades differs.
     */
    private fun toMyTrades() {
        val args = SearchFragmentArgs(
            toTrades = true,
        ).toBundle()

        navigation.navigate(R.id.searchFragment, args)
    }

    private fun toSearch() {
        val args = SearchFragmentArgs(
            toTrades = false,
        ).toBundle()

        navigation.navigate(R.id.searchFragment, args)
    }

    /**
     * walletId wins when it is non-empty; an empty walletId falls back to contractId. For example,
     * walletId "" and contractId "c1" pass "c1" as walletId. The push's itemId becomes the
     * transaction to show.
     */
    private fun toSingleAccount(pushPayload: PushPayload) {
        val id = pushPayload.itemId
        val contractId = pushPayload.walletId.ifEmpty { pushPayload.contractId }
        val args = SingleAccountFragmentArgs(
            null,
            walletId = contractId,
            transactionId = id,
        ).toBundle()
        navigation.navigate(R.id.singleAccountFragment, args)
    }

    private fun toAvailableCargo(pushPayload: PushPayload) {
        // Only CARRIER_PROPOSAL_COST_ACCEPTED sets the flag. Every other order-placement push
        // opens the same cargo screen with it false.
        val isCostAccepted = pushPayload.type == PushType.CARRIER_PROPOSAL_COST_ACCEPTED
        val args = CargoFragmentArgs(
            cargoId = pushPayload.itemId,
            orderNumber = pushPayload.orderNumber,
            isCostAccepted = isCostAccepted,
        ).toBundle()

        navigation.navigate(R.id.cargoFragment, args)
    }

    /**
     * Unlike toTransportation, grid-view pushes open the tabs list, always with the TRIP type, and
     * build their bundle locally rather than through PushPayloadConverter.
     */
    private fun toTransportations(pushPayload: PushPayload) {
        val args = createRequestDetailsArgs(pushPayload, RequestType.TRIP)
        navigation.navigate(R.id.transportationsTabsFragment, args)
    }

    private fun createRequestDetailsArgs(pushPayload: PushPayload, type: RequestType): Bundle {
        // The cancelled flag is true only for TRANSPORTATION_CANCELLED; every other kind passes
        // false.
        val isCancelled = pushPayload.type == PushType.TRANSPORTATION_CANCELLED
        return RequestDetailsTabsFragmentArgs(
            pushPayload.itemId,
            pushPayload.orderNumber,
            type,
            isCancelled
        ).toBundle()
    }

    private fun toOwnRequestDetails(pushPayload: PushPayload) {
        // Electronic document pushes open the same request screen, its type chosen by the push's
        // kind.
        val args = PushPayloadConverter.createRequestDetailsArguments(pushPayload)
        navigation.navigate(R.id.requestDetailsTabsFragment, args)
    }

    private fun toObligatoryCargo(pushPayload: PushPayload) {
        // The request type is written fully qualified because the imported RequestType comes from
        // the core.entities.request package, while this argument takes the one from
        // core.entities.cargo.
        val args = CargoRequestFragmentArgs(
            cargoId = pushPayload.itemId,
            requestType = su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Obligatory,
        ).toBundle()
        navigation.navigate(R.id.cargoRequestFragment, args)
    }

    /**
     * Subscription and advertising pushes both open their notification with wasRead set to true,
     * keyed by itemId.
     */
    private fun toCargoBySubscription(pushPayload: PushPayload) {
        val args = CargoesBySubscriptionFragmentArgs(
            notificationId = pushPayload.itemId,
            wasRead = true,
        ).toBundle()

        navigation.navigate(R.id.cargoesBySubscriptionFragment, args)
    }

    private fun toAdvertising(pushPayload: PushPayload) {
        val args = AdvertisingNotificationFragmentArgs(
            notificationId = pushPayload.itemId,
            wasRead = true,
        ).toBundle()
        navigation.navigate(R.id.advertisingNotificationFragment, args)
    }

    private fun toMultiService(pushPayload: PushPayload) {
        // The destination and the bundle are chosen by two separate checks on the same kinds, so
        // the two must be changed together. Otherwise a fragment would receive another screen's
        // arguments.
        val isInvoice = pushPayload.type in listOf(
            PushType.MULTI_SERVICE_SUSPENDED,
            PushType.MULTI_SERVICE_SUSPENSION_WARNING,
        )
        val navId = if (isInvoice) {
            R.id.createInvoiceFragment
        } else if (pushPayload.type == PushType.MULTI_SERVICE_TRANSACTION_COMPLETED) {
            R.id.operationDetailsFragment
        } else {
            R.id.notificationDetailsFragment
        }

        // SUSPENDED or SUSPENSION_WARNING opens invoice creation with notificationId=itemId and
        // contractId=id. TRANSACTION_COMPLETED opens operation details with transactionId=itemId
        // and notificationId=id. Any other kind opens notification details keyed by id.
        val args = when (pushPayload.type) {
            PushType.MULTI_SERVICE_SUSPENDED,
            PushType.MULTI_SERVICE_SUSPENSION_WARNING,
                -> CreateInvoiceFragmentArgs(
                notificationId = pushPayload.itemId,
                contractId = pushPayload.id,
            ).toBundle()

            PushType.MULTI_SERVICE_TRANSACTION_COMPLETED -> OperationDetailsFragmentArgs(
                transactionId = pushPayload.itemId,
                notificationId = pushPayload.id,
            ).toBundle()

            else -> NotificationDetailsFragmentArgs(
                notificationId = pushPayload.id,
                wasRead = true,
            ).toBundle()
        }

        navigation.navigate(navId, args)
    }

    private fun toFoundRequest(pushPayload: PushPayload) {
        val matches = pushPayload.orderPlacementMatches
        // A push with no matches returns here, so nothing is stored and no screen opens.
        if (matches.isEmpty()) {
            return
        }
        val payload = FoundRequestsData(
            ids = matches,
            notificationId = pushPayload.id,
        )
        val directions = MainNavigationDirections.actionToFoundRequestsFragment()
        // Данные передаются через NavObjectStore по id из аргументов; ошибки навигации игнорируются
        runCatching {
            // A missing or empty id argument skips storing the data. Navigation below still runs.
            val id = directions.arguments.getString("id") ?: ""
            if (id.isNotEmpty()) {
                // A serialization failure turns into an empty string and is not stored. It does
                // not abort navigation.
                val json = runCatching {
                    NavObjectStore.getJsonAdapter(FoundRequestsData::class.java).toJson(payload)
                }.getOrNull() ?: ""
                if (json.isNotEmpty()) {
                    NavObjectStore.setJson(id, json)
                }
            }
            // Navigation runs after the store step, and it runs even when nothing was stored.
            navigation.navigate(directions)
        }
    }
}
