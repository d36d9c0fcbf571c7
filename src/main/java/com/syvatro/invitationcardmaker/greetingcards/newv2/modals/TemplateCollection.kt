package com.syvatro.invitationcardmaker.greetingcards.newv2.modals

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TemplateCollection(
    @JvmField var ready_made_templates: List<ReadyMadeTemplate>
) : Serializable {

    // Falls back to an empty list when the field holds null
    fun getReady_made_templates(): List<ReadyMadeTemplate> {
        // The field can still be null when filled without the constructor, e.g. by reflection.
        if (ready_made_templates == null) {
            // The empty list is stored back, so later reads return the same list.
            ready_made_templates = ArrayList()
        }
        return ready_made_templates
    }
}
