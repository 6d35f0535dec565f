/*
 * Describes a search request as either a number or a set of filters. Both cases are Parcelable,
 * and because the interface is sealed, a when over them can cover both cases without an else
 * branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters

sealed interface TransportationsSearchType : Parcelable {

    @Parcelize
    data class SearchByNumber(val number: String) : TransportationsSearchType

    @Parcelize
    data class SearchByFilters(val filters: TransportationsFilters) : TransportationsSearchType
}
