package sns.places.geocoder

import android.location.Address
import io.wondrous.sns.data.model.SnsLocation

/**
 * One place the geocoder found for the typed text; the suggestion list shows its address.
 */
class GeoResultItem(val address: Address) {

    override fun toString(): String {
        val lines = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }
        return if (lines.isNotEmpty()) {
            lines.joinToString(", ")
        } else {
            listOfNotNull(address.locality, address.adminArea, address.countryName)
                .filter { it.isNotEmpty() }
                .joinToString(", ")
        }
    }
}

/**
 * The place as the live library keeps it: country code, state (admin area) and city (locality),
 * empty parts as null, with the coordinates when the geocoder gave them.
 */
fun Address.toSnsLocation(): SnsLocation = SnsLocation(
    countryCode.takeIf { !it.isNullOrEmpty() },
    adminArea.takeIf { !it.isNullOrEmpty() },
    locality.takeIf { !it.isNullOrEmpty() },
    if (hasLatitude() && hasLongitude()) SnsLocation.Coordinates(latitude, longitude) else null
)
