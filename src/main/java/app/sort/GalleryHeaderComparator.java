/*
 * Parses both headers with one yyyy-MM-dd formatter and compares the dates, falling back to plain
 * string order when either header fails to parse.
 */
package app.sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import pitb.gov.labore.ralbevia.dto.Gallery;

/**
 * Orders galleries by their "yyyy-MM-dd" header, earliest first. Headers that do not parse are
 * compared as text.
 */
public class GalleryHeaderComparator implements Comparator<Gallery> {

    @Override
    public int compare(Gallery first, Gallery second) {
        // A null header becomes empty text, which fails to parse and sends the pair to text order.
        String firstHeader = first.getHeader() == null ? "" : first.getHeader();
        String secondHeader = second.getHeader() == null ? "" : second.getHeader();
        // A new formatter on each call, since SimpleDateFormat keeps parse state and is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date firstDate = format.parse(firstHeader);
            Date secondDate = format.parse(secondHeader);
            return firstDate.compareTo(secondDate);
        } catch (ParseException e) {
            return firstHeader.compareTo(secondHeader);
        }
    }
}
