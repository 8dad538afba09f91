/*
 * Each test opens search from the Template tab, types a keyword and waits for both lists to fill:
 * templates in common_rv and PPT materials in material_rv. The tests check that results match the
 * keyword and open the preview or material info screen, that emptying the box clears both lists
 * and shows their empty views, and that a search after one made while offline still fills the
 * lists.
 */
package com.mg.pptzj.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.aiui.adapter.rv.MaterialTemplateRVAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template tab → search: templates and PPT materials by keyword; an emptied box clears both lists. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTemplateSearchActivityTest {

    @Before
    public void pause() {
        // The app drops a request sent again with the same values within 800 ms, and the tests
        // before this one in the same process may just have sent it.
        Screens.pause();
    }

    @Test
    public void keywordFindsTemplatesAndMaterialsThatOpen() {
        Activity search = openSearch();
        RecyclerView templates = search.findViewById(R.id.common_rv);
        RecyclerView materials = search.findViewById(R.id.material_rv);
        ((EditText) search.findViewById(R.id.search_et)).setText("教育");
        // Typing alone starts the search; nothing is tapped. Both lists must fill within 5 s.
        assertTrue(Screens.waitFor(() -> templates.getAdapter().getItemCount() > 0 && materials.getAdapter().getItemCount() > 0, 5));
        BeCommonTemplateAdapter templateAdapter = (BeCommonTemplateAdapter) templates.getAdapter();
        for (int i = 0; i < templateAdapter.getItemCount(); i++) {
            // Every template found has the keyword in its file name.
            assertTrue(templateAdapter.getItem(i).getFileName().contains("教育"));
        }
        MaterialTemplateRVAdapter materialAdapter = (MaterialTemplateRVAdapter) materials.getAdapter();
        assertEquals("教育培训", materialAdapter.getItem(0).getCatename());
        // With results present, the template list's empty view is gone.
        assertEquals(View.GONE, search.findViewById(R.id.common_empty).findViewById(R.id.empty_cl).getVisibility());

        click(templates, 0);
        // Tapping the first template opens PPTPreviewActivity with that template's id as
        // TemplateId.
        assertEquals(templateAdapter.getItem(0).getId(), Screens.follow(search, PPTPreviewActivity.class).getIntent().getStringExtra("TemplateId"));

        // The material tab shows the material panel and hides the template panel.
        Screens.tap(search, R.id.material_ll);
        assertEquals(View.VISIBLE, search.findViewById(R.id.material_cl).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.common_cl).getVisibility());
        click(materials, 0);
        // The material screen is opened with KEY set to "ppt".
        assertEquals("ppt", Screens.follow(search, MaterialTemplateInfoActivity.class).getIntent().getStringExtra("KEY"));
    }

    @Test
    public void emptiedSearchClearsBothListsAndSendsNothing() {
        Activity search = openSearch();
        RecyclerView templates = search.findViewById(R.id.common_rv);
        RecyclerView materials = search.findViewById(R.id.material_rv);
        EditText box = search.findViewById(R.id.search_et);
        box.setText("工作");
        assertTrue(Screens.waitFor(() -> templates.getAdapter().getItemCount() > 0 && materials.getAdapter().getItemCount() > 0, 5));

        box.setText("");
        // A search sent with no keyword would list every material; the list stays empty instead.
        Screens.waitFor(() -> false, 2);
        // The wait above has a condition that never holds, so it waits the full 2 s; after that
        // both lists must still be empty and both empty views shown.
        assertEquals(0, templates.getAdapter().getItemCount());
        assertEquals(0, materials.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.common_empty).findViewById(R.id.empty_cl).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.material_empty).findViewById(R.id.empty_cl).getVisibility());
    }

    @Test
    public void searchRunsAgainAfterOneFailedWithoutNetwork() {
        Activity search = openSearch();
        RecyclerView templates = search.findViewById(R.id.common_rv);
        RecyclerView materials = search.findViewById(R.id.material_rv);
        EditText box = search.findViewById(R.id.search_et);
        ConnectivityManager manager = (ConnectivityManager) search.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network makes the device look offline while 教育 is typed; the original
        // network is kept to restore.
        shadowOf(manager).setActiveNetworkInfo(null);
        box.setText("教育");
        // Gives the offline search one second to fail.
        Screens.waitFor(() -> false, 1);

        shadowOf(manager).setActiveNetworkInfo(network);
        // A different keyword after the network returns must still fill both lists, so the failed
        // search leaves the screen able to search.
        box.setText("工作");
        assertTrue(Screens.waitFor(() -> templates.getAdapter().getItemCount() > 0 && materials.getAdapter().getItemCount() > 0, 5));
    }

    private static Activity openSearch() {
        // Each call launches a fresh main screen to start from.
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.template_ll);
        Screens.tap(main, R.id.search_iv);
        return Screens.follow(main, MaterialTemplateSearchActivity.class);
    }

    private static void click(RecyclerView list, int position) {
        // Waits up to 2 s for the row to be laid out; if it never is, the next line throws and the
        // test fails there.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work posted by the click, so the started activity is recorded before the caller
        // follows it.
        Screens.idle();
    }
}
