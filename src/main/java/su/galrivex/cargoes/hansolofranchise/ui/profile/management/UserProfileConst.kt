/*
 * Holds tag strings for profile management; each value equals its constant's name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management

object UserProfileConst {
    const val TAG_WHATS_NEW = "TAG_WHATS_NEW"
    const val TAG_REQUEST_LOCATION_TRACKING = "TAG_REQUEST_LOCATION_TRACKING"
}
