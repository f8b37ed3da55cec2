/*
 * Robolectric tests of ProductV2Parser: product builds one entry's JSON, and the tests parse
 * entries either from a string or from a local HTTP server, then read the shared static
 * PRODUCT_V2LIST.
 */
package com.garlevio.madeinindia.v2.controller;

import static org.junit.Assert.assertEquals;

import com.garlevio.madeinindia.v2.model.ProductsV2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ProductV2ParserTest {

    public static String product(String name, String image) {
        // A null image leaves out the productimg key, which the parser requires.
        return "{\"category\": \"Food\", \"sub-category\": \"Biscuit\", \"product-type\": \"Biscuit\","
                + " \"product-typeimg\": \"t.png\", \"product-origin\": \"Indian\", \"product-name\": \"" + name + "\","
                + (image == null ? "" : " \"productimg\": \"" + image + "\",")
                + " \"product-buylink\": \"https://www.example.com\", \"product-details\": \"d\", \"enable\": 1}";
    }

    @Test
    public void entryLackingRequiredKeyKeepsEntriesBeforeIt() {
        String json = "{\"products\": [" + product("A", "a.png") + ", " + product("B", null) + ", " + product("C", "c.png") + "]}";

        // The JSON is passed directly with an empty URL. Entry B lacks productimg, so parsing
        // stops there: A is kept, and C, though complete, is never read.
        new ProductV2Parser().parseProductJSON(RuntimeEnvironment.getApplication(), json, "");

        assertEquals(1, ProductsV2.PRODUCT_V2LIST.size());
        assertEquals("a.png", ProductsV2.PRODUCT_V2LIST.get(0).getProductimg());
    }

    @Test
    public void urlSourceFillsList() throws Exception {
        // Pretty-printed, so the first line holds the opening brace that the JSON needs.
        byte[] body = ("{\n\"products\": [\n" + product("A", "a.png") + ",\n" + product("B", "b.png") + "\n]\n}\n")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/products.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/products.json";
            // An empty JSON string with a URL makes the parser fetch the body itself.
            new ProductV2Parser().parseProductJSON(RuntimeEnvironment.getApplication(), "", url);
        } finally {
            // Stopping with no delay frees the port whether or not the parse throws.
            server.stop(0);
        }

        assertEquals(2, ProductsV2.PRODUCT_V2LIST.size());
        assertEquals("b.png", ProductsV2.PRODUCT_V2LIST.get(1).getProductimg());
    }
}
