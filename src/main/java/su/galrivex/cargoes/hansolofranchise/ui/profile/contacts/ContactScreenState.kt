/*
 * States of the contacts screen; only Ready carries data, the list of rows to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

sealed class ContactScreenState {
    object ContactScreenLoad: ContactScreenState()
    class  ContactScreenReady(val contact: List<ContactItem>): ContactScreenState()
    object ContactScreenEmpty: ContactScreenState()
    object ContactScreenRefresh: ContactScreenState()
    object ContactScreenError: ContactScreenState()
}
