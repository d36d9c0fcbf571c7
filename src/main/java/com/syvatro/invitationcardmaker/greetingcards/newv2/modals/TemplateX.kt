/*
 * Serializable record of one template's identifiers, image strings and TextSticker list; every
 * instance hashes to 0, so hashed lookups rely on equals across all fields.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.modals

import androidx.annotation.Keep
import com.syvatro.invitationcardmaker.greetingcards.newv2.flying.sticker.TextSticker
import java.io.Serializable

@Keep
data class TemplateX(
    val item_id: String,
    val template_identifier: String,
    val background_img: String,
    val image_file: String,
    val template_name: String,
    val text_stickers: List<TextSticker>
) : Serializable {
    // All instances share one hash code
    override fun hashCode(): Int = 0
}
