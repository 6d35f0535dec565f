/*
 * A Parcelable holder for a nullable message and field, generated by @Parcelize.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val message: String?,
    val field: String?
) : Parcelable
