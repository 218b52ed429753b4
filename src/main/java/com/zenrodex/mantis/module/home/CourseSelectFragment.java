/*
 * A web tab page whose factory builds the start address and puts it in the arguments that
 * BaseWebFragment reads. The address is the session's web base URL plus a fixed hash route, and
 * the title is left empty and hidden. A lazily created map caches views found under the fragment's
 * root by id, and onDestroyView empties it so no cached view outlives the view tree it came from.
 */
package com.zenrodex.mantis.module.home;

import android.os.Bundle;
import android.view.View;

import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.module.web.BaseWebFragment;

import java.util.HashMap;

public final class CourseSelectFragment extends BaseWebFragment {
    /**
     * Shared factory; MainActivity calls newInstance on it at startup and again in its login
     * handler.
     */
    public static final CourseSelectFragment.CourseSelectFactory FACTORY = new CourseSelectFragment.CourseSelectFactory();
    private HashMap cachedViews;

    @Override
    public void clearViewCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    /**
     * Returns null before the view exists or after it is gone, and caches nothing then. A null
     * found by findViewById is stored, but it reads back as a miss, so the next call searches
     * again.
     */
    @Override
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class CourseSelectFactory {
        private CourseSelectFactory() {
        }

        public final CourseSelectFragment newInstance() {
            CourseSelectFragment fragment = new CourseSelectFragment();
            Bundle bundle = new Bundle();
            BaseWebFragment.Companion keys = BaseWebFragment.Companion;
            // The route is appended to whatever getWebUrl returns when newInstance runs.
            bundle.putString(keys.getUrlKey(), SessionManager.Companion.getInstance().getWebUrl() + "#/hybrid/study/library/course/select");
            bundle.putString(keys.getTitleKey(), "");
            bundle.putBoolean(keys.getShowTitleKey(), false);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
