/*
 * Builds InputCostViewModel from an InputTransferData bundle, mapping senderId and recipientId to
 * fromId and toId. It obtains BusinessAccountModel through provideModel. modelClass is not
 * inspected, so this factory only ever produces InputCostViewModel, cast to whatever type was
 * requested.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class InputCostViewModelFactory(
    private val inputTransferData: InputTransferData
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InputCostViewModel(
            businessAccountModel = provideModel<BusinessAccountModel>(),
            amount = inputTransferData.amount,
            balance = inputTransferData.balance,
            type = inputTransferData.type,
            fromId = inputTransferData.senderId,
            toId = inputTransferData.recipientId
        ) as T
    }
}
