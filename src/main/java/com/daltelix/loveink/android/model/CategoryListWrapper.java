/*
 * Holds the top-level categories list that Gson fills from the bundled JSON.
 */
package com.daltelix.loveink.android.model;

import java.util.List;

public class CategoryListWrapper {
    private List<CategoryRaw> categories;

    public List<CategoryRaw> getCategories() {
        return categories;
    }
}
