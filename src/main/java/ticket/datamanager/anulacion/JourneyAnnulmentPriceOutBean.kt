package ticket.datamanager.anulacion

import java.io.Serializable
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

/**
* Precios de anulación de un trayecto
*/

class JourneyAnnulmentPriceOutBean : KvmSerializable, Serializable { 

	/** Gastos de anulación del trayecto*/
	var journeyCancellationCosts: String? = null

	/** Precio del billete*/
	var journeyPrice: String? = null

	/** Importe a devolver*/
	var journeyReturnAmount: String? = null

	/** Precios de anulación de cada billete*/
	var ticketAnnulmentPrice: MutableList<TicketAnnulmentPriceBean>? = null
		private set

	/** Gastos de Cercanías del trayecto*/
	var journeyCercaniasCosts: String? = null

	/** Aviso sobre los gastos de Cercanías*/
	var noticeCercaniasCosts: String? = null
	
	companion object {
		val NAMESPACE = "http://out.anulacion.bean.wsm.garsanor.com"
		val NAME = "JourneyAnnulmentPriceOutBean"

		val TYPE = JourneyAnnulmentPriceOutBean::class.java

		private val NAME_ELEM0 = "journeyCancellationCosts"
		private val NAME_ELEM1 = "journeyPrice"
		private val NAME_ELEM2 = "journeyReturnAmount"
		private val NAME_ELEM3 = "ticketAnnulmentPrice"

		private val NAME_ELEM4 = "journeyCercaniasCosts"
		private val NAME_ELEM5 = "noticeCercaniasCosts"
	}

	fun setTicketAnnulmentPrice(ticketAnnulmentPrice: MutableList<TicketAnnulmentPriceBean>) {
		this.ticketAnnulmentPrice = ticketAnnulmentPrice
	}

	/**
	* Devuelve una propiedad del objeto
	* @param index Indice de la propiedad
	* @return Propiedad correspondiente al indice
	*/
	override fun getProperty(index: Int): Any? {
		// Indices 0 to 5 must keep the same order in getProperty, getPropertyInfo and setProperty,
		// because ksoap2 pairs each value with its element name only by index.
		return when(index) {
			0 -> 	this.journeyCancellationCosts
			1 -> 	this.journeyPrice
			2 -> 	this.journeyReturnAmount
			3 -> 	this.ticketAnnulmentPrice
			4 -> 	this.journeyCercaniasCosts
			5 -> 	this.noticeCercaniasCosts
			else -> null 
		}
	}

	/**
	* Método que devuelve el número de propiedades
	* @return Número de propiedades
	*/
	override fun getPropertyCount(): Int {
		// Must equal the number of indices handled in getProperty, getPropertyInfo and
		// setProperty.
		return 6
	}

	/**
	* Rellena la información de serialización de una propiedad.
	* @param index Indice de la propiedad
	* @param properties Tabla hash con las propiedades
	* @param info Información de la propiedad a rellenar
	*/
	override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {
		// Indices outside 0 to 5 leave info unchanged.
		when(index) {
			0 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM0
				// These elements carry no namespace, unlike those of TicketAnnulmentPriceBean,
				// which use NAMESPACE.
				info.namespace = null
			}
			1 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM1
				info.namespace = null
			}
			2 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM2
				info.namespace = null
			}
			3 -> {  
				// This is the type of a single entry, so each repeated ticketAnnulmentPrice
				// element is read as one TicketAnnulmentPriceBean.
				info.type = TicketAnnulmentPriceBean.TYPE
				info.name = NAME_ELEM3
				info.namespace = null
			}
			4 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM4
				info.namespace = null
			}
			5 -> {  
				info.type = PropertyInfo.STRING_CLASS
				info.name = NAME_ELEM5
				info.namespace = null
			}
		}
	}

	/**
	* Establece una propiedad de un objeto.
	* @param index Propiedad que se va a establecer
	* @param value Valor de la propiedad
	*/
	override fun setProperty(index: Int, value: Any?) {
		when(index) {
			// A value that is not a String fails the cast with ClassCastException; null is
			// accepted.
			0 ->	this.journeyCancellationCosts = value as String?
			1 ->	this.journeyPrice = value as String?
			2 ->	this.journeyReturnAmount = value as String?
			3 -> {					
					// Index 3 arrives once per repeated element, so values are appended rather
					// than assigned. The list is created on the first entry and stays null when
					// none arrive. For example, three elements give a list of three.
					if (this.ticketAnnulmentPrice == null){
						this.ticketAnnulmentPrice =mutableListOf()
					}
					this.ticketAnnulmentPrice!!.add(value as TicketAnnulmentPriceBean)
			}
			4 ->	this.journeyCercaniasCosts = value as String?
			5 ->	this.noticeCercaniasCosts = value as String?
			}
	}
}
