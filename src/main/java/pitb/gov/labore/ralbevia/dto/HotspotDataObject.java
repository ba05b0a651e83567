/*
 * Holds the envelope of a sites response: a status code, an error flag, a message and the data
 * object that wraps the HotSpot list. Boxed Integer and Boolean are used, so a key missing from
 * the JSON leaves the field null rather than 0 or false. Code that unboxes error or status must
 * allow for null.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotspotDataObject {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("error")
    @Expose
    public Boolean error;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public HotspotData data;

    public HotspotData getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(HotspotData data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
