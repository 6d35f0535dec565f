/*
 * Builds the channel for disabled subscriptions; Java callers reach it through
 * SubscriptionChannelKt.
 */
@file:JvmName("SubscriptionChannelKt")

package su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions

fun createDisabledChannel() = SubscriptionChannel(displayName = "Отключены", status = "Disabled")
