/*
 * Serializable record grouping TemplateX entries with string fields; only templatesWithAds can be
 * reassigned, and since every hash is 0, hashed collections fall back to equals.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.modals

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReadyMadeTemplate(
    val identifier: String,
    val image_data_version: String,
    val name: String,
    val templates: List<TemplateX>,
    var templatesWithAds: ArrayList<Any>,
    val bag_color: String,
    val tray_image_file: String,

) : Serializable {
    // All instances share one hash code
    override fun hashCode(): Int = 0
}
