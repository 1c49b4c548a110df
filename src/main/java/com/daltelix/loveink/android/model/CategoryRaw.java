/*
 * One category as Gson parses it from JSON: its title, a drawable resource name, and its message
 * strings.
 */
package com.daltelix.loveink.android.model;

import java.util.List;

public class CategoryRaw {
    private String category;
    private String image;
    private List<String> messages;

    public String getCategory() { return category; }
    public String getImage() { return image; }
    public List<String> getMessages() { return messages; }
}
