/*
 * Serializable holder for one nullable PIN code string, printed quoted by toString.
 */
package ticket.datamanager.lorlavan

import java.io.Serializable

class DatosLorlavanIn :Serializable {
	    var codPin: String? = null




	    override fun toString(): String {
	        return "DatosLorlavanIn{" +
	                "codPin='" + codPin + '\'' +
	                '}'
	    }
	}
