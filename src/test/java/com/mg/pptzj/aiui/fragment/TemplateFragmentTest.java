/*
 * Exercises the Template tab under Robolectric. It covers the general template grid by category
 * and the PPTPreviewActivity it opens, loading a second page of that grid, the PPT and chart
 * material tabs with their detail screen, and material categories being requested again after an
 * offline attempt. Each test launches its own MainActivity through Screens.launch. The public
 * static helpers openPreview, webView and showPage are usable outside this class. find searches
 * the fragment tree depth first, and tapText clicks a view found by its label and then idles.
 */
package com.mg.pptzj.aiui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.MaterialTemplateInfoActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.OfficeDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template tab: general templates by category with their preview, PPT materials and chart materials. */
@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {

    @Before
    public void pause() {
        // The app drops a request sent again with the same values within 800 ms, and the tests
        // before this one in the same process may just have sent it.
        Screens.pause();
    }

    @Test
    public void categoryGridOpensTemplatePreview() {
        MainActivity main = Screens.launch();
        PPTPreviewActivity preview = openPreview(main, "教育培训", 0);
        Intent intent = preview.getIntent();
        // The preview must receive the template's page address, its label code and a download link
        // that contains the template's own id in its path.
        assertTrue(intent.getStringExtra("PPTUrl").endsWith("0"));
        assertEquals("2", intent.getStringExtra("TemplateLabelCode"));
        assertTrue(intent.getStringExtra("downloadLink").contains("/templates/" + intent.getStringExtra("TemplateId") + "/view_"));

        // The page loaded from PPTUrl asks for its job and is handed the template's preview command.
        WebView web = webView(preview);
        // Until the page has shown, the bar may still be visible and the last loaded URL may still
        // be the page itself.
        showPage(web);
        // After the page asks for its job, the WebView is sent a javascript: call to
        // getPreviewJSON with the template's data.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:getPreviewJSON('"));
        // The download / collect / use bar of a template preview.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.bottom_ll2).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.bottom_ll).getVisibility());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageOfTemplates() {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.template_ll);
        Fragment common = find(main, BeCommonTemplateFragment.class);
        ViewPager pager = common.getView().findViewById(R.id.viewpager);
        // The category pager is filled after a response arrives, so the test waits for at least
        // one page before reading the current one.
        assertTrue(Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 5));
        View page = ((PagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // A first load shows 10 cards. Scrolling to index 9 puts the end of the list in view so
        // the pull-up counts as loading more.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10, 5));
        grid.scrollToPosition(9);
        Screens.idle();
        WorksFixture.pull(page.findViewById(R.id.smartRefreshLayout), false);
        // The second page adds another 10 cards, for 20 in all.
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 20, 5));
    }

    @Test
    public void materialsShowTheirColumnsAndOpenDetail() {
        // PPT materials sit at outer tab 1 and use 3 columns. Chart materials sit at tab 2 and use
        // 2.
        browseMaterials(1, "ppt", 3);
        // The two launches send the same category request, so the pause is repeated between them.
        Screens.pause();
        browseMaterials(2, "chart", 2);
    }

    @Test
    public void materialCategoriesAreAskedForAgainAfterAFailedRequest() {
        MainActivity main = Screens.launch();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Setting no active network makes the app see the device as offline before the Template
        // tab is first opened.
        shadowOf(manager).setActiveNetworkInfo(null);
        Screens.tap(main, R.id.template_ll);
        Fragment template = find(main, TemplateFragment.class);
        View tabs = template.getView().findViewById(R.id.magic_indicator);
        tapText(tabs, "PPT素材");
        View root = ((PagerAdapter) ((ViewPager) template.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        // Checked at once with no wait: while offline the material categories never appear.
        assertNull(Screens.findText(root.findViewById(R.id.magic_indicator), "营销策划"));

        // Online again, the user leaves the tab and comes back: the categories show.
        shadowOf(manager).setActiveNetworkInfo(network);
        Screens.pause();
        // Switching to the chart tab and back is what triggers the category request again. The
        // pause keeps that request from being dropped as a repeat.
        tapText(tabs, "PPT图表素材");
        tapText(tabs, "PPT素材");
        assertTrue(Screens.waitFor(() -> Screens.findText(root.findViewById(R.id.magic_indicator), "营销策划") != null, 5));
    }

    /**
     * tab 1 selects the PPT materials label, and any other value selects the chart materials
     * label. kind is the type string expected on the first item and on the detail screen.
     */
    private void browseMaterials(int tab, String kind, int columns) {
        MainActivity main = Screens.launch();
        Screens.tap(main, R.id.template_ll);
        Fragment template = find(main, TemplateFragment.class);
        tapText(template.getView().findViewById(R.id.magic_indicator), tab == 1 ? "PPT素材" : "PPT图表素材");
        Fragment materials = ((PagerAdapter) ((ViewPager) template.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(tab);
        View root = materials.getView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root.findViewById(R.id.magic_indicator), "营销策划") != null, 5));
        tapText(root.findViewById(R.id.magic_indicator), "营销策划");
        // Takes page index 2 of the inner pager, which is the page of the category just tapped.
        Fragment page = ((PagerAdapter) ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter()).getItem(2);
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        // Waits for items and for a bound view holder at position 0, since clicking needs a
        // laid-out row.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && grid.findViewHolderForAdapterPosition(0) != null, 5));
        assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        OfficeDTO first = ((MaterialTemplateRVAdapter) grid.getAdapter()).getItem(0);
        // The first item's category id is kind plus 3, for example ppt3 for PPT materials.
        assertEquals(kind + "3", first.getCateid());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idle();
        Activity info = Screens.follow(main, MaterialTemplateInfoActivity.class);
        // The detail screen receives kind under KEY and then loads at least one page.
        assertEquals(kind, info.getIntent().getStringExtra("KEY"));
        RecyclerView pages = info.findViewById(R.id.recycler_view);
        assertTrue(Screens.waitFor(() -> pages.getAdapter().getItemCount() > 0, 5));
    }

    // ---- steps shared with the preview tests

    /** Template tab → 通用模版 → the named category (or 热门 for null) → the card at index: the preview. */
    public static PPTPreviewActivity openPreview(MainActivity main, String category, int index) {
        Screens.tap(main, R.id.template_ll);
        Fragment common = find(main, BeCommonTemplateFragment.class);
        View indicator = common.getView().findViewById(R.id.magic_indicator);
        // Waits for the hot tab as a sign that the category tabs have arrived, then taps the
        // requested category, or the hot tab when category is null.
        assertTrue(Screens.waitFor(() -> Screens.findText(indicator, "热门") != null, 5));
        tapText(indicator, category == null ? "热门" : category);
        ViewPager pager = common.getView().findViewById(R.id.viewpager);
        Fragment page = ((PagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        // Needs more than index items and a bound view holder at index. For index 0 that is at
        // least one laid-out card.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > index
                && grid.findViewHolderForAdapterPosition(index) != null, 5));
        // The card's data is read before the click so the opened preview's TemplateId can be
        // checked against it.
        ListPptTemplateItemBean item = ((BeCommonTemplateAdapter) grid.getAdapter()).getItem(index);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        Screens.idle();
        PPTPreviewActivity preview = Screens.follow(main, PPTPreviewActivity.class);
        assertEquals(item.getId(), preview.getIntent().getStringExtra("TemplateId"));
        return preview;
    }

    public static WebView webView(FragmentActivity activity) {
        // Finds whatever fragment sits in fl_container. The assertion fails if there is none, and
        // the cast fails if it is not a PPTWebViewFragment.
        PPTWebViewFragment fragment = (PPTWebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(fragment);
        return fragment.getWebView();
    }

    /** Waits until the H5 page has shown the template (it reports so, and the preview sets its bar). */
    public static void showPage(WebView web) {
        // The bar is looked up from the WebView's root view, so the WebView must already be
        // attached to the preview's window.
        View bar = web.getRootView().findViewById(R.id.bottom_ll);
        assertTrue(Screens.waitFor(() -> bar.getVisibility() == View.GONE, 5));
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        // Fails with the class's simple name as the message when no matching fragment exists
        // anywhere in the tree.
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /**
     * Depth first, in list order: each fragment is tested before its children, and the first match
     * wins. Only added fragments have their child manager searched. Returns null when nothing
     * matches, including for an empty list.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The assertion names the missing label. The idle afterwards applies the tab or page change
     * the click caused before the caller continues.
     */
    private static void tapText(View root, String text) {
        View view = Screens.findText(root, text);
        assertNotNull(text, view);
        view.performClick();
        Screens.idle();
    }
}
