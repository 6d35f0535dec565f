/*
 * Drives the add-driver flow through view models alone, with no screens. First the personal info
 * is validated and saved. Then the contracts step is tried empty and with one file, and finally
 * the driver's card is loaded. The id from the save event ties the steps together, since it
 * selects the backend row, the contracts path and the card. idleUntil and next() pump the main
 * looper, so the view models' coroutine work finishes before each assertion.
 */
package su.galrivex.cargoes.hansolofranchise.park

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts.AddDriverContractsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts.AddDriverContractsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info.PersonalInfoEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info.PersonalInfoViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel

@RunWith(RobolectricTestRunner::class)
class DriverTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J72: a new driver needs names before it is saved; then his contracts are uploaded and his card lists each file once. */
    @Test
    fun newDriverIsSavedWithContracts() {
        val vm = PersonalInfoViewModel.Factory(null, null).create(PersonalInfoViewModel::class.java)
        // Submitting with nothing filled must fail on the first name.
        vm.onSubmitClick()
        // Waiting for loading to end makes the error state final before it is read.
        idleUntil { !vm.screenStateFlow.value.isLoading }
        assertEquals(ResourcesUtils.getString(R.string.error_specify_first_name), vm.screenStateFlow.value.firstName.error)

        // Middle name and INN are marked empty instead of filled, so only names, birth date and
        // phone are supplied.
        vm.onFirstNameChanged("Иван"); vm.onLastNameChanged("Петров"); vm.onMiddleNameIsEmptyChanged(true)
        vm.onDateSelected("01021990"); vm.onPhoneChanged("9001112233"); vm.onIsInnEmptyChanged(true)
        vm.onSubmitClick()
        // The cast fails the test if the first event is anything but a success.
        val id = (vm.eventChannel.next() as PersonalInfoEvent.InfoAddedSuccess).resourceId
        // The stored phone is the ten typed digits with a leading 7: 9001112233 becomes
        // 79001112233.
        assertEquals("79001112233", session.backend.db()["drivers"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }["_phone"].asString)

        // A contracts screen with no files; saving must set the at-least-one-file error instead of
        // uploading.
        val empty = AddDriverContractsViewModel.Factory(ContractsScreenData(id, null, false)).create(AddDriverContractsViewModel::class.java)
        empty.onSaveBtnClicked()
        idleUntil { empty.screenStateFlow.value.error != null }
        assertEquals(ResourcesUtils.getString(R.string.error_add_at_least_one_file), empty.screenStateFlow.value.error)

        // A tiny temp file with PDF header text, far below the 10 MB limit checked in
        // ParkRulesTest.
        val scan = File.createTempFile("contract", ".pdf").apply { writeText("%PDF") }
        val contracts = AddDriverContractsViewModel.Factory(ContractsScreenData(id, listOf(UploadableFile("contract.pdf", file = scan)), false))
            .create(AddDriverContractsViewModel::class.java)
        contracts.onSaveBtnClicked()
        // next() drives the looper until the event arrives, and the PUT count is read only after
        // it.
        assertTrue(contracts.eventChannel.next() is AddDriverContractsScreenEvent.GoToPreviousScreen)
        // Exactly one PUT reaches this driver's contracts path.
        assertEquals(1, session.backend.got("PUT", "drivers/$id/employment-contracts").size)
        val card = ResourceDetailViewModel.Factory(TabItem.Drivers, null, id, false).create(ResourceDetailViewModel::class.java)
        idleUntil { card.screenStateFlow.value.data != null }
        // single fails if the card holds no contracts section or more than one.
        val document = card.screenStateFlow.value.data!!.documents!!.single { it.type == SectionType.Contracts }
        // The file is listed once, under contractScans, and not again under scans.
        assertEquals(1, document.contractScans?.scans?.size)
        assertEquals(null, document.scans)
    }
}
