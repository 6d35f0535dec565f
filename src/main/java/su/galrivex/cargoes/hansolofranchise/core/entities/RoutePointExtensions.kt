/*
 * Formats a RoutePoint's coordinates as one comma-separated string.
 */
@file:JvmName("RoutePointKt")

package su.galrivex.cargoes.hansolofranchise.core.entities

/**
 * A null coordinate prints as null, e.g. 55.7,null.
 */
val RoutePoint.coordinates get() = "$latitude,$longitude"
