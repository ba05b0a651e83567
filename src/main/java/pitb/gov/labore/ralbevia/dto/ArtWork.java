/*
 * Describes one artwork at a site: its server id, parent site id, title, medium, image, artist,
 * sort key and two descriptions. Gson fills it from the "arts" array inside a HotSpot. DBModel
 * maps it to and from a database row tagged "ArtWork", packing the artist, sort id and both
 * descriptions into one pipe-joined field. It is not itself a database record.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtWork implements Serializable {

    @Expose
    @SerializedName("id")
    public int artId;
    @Expose
    @SerializedName("title")
    public String artName;
    @Expose
    @SerializedName("medium")
    public String medium;
    @Expose
    @SerializedName("images")
    public String artImage;
    /**
     * siteId links the artwork to HotSpot.siteId. DBModel stores it as objectParentId, and
     * getAllSites matches artworks to sites on that value.
     */
    @Expose
    @SerializedName("site_id")
    public int siteId;
    @Expose
    @SerializedName("artist")
    public String artistName;
    /**
     * sortId is text; a site's artworks are ordered with ArtWorkSortIdComparator after they are
     * loaded.
     */
    @Expose
    @SerializedName("sortid")
    public String sortId;
    @Expose
    @SerializedName("art_description")
    public String artDescription;
    @Expose
    @SerializedName("artist_description")
    public String artistDescription;

    /**
     * DBModel.convertToArtWork starts from this empty object and fills it through the setters.
     */
    public ArtWork() {};

    public String getArtDescription() {
        return artDescription;
    }

    public int getArtId() {
        return artId;
    }

    public String getArtImage() {
        return artImage;
    }

    public String getArtName() {
        return artName;
    }

    public String getArtistDescription() {
        return artistDescription;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getMedium() {
        return medium;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setArtDescription(String artDescription) {
        this.artDescription = artDescription;
    }

    public void setArtId(int artId) {
        this.artId = artId;
    }

    public void setArtImage(String artImage) {
        this.artImage = artImage;
    }

    public void setArtName(String artName) {
        this.artName = artName;
    }

    public void setArtistDescription(String artistDescription) {
        this.artistDescription = artistDescription;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }



    /**
     * Sets six fields; sortId, artDescription and artistDescription stay null.
     */
    public ArtWork(int artId, int siteId, String artName, String medium, String artImage, String artistName) {
        this.artId = artId;
        this.siteId = siteId;
        this.artName = artName;
        this.medium = medium;
        this.artImage = artImage;
        this.artistName = artistName;
    }

}
