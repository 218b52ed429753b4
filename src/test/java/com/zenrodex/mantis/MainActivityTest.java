/*
 * Robolectric tests of the main screen's bottom navigation, its four tab fragments, login and the
 * home banner, built on helpers and fields inherited from AppTestSupport such as startMain, login,
 * waitUntil, view and controller. The tests change tabs by setting the BottomNavigationView's
 * selected item id, and most of them then idle the main Looper so posted work runs before checking
 * which fragment is hidden or which Activity was started. Login happens either through the
 * inherited login() or through the real LoginActivity form, reached with openLogin and filled in
 * with submit. The session is read back from the SessionManager singleton.
 */
package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.module.home.WxFragment;
import com.selvavio.chaozhi.module.login.LoginActivity;
import com.youth.banner.Banner;
import com.zenrodex.mantis.module.home.CourseSelectFragment;
import com.zenrodex.mantis.module.home.HomeFragment;
import com.zenrodex.mantis.module.home.MainActivity;
import com.zenrodex.mantis.module.home.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void startShowsBarAndFourTabsWithOnlyHomeShown() {
        MainActivity main = startMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        assertEquals(R.id.navigation_home, menu.getItem(0).getItemId());
        assertEquals(R.id.navigation_learn, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_wx, menu.getItem(2).getItemId());
        assertEquals(R.id.navigation_user, menu.getItem(3).getItemId());
        // A null icon tint list makes BottomNavigationView draw each icon in its own colours
        // instead of tinting it.
        assertNull(navigation.getItemIconTintList());
        ColorStateList textColors = navigation.getItemTextColor();
        assertEquals(main.getColor(R.color.colorAccent),
                textColors.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        // An empty state array asks for the colour of the default, unchecked state.
        assertEquals(main.getColor(R.color._8C8D99), textColors.getColorForState(new int[0], 0));

        assertTrue(main.getFragments().get(0) instanceof HomeFragment);
        assertTrue(main.getFragments().get(1) instanceof CourseSelectFragment);
        assertTrue(main.getFragments().get(2) instanceof WxFragment);
        assertTrue(main.getFragments().get(3) instanceof MineFragment);
        // All four fragments are added up front to the same container, so changing tabs means
        // hiding and showing them; i != 0 expects every tab but home hidden.
        for (int i = 0; i < 4; i++) {
            Fragment tab = main.getFragments().get(i);
            assertTrue(tab.isAdded());
            assertEquals(R.id.frameLayout, tab.getId());
            assertEquals(i != 0, tab.isHidden());
        }
    }

    @Test
    public void tabsOtherThanHomeNeedASession() {
        MainActivity main = startMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        for (int item : new int[]{R.id.navigation_learn, R.id.navigation_wx, R.id.navigation_user}) {
            navigation.setSelectedItemId(item);
            // Idling runs whatever the selection listener posted before the started Activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity also removes the intent from the queue, so each pass sees
            // only its own tap's intent.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(main.getFragments().get(0).isHidden());
        }

        login();
        int[] items = {R.id.navigation_learn, R.id.navigation_wx, R.id.navigation_user, R.id.navigation_home};
        // tabs[i] is the fragment index that must be the only one shown after items[i]; e.g.
        // navigation_wx at i = 1 leaves only fragment 2 unhidden.
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (int tab = 0; tab < 4; tab++) {
                assertEquals(tab != tabs[i], main.getFragments().get(tab).isHidden());
            }
        }
        // Once a session exists, no tap may have started LoginActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginKeepsTheSessionAndRebuildsTheWebTabs() {
        MainActivity main = startMain();
        // Kept so the test can check that login replaced the course fragment rather than reusing
        // it.
        Fragment oldCourseSelect = main.getFragments().get(1);
        // Works only without a session: the user tab tap then starts LoginActivity with the intent
        // that openLogin builds it from.
        LoginActivity login = openLogin(main);
        submit(login, PASSWORD);
        waitUntil("the login screen to close", login::isFinishing);

        SessionManager session = SessionManager.Companion.getInstance();
        assertTrue(session.isLogin());
        Fragment courseSelect = main.getFragments().get(1);
        // The rebuilt course tab is a new fragment that is not yet attached, and its url argument
        // must now carry a token query.
        assertNotSame(oldCourseSelect, courseSelect);
        assertFalse(courseSelect.isAdded());
        assertTrue(courseSelect.requireArguments().getString("url").contains("?token="));
        // The user tab tap that led to login must not stay selected; home is expected.
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        // isLogin is checked at once, but the user record is waited for, since it may be filled
        // after the login screen closes.
        waitUntil("the user's data", () -> session.getUser() != null);
        assertEquals(PHONE, session.getUser().getPhone());
    }

    @Test
    public void failedLoginShowsTheServerMessage() {
        LoginActivity login = openLogin(startMain());
        submit(login, "wrong");
        // With a wrong password the toast must show the server's text as is, the session must stay
        // empty and the login screen must stay open.
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.Companion.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void homeBannerPlaysOnlyWhileHomeIsShownAndTheScreenResumed() {
        MainActivity main = startMain();
        Banner banner = main.getFragments().get(0).requireView().findViewById(R.id.home_banner);
        // The Banner's first child is its ViewPager, and the pager's current index shows whether
        // auto-play moved on.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitUntil("the banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        // With two pages each played step flips the index, so the sequence 1, 1, 0, 0, 1 reads as:
        // played, held by pause, played after resume, held by setHomeRefreshing(false), played
        // after setHomeRefreshing(true).
        assertEquals(1, pageAfterDelay(pages));
        controller.pause();
        assertEquals(1, pageAfterDelay(pages));
        controller.resume();
        assertEquals(0, pageAfterDelay(pages));
        main.setHomeRefreshing(false);
        assertEquals(0, pageAfterDelay(pages));
        main.setHomeRefreshing(true);
        assertEquals(1, pageAfterDelay(pages));

        // A session is needed, or the user tab would open LoginActivity instead of hiding home.
        login();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_user);
        // Hiding home holds the banner at 1; showing home again plays it on to 0.
        assertEquals(1, pageAfterDelay(pages));
        navigation.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, pageAfterDelay(pages));
    }

    @Test
    public void webTabsLoadTheirPagesWithoutTitleBar() {
        MainActivity main = startMain();
        String web = main.getString(R.string.web_url);
        // No session here, so the loaded URLs have no token query.
        assertWebTab(main.getFragments().get(1), web + "#/hybrid/study/library/course/select");
        assertWebTab(main.getFragments().get(2), web + "#/hybrid/wx");
    }

    private static void assertWebTab(Fragment tab, String url) {
        // The last loaded URL comes from Robolectric's WebView shadow, as nothing is really
        // fetched.
        assertEquals(url, shadowOf((WebView) view(tab, R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, view(tab, R.id.webTitle).getVisibility());
    }

    private static int pageAfterDelay(ViewPager pages) {
        // idleFor moves the main Looper's clock 6000 ms forward and runs the tasks due in that
        // span; the index is read afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        return pages.getCurrentItem();
    }

    /** Fills in and taps only what a user sees: both fields and a button whose text stands out from its fill. */
    private static void submit(LoginActivity login, String password) {
        EditText phoneInput = login.findViewById(R.id.phoneInput);
        EditText passwordInput = login.findViewById(R.id.passwordInput);
        Button button = login.findViewById(R.id.loginButton);
        // isShown also needs every ancestor visible, so a field inside a hidden container fails
        // here.
        assertTrue(phoneInput.isShown() && passwordInput.isShown() && button.isShown());
        assertEquals("登录", button.getText().toString());
        // The background tint at the button's current drawable state must differ from its text
        // colour, so the label can be read.
        assertNotEquals(button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0), button.getCurrentTextColor());
        phoneInput.setText(PHONE);
        passwordInput.setText(password);
        button.performClick();
    }

    private static LoginActivity openLogin(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_user);
        // The intent is taken from the queue and passed on, so LoginActivity starts with whatever
        // extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }
}
