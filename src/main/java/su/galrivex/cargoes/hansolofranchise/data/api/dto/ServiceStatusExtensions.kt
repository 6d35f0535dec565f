/*
 * Turns a null status into one with blank display text and NOT_SUPPORTED, so callers always get a
 * non-null value.
 */
@file:JvmName("ServiceStatusKt")

package su.galrivex.cargoes.hansolofranchise.data.api.dto

import su.galrivex.cargoes.hansolofranchise.data.constants.ServiceStatusType

fun ServiceStatus?.orEmpty(): ServiceStatus =
	this ?: ServiceStatus(
		displayName = "",
		status = ServiceStatusType.NOT_SUPPORTED
	)
