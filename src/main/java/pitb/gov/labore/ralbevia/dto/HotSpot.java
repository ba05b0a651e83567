/*
 * Describes one site: server id, name, type, number, position, images, sort key, its artworks and
 * extra site images. Gson fills it from site JSON, with artworks under "arts" and extra images
 * under "site_images". DBModel.saveListToDb flattens it into a "Site" row and getAllSites rebuilds
 * it from that row, so every packed field must come back in the order it was written.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HotSpot implements Serializable {

    /**
     * The JSON key is "sitid"; this id becomes the parent id of the site's artwork rows.
     */
    @Expose
    @SerializedName("sitid")
    public int siteId;
    @Expose
    @SerializedName("name")
    public String siteName;
    /**
     * Holds the main site image, read from the JSON key "images".
     */
    @Expose
    @SerializedName("images")
    public String siteImageUrl;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * distance has no Gson mapping and DBModel does not write it, so it is only set at runtime
     * through setDistance.
     */
    public String distance;
    @Expose
    @SerializedName("number")
    public String number;
    /**
     * Latitude and longitude are kept as text, exactly as received or stored.
     */
    @Expose
    @SerializedName("latitude")
    public String siteLatitude;
    @Expose
    @SerializedName("longitude")
    public String siteLongitude;
    /**
     * Null when the JSON has no "arts". getAllSites sets a list on every site it returns, and that
     * list may be empty.
     */
    @Expose
    @SerializedName("arts")
    public ArrayList<ArtWork> artWorkArrayList;
    @Expose
    @SerializedName("sitemapimages")
    public String sitemapimages;
    @Expose
    @SerializedName("sortid")
    public String sortid;
    /**
     * Null when absent. convertToHotspot also leaves it null when no extra images were stored.
     */
    @Expose
    @SerializedName("site_images")
    public ArrayList<SiteImage> siteImages;

    public ArrayList<ArtWork> getArtWorkArrayList() {
        return artWorkArrayList;
    }

    public String getDistance() {
        return distance;
    }

    public String getNumber() {
        return number;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteImageUrl() {
        return siteImageUrl;
    }


    public String getSiteLatitude() {
        return siteLatitude;
    }

    public String getSiteLongitude() {
        return siteLongitude;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSitemapimages() {
        return sitemapimages;
    }

    public String getSortid() {
        return sortid;
    }

    public String getType() {
        return type;
    }

    public void setArtWorkArrayList(ArrayList<ArtWork> artWorkArrayList) {
        this.artWorkArrayList = artWorkArrayList;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteImageUrl(String siteImageUrl) {
        this.siteImageUrl = siteImageUrl;
    }


    public void setSiteLatitude(String siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    public void setSiteLongitude(String siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSitemapimages(String sitemapimages) {
        this.sitemapimages = sitemapimages;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ArrayList<SiteImage> getSiteImages() {
        return siteImages;
    }

    public void setSiteImages(ArrayList<SiteImage> siteImages) {
        this.siteImages = siteImages;
    }

}
