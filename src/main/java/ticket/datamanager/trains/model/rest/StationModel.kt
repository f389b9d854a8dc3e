/*
 * Describes a station that Gson parses from a schedule's originStation and arrivalStation objects.
 * Enablement flags are kept as strings, and services and lines as string lists.
 */
package ticket.datamanager.trains.model.rest

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two instances holding the same values are not equal
 * and have no copy. The SerializedName key sheduleEnabled is matched literally against the JSON.
 */
class StationModel(
    @SerializedName("stationCode") val stationCode: String? = "",
    @SerializedName("stationDescription") val stationDescription: String? = "",
    @SerializedName("largeDescription") val largeDescription: String? = "",
    @SerializedName("location") val location: Location? = null,
    @SerializedName("zone") val zone: String? = "",
    @SerializedName("core") val core: Int? = null,
    @SerializedName("countryCode") val countryCode: String? = "",
    @SerializedName("internationalCode") val internationalCode: String? = "",
    @SerializedName("administrationCode") val administrationCode: String? = "",
    @SerializedName("stationServices") val stationServices: List<String>? = null,
    @SerializedName("property") val property: List<Property>? = null,
    @SerializedName("saleEnabled") val saleEnabled: String? = "",
    @SerializedName("sheduleEnabled") val sheduleEnabled: String? = "",
    @SerializedName("enabled") val enabled: String? = "",
    @SerializedName("lines") val lines: List<String>? = null,

    )
