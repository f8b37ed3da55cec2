/*
 * Robolectric tests of the launch path: reachHome starts the activity the launcher intent names,
 * advances the main looper until it starts MainActivity2, and builds that home screen. The tests
 * check the bundled lists, a remote config file named by a system property whose products replace
 * the bundled grid, and a products text served over https through a URL handler. The property and
 * the served text are static state, cleared after each test.
 */
package com.garlevio.madeinindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.madeinindia.v2.controller.ProductV2ParserTest;
import com.garlevio.madeinindia.v2.model.SubCategory;
import com.garlevio.madeinindia.v3.MainActivity2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** What https URLs serve in place of the remote products file; while null they are unreachable. */
    private static String remoteProducts;

    @After
    public void clearRemoteConfigFile() {
        // Without the property the config fetch succeeds with no parameters, and with
        // remoteProducts back at null the installed https handler fails as an unknown host.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        remoteProducts = null;
    }

    /** Launches the app from the launcher intent and follows the splash screen to the home screen. */
    static MainActivity2 reachHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, so the test follows whichever
        // activity the app starts with.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(start, launch).setup().get();

        long deadline = System.currentTimeMillis() + 30000;
        Intent next = null;
        // Each pass sleeps 20 ms of real time for background work and advances the looper clock by
        // 500 ms so delayed posts come due; the loop gives up after 30 s.
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity2.class, next).setup().get();
    }

    static int gridCells(MainActivity2 home) {
        // Idling lets the fragment lay out its cells, and getChildCount counts only laid-out
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()).getChildCount();
    }

    @Test
    public void launchReachesHomeWithBundledListsAndOpensCategories() throws Exception {
        MainActivity2 home = reachHome();

        assertEquals(4, Products.PRODUCT_LIST.size());
        assertEquals("Indian Tea", Products.PRODUCT_LIST.get(2).category);
        assertEquals(3, SubCategory.SUBCATEGORY_LIST.size());
        assertEquals(4, gridCells(home));

        home.findViewById(R.id.btn_products).performClick();
        assertEquals(ItemListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteConfigProductsReplaceBundledOnes() throws Exception {
        String product = ProductV2ParserTest.product("Parle-G", "file:///android_asset/images/indian.png");
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        String productJson = "{\"products\": [" + product + ", " + product + "]}";
        // The productjson parameter is a string holding JSON, so it is quoted inside the file's
        // object; two copies of one product give a grid of two cells instead of the bundled four.
        Files.write(file.toPath(), ("{\"productjson\": " + org.json.JSONObject.quote(productJson) + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());

        MainActivity2 home = reachHome();

        assertEquals(2, gridCells(home));
        // The file has no "subcategory" value, so the bundled asset fills that list.
        assertEquals(3, SubCategory.SUBCATEGORY_LIST.size());
    }

    @Test
    public void remoteLineWithoutColonEndsTheReadAndKeepsTheLinesBeforeIt() {
        // Returning null for other protocols leaves them to the default handlers. The JVM accepts
        // this factory only once, so it stays for all later tests and only one test may install
        // it.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws UnknownHostException {
                        if (remoteProducts == null) throw new UnknownHostException(url.getHost());
                        return new ByteArrayInputStream(remoteProducts.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
        // The first line gives one product whose foreign list is the text after "Foreign Soap: ";
        // the second line has no colon, so the read ends there and the list keeps one entry.
        remoteProducts = "0/Indian Soap: Medimix, Santoor %Foreign Soap: Lux, Dove\nMore soaps soon\n";

        new ProductsDataController(RuntimeEnvironment.getApplication()).getParseData();

        assertEquals(1, Products.PRODUCT_LIST.size());
        assertEquals("Lux, Dove", Products.PRODUCT_LIST.get(0).foreignProductList);
    }
}
