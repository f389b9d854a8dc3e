/*
 * A serializable wrapper for one terminal code; the no-argument constructor leaves it null.
 */
package ticket.datamanager.model

import java.io.Serializable

class TerminalCode : Serializable {

    var terminalCode: String? = null

    constructor()

    constructor(terminalCode: String) {
        this.terminalCode = terminalCode
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
