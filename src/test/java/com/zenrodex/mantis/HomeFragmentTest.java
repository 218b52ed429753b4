/*
 * Drives MainActivity's home tab end to end against the ApiStubServer: the first load, pull to
 * refresh, news paging with a failed page, taps that open web pages, the header's entries, picking
 * a subject and unread badges. open waits for the whole first load and lays the window out at 480
 * by 800 so list rows exist; restartServer swaps the served data on the same port, and webOpened
 * pops the next started activity so each tap is checked once.
 */
package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.event.MessageEvent;
import com.selvavio.chaozhi.module.home.SubjectActivity;
import com.selvavio.chaozhi.module.login.LoginActivity;
import com.selvavio.chaozhi.module.web.WebActivity;
import com.youth.banner.Banner;
import com.zenrodex.mantis.module.home.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestSupport {
    /**
     * This is the same port the base class starts on, so a replacement server stays reachable to
     * the app.
     */
    private static final int PORT = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();

    private MainActivity main;
    private Fragment home;

    /** Starts the app and waits for the home tab's first load, the home data (its splash) included. */
    private void open() {
        main = startMain();
        // The first fragment in MainActivity's list is the home tab.
        home = main.getFragments().get(0);
        // Ten news rows is the first page of the 23 served; the spinner stopping and the splash
        // showing mark the rest of the first load.
        waitUntil("home loaded", () -> count(R.id.day_news_recycler) == 10 && !refresh().isRefreshing()
                && main.findViewById(R.id.splash).getVisibility() == View.VISIBLE);
        // Laying out creates the list rows that clicks and shownTexts need.
        layout(main);
    }

    private SwipeRefreshLayout refresh() {
        return (SwipeRefreshLayout) view(home, R.id.refreshLayout);
    }

    private int count(int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(home, recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private void restartServer(JsonObject data) throws Exception {
        // The app's base URL does not change, so it keeps calling the same port and simply gets
        // the new data.
        server.stop();
        server = new ApiStubServer(data.toString());
        server.start(PORT);
    }

    /** Scrolls the home list to its bottom and moves a finger on it, as a user paging the news does. */
    private void scrollToBottom() {
        // Laid out again first, so the content height includes rows added by earlier pages.
        layout(main);
        NestedScrollView scroll = (NestedScrollView) view(home, R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
    }

    /** The URL of the web screen the last tap opened, checking its title. */
    private String webOpened(String title) {
        // Each call pops one started activity, so every tap is matched to exactly the intent it
        // caused.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return intent.getStringExtra("url");
    }

    private static String web(String path) {
        // This is the same rule WebActivity.start applies to relative paths: the session's web URL
        // plus the path.
        return SessionManager.Companion.getInstance().getWebUrl() + path;
    }

    @Test
    public void openLoadsBannersSplashSubjectProductsTeachersAndFirstNewsPage() {
        open();
        Banner banner = (Banner) view(home, R.id.home_banner);
        ViewGroup dots = banner.findViewById(R.id.circleIndicator);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Two banners give two dots; the current dot is 20 wide and the other 10, and turning to
        // page 1 swaps them.
        assertEquals(2, dots.getChildCount());
        assertEquals(20, dots.getChildAt(0).getLayoutParams().width);
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(1);
        assertEquals(10, dots.getChildAt(0).getLayoutParams().width);
        assertEquals(20, dots.getChildAt(1).getLayoutParams().width);
        assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());

        assertEquals("数学", text(home, R.id.subject));
        // The product with price "0" shows 免费 instead of a price, review_num 12 appears in its
        // count line, and 199 shows as it is.
        assertTrue(shownTexts(view(home, R.id.recycler)).containsAll(Arrays.asList("免费", "12人正在学习", "199")));
        assertEquals(View.VISIBLE, view(home, R.id.layout_teacher).getVisibility());
        assertEquals(1, ((ViewGroup) view(home, R.id.teacher_container)).getChildCount());
        assertTrue(shownTexts(view(home, R.id.teacher_container)).contains("张老师"));
        assertEquals(View.VISIBLE, view(home, R.id.layout_news).getVisibility());
        assertTrue(shownTexts(view(home, R.id.day_news_recycler)).contains("新闻10"));
        // With 23 news items there are more pages to load, so the end-of-list marker stays hidden.
        assertEquals(View.GONE, view(home, R.id.load_more_complete).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsEverything() throws Exception {
        open();
        // New data: no banners, the first subject renamed, its teacher listed twice and its news
        // cut to one item.
        JsonObject data = data();
        data.add("banners", new JsonArray());
        JsonObject math = data.getAsJsonArray("subjects").get(0).getAsJsonObject();
        math.addProperty("name", "物理");
        math.getAsJsonArray("teachers").add(math.getAsJsonArray("teachers").get(0));
        JsonArray news = new JsonArray();
        news.add(math.getAsJsonArray("news").get(0));
        math.add("news", news);
        restartServer(data);

        // The spinner is set by hand as a pull would set it, and the reload must clear it.
        refresh().setRefreshing(true);
        // The listener HomeFragment set, as the layout calls it when pulled.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh(), "mListener").onRefresh();
        waitUntil("reload", () -> "物理".equals(text(home, R.id.subject)) && count(R.id.day_news_recycler) == 1
                && !refresh().isRefreshing() && view(home, R.id.home_banner).getVisibility() == View.GONE);
        // One news item is fewer than the ten of a page, so the end marker shows after the reload.
        assertEquals(2, ((ViewGroup) view(home, R.id.teacher_container)).getChildCount());
        assertEquals(View.VISIBLE, view(home, R.id.load_more_complete).getVisibility());
    }

    @Test
    public void scrollingToTheBottomPagesNewsAndRetriesAFailedPage() throws Exception {
        open();
        // With the server down, the next page fails: the loading row shows at once, a toast
        // appears, the row hides and the list stays at 10.
        server.stop();
        scrollToBottom();
        assertEquals(View.VISIBLE, view(home, R.id.load_more_ing).getVisibility());
        waitUntil("failed page", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, view(home, R.id.load_more_ing).getVisibility());
        assertEquals(10, count(R.id.day_news_recycler));

        // With the server back, the same scroll retries page 2 (items 11 to 20), then page 3 adds
        // the last 3 for 23 in all, after which the end marker shows and further scrolling starts
        // no load.
        restartServer(data());
        scrollToBottom();
        waitUntil("page 2", () -> count(R.id.day_news_recycler) == 20);
        assertTrue(shownTexts(view(home, R.id.day_news_recycler)).contains("新闻11"));
        assertEquals(View.GONE, view(home, R.id.load_more_complete).getVisibility());
        scrollToBottom();
        waitUntil("page 3", () -> count(R.id.day_news_recycler) == 23);
        assertEquals(View.VISIBLE, view(home, R.id.load_more_complete).getVisibility());
        scrollToBottom();
        assertEquals(View.GONE, view(home, R.id.load_more_ing).getVisibility());
    }

    @Test
    public void tapsOnProductNewsTeacherAndBannerOpenTheirWebPages() {
        open();
        ((RecyclerView) view(home, R.id.recycler)).getChildAt(0).performClick();
        assertEquals(web("#/hybrid/store/product/7"), webOpened(""));
        ((RecyclerView) view(home, R.id.day_news_recycler)).getChildAt(0).performClick();
        assertEquals(web("#/hybrid/infinite/news/101"), webOpened(""));
        ((ViewGroup) view(home, R.id.teacher_container)).getChildAt(0).performClick();
        assertEquals(web("#/hybrid/teacher/3"), webOpened("张老师"));

        ViewGroup pages = (ViewGroup) ((ViewGroup) view(home, R.id.home_banner)).getChildAt(0);
        // The first banner's param is a full URL and opens as it is with the banner title; the
        // second has an empty param and opens nothing.
        pages.getChildAt(0).performClick();
        assertEquals("http://event.example/a", webOpened("活动"));
        pages.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void headerOpensStoreFreeCommentsSubjectsAndMessages() {
        open();
        ViewGroup titleBar = (ViewGroup) view(home, R.id.titleBar);
        // The entry row is the second child of the scroll content; index 1 opens the store of
        // subject 1, index 0 the free store and index 2 the vike list.
        ViewGroup entries = (ViewGroup) ((ViewGroup) ((ViewGroup) view(home, R.id.scrollView)).getChildAt(0)).getChildAt(1);
        entries.getChildAt(1).performClick();
        assertEquals(web("#/hybrid/store/1"), webOpened(""));
        entries.getChildAt(0).performClick();
        assertEquals(web("#/hybrid/store/free"), webOpened(""));
        entries.getChildAt(2).performClick();
        assertEquals(web("#/hybrid/vike/list"), webOpened(""));

        // Children 0 and 2 of the title bar both start SubjectActivity for result with request
        // code 1111.
        for (View opener : new View[]{titleBar.getChildAt(0), titleBar.getChildAt(2)}) {
            opener.performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(SubjectActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(1111, started.requestCode);
        }

        View message = titleBar.getChildAt(1);
        // While logged out, the message icon opens LoginActivity; after login(), the same tap
        // opens the message page titled 我的消息.
        message.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login();
        message.performClick();
        assertEquals(web("#/hybrid/message/"), webOpened("我的消息"));
    }

    @Test
    public void pickedSubjectReloadsHomeAndIsKept() {
        open();
        view(home, R.id.subject).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The request's own intent starts SubjectActivity, which loads both subjects from the
        // server.
        SubjectActivity subjects = Robolectric.buildActivity(SubjectActivity.class, request.intent).setup().get();
        RecyclerView rows = subjects.findViewById(R.id.subjectRecycler);
        waitUntil("subjects", () -> rows.getAdapter().getItemCount() == 2);
        layout(subjects);
        assertEquals("英语", shownTexts(rows.getChildAt(1)).get(0));
        // Tapping row 1 finishes it with RESULT_OK and subjectId 2.
        rows.getChildAt(1).performClick();
        assertTrue(subjects.isFinishing());
        Intent result = shadowOf(subjects).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(subjects).getResultCode());
        assertEquals(2, result.getIntExtra("subjectId", -1));

        // Handing the result to MainActivity starts a refresh at once; subject 2 has one product,
        // no teachers and no news, so those sections hide.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(refresh().isRefreshing());
        waitUntil("subject 2", () -> "英语".equals(text(home, R.id.subject)) && !refresh().isRefreshing()
                && count(R.id.recycler) == 1 && view(home, R.id.layout_news).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(home, R.id.layout_teacher).getVisibility());

        // A new MainActivity still shows subject 2, so the choice outlived the old screen.
        controller.pause().stop().destroy();
        main = startMain();
        home = main.getFragments().get(0);
        waitUntil("saved subject", () -> "英语".equals(text(home, R.id.subject)));
    }

    @Test
    public void unreadMessagesSwapTheHeaderIcons() {
        open();
        ViewGroup titleBar = (ViewGroup) view(home, R.id.titleBar);
        assertEquals(View.VISIBLE, titleBar.getChildAt(1).getVisibility());
        assertEquals(View.GONE, titleBar.getChildAt(2).getVisibility());
        // MessageEvent(3, 0) shows child 2 in place of child 1, and MessageEvent(0, 1) swaps them
        // back.
        EventBus.getDefault().post(new MessageEvent(3, 0));
        waitUntil("badge", () -> titleBar.getChildAt(2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, titleBar.getChildAt(1).getVisibility());
        EventBus.getDefault().post(new MessageEvent(0, 1));
        waitUntil("no badge", () -> titleBar.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, titleBar.getChildAt(2).getVisibility());
    }

    @Test
    public void failedCallShowsItsMessageAndStopsTheSpinner() throws Exception {
        server.stop();
        // A socket that takes connections but never answers holds the calls until it closes.
        try (ServerSocket silent = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress())) {
            main = startMain();
            home = main.getFragments().get(0);
            assertTrue(refresh().isRefreshing());
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        // Closing the socket at the end of the try ends those calls with an error, which stops the
        // spinner and shows a non-empty toast.
        waitUntil("failure", () -> !refresh().isRefreshing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        restartServer(data());
    }
}
