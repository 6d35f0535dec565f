/*
 * Covers the carrier's support features through their view models: the contact menu, messages to
 * technical support, support requests and the chat on a request. Each test checks the backend's
 * side through session.called or the backend's database, in addition to the view model state.
 * firstEvent starts listening before the action, and the returned function is read later inside
 * idleUntil. Empty input is tried first in the message and request tests, and must be refused
 * before any request goes out.
 */
package su.galrivex.cargoes.hansolofranchise.support

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.cargo.called
import su.galrivex.cargoes.hansolofranchise.cargo.firstEvent
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.chat.ChatViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us.MailUsElement
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us.MailUsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us.MailUsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.SupportRequestsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create.CreateSupportRequestScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create.CreateSupportRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support.TechnicalSupportScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support.TechnicalSupportViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support.TechnicalSupportViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J54: the carrier is offered technical support and support requests. */
    @Test
    fun choosesContact() {
        // Features are fetched and awaited before the menu is built, so getMailUsElements sees
        // them.
        runBlocking { provideDependency<UserFeaturesRepositoryAuth>().value.updateUserFeatures() }
        val vm = MailUsViewModelFactory().create(MailUsViewModel::class.java)
        // List equality also fixes the order: technical support first, then support requests.
        assertEquals(listOf(MailUsElement.TechnicalSupport, MailUsElement.SupportRequests), vm.getMailUsElements())
    }

    /** J55: a message to technical support reaches the backend; an empty one is not sent. */
    @Test
    fun sendsMessageToTechnicalSupport() {
        val vm = TechnicalSupportViewModelFactory().create(TechnicalSupportViewModel::class.java)
        val event = vm.screenEventFLow.firstEvent()
        vm.onSendMessageClicked()
        // The empty message must not produce any POST to the support endpoint.
        assertFalse(session.called("POST", "api/v1/support/"))
        vm.onMessageChanged("Не открывается карта")
        vm.onSendMessageClicked()
        idleUntil { event() == TechnicalSupportScreenEvent.MessageSent }
        // Delivery is checked in the backend's stored support messages, not only by the event.
        assertTrue(session.backend.db()["_supportMessages"].toString().contains("Не открывается карта"))
    }

    /** J57: the list shows requests in work; a new request of a chosen type (the screen passes its value) is created and listed in work. */
    @Test
    fun listsAndCreatesSupportRequests() {
        val list = SupportRequestsViewModel.Factory().create(SupportRequestsViewModel::class.java)
        idleUntil { !list.screenStateFlow.value.isLoading }
        // Exactly one request, "sr-1", is listed before creation.
        assertEquals(listOf("sr-1"), list.screenStateFlow.value.items.map { it.id })
        // The type value is taken from the first of the backend's support types, as the screen
        // would pass it.
        val vm = CreateSupportRequestViewModel.Factory(session.backend.db()["supportTypes"].asJsonArray[0].asJsonObject["value"].asString).create(CreateSupportRequestViewModel::class.java)
        val event = vm.screenEventFlow.firstEvent()
        vm.onCreateSupportRequest()
        // Read without waiting, so the comment error is expected to be set synchronously by the
        // refused create.
        assertNotNull(vm.screenStateFlow.value.commentError)
        vm.onCommentChanged("Ошибка в приложении")
        vm.onCreateSupportRequest()
        idleUntil { event() == CreateSupportRequestScreenEvent.RequestCreated }
        // The backend now holds two requests: "sr-1" and the new one.
        assertEquals(2, session.backend.db()["supportRequests"].asJsonArray.size())
        // The list view model does not pick up the new request on its own; onRefresh reloads it.
        list.onRefresh()
        idleUntil { list.screenStateFlow.value.items.size == 2 }
    }

    /** J58: the chat shows the comments and sends a new one. */
    @Test
    fun chatsInSupportRequest() {
        val vm = ChatViewModel.Factory("sr-1", ChatScreenMode.SUPPORT).create(ChatViewModel::class.java)
        // The chat opens with one stored comment.
        idleUntil { vm.screenStateFlow.value.messages.size == 1 }
        // The input has spaces around it; the assertion below expects the trimmed text "Спасибо".
        vm.onInputMessage("  Спасибо  ")
        vm.onSentMessage()
        // Waits until the comment POST has been made and no message is still pending, so the
        // failed flag checked next is final.
        idleUntil { session.called("POST", "api/v1/support/requests/sr-1/comments") && vm.screenStateFlow.value.messages.none { it.isPending } }
        assertTrue(vm.screenStateFlow.value.messages.any { it.message == "Спасибо" && !it.isFailed })
    }
}
