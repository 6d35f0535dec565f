/*
 * Callbacks for a route point row: open navigation by address and signature, or copy a point's
 * coordinates.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint

interface OnRoutePointClickedListener {
    fun onOpenNavigationClicked(routePoint: String?, signature: String?)
    fun onCopiedBtnClicked(routePoint: RoutePoint)
}
