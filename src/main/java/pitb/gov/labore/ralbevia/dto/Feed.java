/*
 * Stores one feed entry as a Sugar ORM record: an id, image text and a date string. Gson fills it
 * from the keys id, images and feed_date. saveListToDb writes a whole list of entries, such as
 * FeedResponseModel's data, in one transaction.
 */
package pitb.gov.labore.ralbevia.dto;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Feed extends SugarRecord implements Serializable {
    @Expose
    @SerializedName("id")
    public String feedId;

    @Expose
    @SerializedName("images")
    public String images;

    @Expose
    @SerializedName("feed_date")
    public String feed_date;

    public String getFeedId() {
        return feedId;
    }

    public String getFeed_date() {
        return feed_date;
    }

    public String getImages() {
        return images;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeed_date(String feed_date) {
        this.feed_date = feed_date;
    }

    public void setImages(String images) {
        this.images = images;
    }


    /**
     * Copies the entries into an ArrayList and saves them with saveInTx in a single transaction;
     * null or empty input writes nothing.
     */
    public static void saveListToDb(List<Feed> feeds) {

        if (feeds != null && feeds.size() > 0) {
            ArrayList<Feed> dbModels = new ArrayList<>();
            for (int i = 0; i < feeds.size(); i++) {

                dbModels.add(feeds.get(i));
            }

            Feed.saveInTx(dbModels);

        }

    }
}
