package com.garlevio.madeinindia.v2.controller;

import static org.junit.Assert.assertEquals;

import com.garlevio.madeinindia.v2.model.ProductsV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductV2ParserTest {

    public static String product(String name, String image) {
        return "{\"category\": \"Food\", \"sub-category\": \"Biscuit\", \"product-type\": \"Biscuit\","
                + " \"product-typeimg\": \"t.png\", \"product-origin\": \"Indian\", \"product-name\": \"" + name + "\","
                + (image == null ? "" : " \"productimg\": \"" + image + "\",")
                + " \"product-buylink\": \"https://www.example.com\", \"product-details\": \"d\", \"enable\": 1}";
    }

    @Test
    public void entryLackingRequiredKeyKeepsEntriesBeforeIt() {
        String json = "{\"products\": [" + product("A", "a.png") + ", " + product("B", null) + ", " + product("C", "c.png") + "]}";

        new ProductV2Parser().parseProductJSON(RuntimeEnvironment.getApplication(), json, "");

        assertEquals(1, ProductsV2.PRODUCT_V2LIST.size());
        assertEquals("a.png", ProductsV2.PRODUCT_V2LIST.get(0).getProductimg());
    }
}
