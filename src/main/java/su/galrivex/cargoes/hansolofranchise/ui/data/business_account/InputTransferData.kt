package su.galrivex.cargoes.hansolofranchise.ui.data.business_account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Detail
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod

/**
 * Данные для перевода
 *
 * @param amount            сумма перевода
 * @param balance           сумма к выводу
 * @param withoutCommission сумма вывода без комиссии
 * @param type              тип вывода
 * @param senderId          от кого отправить
 * @param recipientId       кому отправить
 */
@Parcelize
data class InputTransferData(
    val amount: Double?,
    val balance: Double,
    val withoutCommission: Detail?,
    val type: WithdrawalMethod,
    val senderId: String,
    val recipientId: String?
) : Parcelable
