/*
 * Robolectric tests of the art bazar flow, using helpers inherited from TestSupport. Against the
 * test server, they check the gallery list shown by ItuArtActivity and that tapping an item opens
 * EmailActivity. They also check ArtGallery.getArtGallery's grouping and ordering on their own.
 * The email form tests cover its local field checks, a successful send and a failed one. The
 * successful send is checked by the line it appends to EMAILS.
 */
package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtil;
import pitb.gov.labore.ralbevia.activities.EmailActivity;
import pitb.gov.labore.ralbevia.activities.ItuArtActivity;
import pitb.gov.labore.ralbevia.dto.ArtGallery;
import pitb.gov.labore.ralbevia.dto.Gallery;
import pitb.gov.labore.ralbevia.fragments.ArtBazarFragment;

@RunWith(RobolectricTestRunner.class)
public class ArtBazarTest extends TestSupport {

    /**
     * emails() reads this file, and the send test treats each line as one received send.
     */
    static final File EMAILS = new File(RECEIVED, "emails.txt");

    @Test
    public void galleryListsItemsUnderTheirDatesInOrderAndATapOpensTheEmailForm() throws Exception {
        useServer();
        ItuArtActivity itu = start(ItuArtActivity.class, new Intent());
        // Page 0 is the ArtBazarFragment that ItuArtActivity adds first.
        ArtBazarFragment bazar = (ArtBazarFragment) itu.pagerAdapter.getItem(0);
        // galleryAdapter is set only in showSavedGallery, so this waits until the fetch has ended
        // and the list is drawn.
        waitFor(() -> bazar.galleryAdapter != null);
        List<String> shown = texts(bazar.rootView);
        // The 17 texts are the date headers and item names of the served gallery, in display
        // order.
        assertEquals(17, shown.size());
        assertEquals(AppUtil.formatDate("2018-02-17"), shown.get(0));
        // Index 7 is the second date header, and the item right after it is that date's first
        // item.
        assertEquals(Arrays.asList(AppUtil.formatDate("2018-02-24"), "Blue Courtyard"), shown.subList(7, 9));
        GridView grid17 = (GridView) bazar.rootView.findViewById(R.id.gv_gallery);
        // The click goes to the text's parent, the item view that carries the click handler.
        assertTrue(((View) viewWithText(grid17, "Tea Stall").getParent()).performClick());
        Intent next = shadowOf(itu).getNextStartedActivity();
        assertEquals(EmailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped item travels as a Serializable "art_gallery" extra with its id intact.
        assertEquals("4", ((ArtGallery) next.getSerializableExtra("art_gallery")).getGalleryId());
    }

    static ArtGallery item(String id, String date) {
        ArtGallery item = new ArtGallery();
        item.setGalleryId(id);
        item.setEventdate(date);
        return item;
    }

    @Test
    public void galleryGroupsByDateKeepingOrderAndSortsTheDates() {
        // Both null and empty input give null rather than an empty list.
        assertNull(ArtGallery.getArtGallery(null));
        assertNull(ArtGallery.getArtGallery(new ArrayList<>()));
        // Four items make three groups, because items 1 and 3 share a date header.
        List<Gallery> groups = ArtGallery.getArtGallery(new ArrayList<>(Arrays.asList(item("1", "2018-2-5"),
                item("2", "2018-02-10"), item("3", "2018-2-5"), item("4", "2017-12-31"))));
        assertEquals(3, groups.size());
        // The earlier-year item forms the first group.
        assertEquals("2017-12-31", groups.get(0).getHeader());
        // The unpadded header sorts before the zero-padded later one; a plain string compare would
        // put the padded one first.
        assertEquals("2018-2-5", groups.get(1).getHeader());
        // Within a group, items keep their input order.
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(groups.get(1).getData().get(0).getGalleryId(),
                groups.get(1).getData().get(1).getGalleryId()));
        assertEquals("2018-02-10", groups.get(2).getHeader());
    }

    EmailActivity emailForm() {
        // Id "4" matches the id the gallery test expects from tapping the same item.
        ArtGallery art = item("4", "2018-02-17");
        art.setName("Tea Stall");
        return start(EmailActivity.class, new Intent().putExtra("art_gallery", art));
    }

    void fill(EmailActivity form, String email, String subject, String message) {
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_subject)).setText(subject);
        ((EditText) form.findViewById(R.id.et_message)).setText(message);
        // Tapping send runs the form's checks first, and sends only when they pass.
        form.findViewById(R.id.tv_send).performClick();
    }

    static List<String> emails() throws Exception {
        // A missing file counts as zero sends.
        return EMAILS.exists() ? Files.readAllLines(EMAILS.toPath()) : Collections.emptyList();
    }

    @Test
    public void emailFormChecksAddressAndMessageBeforeSending() throws Exception {
        useServer();
        EmailActivity form = emailForm();
        fill(form, "not-an-address", "Hello", "Is it for sale?");
        // The bad address is reported as an error on the email field itself.
        assertEquals("Enter valid email address", ((EditText) form.findViewById(R.id.et_email)).getError());
        fill(form, "visitor@example.com", "Hello", "");
        assertEquals("Enter message", ((EditText) form.findViewById(R.id.et_message)).getError());
        // No dialog means the send step was never reached; in the failure test that step shows a
        // progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
    }

    @Test
    public void goodFormReachesTheServerShowsTheReplyAndCloses() throws Exception {
        useServer();
        int before = emails().size();
        EmailActivity form = emailForm();
        // nanoTime makes the message unique to this run, so the last line can be matched to this
        // send.
        String message = "Is it for sale? " + System.nanoTime();
        // The address is typed in mixed case but expected lower-case on the wire, so the form
        // lower-cases it before sending.
        fill(form, "Visitor@Example.COM", "Tea Stall", message);
        waitFor(form::isFinishing);
        List<String> lines = emails();
        assertEquals(before + 1, lines.size());
        String line = lines.get(lines.size() - 1);
        // Each part must appear as a JSON field in the received line: artid, email, subject and
        // messagebody.
        for (String part : new String[] {"\"artid\":\"4\"", "\"email\":\"visitor@example.com\"", "\"subject\":\"Tea Stall\"",
                "\"messagebody\":\"" + message + "\""}) {
            assertTrue(line, line.contains(part));
        }
        assertEquals("Your email has been sent to the artist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedOrRefusedSendShowsItsMessageAndKeepsTheForm() throws Exception {
        useServer();
        EmailActivity form = emailForm();
        // A message of only spaces passes the local check, so the server's own refusal text is
        // what appears.
        fill(form, "visitor@example.com", "", "   ");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Message is required", ShadowToast.getTextOfLatestToast());
        useNoServer();
        fill(form, "visitor@example.com", "", "Hello");
        // The second toast is the failure text from the request made after useNoServer.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // After the failure the progress dialog is dismissed and the form stays open for another
        // try.
        assertFalse(progress.isShowing());
        assertFalse(form.isFinishing());
    }
}
