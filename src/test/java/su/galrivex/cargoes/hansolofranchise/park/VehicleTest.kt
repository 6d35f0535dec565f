/*
 * Creates a new truck and a new trailer through their add screens as a carrier. It checks what the
 * backend stored and what the vehicle card then loads. Brands come from their own view models, and
 * items from those loaded lists are passed into the add screens. Each add screen first reports a
 * missing required field, then emits a created event with the new id. card() builds the detail
 * view model for that id and waits for its data.
 */
package su.galrivex.cargoes.hansolofranchise.park

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.InfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.AddTrailerScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.AddTrailerScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.brand.AddTrailerBrandScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.AddTruckScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.AddTruckScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand.AddTruckBrandScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel

@RunWith(RobolectricTestRunner::class)
class VehicleTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private fun card(tab: TabItem, id: String): InfoResponse {
        val card = ResourceDetailViewModel.Factory(tab, null, id, true).create(ResourceDetailViewModel::class.java)
        // Waiting also on isError keeps a failed load from hanging; the !! below then fails the
        // test on the missing data.
        idleUntil { card.screenStateFlow.value.data != null || card.screenStateFlow.value.isError }
        return card.screenStateFlow.value.data!!
    }

    /** The documents tab of a new vehicle: its registration certificate, passport and contracts, each empty (with its "add" button). */
    private fun assertEmptyVehicleDocuments(card: InfoResponse) {
        // The order of the sections matters: certificate, then passport, then contracts.
        assertEquals(listOf(SectionType.VehicleRegistrationCertificate, SectionType.VehiclePassport, SectionType.Contracts), card.documents!!.map { it.type })
        // Each section must be empty yet still carry a header title.
        assertTrue(card.documents!!.all { it.isEmpty() && it.header?.title != null })
    }

    /** J73: a new truck needs a registration number; with a brand from the list it is saved, and its card shows it under its header with its documents to add. */
    @Test
    fun newTruckIsSaved() {
        val brands = AddTruckBrandScreenViewModel.Factory().create(AddTruckBrandScreenViewModel::class.java)
        idleUntil { !brands.screenStateFlow.value.isLoading }
        // The query contains a space, and single() requires exactly one brand to match it.
        brands.searchBrands("vol vo")
        val volvo = brands.screenStateFlow.value.truckBrands.single()

        val vm = AddTruckScreenViewModel.Factory(null).create(AddTruckScreenViewModel::class.java)
        vm.onAddTruckClicked()
        // The error is set after the tap completes asynchronously, so it is awaited.
        idleUntil { vm.screenStateFlow.value.registrationNumberError != null }
        assertEquals(ResourcesUtils.getString(R.string.hint_specify_registration_number), vm.screenStateFlow.value.registrationNumberError)

        vm.onRegistrationNumberChanged("а777мр77")
        vm.onTruckBrandSelected(volvo)
        vm.onAddTruckClicked()
        val id = (vm.screenEventFlow.next() as AddTruckScreenEvent.TruckInfoCreated).id
        val truck = session.backend.db()["trucks"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }
        // The lower-case number entered as а777мр77 is stored upper-cased, next to the brand's
        // display name.
        assertEquals("А777МР77 Volvo", truck["regNumber"].asString + " " + truck["displayName"].asString)
        val card = card(TabItem.Trucks, id) as TruckInfoResponse
        // The card header puts the brand as title before the number as description.
        assertEquals("Volvo А777МР77", card.info?.header?.run { "$title $description" })
        assertEmptyVehicleDocuments(card)
    }

    /** J74: a new trailer needs a type from the list (ids are numbers to the app); then it is saved and its card shows it under its header with its documents to add. */
    @Test
    fun newTrailerIsSaved() {
        val brands = AddTrailerBrandScreenViewModel.Factory().create(AddTrailerBrandScreenViewModel::class.java)
        // Both the brand list and the add screen's own data must finish loading before brands and
        // trailer types are read.
        idleUntil { !brands.screenStateFlow.value.isLoading }
        val vm = AddTrailerScreenViewModel.Factory(null).create(AddTrailerScreenViewModel::class.java)
        idleUntil { !vm.screenStateFlow.value.isLoading }

        vm.onRegistrationNumberChanged("ее777777")
        // A registration number and a brand alone are not enough, because the type is still
        // missing.
        vm.onTrailerBrandChanged(brands.screenStateFlow.value.trailerBrands.first { it.displayName == "Krone" })
        vm.onAddTrailerClicked()
        idleUntil { vm.screenStateFlow.value.trailerTypeError != null }
        assertEquals(ResourcesUtils.getString(R.string.hint_select_type_from_list), vm.screenStateFlow.value.trailerTypeError)

        // The second type in the list is chosen, and the stored valueName below shows it to be
        // Рефрижератор.
        vm.onTrailerTypeChanged(vm.screenStateFlow.value.trailerTypes[1])
        vm.onAddTrailerClicked()
        val id = (vm.screenEventFlow.next() as AddTrailerScreenEvent.TrailerInfoCreated).id
        val trailer = session.backend.db()["trailers"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }
        // regNumber, displayName and valueName are joined with spaces: the upper-cased number, the
        // brand and the type name.
        assertEquals("ЕЕ777777 Krone Рефрижератор", listOf("regNumber", "displayName", "valueName").joinToString(" ") { trailer[it].asString })
        val card = card(TabItem.Trailers, id) as TrailerInfoResponse
        assertEquals("Рефрижератор", card.info?.trailerType?.displayName)
        assertEquals("Krone ЕЕ777777", card.info?.header?.run { "$title $description" })
        assertEmptyVehicleDocuments(card)
    }
}
