package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo
import ticket.datamanager.model.TicketInfo

/**
* Precio de anulación de un billete
*/

class TicketAnnulmentPriceBean : KvmSerializable, Serializable { 

	/** Gastos de anulación*/
	var cancellationCosts: String? = null

	/** Precio del billete*/
	var price: String? = null

	/** Importe a devolver*/
    var returnAmount: String? = null

	/** Informacion Ticket a Anular*/
    var ticketInfo: TicketInfo? = null
	
	companion object {
		val NAMESPACE = "http://out.anulacion.bean.wsm.garsanor.com"
		val NAME = "TicketAnnulmentPriceBean"

		val TYPE = TicketAnnulmentPriceBean::class.java

		private val NAME_ELEM0 = "cancellationCosts"
		private val NAME_ELEM1 = "price"
		private val NAME_ELEM2 = "returnAmount"
		private val NAME_ELEM3 = "ticketInfo"
	}

	/**
	* Devuelve una propiedad del objeto
	* @param index Indice de la propiedad
	* @return Propiedad correspondiente al indice
	*/
	override fun getProperty(index: Int): Any? {
		// The order must match getPropertyInfo, setProperty and the count of 4 in
		// getPropertyCount.
		return when(index) {
			0 -> 	this.cancellationCosts
			1 -> 	this.price
			2 -> 	this.returnAmount
			3 -> 	this.ticketInfo
			else -> null 
		}
	}

	/**
	* Método que devuelve el número de propiedades
	* @return Número de propiedades
	*/
	override fun getPropertyCount(): Int {
		return 4
	}

	/**
	* Rellena la información de serialización de una propiedad.
	* @param index Indice de la propiedad
	* @param properties Tabla hash con las propiedades
	* @param info Información de la propiedad a rellenar
	*/
	override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
		when(index) {
			0 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM0
				// Unlike those of the enclosing journey bean, these elements are qualified with
				// NAMESPACE.
				info.namespace = NAMESPACE
			}
			1 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM1
				info.namespace = NAMESPACE
			}
			2 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM2
				info.namespace = NAMESPACE
			}
			3 -> {  
				// This element is read as a nested object, not as text.
				info.type = TicketInfo.TYPE
				info.name = NAME_ELEM3
				info.namespace = NAMESPACE
			}
		}
	}

	/**
	* Establece una propiedad de un objeto.
	* @param index Propiedad que se va a establecer
	* @param value Valor de la propiedad
	*/

	override fun setProperty(index: Int, value: Any?) {
		// Unknown indices are ignored. Index 3 accepts a null TicketInfo, just as the
		// string fields accept null.
		when(index) {
			0 ->	this.cancellationCosts = value as String?
			1 ->	this.price = value as String?
			2 ->	this.returnAmount = value as String?
			3 ->	this.ticketInfo = value as TicketInfo?
			}
	}
}
