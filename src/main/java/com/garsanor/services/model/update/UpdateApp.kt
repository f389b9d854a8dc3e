/*
 * Immutable data class of key, content and locale; equality compares all three fields.
 */
package com.garsanor.services.model.update

data class UpdateApp(

    val key: String? = null,

    val content: String? = null,

    val locale: String? = null,
)
