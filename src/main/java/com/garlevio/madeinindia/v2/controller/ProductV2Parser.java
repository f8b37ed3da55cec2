/*
 * Turns catalogue JSON into ProductsV2 and SubCategory objects and stores them in those classes'
 * static lists, which the UI reads. Product data comes from a JSON string, else a URL, else the
 * bundled products.json asset; subcategory data comes from a string or else subcategory.json. Each
 * parse clears its list before adding entries, so a parse that fails partway leaves only the
 * entries read before the bad one. Parse errors are printed rather than thrown to the caller.
 */
package com.garlevio.madeinindia.v2.controller;

import android.content.Context;
import android.util.Log;

import com.garlevio.madeinindia.v2.model.ProductsV2;
import com.garlevio.madeinindia.v2.model.SubCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductV2Parser
{

    /**
     * Reads all of products.json in one read whose buffer is sized by available(), so it depends
     * on that call reporting the full asset length. It returns null when the asset cannot be
     * opened or read.
     */
    private String loadJSONFromAsset(Context context)
    {
        String json = null;
        try
        {
            InputStream is = context.getAssets().open("products.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes the bytes as UTF-8 whatever the platform's default charset is.
            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same single-read approach as loadJSONFromAsset, applied to subcategory.json.
     */
    private String loadSubCategoryJSONFromAsset(Context context)
    {
        String json = null;
        try
        {
            InputStream is = context.getAssets().open("subcategory.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return json;
    }



    /**
     * Both string arguments must be non-null, since isEmpty is called on them. The URL is only
     * consulted when the JSON string is empty.
     */
    public void parseProductJSON(Context context, String productV2ListJSON, String productListUrl)
    {
        try
        {
            JSONArray productArray = null;
            // Clearing comes first, so the list is empty even when every source then fails.
            ProductsV2.PRODUCT_V2LIST.clear();
            Log.i("ditya", "parseProductJSON productListUrl: "+productListUrl);

                if(!productV2ListJSON.isEmpty())
                {
                     JSONObject obj = new JSONObject(productV2ListJSON);
                     productArray = obj.getJSONArray("products");
                    Log.i("ditya", "parseProductJSON: "+"From FireBase JSON productArray.length= "+productArray.length());
                }
                else if(!productListUrl.isEmpty())
                {
                    // Reads the network response on the calling thread, and the body must have a
                    // top-level "products" array.
                    JSONObject obj = getJSONObjectFromURL(productListUrl);
                    productArray = obj.getJSONArray("products");
                    Log.i("ditya", "parseProductJSON: "+"From Firebase URL productArray.length= "+productArray.length());
                }
                else
                {
                    JSONObject obj = new JSONObject(loadJSONFromAsset(context));
                    productArray = obj.getJSONArray("products");
                    Log.i("ditya", "parseProductJSON: "+"From Asset productArray.length= "+productArray.length());
                }

            if(productArray != null)
            {
                for (int i = 0; i < productArray.length(); i++)
                {
                    // getString throws when a key is missing, which ends the loop. For example, if
                    // entry 3 lacks "productimg", the list keeps only entries 0 to 2.
                    JSONObject entry = productArray.getJSONObject(i);

                    Log.d("ditya-->",entry.getString("product-name"));

                    String category = entry.getString("category");
                    String subCategory = entry.getString("sub-category");
                    String productType = entry.getString("product-type");
                    String productTypeImg = entry.getString("product-typeimg");
                    String productOrigin = entry.getString("product-origin");
                    String productName = entry.getString("product-name");
                    String productImg = entry.getString("productimg");
                    String productBuyLink = entry.getString("product-buylink");
                    String productDetails = entry.getString("product-details");
                    // Any number other than 1 disables the product, so 0 and 2 both give false.
                    boolean isEnable = entry.getInt("enable") == 1;

                    // The loop index becomes the id, so ids are zero-based array positions; the
                    // third entry gets id 2.
                    ProductsV2 product = new ProductsV2(i, category, subCategory, productType, productTypeImg, productOrigin,productName,
                            productImg,productBuyLink,productDetails,isEnable);
                    ProductsV2.PRODUCT_V2LIST.add(product);

                }
            }
        }
        catch (JSONException | IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * An empty string falls back to subcategory.json. subCategoryJSON must not be null. The JSON
     * must have a top-level "subcategory" array.
     */
    public void parseSubCategoryJSON(Context context, String subCategoryJSON)
    {
        try
        {
            JSONObject obj;
            // The old list is emptied before parsing, so a bad JSON string leaves no
            // subcategories.
            SubCategory.SUBCATEGORY_LIST.clear();
            Log.i("ditya", "parseSubCategoryJSON:jsonString "+subCategoryJSON);
            if(subCategoryJSON.isEmpty())
            {
                obj = new JSONObject(loadSubCategoryJSONFromAsset(context));
            }else
            {
                obj = new JSONObject(subCategoryJSON);
            }


            JSONArray subCategoryArray = obj.getJSONArray("subcategory");

            for (int i = 0; i < subCategoryArray.length(); i++) {
                JSONObject entry = subCategoryArray.getJSONObject(i);

                String category = entry.getString("category");
                String categoryimg = entry.getString("categoryimg");
                String subCategory = entry.getString("sub-category");
                String subCategoryimg = entry.getString("sub-categoryimg");
                // As with products, only enable == 1 counts as enabled.
                boolean isEnable = entry.getInt("enable") == 1;

                // The constructor takes isEnable before subCategoryimg, which is not the order the
                // fields are read here.
                SubCategory subCategoryObj = new SubCategory(i,category,categoryimg,subCategory,isEnable,subCategoryimg);
                SubCategory.SUBCATEGORY_LIST.add(subCategoryObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Joins the response lines with a newline after each one and parses the result as a single
     * object. A malformed URL or a read error is logged and the method returns null. Invalid JSON
     * throws JSONException, and an error while closing the reader throws IOException.
     */
    public static JSONObject getJSONObjectFromURL(String urlString) throws IOException, JSONException
    {
        URL url;
        BufferedReader reader = null;
        try
        {
            url = new URL(urlString);
            // InputStreamReader is built without a charset, so the platform default decodes the
            // response.
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            String tempStr ;
            StringBuilder response = new StringBuilder();

            while ((tempStr = reader.readLine()) != null) {
                Log.i("ditya", "getJSONObjectFromURL:line "+tempStr);
                response.append(tempStr).append('\n');
            }
            return new JSONObject(response.toString());
        }catch (MalformedURLException e)
        {
            Log.e("ditya", "getJSONObjectFromURL: "+e.getLocalizedMessage());

        }catch (IOException ex)
        {
            Log.e("ditya", "getJSONObjectFromURL: "+ex.getLocalizedMessage());
        }
        finally
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
        return null;
    }

}
