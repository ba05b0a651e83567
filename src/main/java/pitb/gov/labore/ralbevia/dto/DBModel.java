/*
 * Stores sites and artworks together in one Sugar ORM table and tells them apart by tag. Site rows
 * carry the tag "Site"; artwork rows carry "ArtWork", hold the site's server id in objectParentId
 * and have the parent tag "Site". saveListToDb flattens a list of HotSpot objects and their
 * artworks into rows, packing extra values into pipe-separated text, and getAllSites rebuilds the
 * HotSpot list with sorted artworks from those rows. convertToHotspot and convertToArtWork unpack
 * the text by position, so the field order used when saving must match the order they read back.
 */
package pitb.gov.labore.ralbevia.dto;

import com.orm.SugarRecord;
import com.orm.dsl.MultiUnique;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.sort.ArtWorkSortIdComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The pair of server id and tag is unique, so a site and an artwork may share a server id but two
 * rows with the same tag may not.
 */
@MultiUnique("objectServerId,tag")
public class DBModel extends SugarRecord {

    @Expose(serialize = false, deserialize = true)
    @SerializedName("object_id")
    public int objectId;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("object_server_id")
    public int objectServerId;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("object_parent_id")
    public int objectParentId;
    @Expose
    @SerializedName("tag")
    public String tag;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("parent_tag")
    public String parentTag;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * For sites this packs siteImageUrl|sitemapimages|extra images; for artworks it is the single
     * image text.
     */
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * Holds the HotSpot type for sites and the medium for artworks.
     */
    @Expose(serialize = false, deserialize = true)
    @SerializedName("description")
    public String description;
    /**
     * For sites the parts are number|sortid|latitude|longitude; for artworks they are
     * artist|sortId|artDescription|artistDescription.
     */
    @Expose(serialize = false, deserialize = true)
    @SerializedName("additional_data")
    public String additionalData; // pipe seperated

    public DBModel() {

    }


    /**
     * Returns null, not an empty list, when the table has no site rows.
     */
    public static ArrayList<HotSpot> getAllSites() {
        // The tag filter is an SQL equality test, so only rows tagged exactly "Site" match.
        List<DBModel> dbModels = DBModel.find(DBModel.class, "tag=?", "Site");

        ArrayList<HotSpot> artWorks = null;
        if (dbModels != null && dbModels.size() > 0) {
            artWorks = new ArrayList<>();
            for (int i = 0; i < dbModels.size(); i++) {

                // convertToHotspot returns null only for rows that are not sites, and those rows
                // are skipped.
                HotSpot hotSpot = dbModels.get(i).convertToHotspot();
                if (hotSpot != null) {
                    // Runs one extra query per site. The site id is passed as text for the
                    // object_parent_id column.
                    List<DBModel> artWorkModels = DBModel.find(DBModel.class, "parent_tag=? and tag=?and object_parent_id=?", "Site", "ArtWork", hotSpot.getSiteId() + "");
                    ArrayList<ArtWork> artWorkList = new ArrayList<>();
                    if (artWorkModels != null && artWorkModels.size() > 0) {
                        for (int j = 0; j < artWorkModels.size(); j++) {
                            artWorkList.add(artWorkModels.get(j).convertToArtWork());
                        }
                    }
                    // The artworks are sorted here because the query sets no order.
                    Collections.sort(artWorkList, new ArtWorkSortIdComparator());
                    hotSpot.setArtWorkArrayList(artWorkList);
                    artWorks.add(hotSpot);
                }

            }
        }

        return artWorks;
    }

    public ArtWork convertToArtWork() {

        if (tag.equalsIgnoreCase("ArtWork")) {
            ArtWork artWork = new ArtWork();
            artWork.setArtId(objectServerId);
            artWork.setSiteId(objectParentId);
            artWork.setMedium(description);
            artWork.setArtImage(imageUrl);
            artWork.setArtName(name);
            // The -1 limit keeps trailing empty parts, so "A|3||" gives four entries and the last
            // two are empty. additionalData must be non-null and contain at least one pipe,
            // because index 1 is read unconditionally.
            List<String> desc = new ArrayList<>(Arrays.asList(additionalData.trim().split("\\|", -1)));
            artWork.setArtistName(desc.get(0));
            artWork.setSortId(desc.get(1));
            // The descriptions are optional: a two-part value such as "A|3" leaves both of them
            // null.
            if (desc.size() >= 3) {
                artWork.setArtDescription(desc.get(2));
            }
            if (desc.size() >= 4) {
                artWork.setArtistDescription(desc.get(3));
            }
            return artWork;
        }

        return null;
    }

