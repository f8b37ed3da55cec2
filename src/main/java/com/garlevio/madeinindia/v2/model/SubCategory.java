/*
 * Holds one subcategory entry: its category and subcategory names, their image references, an id
 * and an enabled flag. The static SUBCATEGORY_LIST is the app-wide store that ProductV2Parser
 * clears and refills on each parse. The fields are package-private, so classes in this package can
 * read them without the accessors.
 */
package com.garlevio.madeinindia.v2.model;

import java.util.ArrayList;
import java.util.List;

public class SubCategory {

    /**
     * A plain mutable ArrayList shared by every reader and by the parser, with no synchronization.
     */
    public static List<SubCategory> SUBCATEGORY_LIST = new ArrayList<>();
    int id;
    String category;

    /**
     * The enabled flag comes before subCategoryimg in the parameter list, so callers must keep
     * that order.
     */
    public SubCategory(int id, String category, String categoryimg, String subCategory, boolean isEnable, String subCategoryimg)
    {
        this.id = id;
        this.category = category;
        this.categoryimg = categoryimg;
        this.subCategory = subCategory;
        this.subCategoryimg = subCategoryimg;
        this.isEnable = isEnable;
    }

    /**
     * Leaves the strings null, the id at 0 and the entry disabled until the setters are called.
     */
    public SubCategory()
    {

    }

    String categoryimg;
    String subCategory;
    String subCategoryimg;
    boolean isEnable;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public String getCategoryimg()
    {
        return categoryimg;
    }

    public void setCategoryimg(String categoryimg)
    {
        this.categoryimg = categoryimg;
    }

    public String getSubCategory()
    {
        return subCategory;
    }

    public void setSubCategory(String subCategory)
    {
        this.subCategory = subCategory;
    }

    public String getSubCategoryimg()
    {
        return subCategoryimg;
    }

    public void setSubCategoryimg(String subCategoryimg)
    {
        this.subCategoryimg = subCategoryimg;
    }

    public boolean isEnable()
    {
        return isEnable;
    }

    /**
     * Writes the same flag that isEnable() returns.
     */
    public void setEnable(boolean enable)
    {
        isEnable = enable;
    }
}
