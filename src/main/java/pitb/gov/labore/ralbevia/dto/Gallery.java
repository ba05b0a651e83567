/*
 * Groups gallery items under one header for display. ArtGallery.getArtGallery sets the header to
 * an event date and data to the items that share it. It is not stored in the database.
 */
package pitb.gov.labore.ralbevia.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class Gallery implements Serializable {

    public String header;

    public ArrayList<ArtGallery> getData() {
        return data;
    }

    public String getHeader() {
        return header;
    }

    public void setData(ArrayList<ArtGallery> data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<ArtGallery> data;
}
