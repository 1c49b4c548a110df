/*
 * Holds one display-ready category: a name, a drawable resource id and the category's message
 * texts. All three are set once in the constructor and returned as given.
 */
package com.daltelix.loveink.android.model;

import java.util.List;

/**
 * A category ready for display; imageId is the drawable id resolved from CategoryRaw's image name.
 */
public class Category {
    private final String name;
    private final int imageId;
    private final List<String> messages;

    public Category(String name, int imageId, List<String> messages) {
        this.name = name;
        this.imageId = imageId;
        this.messages = messages;
    }

    public String getName() { return name; }
    public int getImageId() { return imageId; }
    public List<String> getMessages() { return messages; }
}
