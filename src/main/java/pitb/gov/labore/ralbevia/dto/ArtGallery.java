/*
 * Holds one gallery item from the server as a Sugar ORM record, with Gson filling the fields from
 * the @SerializedName keys. saveListToDb stores a batch of items in one transaction. getArtGallery
 * regroups loaded items into Gallery sections by event date for display. Every field is kept as
 * text, including likes and sortid.
 */
package pitb.gov.labore.ralbevia.dto;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.sort.GalleryHeaderComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class ArtGallery extends SugarRecord implements Serializable {

    /**
     * Holds the server's "id" and is separate from the row id that SugarRecord manages.
     */
    @Expose
    @SerializedName("id")
    public String galleryId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("artist")
    public String artist;
    /**
     * Holds "images" exactly as the server sends it; nothing here parses it.
     */
    @Expose
    @SerializedName("images")
    public String images;
    /**
     * eventdate is the grouping key in getArtGallery and becomes each Gallery header.
     */
    @Expose
    @SerializedName("eventdate")
    public String eventdate;
    @Expose
    @SerializedName("sortid")
    public String sortid;
    @Expose
    @SerializedName("likes")
    public String likes;




    public String getArtist() {
        return artist;
    }

    public String getEventdate() {
        return eventdate;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getImages() {
        return images;
    }

    public String getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public String getSortid() {
        return sortid;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setEventdate(String eventdate) {
        this.eventdate = eventdate;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }


    /**
     * Groups items into one Gallery per distinct eventdate, keeping input order inside each group,
     * then sorts the groups with GalleryHeaderComparator. For example, dates A, B, A give group A
     * with items 0 and 2 and group B with item 1; dates that differ only in letter case share a
     * group. Returns null for null or empty input. Every eventdate must be non-null. The nested
     * scan makes this quadratic in the number of items.
     */
    public static ArrayList<Gallery> getArtGallery(ArrayList<ArtGallery> dbModels) {
        // Holds the lowercased event dates that already have a group. Checking it first gives one
        // group per date, however many items share that date.
        ArrayList<String> list = new ArrayList<>();

        // Stays null when the input is null or empty, so callers must handle null rather than an
        // empty list.
        ArrayList<Gallery> getArtGalleryArrayList = null;
        if (dbModels != null && dbModels.size() > 0) {
            getArtGalleryArrayList = new ArrayList<>();
            for (int i = 0; i < dbModels.size(); i++) {
                if (!list.contains(dbModels.get(i).getEventdate().toLowerCase())) {
                    list.add(dbModels.get(i).getEventdate().toLowerCase());
                    Gallery gallery = new Gallery();
                    // The header keeps the letter case of the first item seen with that date.
                    gallery.setHeader(dbModels.get(i).getEventdate());
                    ArrayList<ArtGallery> d = new ArrayList<>();
                    // Scans the whole list again from the start, so items with the same date are
                    // all collected in input order, including those before index i.
                    for (int j = 0; j < dbModels.size(); j++) {
                        if (dbModels.get(i).getEventdate().equalsIgnoreCase(dbModels.get(j).getEventdate())) {
                            d.add(dbModels.get(j));
                        }
                    }
                    gallery.setData(d);
                    getArtGalleryArrayList.add(gallery);
                }
            }
            // The final group order comes only from GalleryHeaderComparator; the order in which
            // dates were first seen is lost.
            Collections.sort(getArtGalleryArrayList, new GalleryHeaderComparator());
        }
        return getArtGalleryArrayList;

    }

    /**
     * Saves every given item with Sugar's saveInTx in one transaction; null or empty input writes
     * nothing.
     */
    public static void saveListToDb(ArrayList<ArtGallery> artGalleries) {
        if (artGalleries != null && artGalleries.size() > 0) {
            // Copies only the references into a new list before saving; the items themselves are
            // not duplicated.
            ArrayList<ArtGallery> dbModels = new ArrayList<>();
            for (int i = 0; i < artGalleries.size(); i++) {
                ArtGallery dbModel = artGalleries.get(i);
                dbModels.add(dbModel);
            }
            ArtGallery.saveInTx(dbModels);

        }
    }
}
