package com.selvavio.chaozhi.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.libra.http.ApiRequest;
import com.libra.utils.ContextUtils;
import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.chaozhi.api.bean.UserBean;
import com.selvavio.chaozhi.data.ApiClient;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.module.login.LoginActivity;
import com.selvavio.chaozhi.utils.ImageLoaderHelper;
import com.zenrodex.mantis.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen frame: the activity_main layout, the tab fragments shown one at a time in
 * frameLayout, the splash overlay, and the EventBus registration that subclasses subscribe through.
 */
public abstract class BaseHomeActivity extends AppCompatActivity {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    // Index of the tab shown; setupFragments shows tab 0 first.
    private int currentTab = 0;
    private boolean guestMode;

    public abstract void setupFragments();

    public abstract void setupBottomNavigation();

    public abstract View getCachedView(int id);

    public abstract void setHomeRefreshing(boolean refreshing);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        EventBus.getDefault().register(this);
        setupFragments();
        setupBottomNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentTab == 0) {
            setHomeRefreshing(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentTab == 0) {
            setHomeRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Shows the tab at index and hides the others. A tab not added yet (onLoginEvent puts new
     * instances into the list) is added to frameLayout first. The home banner plays only while
     * the home tab is shown.
     */
    public void switchTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.frameLayout, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        currentTab = index;
        setHomeRefreshing(index == 0);
    }

    public void goLogin() {
        LoginActivity.Companion.start(this);
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

    // Fetches the user's info and keeps it with the session.
    public void loadUserData() {
        ApiRequest<UserBean> request = ApiClient.Companion.getInstance().getUserInfo();
        request.onSuccess(user -> SessionManager.Companion.getInstance().setUser(user));
        request.onError(error -> ContextUtils.toast(this, error.getMessage()));
        request.subscribe();
    }

    /**
     * Shows the first splash image over the screen until it is tapped; no splashes hide it.
     */
    public void showSplashs(List<BannerBean> splashs) {
        ImageView splash = (ImageView) getCachedView(R.id.splash);
        if (splashs == null || splashs.isEmpty()) {
            splash.setVisibility(View.GONE);
            return;
        }
        ImageLoaderHelper.Companion.instance().load(this, splashs.get(0).getImg(), splash);
        splash.setVisibility(View.VISIBLE);
        splash.setOnClickListener(v -> v.setVisibility(View.GONE));
    }

    // Requests started by the activity itself (SubjectActivity, 1111) are handed on to the tabs.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
