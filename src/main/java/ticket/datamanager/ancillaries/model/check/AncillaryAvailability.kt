/*
 * Holds the trip details sent when asking which ancillary products can be added: the passengers,
 * the date, the train, the stations, and the class, group and channel codes. Gson maps each
 * property to the JSON key named in its SerializedName annotation.
 */
package ticket.datamanager.ancillaries.model.check

import com.google.gson.annotations.SerializedName
import ticket.datamanager.ancillaries.model.price.Passenger

class AncillaryAvailability {
  /**
   * Starts as null when no passengers are set, while every string property below starts empty.
   */
  @SerializedName("passengerBean")
  var passengerBean: List<Passenger>? = null

  @SerializedName("departureDate")
  var departureDate: String = ""

  @SerializedName("businessFlow")
  var businessFlow: String = ""

  @SerializedName("operatorCode")
  var operatorCode: String = ""

  @SerializedName("trainCode")
  var trainCode: String = ""

  @SerializedName("departureStation")
  var departureStation: String = ""

  @SerializedName("arrivalStation")
  var arrivalStation: String = ""

  @SerializedName("trainType")
  var trainType: String = ""

  @SerializedName("appCode")
  var appCode: String = ""

  @SerializedName("terminalCode")
  var terminalCode: String = ""

  @SerializedName("classCode")
  var classCode: String = ""

  @SerializedName("groupCode")
  var groupCode: String = ""
}
