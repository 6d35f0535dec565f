/*
 * One-off screen events, with a single case signalling a created request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create

sealed class CreateSupportRequestScreenEvent
{
    data object RequestCreated: CreateSupportRequestScreenEvent()
}
