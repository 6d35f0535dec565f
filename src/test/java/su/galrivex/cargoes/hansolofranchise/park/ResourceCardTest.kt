/*
 * Checks the card view model for truck-1 as a signed-in carrier: what it loads, how a status tap
 * starts the security check and how a confirmed delete ends. The steps run in order: load, check,
 * delete. Each step waits on a recorded backend call and on the view model's state before
 * asserting.
 */
package su.galrivex.cargoes.hansolofranchise.park

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData

@RunWith(RobolectricTestRunner::class)
class ResourceCardTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J71, J76: the truck card loads with its fuel limit's name, volume and remainder, goes to the security check and is deleted after confirmation. */
    @Test
    fun truckCardIsCheckedAndDeleted() {
        // This is called inside the test, before the view model is built, because this class has
        // no @Before.
        loadFeatures()
        val vm = ResourceDetailViewModel.Factory(TabItem.Trucks, null, "truck-1", false).create(ResourceDetailViewModel::class.java)
        idleUntil { vm.screenStateFlow.value.data != null }
        assertEquals("contract-1", vm.screenStateFlow.value.data?.securityCheckResult?.results?.single()?.contractId)
        // takeIf turns an empty list into null, so awaitValue keeps waiting until at least one
        // IndividualLimitItemData has been mapped.
        val limit = awaitValue { vm.screenStateFlow.value.individualLimitDetails.mapNotNull { it.data as? IndividualLimitItemData }.takeIf { it.isNotEmpty() } }
        assertEquals("Дневной лимит ДТ", limit.first().displayName)
        assertTrue(limit.map { it.title }.containsAll(listOf(R.string.label_volume, R.string.label_remains).map { ResourcesUtils.getString(it) }))

        // The tapped status carries contract-1 and ReadyToVerification; after the start-check
        // POST, the card's result for it is expected to read InProgress.
        vm.onStatusClicked(ResourceCheckResult(null, null, "contract-1", SecurityCheck(null, "ReadyToVerification")))
        // Waiting also for sendingResult to become null means the card has taken the server's
        // answer, not just sent the request.
        idleUntil { session.backend.got("POST", "trucks/truck-1/start-check").isNotEmpty() && vm.screenStateFlow.value.sendingResult == null }
        assertEquals("InProgress", vm.screenStateFlow.value.data?.securityCheckResult?.results?.single()?.status?.statusName)

        vm.onDeleteConfirmed()
        idleUntil { session.backend.got("DELETE", "trucks/truck-1").isNotEmpty() && !vm._eventChannel.isEmpty }
        // generateSequence drains every event queued so far and stops at the first null from
        // tryReceive. Only the last event must be GoBackWithReload.
        val events = generateSequence { vm._eventChannel.tryReceive().getOrNull() }.toList()
        assertTrue(events.last() == UserResourceDetailScreenEvent.GoBackWithReload)
    }
}
