/*
 * Stores one location category as a Sugar ORM record, with an id and a name both kept as text.
 * Gson fills them from location_category_id and location_category_name. Only accessors are defined
 * here; saving and loading come from SugarRecord.
 */
package pitb.gov.labore.ralbevia.dto;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category extends SugarRecord implements Serializable {
    @Expose
    @SerializedName("location_category_id")
    public String locationCategoryId;
    @Expose
    @SerializedName("location_category_name")
    public String locationCategoryName;

    public String getLocationCategoryId() {
        return locationCategoryId;
    }

    public String getLocationCategoryName() {
        return locationCategoryName;
    }

    public void setLocationCategoryId(String locationCategoryId) {
        this.locationCategoryId = locationCategoryId;
    }

    public void setLocationCategoryName(String locationCategoryName) {
        this.locationCategoryName = locationCategoryName;
    }
}
