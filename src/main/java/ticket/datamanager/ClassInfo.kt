/*
 * Holds one class of seats from a SOAP response, with its occupancies, lowest fare, seat counts,
 * features and preferences, and lets ksoap2 read and fill it by property index. getPropertyCount,
 * getPropertyInfo, getProperty and setProperty share one numbering from 0 to 11, and each index
 * must mean the same field in all four. During parsing, setProperty runs once per element, so the
 * three list properties grow by one item per call in the order the elements arrive.
 */
package ticket.datamanager

import java.io.Serializable
import java.util.Hashtable

import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

class ClassInfo : KvmSerializable, Serializable {

    var cdgoClase: String? = null
    var descClase: String? = null
    private var ocupaciones: MutableList<Occupancy>? = null
    var minorPriceRM: Fare? = null
    /**
     * These are index positions of the cheapest fare. They default to 0, and setProperty also
     * stores 0 when the value is missing.
     */
    var indiceOcupacionMenorPrice: Int = 0
    var indiceTarifaMenorPrice: Int = 0
    var placesNumberTotal: String? = null
    var placesNumberWithoutFeature: String? = null
    private var features: MutableList<Feature>? = null
    private var preferences: MutableList<Preference>? = null
    /**
     * Unlike the two indices above, these are nullable, so an absent value stays null instead of
     * becoming 0.
     */
    var indiceOcupacionMenorPriceNoPref: Int? = null
    var indiceTarifaMenorPriceNoPref: Int? = null

    /**
     * This field is not among the 12 indexed properties, so ksoap2 neither reads nor fills it.
     */
    var isDatosTrenExpandido: Boolean = false

    // The lists may be read as null but are only ever replaced with a non-null list
    fun getOcupaciones(): MutableList<Occupancy>? = ocupaciones

    fun setOcupaciones(ocupaciones: MutableList<Occupancy>) {
        this.ocupaciones = ocupaciones
    }

    fun getFeatures(): MutableList<Feature>? = features

    fun setFeatures(features: MutableList<Feature>) {
        this.features = features
    }

    fun getPreferences(): MutableList<Preference>? = preferences

    fun setPreferences(preferences: MutableList<Preference>) {
        this.preferences = preferences
    }

    /**
     * Any index outside 0..11 returns null. The order here must match getPropertyInfo and
     * setProperty.
     */
    override fun getProperty(index: Int): Any? {
        return when (index) {
            0 -> cdgoClase
            1 -> descClase
            2 -> ocupaciones
            3 -> minorPriceRM
            4 -> indiceOcupacionMenorPrice
            5 -> indiceTarifaMenorPrice
            6 -> placesNumberTotal
            7 -> placesNumberWithoutFeature
            8 -> features
            9 -> preferences
            10 -> indiceOcupacionMenorPriceNoPref
            11 -> indiceTarifaMenorPriceNoPref
            else -> null
        }
    }

    /**
     * This must equal the number of indices handled below. Adding a field means raising this count
     * and extending all three when blocks.
     */
    override fun getPropertyCount(): Int {
        return 12
    }

    /**
     * Gives ksoap2 the element name and type for each index. An unknown index leaves info
     * untouched.
     */
    override fun getPropertyInfo(index: Int, properties: Hashtable<*, *>, info: PropertyInfo) {

        when (index) {
            0 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM0
                info.namespace = null
            }
            1 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM1
                info.namespace = null
            }
            2 -> {
                info.type = Occupancy.TYPE
                info.name = NAME_ELEM2
                info.namespace = null
            }
            // This is the only property given NAMESPACE; every other element is written without a
            // namespace.
            3 -> {
                info.type = Fare.TYPE
                info.name = NAME_ELEM3
                info.namespace = NAMESPACE

            }
            4 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM4
                info.namespace = null
            }
            5 -> {
                info.type = PropertyInfo.INTEGER_CLASS
                info.name = NAME_ELEM5
                info.namespace = null
            }
            6 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM6
                info.namespace = null

            }
            7 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM7
                info.namespace = null

            }
            8 -> {
                info.type = Feature.TYPE
                info.name = NAME_ELEM8
                info.namespace = null
            }
            9 -> {
                info.type = Preference.TYPE
                info.name = NAME_ELEM9
                info.namespace = null
            }
            10 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM10
                info.namespace = null
            }
            11 -> {
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM11
                info.namespace = null
            }
        }
    }

    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> cdgoClase = value as String?
            1 -> descClase = value as String?
            2 -> {
                // Each call appends one item, so three occupancy elements leave a list of three. A
                // list set through setOcupaciones is appended to rather than replaced.
                if (ocupaciones == null) {
                    ocupaciones = ArrayList()
                }
                // A null value fails this non-null cast, unlike the check at index 9.
                ocupaciones!!.add(value as Occupancy)
            }
            3 -> minorPriceRM = value as Fare?

            4 -> indiceOcupacionMenorPrice = if (value == null) 0 else value.toString().toInt()

            5 -> if (value == null) {
                indiceTarifaMenorPrice = 0
            } else {
                indiceTarifaMenorPrice = value.toString().toInt()
            }
            6 -> placesNumberTotal = value as String?
            7 -> placesNumberWithoutFeature = value as String?
            8 -> {
                if (features == null) {
                    features = ArrayList()
                }
                features!!.add(value as Feature)
            }
            9 -> {
                // The list is created before the null check, so a null preference element leaves
                // an empty list rather than null.
                if (preferences == null) {
                    preferences = ArrayList()
                }
                if (null != value) {
                    preferences!!.add(value as Preference)
                }
            }
            // Parses the same way as index 4, but a null value keeps the field null.
            10 -> indiceOcupacionMenorPriceNoPref = if (value == null) null else value.toString().toInt()
            11 -> indiceTarifaMenorPriceNoPref = if (value == null) null else value.toString().toInt()
        }
    }

    companion object {

        /**
         * Used only for the fare element at index 3 in this class. NAME and TYPE identify the
         * class to the serializer.
         */
        val NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com"
        val NAME = "ClassInfo"
        val TYPE = ClassInfo::class.java

        private val NAME_ELEM0 = "cdgoClase"
        private val NAME_ELEM1 = "descClase"
        private val NAME_ELEM2 = "ocupaciones"
        private val NAME_ELEM3 = "minorPriceRM"
        private val NAME_ELEM4 = "indiceOcupacionMenorPrice"
        private val NAME_ELEM5 = "indiceTarifaMenorPrice"
        private val NAME_ELEM6 = "placesNumberTotal"
        private val NAME_ELEM7 = "placesNumberWithoutFeature"
        private val NAME_ELEM8 = "features"
        private val NAME_ELEM9 = "preferences"
        private val NAME_ELEM10 = "indiceOcupacionMenorPriceNoPref"
        private val NAME_ELEM11 = "indiceTarifaMenorPriceNoPref"
    }

}
