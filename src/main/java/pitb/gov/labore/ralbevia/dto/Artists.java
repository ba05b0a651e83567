/*
 * Stores one artist as a Sugar ORM record, with Gson filling it from the keys id, name,
 * description and site. artistID is marked unique, so the table holds at most one row per server
 * artist id. The row id that SugarRecord manages is separate from artistID.
 */
package pitb.gov.labore.ralbevia.dto;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Artists extends SugarRecord implements Serializable {
    @Unique
    @Expose
    @SerializedName("id")
    public int artistID;
    @Expose
    @SerializedName("name")
    public String artistName;
    @Expose
    @SerializedName("description")
    public String artistDescription;
    @Expose
    @SerializedName("site")
    public String site;


    /**
     * Sugar ORM needs a no-argument constructor to rebuild the rows it loads.
     */
    public Artists() {
    }

    public String getArtistDescription() {
        return artistDescription;
    }

    public int getArtistID() {
        return artistID;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getSite() {
        return site;
    }

    public void setArtistDescription(String artistDescription) {
        this.artistDescription = artistDescription;
    }

    public void setArtistID(int artistID) {
        this.artistID = artistID;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setSite(String site) {
        this.site = site;
    }


    /**
     * Fills all four mapped fields in one call.
     */
    public Artists(int artistID, String artistName, String artistDescription, String site) {
        this.artistID = artistID;
        this.artistName = artistName;
        this.artistDescription = artistDescription;
        this.site = site;
    }

}
