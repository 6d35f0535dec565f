/*
 * Provides a screen for searching transportations by a number typed into one text field. Input is
 * first reduced to letters and digits and then capped at ten characters, and each change goes to
 * the view model. The view model's state flow controls the error text and whether the parent
 * screen may offer a reset. A tap on the search button hands the text to the view model, and its
 * navigation event opens the results screen with a by-number search type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsSearchByNumberFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

/** Фрагмент поиска перевозок по номеру */
class TransportationsSearchByNumberFragment :
    BaseNavigationFragment(R.layout.transportations_search_by_number_fragment) {

    private val binding by viewBinding(TransportationsSearchByNumberFragmentBinding::bind)

    private val viewModel by viewModels<TransportationsSearchByNumberViewModel>()

    /**
     * Scoped to the parent fragment, so the parent and any other child using that owner share this
     * instance. requireParentFragment throws if this fragment is not nested.
     */
    private val sharedViewModel by viewModels<TransportationsSearchSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the reset_filters menu item handled below is never delivered to this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNumberEditText()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.reset_filters -> {
            resetNumberEditText()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /** Дополнительная настройка [EditText] ввода номера */
    private fun setupNumberEditText() {
        val characterInputFilter = getCharacterInputFilter()
        val maxLengthFilter = InputFilter.LengthFilter(MAX_LENGTH_NUMBERS)
        // Order matters: the character filter runs first, so the length cap counts only the kept
        // characters. Pasting "AB-12 34" yields "AB1234", six characters, well under the cap.
        binding.numberEditText.filters = arrayOf(characterInputFilter, maxLengthFilter)
    }

    private fun setupListeners() {
        binding.searchButton.setOnClickListener {
            val numberText = binding.numberEditText.text.toString()
            viewModel.onSearchButtonClicked(numberText)
        }
        binding.numberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, including when resetNumberEditText clears the field, so the
                // view model also sees the emptied text.
                viewModel.onNumberChanged(text)
            }

            override fun afterTextChanged(text: Editable?) = Unit
        })
    }

    /** Наблюдение состояния вью и событий вью модели фрагмента */
    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume. Each
            // flow gets its own coroutine because collect suspends until cancelled, so collecting
            // both in one coroutine would never reach the second.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { observeEvents() }
                launch { observeState() }
            }
        }
    }

    /** Наблюдение и обработка событий вью модели */
    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when (screenEvent) {
                is TransportationsSearchByNumberScreenEvent.NavigateToFilteredTransportations -> {
                    navigateToFilteredTransportations(screenEvent)
                }
            }
        }
    }

    /** Наблюдение и обработка состояния вью модели */
    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { screenState ->
            when (screenState) {
                is TransportationsSearchByNumberScreenState.Number -> {
                    handleNumberState(screenState)
                }
            }
        }
    }

    private fun handleNumberState(screenState: TransportationsSearchByNumberScreenState.Number) {
        val screenData = screenState.screenData
        // Passes this child's reset flag to the parent-scoped view model, so the parent screen can
        // react to it.
        sharedViewModel.sendCanResetEvent(isCanReset = screenData.isCanReset)
        setNumberErrorVisibility(isVisible = screenData.isWrongNumber)
    }

    private fun navigateToFilteredTransportations(
        event: TransportationsSearchByNumberScreenEvent.NavigateToFilteredTransportations
    ) {
        val transportationsSearchType = TransportationsSearchType.SearchByNumber(event.number)
        navigate(
            TransportationsSearchFragmentDirections.actionTransportationsSearchToTransportationsSearchResult(
                transportationsSearchType
            )
        )
    }

    /** Задаёт видимость ошибки введённого номера [isVisible] */
    private fun setNumberErrorVisibility(isVisible: Boolean) {
        binding.numberTextInput.error = if (isVisible) {
            // Assigning null below removes the error message from the input.
            ResourcesUtils.getString(R.string.error_request_number)
        } else {
            null
        }
    }

    /** Сбрасывает введённый номер */
    private fun resetNumberEditText() {
        // Clearing the text notifies the text watcher, which sends the empty value to the view
        // model.
        binding.numberEditText.text = null
    }

    /** Возвращает фильтр для поля [EditText], разрешающий только цифры и буквы */
    private fun getCharacterInputFilter(): InputFilter = InputFilter { source, _, _, _, _, _ ->
        StringBuilder().apply {
            // Keeps any Unicode letter or digit, not only Latin ones, and drops spaces, dashes and
            // punctuation. The returned builder replaces the inserted text with this filtered
            // copy.
            for (i in source.indices) {
                if (Character.isLetterOrDigit(source[i])) {
                    append(source[i])
                }
            }
        }
    }

    /**
     * The cap applies after filtering. If twelve valid characters are typed, LengthFilter keeps
     * only the first ten that fit.
     */
    private companion object {

        /** Максимальная длина номера */
        const val MAX_LENGTH_NUMBERS = 10
    }
}
