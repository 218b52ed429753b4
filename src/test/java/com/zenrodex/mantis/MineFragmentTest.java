/*
 * Robolectric tests of the user tab, MineFragment: its header, its list of cells with their badges
 * and dividers, and what each cell starts. The test object subscribes itself on the default
 * EventBus while opening the tab and records every MessageEvent, and the number of recorded events
 * is how a test knows that profile loads have finished. cellsAfter waits for that count, then
 * measures and lays out the window so that the RecyclerView creates its cells, which are then
 * named by their first shown text. serve restarts ApiStubServer on edited JSON data and logs in
 * again before the tab opens.
 */
package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.libra.superrecyclerview.SuperRecyclerView;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.event.MessageEvent;
import com.selvavio.chaozhi.module.datalibrary.MyDataLibraryActivity;
import com.selvavio.chaozhi.module.setting.SettingActivity;
import com.selvavio.chaozhi.module.web.WebActivity;
import com.zenrodex.mantis.module.home.MainActivity;
import com.zenrodex.mantis.module.home.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestSupport {
    /**
     * Filled by onMessageEvent; its size counts finished profile loads.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private MainActivity main;

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // Runs after every test, so the subscription from openUserTab does not leak into the next
        // test.
        EventBus.getDefault().unregister(this);
    }

    /** Starts the app and picks the user tab; onResume and the tab switch each load the profile. */
    private MineFragment openUserTab() {
        // Registered before startMain, so the event of the first load cannot be missed.
        EventBus.getDefault().register(this);
        main = startMain();
        selectTab(R.id.navigation_user);
        // Index 3 is the user tab's fragment in MainActivity's list.
        return (MineFragment) main.getFragments().get(3);
    }

    private void selectTab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
    }

    /** Waits for the given number of finished profile loads, then lays the screen out. */
    private List<View> cellsAfter(MineFragment mine, int loads) {
        // The count must match exactly; a surplus load keeps this condition false.
        waitUntil("profile loads", () -> events.size() == loads);
        View decor = main.getWindow().getDecorView();
        // Without a measure and layout pass the RecyclerView has no child cells to read, and the
        // 1080 by 1920 size must leave room for every cell, since only laid-out children are
        // collected.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Runs layout work the pass posted before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((SuperRecyclerView) view(mine, R.id.recyclerView)).getRecyclerView();
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cells.add(list.getChildAt(i));
        }
        return cells;
    }

    private static List<String> names(List<View> cells) {
        List<String> names = new ArrayList<>();
        for (View cell : cells) {
            // Each cell's first shown text is taken as its name.
            names.add(shownTexts(cell).get(0));
        }
        return names;
    }

    /** Cell children: content, badge, divider. */
    private static boolean shown(View cell, int child) {
        return ((ViewGroup) cell).getChildAt(child).getVisibility() == View.VISIBLE;
    }

    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns and removes the next started intent, or null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private String webUrl(View view) {
        Intent intent = tap(view);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void buyerSeesPhoneTeacherFirstBadgesAndUnreadIsPosted() {
        login();
        MineFragment mine = openUserTab();
        List<View> cells = cellsAfter(mine, 2);

        assertEquals(PHONE, text(mine, R.id.name));
        assertEquals(Arrays.asList("我的班主任", "课程订单", "我的缓存", "我的消息", "我的收藏", "联系客服", "设置"), names(cells));
        for (int i = 0; i < cells.size(); i++) {
            // (i + 1) % 3 == 0 at i = 2 and i = 5, so those cells end a group of three and hide
            // their divider.
            assertEquals("divider " + i, (i + 1) % 3 != 0, shown(cells.get(i), 2));
            // Badges show only on cell 0 and cell 3.
            assertEquals("badge " + i, i == 0 || i == 3, shown(cells.get(i), 1));
        }
        // events.get(1) is the event of the second load.
        assertEquals(2, events.get(1).getMsgUnread());
        assertEquals(3, events.get(1).getServiceNum());
    }

    @Test
    public void eachCellOpensItsTarget() {
        login();
        // With CALL_PHONE granted ahead, the call cell starts ACTION_CALL instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MineFragment mine = openUserTab();
        List<View> cells = cellsAfter(mine, 2);
        // Web targets are web_url, then the session token as a query, then a hash route, e.g.
        // base?token=T#/hybrid/orders/.
        String web = RuntimeEnvironment.getApplication().getString(R.string.web_url)
                + "?token=" + SessionManager.Companion.getInstance().getToken();

        // The first cell opens its chat address as given, without the token prefix.
        assertEquals("http://chat.example/room", webUrl(cells.get(0)));
        assertEquals(web + "#/hybrid/orders/", webUrl(cells.get(1)));
        assertEquals(MyDataLibraryActivity.class.getName(), tap(cells.get(2)).getComponent().getClassName());
        assertEquals(web + "#/hybrid/message/", webUrl(cells.get(3)));
        assertEquals(web + "#/hybrid/me/fav", webUrl(cells.get(4)));
        Intent call = tap(cells.get(5));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + main.getString(R.string.setting_phone), call.getDataString());
        assertEquals(SettingActivity.class.getName(), tap(cells.get(6)).getComponent().getClassName());
        // The header row, not a list cell, opens the profile page.
        assertEquals(web + "#/hybrid/me/info/", webUrl(view(mine, R.id.userInfoLayout)));
    }

    /** Restarts the stand-in server with the user's purchase and unread messages replaced. */
    private void serve(int isPurchase, boolean chat, int msgUnread) throws Exception {
        JsonObject data = data();
        JsonObject user = data.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonObject purchase = user.getAsJsonObject("purchase");
        purchase.addProperty("is_purchase", isPurchase);
        if (!chat) {
            purchase.add("chat", new JsonArray());
        }
        user.getAsJsonObject("notify").addProperty("msg_unread", msgUnread);
        // The old server is stopped first so the new one can bind the same port, taken from
        // api_base_url.
        server.stop();
        server = new ApiStubServer(data.toString());
        server.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        // Logs in again against the restarted server.
        login();
    }

    @Test
    public void nonBuyersGetNoTeacherCellAndNoUnreadNoBadge() throws Exception {
        List<String> fixed = Arrays.asList("课程订单", "我的缓存", "我的消息", "我的收藏", "联系客服", "设置");
        // A non-buyer gets no teacher cell even with a chat list, and 0 unread leaves every badge
        // hidden.
        serve(0, true, 0);
        MineFragment mine = openUserTab();
        List<View> cells = cellsAfter(mine, 2);
        assertEquals(fixed, names(cells));
        for (View cell : cells) {
            assertFalse(shown(cell, 1));
        }
        // The base library's reload after the grid is filled builds it anew, without repeats.
        mine.onReload();
        assertEquals(fixed, names(cellsAfter(mine, 2)));

        // A buyer with an empty chat list still gets no teacher cell; leaving and reopening the
        // user tab causes one more load, so three events are awaited.
        serve(1, false, 0);
        selectTab(R.id.navigation_home);
        selectTab(R.id.navigation_user);
        assertEquals(fixed, names(cellsAfter(mine, 3)));
    }

    @Test
    public void failedUserInfoShowsItsMessage() {
        // Logs in locally with the token "unknown"; the tab must then toast the server's message
        // and post no MessageEvent.
        SessionManager.Companion.getInstance().login("unknown");
        openUserTab();
        waitUntil("toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, events.size());
    }

    @Test
    public void deniedCallPermissionStartsNothing() {
        login();
        MineFragment mine = openUserTab();
        tap(cellsAfter(mine, 2).get(5)); // takes the permission dialog's intent
        // Robolectric records the permission request but never answers it, so the test replays a
        // denial into the Activity's callback with the same request code.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial no call intent is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
