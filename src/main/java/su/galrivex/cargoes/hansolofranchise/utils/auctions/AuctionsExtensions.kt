/*
 * Maps an auction Status, which may be null, to a text color resource and a matching background
 * color resource. WaitingResponse, Accepted and Suspended share grey text on a yellow background.
 */
package su.galrivex.cargoes.hansolofranchise.utils.auctions

import androidx.annotation.ColorRes

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status

@ColorRes
fun Status?.getTextColor(): Int   {
    // A null status falls to the else branch and gets the same blue as NotParticipate.
    return when(this) {
        Status.NotParticipate -> R.color.colorBlue
        Status.Leader -> R.color.colorGreen
        Status.NotLeader -> R.color.colorRed
        Status.WaitingResponse, Status.Accepted, Status.Suspended -> R.color.colorGrey
        else -> R.color.colorBlue
    }
}

@ColorRes
fun Status?.getBackgroundColor(): Int   {
    return when(this)   {
        Status.NotParticipate -> R.color.colorPastelBlue
        Status.Leader -> R.color.colorPastelGreen
        Status.NotLeader -> R.color.colorPastelRed
        Status.WaitingResponse, Status.Accepted, Status.Suspended -> R.color.colorYellow
        else -> R.color.colorPastelBlue
    }
}
