/*
 * Tests helper code directly rather than through a screen. It covers the distance, rounding,
 * e-mail and date rules, the site and gallery database models, the height animator, the segmented
 * byte string and the share intent. Each test builds its own input from inline JSON, hand-made
 * objects or a bare Robolectric activity. It then asserts on returned values, stored rows or
 * started intents.
 */
package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.ViewAnimator;
import app.media.WallpaperDownloader;
import app.util.AppUtil;
import e.Buffer;
import e.ByteString;
import e.SegmentedByteString;
import pitb.gov.labore.ralbevia.dto.ArtGallery;
import pitb.gov.labore.ralbevia.dto.ArtWork;
import pitb.gov.labore.ralbevia.dto.DBModel;
import pitb.gov.labore.ralbevia.dto.Gallery;
import pitb.gov.labore.ralbevia.dto.HotSpot;
import pitb.gov.labore.ralbevia.dto.SiteImage;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends TestSupport {

    @Test
    public void appUtilRules() {
        // One degree of latitude at the equator is 110.57 km (68.71 mi), either way round.
        assertEquals("110.6 110.6 68.7 68.7", AppUtil.distanceKm(1, 0, 0, 0) + " " + AppUtil.distanceKm(0, 0, 1, 0) + " "
                + AppUtil.distanceMiles(1, 0, 0, 0) + " " + AppUtil.distanceMiles(0, 0, 1, 0));
        // Rounding is half-up at the kept digit: 2.25 to one place gives 2.3, 2.24 gives 2.2, and
        // 3.14159 to two places gives 3.14.
        assertEquals("2.3 2.2 3.14", AppUtil.roundTo(2.25, 1) + " " + AppUtil.roundTo(2.24, 1) + " " + AppUtil.roundTo(3.14159, 2));
        assertTrue(AppUtil.isEmailValid("first.last@mail.example.pk"));
        // Each rejected address breaks one rule: no at sign, a one-letter top-level part, two dots
        // in a row, or a space. Empty and null must return false rather than throw.
        for (String bad : new String[] {"no-at.example.com", "a@b.c", "a..b@x.com", "a b@x.com", "", null}) {
            assertFalse(bad, AppUtil.isEmailValid(bad));
        }
        // Only the year-month-day layout parses. Text in any other layout gives an empty string
        // instead of an exception.
        assertEquals("Saturday, Feb 24, 2018", AppUtil.formatDate("2018-02-24"));
        assertEquals("", AppUtil.formatDate("24/02/2018"));
    }

    @Test
    public void sitesComeBackFromTheDatabase() {
        // Gson's lenient parsing accepts the unquoted names and values. The first site lists two
        // images and three artworks out of sortid order. The second site has no number, images or
        // artworks, so it shows the defaults for missing fields.
        String json = "[{sitid:7,name:Museum,images:'a.png',sitemapimages:'m.png',type:Indoor,number:'7',sortid:'1',"
                + "latitude:'31.5',longitude:'74.3',site_images:[{image:'s1.png',sortid:'2'},{image:'s2.png',sortid:'1'}],"
                + "arts:[{id:1,title:Ten,sortid:'10',artist:A,medium:Oil,images:'t.png',art_description:d,artist_description:ad},"
                + "{id:2,title:Nine,sortid:'9',artist:B},{id:3,title:Two,sortid:'2',artist:C}]},"
                + "{sitid:8,name:Park,images:'p.png',sitemapimages:'pm.png'}]";
        DBModel.saveListToDb(new ArrayList<>(Arrays.asList(new Gson().fromJson(json, HotSpot[].class))));

        ArrayList<HotSpot> sites = DBModel.getAllSites();
        assertEquals(2, sites.size());
        HotSpot museum = sites.get(0);
        assertEquals("7 Museum Indoor 7 31.5 74.3 a.png m.png", museum.getSiteId() + " " + museum.getSiteName() + " " + museum.getType()
                + " " + museum.getNumber() + " " + museum.getSiteLatitude() + " " + museum.getSiteLongitude() + " "
                + museum.getSiteImageUrl() + " " + museum.getSitemapimages());
        String found = "";
        // Site images come back in stored order, so the image with sortid 2 stays ahead of the one
        // with sortid 1. Artworks are instead ordered by sortid as a number: 2, 9, 10, where text
        // order would give 10, 2, 9.
        for (SiteImage image : museum.getSiteImages()) {
            found += image.getSiteImage() + "#" + image.getSiteSortId() + " ";
        }
        for (ArtWork art : museum.getArtWorkArrayList()) {
            found += art.getArtName() + " ";
        }
        assertEquals("s1.png#2 s2.png#1 Two Nine Ten ", found);
        // After sorting, index 2 is the artwork with sortid 10, the only one with every field set.
        // Its site id of 7 comes from the parent site, since its own JSON has none.
        ArtWork ten = museum.getArtWorkArrayList().get(2);
        assertEquals("1 7 A Oil t.png d ad", ten.getArtId() + " " + ten.getSiteId() + " " + ten.getArtistName() + " "
                + ten.getMedium() + " " + ten.getArtImage() + " " + ten.getArtDescription() + " " + ten.getArtistDescription());
        ArtWork nine = museum.getArtWorkArrayList().get(1);
        // Fields absent from the JSON come back as null, not as empty text.
        assertEquals("null null", nine.getArtDescription() + " " + nine.getArtistDescription());

        HotSpot park = sites.get(1);
        assertEquals("Park null", park.getSiteName() + " " + park.getNumber());
        assertTrue(park.getArtWorkArrayList().isEmpty());
        // The second site may return either a null or an empty image list; both are accepted.
        assertTrue(park.getSiteImages() == null || park.getSiteImages().isEmpty());
    }

    @Test
    public void galleryGroupsByDateAndStores() {
        ArrayList<ArtGallery> items = new ArrayList<>();
        // Five items share three dates, one of them written without zero padding. Their ids run 1
        // to 5 in input order.
        for (String date : new String[] {"2018-02-24", "2018-02-17", "2018-02-24", "2018-2-3", "2018-02-17"}) {
            ArtGallery item = new ArtGallery();
            item.setGalleryId(String.valueOf(items.size() + 1));
            item.setEventdate(date);
            items.add(item);
        }
        String groups = "";
        for (Gallery gallery : ArtGallery.getArtGallery(items)) {
            groups += gallery.getHeader();
            for (ArtGallery item : gallery.getData()) {
                groups += " " + item.getGalleryId();
            }
            groups += ";";
        }
        // Groups are ordered by date value, not by text: the unpadded date comes first even though
        // its text sorts after the padded ones. Items keep input order within a group, which pairs
        // ids 2 and 5, and ids 1 and 3.
        assertEquals("2018-2-3 4;2018-02-17 2 5;2018-02-24 1 3;", groups);
        // A null or empty input gives null, not an empty list.
        assertNull(ArtGallery.getArtGallery(null));
        assertNull(ArtGallery.getArtGallery(new ArrayList<>()));

        ArtGallery.saveListToDb(items);
        // All five rows are stored, including the ones that share a date.
        assertEquals(5, ArtGallery.count(ArtGallery.class));
    }

    @Test
    public void viewAnimatorExpandsAndCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View panel = new View(activity);
        panel.setVisibility(View.GONE);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        activity.setContentView(root);

        // expand makes the view visible at once and then grows its height to the target, 300 here.
        // The growth finishes within the two seconds the looper is advanced.
        ViewAnimator.expand(panel, 300);
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(300, panel.getLayoutParams().height);
        assertEquals(300, panel.getHeight());

        // collapse ends by hiding the view with GONE, not INVISIBLE.
        ViewAnimator.collapse(panel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void segmentedByteStringActsAsPlainOne() {
        byte[] all = "segmented bytes".getBytes();
        // The buffer gets its bytes in two writes of 9 and 6 bytes. The segmented string is then
        // built over the whole buffer size.
        Buffer buffer = new Buffer().write(Arrays.copyOfRange(all, 0, 9)).write(Arrays.copyOfRange(all, 9, all.length));
        SegmentedByteString segmented = new SegmentedByteString(buffer, (int) buffer.size);
        ByteString plain = new ByteString(all);

        assertArrayEquals(all, segmented.toByteArray());
        assertEquals(all.length, segmented.size());
        for (int i = 0; i < all.length; i++) {
            assertEquals(all[i], segmented.getByte(i));
        }
        // Equality is checked both ways and against a copy that differs in the last byte. The hash
        // must also match the plain string's, so the two kinds behave alike as set members or map
        // keys.
        assertTrue(segmented.equals(plain) && plain.equals(segmented));
        assertFalse(segmented.equals(new ByteString("segmented bytez".getBytes())));
        assertEquals(plain.hashCode(), segmented.hashCode());

        Buffer out = new Buffer().write("> ".getBytes());
        // write appends after what the target buffer already holds rather than replacing it.
        segmented.write(out);
        assertArrayEquals("> segmented bytes".getBytes(), out.readByteArray());
    }

    @Test
    public void shareImageSendsMessageAndLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // shareImage wraps an ACTION_SEND intent in a chooser. The send text is the message, a
        // newline, then an http or https link.
        WallpaperDownloader.shareImage(activity, "a.png", "See this");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("See this\nhttps?://\\S+"));
    }
}
