/*
 * The two contact tabs, each with the string resource used as its title.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

enum class ContactTab(@StringRes val titleRes: Int) {
    MAIN_CONTACT(R.string.title_main_contact),
    REGIONAL_CONTACT(R.string.title_regionsl_contact)
}
