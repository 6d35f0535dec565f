/*
 * Shows a dialog confirming that a proposed cost was sent, built from the ProposalCost navigation
 * argument. The title gives the time left until the cost's finish time, and the body shows the
 * price with VAT. onCreateDialog inflates the binding first, then fills the title and price and
 * wires the close button, and only then hands the binding's root to the dialog builder. Each of
 * those steps reads the shared binding, so all of them depend on initViews having run first. The
 * binding is cleared in onDestroyView, and the dialog is moved to the top of the screen each time
 * it resumes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.proposed_cost

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ProposedCostSentDialogFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.ColoredCostFormatter

class ProposedCostSentDialogFragment : DialogFragment() {

    /**
     * Nullable so it can be released in onDestroyView; the show and setup steps use ?. calls and
     * do nothing while it is null.
     */
    private var binding: ProposedCostSentDialogFragmentBinding? = null
    private val navArgs: ProposedCostSentDialogFragmentArgs by navArgs()
    private val locale = Locale("ru", "RU")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initViews()
        showTitle()
        showPrice()
        setupListeners()
        // Must stay after initViews, because createDialogBuilder reads binding!! and throws if it
        // is still null.
        return createDialogBuilder().create()
    }

    private fun showTitle() {
        val proposalCost = navArgs.proposalCost
        val finishTime = proposalCost.finishTime
        // A missing finish time falls back to zero, which the clamp below turns into no time left,
        // so the title then shows one minute.
        val timeLeftInMilliseconds =
            calculateMillisecondsToEnd(finishTime?.finishTimeInNanoseconds ?: ZERO)
        val formattedTime = formatTime(timeLeftInMilliseconds)

        binding?.proposalCostTitle?.text = ResourcesUtils.getString(
            R.string.we_respond_within_period,
            formattedTime
        )
    }

    private fun calculateMillisecondsToEnd(finishTimeInNanoseconds: Long): Long {
        val currentTimeInNanoseconds = SystemClock.elapsedRealtimeNanos()
        // The result only means something when the finish time is on the same since-boot clock as
        // elapsedRealtimeNanos; for example, a finish time 5_000_000_000 ns ahead gives 5000 ms.
        val remainingTimeInNanoseconds = finishTimeInNanoseconds - currentTimeInNanoseconds
        // A finish time already passed is clamped to zero instead of producing a negative period.
        val actualRemainingTime = if (remainingTimeInNanoseconds < ZERO) ZERO else remainingTimeInNanoseconds

        val millisecondsLeft = TimeUnit.MILLISECONDS.convert(
            actualRemainingTime,
            TimeUnit.NANOSECONDS
        )

        return millisecondsLeft
    }

    private fun formatTime(timeLeftInMilliseconds: Long): String {
        // Seconds and milliseconds are never printed, so adding a minute first keeps the text from
        // showing less than is left: 59 s prints as 1 minute. Normalizing then splits the time
        // into days, hours and minutes, so 25 hours becomes 1 day 1 hour.
        val roundedPeriod = Period(timeLeftInMilliseconds)
            .plusMinutes(1)
            .normalizedStandard(PeriodType.dayTime())

        // Each suffix pair gives the singular text for a value of 1 and the plural otherwise. Zero
        // days or hours are left out by the builder's default, and a space is printed only after a
        // field that was printed.
        return PeriodFormatterBuilder()
            .appendDays().appendSuffix(" дня", " дней")
            .appendSeparatorIfFieldsBefore(" ")
            .appendHours().appendSuffix(" часа", " часов")
            .appendSeparatorIfFieldsBefore(" ")
            .appendMinutes().appendSuffix(" минуты", " минут")
            .toFormatter()
            .print(roundedPeriod)
    }

    override fun onResume() {
        super.onResume()
        // Set here rather than in onCreateDialog because the dialog's window exists by the time
        // the fragment resumes.
        setupDialogGravity()
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not hold them after its view is gone.
        binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding = ProposedCostSentDialogFragmentBinding.inflate(layoutInflater)
    }

    private fun showPrice() {
        val proposalCost = navArgs.proposalCost
        val costWithVat = proposalCost.costWithVat
        val formattedPrice = ColoredCostFormatter.formatCostWithColorDecimalPart(costWithVat)
        binding?.priceText?.text = formattedPrice
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun createDialogBuilder(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog).apply {
            // The binding's root becomes the dialog's whole content, so the title, price and close
            // button all come from that layout.
            setView(binding!!.root)
        }
    }

    private fun setupDialogGravity() {
        // Does nothing when no dialog or window exists yet.
        dialog?.window?.setGravity(Gravity.TOP)
    }

    companion object {
        private const val ZERO = 0L
    }
}
