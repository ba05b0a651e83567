/*
 * Holds a gallery response read by Gson: a status string and the "data" list of ArtGallery items.
 * ArtGallery.saveListToDb can store the items and getArtGallery can group them. Unlike most of the
 * models here, it is not Serializable.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GalleryResponseModel {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("data")
    public ArrayList<ArtGallery> data;

    public ArrayList<ArtGallery> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ArrayList<ArtGallery> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
