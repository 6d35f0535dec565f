/*
 * Exercises fuel limits through the create and edit view models and reads the results back through
 * the app's UserResourcesModel. limitsOf runs the model's per-truck query and casts the result to
 * Success, so a failed query fails the test with a ClassCastException. The steps depend on each
 * other. truck-2 gets a limit, then truck-1's limit is untied, then truck-2 gets a second limit,
 * which must leave exactly one.
 */
package su.galrivex.cargoes.hansolofranchise.park

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.IndividualLimitEditingScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.create.IndividualLimitCreatingScreenViewModel

@RunWith(RobolectricTestRunner::class)
class FuelLimitsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * runBlocking waits for the suspending query; orEmpty turns a null items list into an empty
     * one, so an untied truck compares equal to emptyList.
     */
    private fun limitsOf(truck: String) =
        (runBlocking { provideModel<UserResourcesModel>().getIndividualLimitsByTruckId(truck) } as ExecutionResult.Success).data.items.orEmpty()

    /** J76: a truck's fuel limit is created within 1…1 000 000, and untied from another truck; a new limit of a truck replaces its old one. */
    @Test
    fun limitIsCreatedAndUntied() {
        val vm = IndividualLimitCreatingScreenViewModel.Factory("truck-2").create(IndividualLimitCreatingScreenViewModel::class.java)
        // Waits for loading, so that the preselected contract fuel-1 is in place before values are
        // typed.
        idleUntil { !vm.screenStateFlow.value.isLoading }
        assertEquals("fuel-1", vm.screenStateFlow.value.selectedContractId)
        // One above the 1 000 000 ceiling, so the exceed error must be set.
        vm.onValueChange("1000001")
        assertEquals(ResourcesUtils.getString(R.string.error_limit_it_cannot_exceed), vm.screenStateFlow.value.validationErrorText)

        vm.onValueChange("500")
        vm.onCreateIndividualLimit()
        assertEquals(UserResourceDetailScreenEvent.LimitHasBeenChanged, vm.screenEventFlow.next())
        assertEquals(500.0, limitsOf("truck-2").single().limit)

        // An editor for truck-1's existing limit lim-1.
        val editor = IndividualLimitEditingScreenViewModel.Factory("truck-1", "lim-1").create(IndividualLimitEditingScreenViewModel::class.java)
        editor.onDeleteLimitsFromTruck()
        assertEquals(UserResourceDetailScreenEvent.LimitIsUntiedFromTruck, editor.screenEventFlow.next())
        assertEquals(emptyList<Any>(), limitsOf("truck-1"))

        // A new view model for the same truck; single() fails if the old 500 limit were still kept
        // next to the new 700.
        val again = IndividualLimitCreatingScreenViewModel.Factory("truck-2").create(IndividualLimitCreatingScreenViewModel::class.java)
        idleUntil { !again.screenStateFlow.value.isLoading }
        again.onValueChange("700")
        again.onCreateIndividualLimit()
        assertEquals(UserResourceDetailScreenEvent.LimitHasBeenChanged, again.screenEventFlow.next())
        assertEquals(700.0, limitsOf("truck-2").single().limit)
    }
}
