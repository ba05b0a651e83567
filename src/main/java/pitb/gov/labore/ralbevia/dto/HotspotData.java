/*
 * Wraps the "locations_data" list of HotSpot sites inside a response's data object. The list is
 * null until Gson fills it or the setter runs.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotspotData {

    @SerializedName("locations_data")
    @Expose
    public List<HotSpot> locationsData = null;

    public List<HotSpot> getLocationsData() {
        return locationsData;
    }

    public void setLocationsData(List<HotSpot> locationsData) {
        this.locationsData = locationsData;
    }

}
