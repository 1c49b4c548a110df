/*
 * Lists the messages of one category. The toolbar title and the list both come from the extras of
 * the intent that started this screen, and the list goes straight into a MessageAdapter, whose
 * rows open the editor.
 */
package com.daltelix.loveink.android;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.loveink.android.adapter.MessageAdapter;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Lists one category's messages; CategoryAdapter passes its name under "category" and its
 * messages under "messages".
 */
public class MessageListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_message_list);
        // Pads the root by the system bar insets, since edge-to-edge drawing would otherwise put
        // the toolbar under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        MaterialToolbar toolbar = findViewById(R.id.message_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("category"));
        // Finishing returns the user to the screen that started this one.
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.message_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The vertical linear layout shows one message per row, in the order the extra holds them.
        recyclerView.setAdapter(new MessageAdapter(this, getIntent().getStringArrayListExtra("messages")));
    }
}
