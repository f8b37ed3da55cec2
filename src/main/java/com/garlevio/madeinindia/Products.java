/*
 * Holds one product category with its comma-separated Indian and foreign product names; the static
 * PRODUCT_LIST is the app-wide store, where each product's id is also its position.
 */
package com.garlevio.madeinindia;

import java.util.ArrayList;
import java.util.List;

public class Products {
  public static List<Products> PRODUCT_LIST=new ArrayList<>();
    int id;
    String category;
    String indianProductList;
    String foreignProductList;
    public Products(int id,String category, String indianProductList, String foreignProductList)
    {
        this.id = id;
        this.category = category;
        this.indianProductList = indianProductList;
        this.foreignProductList = foreignProductList;
    }
}
