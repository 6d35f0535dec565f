/*
 * Loads support contacts and turns them into a flat list of items for a contacts screen. Screen
 * state (loading, refreshing, ready, empty, error) is published through a state flow, and one-off
 * call and mail actions go through an event channel. Construction, the retry button and swipe
 * refresh each set a progress state and then start the same fetch, whose result replaces that
 * state. The flag given at construction picks the list shape: group titles followed by regional
 * entries, or flat responsible entries tagged with their group name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportGroupedContact
import su.galrivex.cargoes.hansolofranchise.model.contact.ContactsModel

class ContactViewModel(
    private val contactsModel: ContactsModel,
    private val isRegional: Boolean
) : ViewModel() {
    /**
     * The initial empty ready state is overwritten by the loading state in init, before any
     * collector can act on it.
     */
    private val mutableScreenState: MutableStateFlow<ContactScreenState> = MutableStateFlow(ContactScreenState.ContactScreenReady(listOf()))
    /**
     * With unlimited capacity, send never suspends, so clicks are queued even while nothing
     * collects; receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel: Channel<ContactScreenEvent> = Channel(Channel.UNLIMITED)

    val screenState: StateFlow<ContactScreenState> get() = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<ContactScreenEvent> get() = screenEventChannel.receiveAsFlow()
    init {
        mutableScreenState.value = ContactScreenState.ContactScreenLoad
        getContact()
    }

    fun onRepeatButtonClick() {
        mutableScreenState.value = ContactScreenState.ContactScreenLoad
        getContact()
    }

    fun onRefreshSwipe() {
        mutableScreenState.value = ContactScreenState.ContactScreenRefresh
        getContact()
    }

    private fun getContact(){
        viewModelScope.launch {
            // Each call launches its own coroutine in viewModelScope, which is cancelled when the
            // ViewModel is cleared; the result replaces whatever progress state the caller set.
            mutableScreenState.value = when(val response = contactsModel.getContacts()) {
                is ExecutionResult.Success -> handleSuccess(isRegional, response.data)
                is ExecutionResult.Error -> ContactScreenState.ContactScreenError
            }
        }
    }

    /**
     * Example in regional mode: groups A with two contacts and B with none give [Title A,
     * Regional, Regional, Title B]. Otherwise only responsibles are used, each item carrying its
     * group's name, and groups add no title rows.
     */
    private fun handleSuccess(isRegional: Boolean, response: List<SupportGroupedContact>): ContactScreenState{
        val contactList = mutableListOf<ContactItem>()
        when(isRegional){
            true -> response.forEach {
                contactList.add(ContactItem.ContactTitle(it.name))
                it.contacts.forEach{contact ->
                    contactList.add(ContactItem.ContactRegionalItem(contact))
                }
            }
            false -> response.forEach {
                it.responsibles.forEach { contact ->
                    contactList.add(ContactItem.ContactMainItem(contact, it.name))
                }

            }
        }
        return when {
            // In regional mode every group adds a title row, so the empty state appears only when
            // the response has no groups at all.
            contactList.isEmpty() -> ContactScreenState.ContactScreenEmpty
            else ->
                ContactScreenState.ContactScreenReady(contactList)
        }
    }

    /**
     * send is a suspending call, so it runs inside a coroutine; onMailClicked below does the same.
     */
    fun onCallClicked(phone: String) {
        viewModelScope.launch {
            screenEventChannel.send(ContactScreenEvent.CallToContact(phone))
        }
    }

    fun onMailClicked(email: String) {
        viewModelScope.launch {
            screenEventChannel.send(ContactScreenEvent.MailToContact(email))
        }
    }
}
