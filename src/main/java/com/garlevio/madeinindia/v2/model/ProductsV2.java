/*
 * Holds one product record; the constructor stores its eleven values in package-private fields,
 * and getProductimg is the only public read of them.
 */
package com.garlevio.madeinindia.v2.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One product entry. PRODUCT_V2LIST is a shared static list with no synchronization; the parser
 * clears and refills it.
 */
public class ProductsV2 {

    /**
     * Starts empty when the class loads, so code that reads it sees no products until entries are
     * added.
     */
    public static List<ProductsV2> PRODUCT_V2LIST = new ArrayList<>();
    /**
     * Outside this package, these fields can be read only through getProductimg.
     */
    int id;
    String category;
    String subCategory;
    String productType;
    String productTypeImg;
    String productOrigin;
    String productName;
    String productimg;
    String productBuyLink;
    String productDetails;
    boolean isEnable;

    public ProductsV2(int id, String category, String subCategory, String productType, String productTypeImg,
                      String productOrigin, String productName, String productimg, String productBuyLink,
                      String productDetails, boolean isEnable)
    {
        // Each argument is stored as given, with no null or range checks, so a null string stays
        // null here.
        this.id = id;
        this.category = category;
        this.subCategory = subCategory;
        this.productType = productType;
        this.productTypeImg = productTypeImg;
        this.productOrigin = productOrigin;
        this.productName = productName;
        this.productimg = productimg;
        this.productBuyLink = productBuyLink;
        this.productDetails = productDetails;
        this.isEnable = isEnable;
    }

    public String getProductimg()
    {
        return productimg;
    }
}
