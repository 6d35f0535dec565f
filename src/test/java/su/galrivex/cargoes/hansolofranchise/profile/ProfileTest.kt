/*
 * Robolectric tests for the profile area of a signed-in carrier session. Most tests build a view
 * model from its factory and poll its state flow with idleUntil until it reaches a ready state
 * filled from the session's backend. Others check what reached the backend after an action, by
 * reading the stored JSON in db() or the list in calls(). The two screen tests seed the first user
 * in db() before screens.start(), then walk the real screens with click and at. The @After hook
 * closes the screens after every test.
 */
package su.galrivex.cargoes.hansolofranchise.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.data.constants.ContractStatus
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.reports.nextOf
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.profile.PlatformServicesState
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.about_application.AboutApplicationViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.agreements.AgreementState
import su.galrivex.cargoes.hansolofranchise.ui.profile.agreements.AgreementsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.agreements.AgreementsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.companies.CompaniesScreenState
import su.galrivex.cargoes.hansolofranchise.ui.profile.companies.CompaniesViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.companies.CompaniesViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactScreenState
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.ContactViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts.ServiceContractScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts.ServiceContractScreenState
import su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts.ServiceContractsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts.ServiceContractsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.SubscriptionViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.SubscriptionsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.SubscriptionsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet.TelegramConnectingDialogEvent
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet.TelegramConnectingDialogViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet.TelegramConnectingDialogViewModelFactory

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Kotlin runs property initializers in declaration order, so session exists when AppScreens is
     * built from it on the next field.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** J90: a carrier's profile shows its name and the platform services. */
    @Test
    fun profileScreen() {
        val vm = ProfileViewModelFactory().create(ProfileViewModel::class.java)
        // The wait needs both the ready services and a non-null user profile, so the isDriverOnly
        // check below reads a state in which the profile has arrived.
        assertTrue(idleUntil { vm.screenState.value.platformServicesState is PlatformServicesState.ServicesReady && vm.screenState.value.userProfile != null })
        // The session was created with SignedInSession.CARRIER, so the profile must not be flagged
        // as driver only.
        assertEquals(false, vm.screenState.value.isDriverOnly)
    }

    /** J91: support contacts load: the regional tab lists the contacts, the main tab the responsibles. */
    @Test
    fun supportContacts() {
        // Each tab gets its own view model: true is the regional tab and false the main one, and
        // both must reach ContactScreenReady with a non-empty list.
        for (regional in listOf(true, false)) {
            val vm = ContactViewModelFactory(isRegional = regional).create(ContactViewModel::class.java)
            // The safe cast gives null for any other state, and == true turns that null into
            // false, so the wait keeps polling.
            assertTrue(idleUntil { (vm.screenState.value as? ContactScreenState.ContactScreenReady)?.contact?.isNotEmpty() == true })
        }
    }

    /** J92: active contracts load and a contract's file is fetched from the server's address. */
    @Test
    fun serviceContractsAndFile() {
        val vm = ServiceContractsViewModelFactory(ContractStatus.ACTIVE).create(ServiceContractsViewModel::class.java)
        assertTrue(idleUntil { vm.screenStateFlow.value is ServiceContractScreenState.Success })
        // Takes the first contract that has a file, because the expected URL needs its file id;
        // first throws if no contract has one.
        val contract = (vm.screenStateFlow.value as ServiceContractScreenState.Success).contracts.first { it.file != null }
        vm.onContractClicked(contract.id!!)
        // nextOf collects the next event on the main looper; the cast fails the test if that event
        // is another type or null.
        val event = nextOf(vm.screenEventFlow) as ServiceContractScreenEvent.DownloadContractFile
        // For a contract c1 with file f1 the expected URL is baseUrl() followed by
        // api/v1/services/contracts/c1/files/f1, with no separator added between the two parts.
        assertEquals(session.backend.baseUrl() + "api/v1/services/contracts/${contract.id}/files/${contract.file?.fileId}", event.url)
    }

    /** J93: the company data shows the user's companies. */
    @Test
    fun companyData() {
        val vm = CompaniesViewModelFactory().create(CompaniesViewModel::class.java)
        // Exactly two contractor names are expected; any other count or state keeps the wait
        // polling until it gives up and the assertion fails.
        assertTrue(idleUntil { (vm.screenState.value as? CompaniesScreenState.CompaniesScreenReady)?.userProfile?.contractorNames?.size == 2 })
    }

    /** J94: legal documents load. */
    @Test
    fun legalDocuments() {
        val vm = AgreementsViewModelFactory().create(AgreementsViewModel::class.java)
        assertTrue(idleUntil { (vm.screenState.value as? AgreementState.AgreementReady)?.agreements?.isNotEmpty() == true })
    }

    /** J95: subscriptions load, "unsubscribe from all" reaches the server; Telegram gives its link. */
    @Test
    fun subscriptionsAndTelegram() {
        val vm = SubscriptionViewModelFactory().create(SubscriptionsViewModel::class.java)
        // The subscriptions must be non-empty before the unsubscribe click, so the click acts on
        // loaded data.
        assertTrue(idleUntil { (vm.screenState.value as? SubscriptionsScreenState.SubscriptionsReady)?.subscriptions?.isNotEmpty() == true })
        vm.onUnsubscribeFromAllBtnClick()
        // The user JsonObject is fetched once before the wait, so the wait sees the change only if
        // the backend edits this same object.
        val user = session.backend.db().getAsJsonArray("users")[0].asJsonObject
        // Polls the stored _subscriptions text until it no longer contains an enabledChannels
        // array that opens with an object.
        assertTrue(idleUntil { user["_subscriptions"].toString().let { "\"enabledChannels\":[{" !in it } })

        // The Telegram dialog's view model is built on its own, apart from the subscriptions
        // screen, and must answer a connect click with an OpenTelegramScreen event carrying a t.me
        // link.
        val telegram = TelegramConnectingDialogViewModelFactory().create(TelegramConnectingDialogViewModel::class.java)
        telegram.onConnectBtnClick()
        val event = nextOf(telegram.screenEventFLow) as TelegramConnectingDialogEvent.OpenTelegramScreen
        assertTrue(event.url.startsWith("https://t.me/"))
    }

    /** J95: Профиль → "Подписки и уведомления" → a subscription opens its channel sheet, where the chosen channel's box looks other than a plain one's. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    fun channelSheetShowsChosenChannel() {
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)   // no news offer over the dashboard
        // The seed above is written before start(), so the app already finds it when the dashboard
        // first opens.
        screens.start()
        // The at() calls check the destination after each step: dashboard, profile, subscriptions,
        // then the channel checklist sheet opened by tapping Подборки грузов.
        screens.at(R.id.dashboardFragment)
        screens.click("Профиль")
        screens.at(R.id.user_profile_fragment)
        screens.click("Подписки и уведомления")
        screens.at(R.id.subscriptionsFragment)
        screens.tapView("Подборки грузов")
        screens.at(R.id.channelsChecklistBottomSheetFragment)
        screens.seen("E-mail")
        // box finds the name text that shows channel, goes to its parent row and returns the
        // constant state of that row's checkbox drawable, or null when the image has none; first
        // throws if no such text is on screen.
        fun box(channel: String) = screens.views().first { it.id == R.id.selection_name_text && (it as TextView).text == channel }
            .let { (it.parent as View).findViewById<ImageView>(R.id.selection_checkbox).drawable?.current?.constantState }
        // Only inequality is asserted, so the test fixes neither which box is the chosen one nor
        // how it looks, just that E-mail and Push differ.
        assertNotEquals(box("E-mail"), box("Push"))
    }

    /** J95: with Telegram connected, "Подписки и уведомления" keeps both the list and the Telegram status when the screen is turned. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    fun subscriptionsKeepTelegramStatus() {
        val user = session.backend.db().getAsJsonArray("users")[0].asJsonObject
        user.addProperty("_news", true)   // no news offer over the dashboard
        // Gson's add replaces any _settings object already on the user, so isTelegramConfigured is
        // the only setting stored there.
        user.add("_settings", JsonObject().apply { addProperty("isTelegramConfigured", true) })
        screens.start()
        screens.at(R.id.dashboardFragment)
        screens.click("Профиль")
        screens.at(R.id.user_profile_fragment)
        screens.click("Подписки и уведомления")
        screens.at(R.id.subscriptionsFragment)
        screens.seen("Подборки грузов")
        screens.seen("Telegram подключён")
        // After recreate() the same fragment must come back and show both texts again.
        screens.app.recreate()
        screens.at(R.id.subscriptionsFragment)
        screens.seen("Подборки грузов")
        screens.seen("Telegram подключён")
    }

    /** J96: the app info is shown and "check push" validates the registered token. */
    @Test
    fun aboutAppAndPushCheck() {
        // runBlocking waits for the suspend call, so the token is saved and synchronized before
        // the view model is built.
        runBlocking { provideModel<PushTokenModel>().saveAndSynchronizePushToken("fcm-token-2") }
        // Registers install source info for the app's own package with both sources null before
        // the view model reads the application info.
        shadowOf(session.app.packageManager).setInstallSourceInfo(session.app.packageName, null, null)
        val vm = AboutApplicationViewModel.create(AboutApplicationViewModel::class.java)
        assertTrue(idleUntil { vm.state.value.applicationInfoList.isNotEmpty() })
        vm.onCheckPushNotificationsClicked()
        // Waits for two conditions, a backend call whose path ends with validate-token and
        // isUpdating back to false, so the list below is read only after the check has finished.
        assertTrue(idleUntil { session.backend.calls().any { it["path"].asString.endsWith("validate-token") } && !vm.state.value.isUpdating })
        // The info list holds pairs, and the saved token must be the second member of one of them.
        assertTrue(vm.state.value.applicationInfoList.any { it.second == "fcm-token-2" })
    }
}
