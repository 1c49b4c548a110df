/*
 * Reads the bundled raw JSON resource once at app startup on its own thread and parses it with
 * Gson into a wrapper of raw categories. It then turns each raw category into a Category with a
 * resolved drawable id. The result is published through static volatile fields, so callers should
 * check isDataLoaded before trusting getCategoryList, which stays null until the worker assigns
 * it. If loading throws, the stack trace is printed and the flag is left false.
 */
package com.daltelix.loveink.android.utils;

import android.app.Application;

import com.daltelix.loveink.android.R;
import com.daltelix.loveink.android.model.Category;
import com.daltelix.loveink.android.model.CategoryListWrapper;
import com.daltelix.loveink.android.model.CategoryRaw;
import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom Application class for app-wide initialization.
 * Loads category data on background thread when app starts.
 */
public class MyApplication extends Application {
    private static volatile List<Category> categoryList;
    private static volatile boolean dataLoaded = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Load data in background
        loadCategories();
    }

    private void loadCategories() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Load JSON from raw resource
                    InputStream is = getResources().openRawResource(R.raw.data);
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    String json = new String(buffer, StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    CategoryListWrapper wrapper = gson.fromJson(json, CategoryListWrapper.class);
                    // The list is assigned before it is filled, so only dataLoaded being true
                    // signals that it is complete.
                    categoryList = new ArrayList<>();
                    // A null wrapper or a missing categories array leaves the list empty but still
                    // marks loading as done.
                    if (wrapper != null && wrapper.getCategories() != null) {
                        for (CategoryRaw catRaw : wrapper.getCategories()) {
                            // Looks up the JSON image name as a drawable in this package;
                            // getIdentifier returns 0 when no such drawable exists, and that 0 is
                            // passed to Category as is.
                            int imageId = getResources().getIdentifier(catRaw.getImage(), "drawable", getPackageName());
                            Category category = new Category(catRaw.getCategory(), imageId, catRaw.getMessages());
                            categoryList.add(category);
                        }
                    }
                    dataLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    dataLoaded = false;
                }
            }
        }).start();
    }

    public static List<Category> getCategoryList() {
        return categoryList;
    }

    public static boolean isDataLoaded() {
        return dataLoaded;
    }
}
