/*
 * Builds the limit and truck choice lists for selection from a NotifyReferenceDataResponse held by
 * the instance. Each public method hands off to a private builder, which returns an empty list
 * when the response's list is null. Each entry is then mapped to a DataForSelection or dropped.
 * The class keeps no mutable state, so the two public methods can be called in any order and any
 * number of times.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

import su.galrivex.cargoes.hansolofranchise.core.entities.map.LimitData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotifyReferenceDataResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.TruckData
import su.galrivex.cargoes.hansolofranchise.ui.map.share.data.DataForSelection

class SendPointOfSaleGenerator(private val data: NotifyReferenceDataResponse) {
    fun generateLimitsListItems(): List<DataForSelection> {
        return buildList {
            val itemsList = createLimitsListItems()

            if (itemsList.isNotEmpty()) {
                addAll(itemsList)
            }
        }
    }

    fun generateTrucksListItems(): List<DataForSelection> {
        return buildList {
            val itemsList = createTrucksListItems()

            if (itemsList.isNotEmpty()) {
                addAll(itemsList)
            }
        }
    }

    private fun createLimitsListItems(): List<DataForSelection> {
        // A null limits list gives an empty result, not an error.
        val dataLimits = data.limits ?: return emptyList()

        return buildList {
            dataLimits.forEach { limitData ->
                val limitForSelection = createLimitDataForSelection(limitData)

                if (limitForSelection != null) {
                    add(limitForSelection)
                }
            }
        }
    }

    private fun createTrucksListItems(): List<DataForSelection> {
        val dataTrucks = data.trucks ?: return emptyList()

        return buildList {
            dataTrucks.forEach { truckData ->
                val truckForSelection = createTruckDataForSelection(truckData)

                if (truckForSelection != null) {
                    add(truckForSelection)
                }
            }
        }
    }

    private fun createLimitDataForSelection(limitData: LimitData): DataForSelection? {
        // An entry is skipped if either field is null. For example, a limit with a value but no
        // displayName is left out, so the result can be shorter than the input.
        val key = limitData.value ?: return null
        val value = limitData.displayName ?: return null

        return DataForSelection(
            id = key,
            displayName = value
        )
    }

    private fun createTruckDataForSelection(truckData: TruckData): DataForSelection? {
        // The truck id becomes the selection id and the registration number becomes the visible
        // label.
        val key = truckData.id ?: return null
        val value = truckData.regNumber ?: return null

        return DataForSelection(
            id = key,
            displayName = value
        )
    }
}
