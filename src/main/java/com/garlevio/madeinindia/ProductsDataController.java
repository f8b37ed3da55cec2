/*
 * Fills the shared Products.PRODUCT_LIST from a remote text file, one product per line, and falls
 * back to the bundled raw resource when the remote read leaves the list empty. Both readers clear
 * the list first and pass each line to parseAndLoad with its zero-based line number, which becomes
 * the product id and so matches its list position.
 */
package com.garlevio.madeinindia;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class ProductsDataController {
    private Context mContext;

    public ProductsDataController(Context context){
        mContext = context;
    }


    public void getParseData(){

        try {
            Products.PRODUCT_LIST.clear();
            //Input stream from textfile
            URL url=new URL("https://storage.example/products.txt");
            try (BufferedReader reader=new BufferedReader(new
                    InputStreamReader(url.openStream()))) {
                String stockLine = "";
                int i=0;
                while((stockLine = reader.readLine()) != null) {
                    parseAndLoad(stockLine,i);
                    ++i;
                }
            }

        } catch (MalformedURLException e) {
            // falls back to the bundled list below
        } catch (IOException e) {
            // falls back to the bundled list below
        } catch (StringIndexOutOfBoundsException e) {
            // A line that fails to parse ends the read; the lines before it are kept below.
        }finally {
                // Runs after a network error or a parse failure as well; only an empty list
                // triggers the bundled fallback, so a partial remote read is kept.
                if(Products.PRODUCT_LIST.size()>0){

                }else {
                    getLocalParseDataFromRAW();
                }

        }
    }

    public void getLocalParseDataFromRAW(){

        try {
            Products.PRODUCT_LIST.clear();
            //Input stream from textfile
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.products);
            try (BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream))) {
                String stockLine = "";
                int i=0;
                stockLine = reader.readLine();
                while(stockLine != null) {
                    parseAndLoad(stockLine,i);
                    stockLine = reader.readLine();
                    ++i;
                }
            }
        } catch (Exception e) {
            // Any failure, including a line that does not parse, stops the read and keeps the
            // products added so far.
            Log.i("DIPT", "ProductsDataController: Exception:: "+e.getMessage());
        }



    }

    private void parseAndLoad(String stockLine, int i){
        // Splits a line such as "x/Indian Tea: a, b %Foreign Tea: c, d". The category lies between
        // the first '/' and ':', and the Indian list runs from two past ':' to one before '%'. The
        // foreign list starts after the category with "Indian" swapped for "Foreign", plus ": ".
        // For example, "Indian Tea" (10 chars) becomes "Foreign Tea" (11 chars), so that list
        // starts 14 past '%'. A line without ':' or '%' throws StringIndexOutOfBoundsException.
        String category = stockLine.substring(stockLine.indexOf("/")+1,stockLine.indexOf(":"));
        String indianProductList = stockLine.substring(stockLine.indexOf(":")+2,stockLine.indexOf("%")-1);
        int lengthCategory = category.replace("Indian","Foreign").length();
        String foreignProductList = stockLine.substring(stockLine.indexOf("%")+(lengthCategory+3),stockLine.length());
        Products products = new Products(i,category.trim(),indianProductList.trim(),foreignProductList.trim());
        Products.PRODUCT_LIST.add(products);
    }

}
