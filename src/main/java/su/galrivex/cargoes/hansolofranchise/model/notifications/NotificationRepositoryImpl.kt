/*
 * Implements the notifications repository by running each API gateway call inside a new
 * APIRequestExecutor and returning the resulting ExecutionResult. Every method gets the gateway
 * from retrofitFactory at call time, so the class keeps no state between calls and calls need no
 * particular order. Most methods pass the executor's result through unchanged. getNotifications
 * maps a successful response into Notifications, and readAllNotificationsInGroup reduces its
 * result to a Boolean.
 */
package su.galrivex.cargoes.hansolofranchise.model.notifications

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.Notifications
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ReceivedNotificationRequest
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.ChatsByIdResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter

class NotificationRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory
) : NotificationsRepository {

    /**
     * The to argument is forwarded as the gateway's limit parameter together with offset and the
     * showAdvertising flag.
     */
    override suspend fun getNotifications(
        showAdvertising: Boolean,
        offset: Int,
        to: Int,
    ): ExecutionResult<Notifications> {
        return when (val defaultResult = APIRequestExecutor().readData {
            retrofitFactory.getApiGateway().getNotifications(
                showAdvertising = showAdvertising,
                offset = offset,
                limit = to
            )
        }) {
            is ExecutionResult.Success -> {
                // Only a success is mapped through mapToNotifications; an Error is returned as is,
                // so callers see the executor's failure unchanged.
                ExecutionResult.Success(defaultResult.data.mapToNotifications())
            }
            is ExecutionResult.Error -> defaultResult
        }

    }


    override suspend fun getNotificationDetails(id: String): ExecutionResult<NotificationDetails> =
        APIRequestExecutor().readData {
            retrofitFactory.getApiGateway().getNotificationDetails(id)
        }

    /**
     * Takes the same id and returns the same NotificationDetails type as getNotificationDetails,
     * but calls the gateway's V2 method.
     */
    override suspend fun getNotificationDetailsV2(id: String): ExecutionResult<NotificationDetails> =
        APIRequestExecutor().readData {
            retrofitFactory.getApiGateway().getNotificationDetailsV2(id)
        }


    override suspend fun readNotification(id: String) = APIRequestExecutor().readData {
        retrofitFactory.getApiGateway().readNotification(
            id
        )
    }


    /**
     * Reports receipt as a one-element list holding a ReceivedNotificationRequest whose value is
     * the serialized timestamp.
     */
    override suspend fun receivedNotification(id: String): ExecutionResult<Unit> {
        val currentDate: DateTime = DateTime.now(DateTimeZone.UTC)
        val moshiAdapter = JodaDateJsonAdapter()
        // The timestamp is taken once, before the request starts, in UTC, as the Joda adapter labels
        // the fields it writes as UTC; it serializes the value in the format of other payloads.
        val adapter = moshiAdapter.toJson(currentDate)
        return APIRequestExecutor().readData {
            retrofitFactory.getApiGateway().receivedNotification(id, listOf(
                ReceivedNotificationRequest(value = adapter)
            ))
        }
    }

    /**
     * Uses the same offset and to pair as getNotifications, but returns the executor's result
     * without mapping.
     */
    override suspend fun getNotificationsByGroupId(
        id: String,
        offset: Int,
        to: Int,
    ) = APIRequestExecutor().readData {
        retrofitFactory.getApiGateway().getNotificationsByGroupId(id, offset, to)
    }

    override suspend fun getNotificationsGroups() = APIRequestExecutor().readData {
        retrofitFactory.getApiGateway().getNotificationsGroups()
    }

    /**
     * Paged like getNotificationsByGroupId, but fetches chats through getChatsByGroupId and is
     * typed as ChatsByIdResponse.
     */
    override suspend fun getChatsByGroupsId(
        id: String,
        offset: Int,
        to: Int,
    ): ExecutionResult<ChatsByIdResponse> = APIRequestExecutor().readData {
        retrofitFactory.getApiGateway().getChatsByGroupId(id, offset, to)
    }

    override suspend fun getPushForSettings() = APIRequestExecutor().readData {
        retrofitFactory.getApiGateway().getPushForSettings()
    }

    override suspend fun readAllNotificationsInGroup(id: String): Boolean {
        // Goes through sendData rather than readData, and the success payload exposes a raw
        // response whose status code is checked below.
        val result = APIRequestExecutor().sendData {
            retrofitFactory.getApiGateway().readAllNotificationsInGroup(id)
        }

        // Only an HTTP 200 response counts as success
        return when (result) {
            is ExecutionResult.Success -> {
                // A Success whose raw code differs from NetworkCode.OK still yields false, as does
                // any Error.
                result.data.raw().code == NetworkCode.OK
            }
            is ExecutionResult.Error -> false
        }
    }

    /**
     * Also uses sendData, but unlike readAllNotificationsInGroup it returns the executor's result
     * as is.
     */
    override suspend fun checkUnreadMessagesCount() = APIRequestExecutor().sendData {
        retrofitFactory.getApiGateway().checkUnreadMessagesCount()
    }


}
