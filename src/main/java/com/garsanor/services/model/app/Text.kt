/*
 * Mutable model for the Text payload that AppClient.getText returns; every field is nullable.
 */
package com.garsanor.services.model.app

class Text {

    var key: String? = null

    var content: String? = null

    var locale: String? = null

    var lastUpdate: String? = null
}
