/*
 * Copies an Operation's id, planned start time and interval into a PlannedArrivalTimeData.
 */
@file:JvmName("PlannedArrivalTimeDataKt")

package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation

fun Operation.toPlannedArrivalTime() = PlannedArrivalTimeData(operationId, planStartTime, dateTimeInterval)
