/*
 * Builds the Wx web tab: WxFactory fixes the URL, an empty title and a hidden title bar into the
 * arguments, and BaseWebFragment's onViewCreated reads them and finds its views through
 * findCachedView.
 */
package com.selvavio.chaozhi.module.home;

import android.os.Bundle;
import android.view.View;

import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.module.web.BaseWebFragment;

/**
 * Wx web tab, built like CourseSelectFragment: its URL is fixed into the arguments when the
 * factory builds it, with no title bar.
 */
public final class WxFragment extends BaseWebFragment {
    public static final WxFactory FACTORY = new WxFactory();

    @Override
    public void clearViewCache() {
    }

    @Override
    public View findCachedView(int id) {
        // Searches the current root on each call, so it gives null before the view exists or after
        // it is gone.
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public static final class WxFactory {
        public WxFragment newInstance() {
            WxFragment fragment = new WxFragment();
            Bundle bundle = new Bundle();
            // The web URL is read once here, so a tab already built keeps the URL it was given.
            bundle.putString(BaseWebFragment.Companion.getUrlKey(), SessionManager.Companion.getInstance().getWebUrl() + "#/hybrid/wx");
            bundle.putString(BaseWebFragment.Companion.getTitleKey(), "");
            bundle.putBoolean(BaseWebFragment.Companion.getShowTitleKey(), false);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
