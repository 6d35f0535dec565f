/*
 * Row types for the contacts list: a section title, a main contact with its group name, or a
 * regional contact.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import su.galrivex.cargoes.hansolofranchise.data.api.dto.support.SupportContact

sealed class ContactItem {
    class ContactTitle(val title: String): ContactItem()
    class ContactMainItem(val contact: SupportContact, val groupName: String): ContactItem()
    class ContactRegionalItem(val contact: SupportContact): ContactItem()
}
