/*
 * Supplies the main screen's category rows: each row shows a category's image and name. Tapping a
 * row starts MessageListActivity with that category's name and a copy of its messages.
 * RecyclerView asks getItemCount, then creates and binds holders only as rows come into view, so
 * binding must set every view and listener afresh.
 */
package com.daltelix.loveink.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.loveink.android.MessageListActivity;
import com.daltelix.loveink.android.R;
import com.daltelix.loveink.android.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final List<Category> categories;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        // The list is null while MyApplication is still loading; the screen then shows no rows.
        this.categories = categories != null ? categories : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused across positions, so the click listener is set again on every bind.
        // Without that, a reused row would open the category it showed before.
        Category category = categories.get(position);
        holder.image.setImageResource(category.getImageId());
        holder.title.setText(category.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MessageListActivity.class);
            intent.putExtra("category", category.getName());
            // The extra needs an ArrayList, so the messages are first copied into a new one.
            intent.putStringArrayListExtra("messages", new ArrayList<>(category.getMessages()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds the row's image and title views, looked up once at inflation so that binding does no
     * view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_category_image);
            title = itemView.findViewById(R.id.item_category_title);
        }
    }
}