    public HotSpot convertToHotspot() {
        if (tag.equalsIgnoreCase("Site")) {
            HotSpot hotSpot = new HotSpot();
            hotSpot.setSiteId(objectServerId);
            hotSpot.setType(description);
            hotSpot.setSiteName(name);
            // imageUrl must split into at least two pipe-separated parts; a third part, when
            // present, lists the extra site images.
            List<String> images = new ArrayList<>(Arrays.asList(imageUrl.trim().split("\\|", -1)));
            hotSpot.setSiteImageUrl(images.get(0));
            hotSpot.setSitemapimages(images.get(1));
            // Extra images are parsed only when there are exactly three parts and the third is not
            // empty; otherwise siteImages stays null.
            if (images.size() == 3 && !images.get(2).isEmpty()) {
                // Each comma-separated entry has the form "image#sortId". For example,
                // "x.jpg#1,y.jpg#2" gives two SiteImage objects built from (x.jpg, 1) and (y.jpg,
                // 2). Every entry needs a '#'.
                List<String> siteImages = new ArrayList<>(Arrays.asList(images.get(2).trim().split(",", -1)));
                ArrayList<SiteImage> siteImageArrayList = new ArrayList<>();
                for (int i = 0; i < siteImages.size(); i++) {
                    siteImageArrayList.add(new SiteImage(siteImages.get(i).split("#")[0], siteImages.get(i).split("#")[1]));
                }
                hotSpot.setSiteImages(siteImageArrayList);
            }
            // Needs at least four parts, read by position as number, sortid, latitude and
            // longitude.
            List<String> desc = new ArrayList<>(Arrays.asList(additionalData.trim().split("\\|", -1)));
            hotSpot.setNumber(desc.get(0));
            hotSpot.setSortid(desc.get(1));
            hotSpot.setSiteLatitude(desc.get(2));
            hotSpot.setSiteLongitude(desc.get(3));
            return hotSpot;
        }

        return null;
    }


    /**
     * Null or empty input saves nothing.
     */
    public static void saveListToDb(ArrayList<HotSpot> artWorks) {

        if (artWorks != null && artWorks.size() > 0) {
            ArrayList<DBModel> dbModels = new ArrayList<>();
            for (int i = 0; i < artWorks.size(); i++) {
                DBModel dbModel = null;
                HotSpot site = artWorks.get(i);
                // Collects the site's extra images as "image#sortId" entries joined by commas,
                // with no trailing comma. Two images give "x.jpg#1,y.jpg#2"; with no images the
                // text stays empty.
                String data = "";
                if (site.getSiteImages() != null) {
                    for (int i1 = 0; i1 < site.getSiteImages().size(); i1++) {
                        data += site.getSiteImages().get(i1).getSiteImage() + "#" + site.getSiteImages().get(i1).getSiteSortId();
                        if (i1 != site.getSiteImages().size() - 1) {
                            data += ",";
                        }
                    }
                }
                // Builds the site row. objectId is the site's index in the input list, the parent
                // id is 0 and the parent tag is empty. The packed text follows the layout that
                // convertToHotspot reads.
                dbModel = new DBModel(i, site.getSiteId(), 0, "Site", "", site.getSiteName(), site.getSiteImageUrl() + "|" + site.getSitemapimages() + "|" + data, site.getType(), site.getNumber() + "|" + site.getSortid() + "|" + site.getSiteLatitude() + "|" + site.getSiteLongitude());
                dbModels.add(dbModel);
                // Each artwork row reuses the site's list index as objectId and stores the site's
                // server id as its parent id, which is the value getAllSites queries by.
                if (site.getArtWorkArrayList() != null && site.getArtWorkArrayList().size() > 0) {
                    for (int j = 0; j < site.getArtWorkArrayList().size(); j++) {
                        ArtWork artWork = site.getArtWorkArrayList().get(j);
                        // The four parts of additionalData are joined in the order
                        // convertToArtWork reads them.
                        dbModel = new DBModel(i, artWork.getArtId(), site.getSiteId(), "ArtWork", "Site", artWork.getArtName(), artWork.getArtImage(), artWork.getMedium(), artWork.getArtistName() + "|" + artWork.getSortId() + "|" + artWork.getArtDescription() + "|" + artWork.getArtistDescription());
                        dbModels.add(dbModel);
                    }
                }
            }

            // Writes all rows in one transaction, with each site followed by its artworks.
            DBModel.saveInTx(dbModels);

        }

    }


    /**
     * saveListToDb uses this constructor; Sugar assigns the row id separately.
     */
    public DBModel(int objectId, int objectServerId, int objectParentId, String tag, String parentTag, String name, String imageUrl, String description, String additionalData) {
        this.objectId = objectId;
        this.objectServerId = objectServerId;
        this.objectParentId = objectParentId;
        this.tag = tag;
        this.parentTag = parentTag;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
        this.additionalData = additionalData;
    }


    public String getAdditionalData() {
        return additionalData;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectParentId() {
        return objectParentId;
    }

    public int getObjectServerId() {
        return objectServerId;
    }

    public String getParentTag() {
        return parentTag;
    }

    public String getTag() {
        return tag;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectParentId(int objectParentId) {
        this.objectParentId = objectParentId;
    }

    public void setObjectServerId(int objectServerId) {
        this.objectServerId = objectServerId;
    }

    public void setParentTag(String parentTag) {
        this.parentTag = parentTag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


}
