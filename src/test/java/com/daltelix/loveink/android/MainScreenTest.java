/*
 * Tests the main screen: the category rows against MyApplication's loaded list, how the app bar
 * takes window insets, the path from a category to its messages and on to the editor, the
 * create-letter button, and opening the drawer from the toolbar icon. Each test gets its own
 * MainActivity from Screens.main, which first waits for the data load.
 */
package com.daltelix.loveink.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.loveink.android.model.Category;
import com.daltelix.loveink.android.utils.MyApplication;

import org.junit.Test;

import java.time.Duration;

public class MainScreenTest extends Screens {

    /**
     * Reads a text view inside the row laid out at that position; it works only for rows that are
     * currently child views.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheCategories() throws Exception {
        RecyclerView list = main().findViewById(R.id.main_recycler_view);
        // The adapter must count every category, while the loop below checks names only for the
        // rows already laid out.
        assertEquals(MyApplication.getCategoryList().size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(MyApplication.getCategoryList().get(i).getName(), text(list, i, R.id.item_category_title));
        }
    }

    @Test
    public void appBarTakesTheStatusBarInsetButNotTheNavigationBar() throws Exception {
        View appBar = main().findViewById(R.id.main_appbar);
        // Sends a top inset of 60 and a bottom inset of 48 straight to the app bar, so only the
        // app bar's own listener reacts.
        ViewCompat.dispatchApplyWindowInsets(appBar, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 0, 48)).build());
        assertEquals(60, appBar.getPaddingTop());
        assertEquals(0, appBar.getPaddingBottom());
    }

    @Test
    public void categoryOpensItsMessagesAndAMessageOpensTheEditor() throws Exception {
        MainActivity main = main();
        RecyclerView categories = main.findViewById(R.id.main_recycler_view);
        // Child 1 is the second category and matches index 1 of the loaded list. That category
        // must have at least three messages for index 2 below.
        categories.getChildAt(1).performClick();
        MessageListActivity messages = follow(main, MessageListActivity.class);
        Category category = MyApplication.getCategoryList().get(1);
        assertEquals(category.getName(), ((Toolbar) messages.findViewById(R.id.message_toolbar)).getTitle());
        RecyclerView list = messages.findViewById(R.id.message_recycler_view);
        // Every message must be laid out as a row, so the whole list has to fit on the test
        // screen.
        assertEquals(category.getMessages().size(), list.getChildCount());
        assertEquals(category.getMessages().get(2), text(list, 2, R.id.item_message_text));

        list.getChildAt(2).performClick();
        EditMessageActivity editor = follow(messages, EditMessageActivity.class);
        assertEquals("Edit Letter", ((Toolbar) editor.findViewById(R.id.edit_toolbar)).getTitle());
        assertEquals(category.getMessages().get(2), ((TextView) editor.findViewById(R.id.etMessage)).getText().toString());

        // The message list's toolbar icon must finish that screen, even with the editor started
        // above it.
        navigate(messages.findViewById(R.id.message_toolbar));
        assertTrue(messages.isFinishing());
    }

    @Test
    public void createLetterOpensAnEmptyEditor() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.main_create_letter).performClick();
        EditMessageActivity editor = follow(main, EditMessageActivity.class);
        assertEquals("Create Letter", ((Toolbar) editor.findViewById(R.id.edit_toolbar)).getTitle());
        assertEquals("", ((TextView) editor.findViewById(R.id.etMessage)).getText().toString());
    }

    @Test
    public void menuIconOpensTheDrawer() throws Exception {
        MainActivity main = main();
        navigate(main.findViewById(R.id.main_toolbar));
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        // Robolectric draws no frames, so the drawer's slide is stepped here as frames would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        // Twenty steps of 50 ms give the drawer one second of simulated time to finish sliding
        // before it is checked as open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
