/*
 * Holds a feed response read by Gson: a status string and the "data" list of Feed entries, which
 * Feed.saveListToDb can store. Only plain accessors are defined here, and status is not checked.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedResponseModel implements Serializable {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("data")
    public List<Feed> data;

    public List<Feed> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<Feed> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
