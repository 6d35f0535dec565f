/*
 * Lets data-binding layouts set a ClickableTitle's text through app:title.
 */
@file:JvmName("ClickableTitleKt")

package su.galrivex.cargoes.hansolofranchise.utils.view

import androidx.databinding.BindingAdapter

@BindingAdapter("app:title")
fun ClickableTitle.setTitle(title: String) {
    this.title = title
}
