/*
 * Checks the trailers tab's list view model as a carrier: the first load, filtering by trailer
 * type, resetting the filter and searching by text. Each change sends another POST to
 * resources/trailers, so the helper waits for the running count of those calls before reading the
 * list.
 */
package su.galrivex.cargoes.hansolofranchise.park

import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModelFactory

@RunWith(RobolectricTestRunner::class)
class UserResourcesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    @Before fun features() = loadFeatures()

    /**
     * requests is the total count of POSTs so far: 1 for the first load and one more per change.
     * Waiting on the count, not on isLoading alone, keeps the previous filter's list from being
     * read.
     */
    private fun loaded(vm: UserResourceViewModel, requests: Int): List<String?> {
        idleUntil { session.backend.got("POST", "resources/trailers").size == requests && !vm.screenState.isLoading }
        return vm.screenState.userResources.map { it.id }
    }

    /** J70: the trailers tab lists the park's trailers, by trailer type and by search text. */
    @Test
    fun trailersAreListedAndFiltered() {
        val vm = UserResourceViewModelFactory(TabItem.Trailers).create(UserResourceViewModel::class.java, CreationExtras.Empty)
        assertEquals(listOf("trailer-1"), loaded(vm, 1))
        assertEquals(true, vm.screenState.isAddVisible)

        idleUntil { vm.screenState.trailerTypes.isNotEmpty() }
        // Рефрижератор matches no trailer, so the list after this POST is empty.
        vm.onTrailerTypeSelected(vm.screenState.trailerTypes.first { it.name == "Рефрижератор" })
        assertEquals(emptyList<String>(), loaded(vm, 2))

        vm.onTrailerTypeResetClicked()
        assertEquals(listOf("trailer-1"), loaded(vm, 3))
        // АВ1234 still lists trailer-1, while ЕЕ7777 lists nothing.
        vm.onTextChanged("АВ1234")
        assertEquals(listOf("trailer-1"), loaded(vm, 4))
        vm.onTextChanged("ЕЕ7777")
        assertEquals(emptyList<String>(), loaded(vm, 5))
    }
}
