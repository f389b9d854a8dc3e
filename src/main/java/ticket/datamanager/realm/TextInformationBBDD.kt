/*
 * Realm model for one positioned text value, copied from a TextInformation by the conversion
 * method and read back through getters and setters.
 */
package ticket.datamanager.realm

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import ticket.datamanager.TextInformation

@RealmClass
open class TextInformationBBDD : RealmModel {
    /**
     * Stored as a nullable Int, so a missing position stays null and is not turned into zero.
     */
    private var position: Int? = null
    private var value: String? = null

    /**
     * Returns a new, unmanaged instance and leaves the receiver unchanged.
     */
    fun convertTextInformationToTextInformationBBDD(
        textInformation: TextInformation
    ): TextInformationBBDD {
        val textInformationBBDD = TextInformationBBDD()
        textInformationBBDD.position = textInformation.position
        textInformationBBDD.value = textInformation.value

        return textInformationBBDD
    }

    fun getPosition(): Int? {
        return position
    }

    fun getValue(): String? {
        return value
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
