/*
 * Marks request detail types as Parcelable; sealed, so every implementation stays in this module
 * and package.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcelable

sealed interface RequestDetails : Parcelable
