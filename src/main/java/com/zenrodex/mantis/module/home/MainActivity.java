/*
 * Home screen with four bottom tabs. setupFragments fills the inherited fragment list in tab order
 * (home, course selection, WxFragment, mine) and adds all four to one container.
 * setupBottomNavigation maps each menu item to an index in that list through switchTab, and sends
 * signed-out users to goLogin for every tab except home. The list index is the shared contract:
 * onLoginEvent replaces slots 1 and 2 and setHomeRefreshing casts slot 0, so reordering the list
 * means changing those too. onLoginEvent is an EventBus subscriber, and getCachedView memoises
 * views looked up on the activity.
 */
package com.zenrodex.mantis.module.home;

import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.selvavio.chaozhi.ViewIds;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.event.LoginEvent;
import com.selvavio.chaozhi.module.home.BaseHomeActivity;
import com.selvavio.chaozhi.module.home.WxFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrodex.mantis.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public final class MainActivity extends BaseHomeActivity {
    private HashMap viewCache;

    @Override
    public void setupFragments() {
        // Clearing first keeps the list at exactly four entries if setup runs again.
        getFragments().clear();
        getFragments().add(HomeFragment.Companion.newInstance());
        getFragments().add(CourseSelectFragment.FACTORY.newInstance());
        getFragments().add(WxFragment.FACTORY.newInstance());
        getFragments().add(MineFragment.FACTORY.newInstance());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int size = getFragments().size();

        // Every tab fragment is added once and kept hidden until selected.
        for (int i = 0; i < size; ++i) {
            transaction.add(R.id.frameLayout, getFragments().get(i));
            transaction.hide(getFragments().get(i));
        }

        // Only slot 0, the home page, is visible after the commit.
        transaction.show(getFragments().get(0));
        transaction.commit();
    }

    @Override
    public void setupBottomNavigation() {
        int navigationId = ViewIds.navigation;
        BottomNavigationView navigation = (BottomNavigationView) getCachedView(navigationId);
        // A null icon tint list makes the bar draw each icon in its own colors instead of tinting
        // it.
        navigation.setItemIconTintList(null);
        // ColorStateList picks the first state set that matches, so unchecked items get the first
        // color and the checked item gets the accent color.
        int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int[] colors = new int[]{this.getResources().getColor(R.color._8C8D99), this.getResources().getColor(R.color.colorAccent)};
        ColorStateList tintList = new ColorStateList(states, colors);
        navigation.setItemTextColor(tintList);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        MainActivity.selectTab(MainActivity.this, 0);
                        return true;
                    case R.id.navigation_learn:
                        // Breaking here reaches the final return true, so a locked tab is reported
                        // the same way as the other locked tabs, and the user is sent to login
                        // instead of switching.
                        if (!SessionManager.Companion.getInstance().isLogin()) {
                            MainActivity.requireLogin(MainActivity.this);
                            break;
                        } else {
                            MainActivity.selectTab(MainActivity.this, 1);
                            return true;
                        }
                    case R.id.navigation_user:
                        if (!SessionManager.Companion.getInstance().isLogin()) {
                            MainActivity.requireLogin(MainActivity.this);
                            return true;
                        }

                        MainActivity.selectTab(MainActivity.this, 3);
                        return true;
                    case R.id.navigation_wx:
                        if (!SessionManager.Companion.getInstance().isLogin()) {
                            MainActivity.requireLogin(MainActivity.this);
                            return true;
                        }

                        MainActivity.selectTab(MainActivity.this, 2);
                        return true;
                }

                return true;
            }
        });
    }

    @Subscribe
    public final void onLoginEvent(LoginEvent event) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Slots 2 and 1 leave the fragment manager in one committed transaction. The list is then
        // updated by index with set, so its size stays four.
        transaction.remove(this.getFragments().get(2));
        transaction.remove(this.getFragments().get(1));
        transaction.commit();
        // The course page's factory reads the session's web URL here, after the login change.
        this.getFragments().set(1, CourseSelectFragment.FACTORY.newInstance());
        this.getFragments().set(2, WxFragment.FACTORY.newInstance());
        BottomNavigationView navigation = (BottomNavigationView) this.getCachedView(ViewIds.navigation);
        // Selecting the home item resets the bar to the first tab after the login change.
        navigation.setSelectedItemId(R.id.navigation_home);
        // The event alone does not mean the user is signed in; guest mode is left and user data
        // loaded only when the session reports a login.
        if (SessionManager.Companion.getInstance().isLogin()) {
            this.setGuestMode(false);
            this.loadUserData();
        }

    }

    // Looks a view up once and keeps it for later calls.
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed ids. A null from findViewById is stored too, but it reads back as a miss
        // and is looked up again.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void setHomeRefreshing(boolean refreshing) {
        // Slot 0 holds the HomeFragment created in setupFragments, and the flag is passed straight
        // on as the banner's autoplay state.
        HomeFragment homeFragment = (HomeFragment) this.getFragments().get(0);
        if (homeFragment != null) {
            homeFragment.setBannerAutoPlay(refreshing);
        }

    }

    /**
     * Static helpers that let the anonymous navigation listener reach switchTab and goLogin on the
     * given activity.
     */
    public static final void selectTab(MainActivity activity, int tabIndex) {
        activity.switchTab(tabIndex);
    }

    public static final void requireLogin(MainActivity activity) {
        activity.goLogin();
    }
}
