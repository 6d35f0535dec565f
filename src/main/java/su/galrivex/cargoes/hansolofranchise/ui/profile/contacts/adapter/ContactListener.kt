/*
 * Callbacks for taps on a contact's email or phone, passing the shown string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter

interface ContactListener {
    fun onPhoneClick(phone: String)
    fun onEmailClick(email: String)
}
