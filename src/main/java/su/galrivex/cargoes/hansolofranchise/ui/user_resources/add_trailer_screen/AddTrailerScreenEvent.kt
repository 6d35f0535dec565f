/*
 * Events of the add-trailer screen; its one subtype carries the created trailer info id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen

sealed class AddTrailerScreenEvent {
    data class TrailerInfoCreated(val id: String) : AddTrailerScreenEvent()
}
