/*
 * Shows message strings, one text row each, and opens EditMessageActivity with the tapped text
 * under the "message" extra. The list is kept as passed, so its size and order at bind time decide
 * which rows appear.
 */
package com.daltelix.loveink.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.loveink.android.EditMessageActivity;
import com.daltelix.loveink.android.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private final Context context;
    private final List<String> messages;

    public MessageAdapter(Context context, List<String> messages) {
        this.context = context;
        // Kept as passed; getItemCount calls size on it, so the list must be non-null.
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured on each bind, so the listener sends the text this row shows now, even after the
        // holder has been reused for another position.
        String message = messages.get(position);
        holder.text.setText(message);
        // The editor opens as "Edit Letter" with this text prefilled.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, EditMessageActivity.class);
            intent.putExtra("message", message);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Caches the row's text view, found once at inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_message_text);
        }
    }
}
