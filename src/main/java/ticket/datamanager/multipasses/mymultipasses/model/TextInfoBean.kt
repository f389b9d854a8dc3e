/*
 * Holds a text value and its position, copied from a TextInformation, as a Serializable object.
 */
package ticket.datamanager.multipasses.mymultipasses.model

import java.io.Serializable

import ticket.datamanager.TextInformation

class TextInfoBean : Serializable {
    var value: String? = null

    var position: Int? = null

    constructor(textInformation: TextInformation?) {
        // A null argument throws NullPointerException here.
        position = textInformation!!.position
        value = textInformation.value
    }

    companion object {
        private val serialVersionUID = 1L
    }
}
