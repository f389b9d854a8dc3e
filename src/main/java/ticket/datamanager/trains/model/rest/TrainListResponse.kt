/*
 * Wraps the outward and return schedule lists of a train list reply, either of which is null when
 * its key is absent.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

data class TrainListResponse(
    @SerializedName("trainListOutward")
    var trainListOutward: List<ScheduleModel>? = null,
    @SerializedName("trainListReturn")
    var trainListReturn: List<ScheduleModel>? = null
)
