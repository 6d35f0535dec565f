/*
 * One-off screen events; `ApplyEvent` carries the combined date and time the user confirmed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import org.joda.time.DateTime

sealed class PlannedArrivalTimeScreenEvent {
    data class ApplyEvent(val planStartTime: DateTime): PlannedArrivalTimeScreenEvent()
}
