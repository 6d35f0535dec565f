/*
 * Binds a period row that shows a start and an end date through PeriodView. The holder passes
 * itself to PeriodView as its listener, so date taps and clears arrive in the two overrides and
 * are forwarded to the PeriodViewHolderListener stored by bind. bind stores the data and listener,
 * then applies the required flag, the two dates and their labels.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.PeriodItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PeriodData
import su.galrivex.cargoes.hansolofranchise.ui.views.PeriodView

/**
 * Холдер для компонента выбора периода.
 * Отображает два поля дат и обрабатывает их выбор/сброс.
 *
 * @param layoutInflater инфлейтер для создания разметки
 * @param parent родительская вьюха
 */
class PeriodViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.period_item), PeriodView.PeriodViewListener {

    interface PeriodViewHolderListener {
        fun onPeriodClicked(datePicker: PeriodDatePickers)
        fun onPeriodDateCleared(datePicker: PeriodDatePickers)
    }

    private val binding = PeriodItemBinding.bind(itemView)
    /**
     * Passing this during construction makes the holder receive PeriodView's events; before the
     * first bind the listener is null and those events are dropped.
     */
    private var periodView = PeriodView(binding.periodView, this)

    private var periodData: PeriodData? = null
    private var listener: PeriodViewHolderListener? = null

    fun bind(item: ListItem, listener: PeriodViewHolderListener) {
        // item.data must be a PeriodData, or the cast throws; the setup steps after it rely on
        // this field being set, since their !! would otherwise throw.
        periodData = item.data as PeriodData
        this.listener = listener
        setupPeriodRequired()
        showPeriod()
        showLabels()
    }

    private fun setupPeriodRequired() {
        periodView.setPeriodRequired(periodData!!.isRequired)
    }

    override fun onPeriodClicked(datePicker: PeriodDatePickers) {
        listener?.onPeriodClicked(datePicker)
    }

    override fun onPeriodDateCleared(datePicker: PeriodDatePickers) {
        listener?.onPeriodDateCleared(datePicker)
    }

    private fun showPeriod() {
        val periodStartDate = periodData!!.periodStartDate
        val periodEndDate = periodData!!.periodEndDate
        periodView.setPeriod(periodStartDate, periodEndDate)
    }

    private fun showLabels() {
        val periodStartLabel = periodData!!.periodStartLabel
        val periodEndLabel = periodData!!.periodEndLabel
        periodView.setPeriodLabels(periodStartLabel, periodEndLabel)
    }

}
