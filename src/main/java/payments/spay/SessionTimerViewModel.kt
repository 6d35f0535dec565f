/*
 * Runs a session countdown driven by view lifecycle events. Created builds a SessionCountDownTimer
 * from timeoutMs (4000 ms by default) and tickIntervalMs (1000 ms), Started starts it, and Stopped
 * cancels it. Through TimerHost, the timer side can store a new timeout or trigger the session id
 * restore use case.
 */
package payments.spay

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FakeBankAuthData

class SessionTimerViewModel @Inject constructor(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    private val restoreSessionIdUseCase: RestoreSessionIdUseCase,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer), TimerHost {

    /** ms */
    var timeoutMs: Long = 4 * 1000

    /** ms */
    val tickIntervalMs: Long = 1 * 1000

    var timer: SessionCountDownTimer? = null

    private val _stateFlow = MutableStateFlow<FakeBankAuthData?>(null)

    val stateFlow = _stateFlow.asStateFlow()

    /**
     * The new value reaches only timers built later, because startCountdown reads timeoutMs when
     * it constructs one.
     */
    override val timeoutAction: (Long) -> Unit = { updatedTimeoutMs ->
        timeoutMs = updatedTimeoutMs
    }

    override val restartAction: () -> Unit = {
        viewModelScope.launch {
            restoreSessionIdUseCase(viewModel = this@SessionTimerViewModel)
        }
    }

    override fun onEvent(event: ViewLifecycle.Event) {
        super.onEvent(event)
        when (event) {
            ViewLifecycle.Event.Created -> startCountdown(tickIntervalMs)
            // timer is null until Created has run, so an earlier Started or Stopped does nothing.
            ViewLifecycle.Event.Started -> timer?.start()
            ViewLifecycle.Event.Stopped -> timer?.cancel()
        }
    }

    /**
     * @param _timeoutMs ms
     */
    fun startCountdown(_timeoutMs: Long) {
        timer = SessionCountDownTimer(
            timeoutMs,
            _timeoutMs,
            TimerTickAction(this@SessionTimerViewModel),
            TimerFinishAction(this@SessionTimerViewModel),
        )
    }

}
