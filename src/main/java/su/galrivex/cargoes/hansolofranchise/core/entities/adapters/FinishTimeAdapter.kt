/*
 * Turns a count of seconds remaining, read from JSON, into an absolute deadline on the
 * SystemClock.elapsedRealtimeNanos clock. When writing, it turns the deadline back into the
 * seconds still left, so the written value shrinks as time passes.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.adapters

import android.os.SystemClock

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.concurrent.TimeUnit

import su.galrivex.cargoes.hansolofranchise.core.entities.FinishTime

class FinishTimeAdapter {

    @FromJson
    fun fromJson(secondsToEnd: Double?): FinishTime? {
        return if (secondsToEnd != null) {
            // Fractional seconds are cut off toward zero, so 90.9 becomes 90 and the deadline is
            // now plus 90,000,000,000 ns.
            val secondsToEndLong = secondsToEnd.toLong()
            FinishTime(
                SystemClock.elapsedRealtimeNanos() +
                        TimeUnit.NANOSECONDS.convert(secondsToEndLong, TimeUnit.SECONDS)
            )
        } else {
            null
        }
    }

    @ToJson
    fun toJson(finishTime: FinishTime?): Double? {
        return if (finishTime != null) {
            // Measured against the same clock used when reading, so the two directions agree.
            val nanosecondsLeft =
                finishTime.finishTimeInNanoseconds - SystemClock.elapsedRealtimeNanos()
            // A deadline already passed is clamped to 0, and the conversion truncates, so 2.7 s
            // left is written as 2.0.
            TimeUnit.SECONDS.convert(
                if (nanosecondsLeft < 0) 0 else nanosecondsLeft,
                TimeUnit.NANOSECONDS
            ).toDouble()
        } else {
            null
        }
    }
}
