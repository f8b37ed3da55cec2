/*
 * Robolectric tests of the category list and its detail screen. Before each test the data
 * controller's parse loads the products; the helpers pick the toothpaste row, check its brand
 * lists and follow a tap into ItemDetailActivity. The tests cover narrow navigation with Up, the
 * side pane on a wide screen, the screenshot share from each screen's floating button, and the
 * back press after every ad load has failed.
 */
package com.garlevio.madeinindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;

@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

    /**
     * Expected share text of the list screen, compared whole, so any change to its wording,
     * spacing or line breaks fails the test; DETAIL_TEXT is the same for the detail screen.
     */
    private static final String LIST_TEXT = "Made In India स्वदेशी Products, Local ko Karo Vocal \n\n"
            + "This app list all the Indian Products that are made in India \n"
            + "\n https://play.google.com/store/apps/details?id=com.garlevio.madeinindia";
    private static final String DETAIL_TEXT = " \n\n\nFor more Made In Indian Products download this app \n"
            + "https://play.google.com/store/apps/details?id=com.garlevio.madeinindia";

    @Before
    public void loadProducts() {
        // Parses before every activity is built, so the list finds its four products already
        // loaded.
        new ProductsDataController(RuntimeEnvironment.getApplication()).getParseData();
    }

    private static View secondRow(ItemListActivity list) {
        // getChildAt only sees rows that are laid out; index 1 is the second row, whose id text
        // reads "2", so the shown ids count from one.
        View row = ((RecyclerView) list.findViewById(R.id.item_list)).getChildAt(1);
        assertEquals("2", ((TextView) row.findViewById(R.id.id_text)).getText().toString());
        assertEquals("Indian Toothpaste", ((TextView) row.findViewById(R.id.content)).getText().toString());
        return row;
    }

    private static void assertBrands(View detail) {
        TextView indian = detail.findViewById(R.id.item_indian_detail);
        TextView foreign = detail.findViewById(R.id.item_foreign_detail);
        // Each brand sits on its own line behind a bullet and two spaces; the Indian list is dark
        // green and the foreign one red.
        assertEquals("•  Dabur Red\n•  Vicco Vajradanti\n•  Meswak\n•  Babool", indian.getText().toString());
        assertEquals("•  Colgate\n•  Pepsodent\n•  Close Up\n•  Sensodyne", foreign.getText().toString());
        assertEquals(Color.parseColor("#006400"), indian.getCurrentTextColor());
        assertEquals(Color.RED, foreign.getCurrentTextColor());
    }

    private static ActivityController<ItemDetailActivity> openSecondDetail(ItemListActivity list) {
        secondRow(list).performClick();
        // The shadow records the started intent instead of launching it, so the detail is built
        // from that intent by hand; this fits only the narrow layout, where a tap starts an
        // activity.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup();
    }

    @Test
    public void tapOnRowOpensItsDetailAndUpReturnsToList() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.item_list)).getChildCount());
        assertEquals("Categories", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());

        ItemDetailActivity detail = openSecondDetail(list).get();

        assertEquals("Indian Toothpaste", ((CollapsingToolbarLayout) detail.findViewById(R.id.toolbar_layout)).getTitle().toString());
        assertBrands(detail.findViewById(R.id.item_detail_container));
        // Robolectric does not carry out navigateUpTo; the press is handled and the parent is the list.
        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        assertEquals(ItemListActivity.class.getName(), detail.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w900dp")
    public void tapOnRowFillsPaneBesideListOnLargeScreen() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();

        secondRow(list).performClick();
        // The tap commits a fragment transaction; idling runs it so the pane is filled before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertBrands(list.findViewById(R.id.item_detail_container));
    }

    private static void assertSharesScreenshot(ActivityController<? extends AppCompatActivity> controller, String text)
            throws Exception {
        AppCompatActivity activity = controller.get();
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        View layout = activity.findViewById(R.id.cl_rootlayout);
        fab.performClick();

        LottieDrawable animation = (LottieDrawable) fab.getDrawable();
        // The fab's animation loads its composition asynchronously; the loop allows up to ten
        // seconds, idling the main looper on each pass so the result is delivered.
        long deadline = System.currentTimeMillis() + 10000;
        while (animation.getComposition() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(animation.getComposition());

        // createChooser wraps the send intent in EXTRA_INTENT, and the subject is also the chooser
        // title.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Made In India Products", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Per the PNG standard the first 16 bytes are the signature, with "PNG" at offsets 1 to 3,
        // then the IHDR chunk's length and type; the next two big-endian ints are width and
        // height, which must equal the root layout's size.
        try (DataInputStream in = new DataInputStream(activity.getContentResolver().openInputStream(picture))) {
            byte[] signature = new byte[16];
            in.readFully(signature);
            assertEquals("PNG", new String(signature, 1, 3, "US-ASCII"));
            assertEquals(layout.getWidth(), in.readInt());
            assertEquals(layout.getHeight(), in.readInt());
        }

        // After a pause and resume the fab's drawable must no longer be the animation.
        controller.pause().resume();
        assertFalse(fab.getDrawable() instanceof LottieDrawable);
    }

    @Test
    public void fabSharesScreenshotOfListAndDetail() throws Exception {
        ActivityController<ItemListActivity> list = Robolectric.buildActivity(ItemListActivity.class).setup();
        assertSharesScreenshot(list, LIST_TEXT);
        assertSharesScreenshot(openSecondDetail(list.get()), DETAIL_TEXT);
    }

    @Test
    public void bannersHideAndBackLeavesListAfterRewardedAdFails() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        ItemDetailActivity detail = openSecondDetail(list).get();
        // Idling runs the posted ad callbacks; each banner load fails with no fill, and both
        // screens then hide their banners.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.adView).getVisibility());

        list.onBackPressed();
        // Back first shows a progress dialog and keeps the list open; the next idle delivers the
        // failed rewarded load, which dismisses the dialog and finishes the list.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertFalse(list.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertTrue(list.isFinishing());
    }
}
