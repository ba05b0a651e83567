/*
 * Holds one image value and its sort id, both as strings, read from a site's JSON. @Expose marks
 * the two fields for Gson builders that skip unexposed fields.
 */
package pitb.gov.labore.ralbevia.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One map image of a site, as received in its "site_images" list.
 */
public class SiteImage implements Serializable {

    @Expose
    @SerializedName("image")
    public String siteImage;
    /**
     * The sort id is stored as text, so any ordering by it compares characters unless it is parsed
     * first.
     */
    @Expose
    @SerializedName("sortid")
    public String siteSortId;

    public SiteImage(String siteImage, String siteSortId) {
        this.siteImage = siteImage;
        this.siteSortId = siteSortId;
    }

    public String getSiteImage() {
        return siteImage;
    }

    public String getSiteSortId() {
        return siteSortId;
    }
}
