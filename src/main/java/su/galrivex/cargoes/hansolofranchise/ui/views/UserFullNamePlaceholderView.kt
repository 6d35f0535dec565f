/*
 * Shows a user's initials as a placeholder: the upper-cased first letters of the first two
 * space-separated name parts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import su.galrivex.cargoes.hansolofranchise.databinding.UserFullNamePlaceholderViewBinding

class UserFullNamePlaceholderView(
    private val binding: UserFullNamePlaceholderViewBinding,
) {

    /**
     * Устанавливает текст для плейсхолдера
     */
    fun setPlaceholderText(userFullName: String?) {
        binding.placeholderText.text = getPlaceHolderText(userFullName)
    }

    /**
     * Получает текст плейсхолдера
     */
    private fun getPlaceHolderText(userFullName: String?): String {
        // Runs of spaces yield empty parts, which are filtered out, and a non-blank name keeps at
        // least one part; "  anna  maria petrova" gives AM, while a null or blank name gives an
        // empty string.
        return if (userFullName.isNullOrBlank()) "" else userFullName.split(" ")
            .filter { it.isNotEmpty() }
            .let { nameParts ->
                val firstLetterOfName = nameParts.first().first().toString().uppercase()
                if (nameParts.size == 1) {
                    firstLetterOfName
                } else {
                    firstLetterOfName + nameParts[1].first().toString().uppercase()
                }
            }
    }

}
