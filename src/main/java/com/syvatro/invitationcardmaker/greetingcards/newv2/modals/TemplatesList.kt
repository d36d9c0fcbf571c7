/*
 * Serializable wrapper around a single list of TemplateX entries.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.modals

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TemplatesList(
    val templates: List<TemplateX>
):Serializable
