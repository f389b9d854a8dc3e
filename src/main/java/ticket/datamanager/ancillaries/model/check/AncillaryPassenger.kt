/*
 * Wraps the list of ancillary products read from the JSON key "ancillaries".
 */
package ticket.datamanager.ancillaries.model.check

import com.google.gson.annotations.SerializedName

data class AncillaryPassenger(
  @SerializedName("ancillaries")
  val ancillaryResponses: List<AncillaryModelResponse>?
)
