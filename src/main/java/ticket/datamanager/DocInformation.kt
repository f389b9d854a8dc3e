/*
 * Holds one document's six optional string codes and texts, stored through Realm and exchanged
 * over SOAP through ksoap2's KvmSerializable contract. ksoap2 reads and writes the object by
 * index: getPropertyCount bounds the indices, getPropertyInfo names each one, and getProperty and
 * setProperty move the values, so all four must agree on one index-to-field mapping. Every
 * KvmSerializable access goes through the realmGet$/realmSet$ accessors rather than the fields, so
 * a Realm proxy subclass that overrides them is used without further changes.
 * copyDocInformationList builds detached instances from existing ones.
 */
package ticket.datamanager

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import io.realm.ticket_datamanager_DocInformationRealmProxyInterface
import java.util.Hashtable
import org.ksoap2.serialization.KvmSerializable
import org.ksoap2.serialization.PropertyInfo

@RealmClass()
open class DocInformation() : KvmSerializable, RealmModel, ticket_datamanager_DocInformationRealmProxyInterface {

    var adicional: String? = null
    var cdgoDocum: String? = null
    var cdgoTipoDoc: String? = null
    var cdgoTipoOrg: String? = null
    var documentDescription: String? = null
    var esAbonoNominativo: String? = null

    /**
     * Runs on every construction, including the one inside TYPE below; the Realm object context is
     * injected only when the instance is a Realm proxy.
     */
    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }

    companion object {
        /** constant field for serialization */
        private const val serialVersionUID = 1L
        /** The namespace of this class */
        val NAMESPACE = "http://auxiliar.bean.wsm.garsanor.com"
        /** The name of this class */
        val NAME = "DocInformation"
        /**
         * Built by constructing a throwaway instance, so loading the companion runs the init block
         * once.
         */
        val TYPE: Class<DocInformation> = DocInformation().javaClass

        /**
         * Element names follow ksoap2 index order, not field declaration order: index 2 is
         * documentDescription and index 3 is cdgoTipoOrg.
         */
        private val NAME_ELEM0 = "cdgoDocum"

        private val NAME_ELEM1 = "cdgoTipoDoc"

        private val NAME_ELEM2 = "documentDescription"

        private val NAME_ELEM3 = "cdgoTipoOrg"

        private val NAME_ELEM4 = "esAbonoNominativo"

        private val NAME_ELEM5 = "adicional"

    }


    /**
     * Returns a new list with one fresh, unmanaged instance per input, in input order. Only
     * cdgoDocum, cdgoTipoDoc, cdgoTipoOrg and documentDescription are copied, so esAbonoNominativo
     * and adicional are null in every copy. An empty input gives an empty list, never null,
     * despite the nullable return type. The method reads only its argument, not the receiver.
     */
    fun copyDocInformationList(documents: List<DocInformation>) : List<DocInformation>?{
        val listaDocInfo : MutableList<DocInformation> = ArrayList<DocInformation>()
        documents.forEach{ document ->
            var docInformation: DocInformation
            docInformation = DocInformation()
            docInformation.`realmSet$cdgoDocum`(document.`realmGet$cdgoDocum`())
            docInformation.`realmSet$cdgoTipoDoc`(document.`realmGet$cdgoTipoDoc`())
            docInformation.`realmSet$cdgoTipoOrg`(document.`realmGet$cdgoTipoOrg`())
            docInformation.`realmSet$documentDescription`(document.`realmGet$documentDescription`())
            listaDocInfo.add(docInformation)
        }

        return listaDocInfo

    }



    override fun getProperty(index: Int): Any? {

        // Indices outside 0..5 return this empty string rather than null, while a field that holds
        // null is returned as null.
        var result: Any? = ""

        when (index) {
            0 -> result = `realmGet$cdgoDocum`()
            1 -> result = `realmGet$cdgoTipoDoc`()
            2 -> result = `realmGet$documentDescription`()
            3 -> result = `realmGet$cdgoTipoOrg`()
            4 -> result = `realmGet$esAbonoNominativo`()
            5 -> result = `realmGet$adicional`()
        }

        return result
    }

    /**
     * Every index is declared as a plain string with no namespace. An index outside 0..5 leaves
     * info untouched, and arg1 is not read.
     */
    override fun getPropertyInfo(index: Int, arg1: Hashtable<*, *>, info: PropertyInfo) {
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
                info.type = PropertyInfo.STRING_CLASS
                info.name = NAME_ELEM2
                info.namespace = null
            }

            3 -> {
                info.type = PropertyInfo.STRING_CLASS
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
     * Each value is cast to String?, so null is accepted but a non-string value throws
     * ClassCastException. Unknown indices are ignored.
     */
    override fun setProperty(index: Int, value: Any?) {
        when (index) {
            0 -> `realmSet$cdgoDocum`(value as String?)

            1 -> `realmSet$cdgoTipoDoc`(value as String?)

            2 -> `realmSet$documentDescription`(value as String?)
            3 -> `realmSet$cdgoTipoOrg`(value as String?)
            4 -> `realmSet$esAbonoNominativo`(value as String?)
            5 -> `realmSet$adicional`(value as String?)
        }

    }


    /**
     * Must match the six cases handled above, because ksoap2 iterates from 0 until this count.
     */
    override fun getPropertyCount(): Int {
        return 6

    }

    override fun `realmGet$adicional`(): String? {
        return adicional
    }

    override fun `realmGet$cdgoDocum`(): String? {
        return cdgoDocum
    }

    override fun `realmGet$cdgoTipoDoc`(): String? {
        return cdgoTipoDoc
    }

    override fun `realmGet$cdgoTipoOrg`(): String? {
        return cdgoTipoOrg
    }

    override fun `realmGet$documentDescription`(): String? {
        return documentDescription
    }

    override fun `realmGet$esAbonoNominativo`(): String? {
        return esAbonoNominativo
    }

    override fun `realmSet$adicional`(value: String?) {
        adicional = value
    }

    override fun `realmSet$cdgoDocum`(value: String?) {
        cdgoDocum = value
    }

    override fun `realmSet$cdgoTipoDoc`(value: String?) {
        cdgoTipoDoc = value
    }

    override fun `realmSet$cdgoTipoOrg`(value: String?) {
        cdgoTipoOrg = value
    }

    override fun `realmSet$documentDescription`(value: String?) {
        documentDescription = value
    }

    override fun `realmSet$esAbonoNominativo`(value: String?) {
        esAbonoNominativo = value
    }


}
