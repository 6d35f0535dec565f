/*
 * Counts down to a target moment and, once per second, gives the listener the remaining time as
 * HH:MM:SS plus two flags. The target is either an elapsed-realtime nanosecond stamp or a Joda
 * DateTime. Both start paths clamp past targets to zero, cancel any running countdown and start a
 * fresh one, so only one countdown reports at a time. When it ends, the listener gets 00:00:00 and
 * the stored timer is cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.os.CountDownTimer
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Period

class Timer(
    val timerThresholdTimeInMilliseconds: Int = DEFAULT_THRESHOLD_TIME_IN_MILLISECONDS,
    val listener: TimerListener,
) {

    private companion object {
        /**
         * 300000 ms is five minutes, the same span as the fixed alert zone in onTick.
         */
        const val DEFAULT_THRESHOLD_TIME_IN_MILLISECONDS = 300000
        const val ZERO_TIMER_VALUE = "00:00:00"
        const val FORMAT_PATTERN = "%02d:%02d:%02d"
        const val DEFAULT_TIMER_TICK_IN_MILLIS = 1000L
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Запустить таймер
     */
    fun startTimer(finishTimeInNanoseconds: Long) {
        // The target is read on the SystemClock.elapsedRealtimeNanos clock, not wall-clock time.
        val millisecondsUntilFinished = calculateMillisecondsToEnd(finishTimeInNanoseconds)
        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer(millisecondsUntilFinished)
        countDownTimer?.start()
    }

    fun startTimer(dateTime: DateTime) {
        // Subtracting now's millis from the target leaves a DateTime whose millis equal the
        // remaining gap; zero or negative gaps become 0.
        val millisecondsUntilFinished = dateTime.minus(DateTime.now().millis).millis.takeIf { it > 0 } ?: 0L
        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer(millisecondsUntilFinished)
        countDownTimer?.start()
    }

    /**
     * Остановить таймер
     */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Создаем таймер
     */
    private fun createCountDownTimer(millisUntilFinished: Long): CountDownTimer =
        object : CountDownTimer(millisUntilFinished, DEFAULT_TIMER_TICK_IN_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // The threshold flag follows the constructor value while the alert flag is fixed
                // at five minutes; with the default threshold both flip together.
                val isTimerThreshold = millisUntilFinished < timerThresholdTimeInMilliseconds
                val timerValue = formatTime(millisUntilFinished)
                val isAlertZone = millisUntilFinished < Duration.standardMinutes(5).millis
                listener.onTimerTick(timerValue, isTimerThreshold, isAlertZone)
            }

            override fun onFinish() {
                countDownTimer = null
                listener.onTimerFinished(ZERO_TIMER_VALUE)
            }
        }

    /**
     * Конвертирует милисекунды в таймер
     */
    private fun formatTime(timeLeftInMilliseconds: Long): String {
        return if (timeLeftInMilliseconds <= 0) {
            ZERO_TIMER_VALUE
        } else {
            // A Period built from a millisecond duration fills only hours, minutes and seconds, so
            // hours are not capped at 24; 3,725,000 ms gives 01:02:05.
            val period = Period(timeLeftInMilliseconds)
            String.format(
                FORMAT_PATTERN,
                period.hours,
                period.minutes,
                period.seconds
            )
        }
    }

    /**
     * Функция конвертации наносекунд в милисекунды
     */
    private fun calculateMillisecondsToEnd(expectedEndTimeInNanos: Long): Long {
        val millisecondsTillEndInNanos = (expectedEndTimeInNanos - SystemClock.elapsedRealtimeNanos())
            .run { if (this < 0) 0L else this }
        // Conversion truncates: 2,500,999,999 ns becomes 2500 ms.
        return TimeUnit.MILLISECONDS.convert(millisecondsTillEndInNanos, TimeUnit.NANOSECONDS)
    }

    /**
     * Интерфейс для callback'ов
     */
    interface TimerListener {
        /**
         * Метод, записывающий таймер в UI и проверяющий время по таймеру относительно триггерным значением
         *
         * @param formattedTime - таймер в формате ХХ:ХХ:ХХ
         * @param isTimerThreshold - триггерное значение времени
         * @param isAlertZone - панель красненьких минут
         */
        fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean)

        /**
         * Выставляет значение таймера, когда он завершился
         */
        fun onTimerFinished(finishedTime: String)
    }

}
