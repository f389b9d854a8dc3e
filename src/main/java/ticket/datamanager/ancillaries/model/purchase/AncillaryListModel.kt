/*
 * Holds a serializable, nullable list of Ancillary items so the whole list can be passed as one
 * object.
 */
package ticket.datamanager.ancillaries.model.purchase

import java.io.Serializable
import java.util.ArrayList

import ticket.datamanager.ancillaries.model.price.Ancillary

class AncillaryListModel : Serializable {

    var listAncillaries: ArrayList<Ancillary>? = null

}
