/*
 * Holds one-shot commands for the tabs screen; SlideToTab asks the pager to show a type's tab.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

sealed class TransportationsTabsScreenEvent {
    data class SlideToTab(val transportationsType: TransportationsType) :
        TransportationsTabsScreenEvent()
}
