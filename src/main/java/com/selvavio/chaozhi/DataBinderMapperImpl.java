/*
 * Resolves Android data binding classes for this module's layouts, and translates between layout
 * tags, layout resource ids and binding variable ids. A layout resource id is first turned into a
 * small index through LAYOUT_IDS. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding class. getLayoutId runs
 * the other way, from a tag string to a resource id, and convertBrIdToString names a binding
 * variable id. All three tables are static; LAYOUT_IDS is filled when the class loads, and the two
 * nested holder classes fill theirs only when first touched.
 */
package com.selvavio.chaozhi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavio.chaozhi.binding.ActivityAccountBinding;
import com.selvavio.chaozhi.binding.ActivityDataLibraryBinding;
import com.selvavio.chaozhi.binding.ActivityForgotPasswordBinding;
import com.selvavio.chaozhi.binding.ActivityGuildBinding;
import com.selvavio.chaozhi.binding.ActivityLoginBinding;
import com.selvavio.chaozhi.binding.ActivityMainBinding;
import com.selvavio.chaozhi.binding.ActivityMyDataLibraryBinding;
import com.selvavio.chaozhi.binding.ActivityProtocolBinding;
import com.selvavio.chaozhi.binding.LoginBinding;
import com.selvavio.chaozhi.binding.AgreementDialogBinding;
import com.selvavio.chaozhi.binding.ActivitySettingBinding;
import com.selvavio.chaozhi.binding.ActivityShowDataLibraryBinding;
import com.selvavio.chaozhi.binding.ActivitySmsBinding;
import com.selvavio.chaozhi.binding.ActivitySplashBinding;
import com.selvavio.chaozhi.binding.ActivitySubjectBinding;
import com.selvavio.chaozhi.binding.ActivityToastBinding;
import com.selvavio.chaozhi.binding.ActivityWebBinding;
import com.selvavio.chaozhi.binding.DialogDeleteAccountBinding;
import com.selvavio.chaozhi.binding.FragmentCourseBinding;
import com.selvavio.chaozhi.binding.FragmentCourseSelectBinding;
import com.selvavio.chaozhi.binding.FragmentCourseSelectSubBinding;
import com.selvavio.chaozhi.binding.HomeBindingImpl;
import com.selvavio.chaozhi.binding.CourseHomeBinding;
import com.selvavio.chaozhi.binding.FragmentMineBinding;
import com.selvavio.chaozhi.binding.FragmentWebBinding;
import com.selvavio.chaozhi.binding.FragmentWebX5Binding;
import com.selvavio.chaozhi.binding.ItemCourseBinding;
import com.selvavio.chaozhi.binding.ItemCourseSelectBinding;
import com.selvavio.chaozhi.binding.ItemCourseSelectSubBinding;
import com.selvavio.chaozhi.binding.ItemDatalibraryBinding;
import com.selvavio.chaozhi.binding.ItemDatalibraryDownloadBinding;
import com.selvavio.chaozhi.binding.ItemHomeActivityBinding;
import com.selvavio.chaozhi.binding.ItemHomeNewsBinding;
import com.selvavio.chaozhi.binding.LearnItemBinding;
import com.selvavio.chaozhi.binding.LiveItemBinding;
import com.selvavio.chaozhi.binding.ItemTimeBinding;
import com.selvavio.chaozhi.binding.ItemMineBinding;
import com.selvavio.chaozhi.binding.ItemSubjectBinding;
import com.selvavio.chaozhi.binding.ItemVideoDownloadBinding;
import com.zenrodex.mantis.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup goes through the static tables, so any
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to the internal index used by getDataBinder.
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(39);

    /**
     * Holder for the binding variable names; as a nested class its static block runs only on first
     * access, which happens in convertBrIdToString.
     */
    private static class BrIdLookup {
        /**
         * Indexed by binding variable id from 0 through 10; the initial capacity of 11 matches the
         * entry count.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(11);

        static {
            // Id 0 maps to "_all", the data binding name that stands for every property at once;
            // ids 1 to 10 follow in alphabetical order of their names.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "awardEntity");
            brIdNames.put(2, "broadcastEntity");
            brIdNames.put(3, "chatEntity");
            brIdNames.put(4, "emptyData");
            brIdNames.put(5, "fullscreen");
            brIdNames.put(6, "memberRole");
            brIdNames.put(7, "questionEntity");
            brIdNames.put(8, "tips");
            brIdNames.put(9, "videoData");
            brIdNames.put(10, "xmlmodel");
        }
    }

    /**
     * Holder for the tag-to-layout table used only by getLayoutId; as a nested class it is
     * initialized on first use rather than when the mapper itself loads.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are the tag strings that layout roots carry, each "layout/" plus the layout file
         * name plus "_0"; values are R.layout ids. It holds the same 39 layouts, in the same
         * order, as LAYOUT_IDS.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(39);

        static {
            // Each entry here needs a partner in LAYOUT_IDS and a case in getDataBinder; adding a
            // layout to one table alone leaves getLayoutId and getDataBinder disagreeing about it.
            layoutIdsByTag.put("layout/activity_account_0", Integer.valueOf(R.layout.activity_account));
            layoutIdsByTag.put("layout/activity_data_library_0", Integer.valueOf(R.layout.activity_data_library));
            layoutIdsByTag.put("layout/activity_forgot_password_0", Integer.valueOf(R.layout.activity_forgot_password));
            layoutIdsByTag.put("layout/activity_guild_0", Integer.valueOf(R.layout.activity_guild));
            layoutIdsByTag.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            layoutIdsByTag.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            layoutIdsByTag.put("layout/activity_my_data_library_0", Integer.valueOf(R.layout.activity_my_data_library));
            layoutIdsByTag.put("layout/activity_protocol_0", Integer.valueOf(R.layout.activity_protocol));
            layoutIdsByTag.put("layout/activity_register_0", Integer.valueOf(R.layout.activity_register));
            layoutIdsByTag.put("layout/activity_reset_account_0", Integer.valueOf(R.layout.activity_reset_account));
            layoutIdsByTag.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
            layoutIdsByTag.put("layout/activity_show_data_library_0", Integer.valueOf(R.layout.activity_show_data_library));
            layoutIdsByTag.put("layout/activity_sms_0", Integer.valueOf(R.layout.activity_sms));
            layoutIdsByTag.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            layoutIdsByTag.put("layout/activity_subject_0", Integer.valueOf(R.layout.activity_subject));
            layoutIdsByTag.put("layout/activity_toast_0", Integer.valueOf(R.layout.activity_toast));
            layoutIdsByTag.put("layout/activity_web_0", Integer.valueOf(R.layout.activity_web));
            layoutIdsByTag.put("layout/dialog_delete_account_0", Integer.valueOf(R.layout.dialog_delete_account));
            layoutIdsByTag.put("layout/fragment_course_0", Integer.valueOf(R.layout.fragment_course));
            layoutIdsByTag.put("layout/fragment_course_select_0", Integer.valueOf(R.layout.fragment_course_select));
            layoutIdsByTag.put("layout/fragment_course_select_sub_0", Integer.valueOf(R.layout.fragment_course_select_sub));
            layoutIdsByTag.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            layoutIdsByTag.put("layout/fragment_learn_0", Integer.valueOf(R.layout.fragment_learn));
            layoutIdsByTag.put("layout/fragment_mine_0", Integer.valueOf(R.layout.fragment_mine));
            layoutIdsByTag.put("layout/fragment_web_0", Integer.valueOf(R.layout.fragment_web));
            layoutIdsByTag.put("layout/fragment_web_x5_0", Integer.valueOf(R.layout.fragment_web_x5));
            layoutIdsByTag.put("layout/item_course_0", Integer.valueOf(R.layout.item_course));
            layoutIdsByTag.put("layout/item_course_select_0", Integer.valueOf(R.layout.item_course_select));
            layoutIdsByTag.put("layout/item_course_select_sub_0", Integer.valueOf(R.layout.item_course_select_sub));
            layoutIdsByTag.put("layout/item_datalibrary_0", Integer.valueOf(R.layout.item_datalibrary));
            layoutIdsByTag.put("layout/item_datalibrary_download_0", Integer.valueOf(R.layout.item_datalibrary_download));
            layoutIdsByTag.put("layout/item_home_activity_0", Integer.valueOf(R.layout.item_home_activity));
            layoutIdsByTag.put("layout/item_home_news_0", Integer.valueOf(R.layout.item_home_news));
            layoutIdsByTag.put("layout/item_learn_0", Integer.valueOf(R.layout.item_learn));
            layoutIdsByTag.put("layout/item_learn_live_0", Integer.valueOf(R.layout.item_learn_live));
            layoutIdsByTag.put("layout/item_live_tip_0", Integer.valueOf(R.layout.item_live_tip));
            layoutIdsByTag.put("layout/item_mine_0", Integer.valueOf(R.layout.item_mine));
            layoutIdsByTag.put("layout/item_subject_0", Integer.valueOf(R.layout.item_subject));
            layoutIdsByTag.put("layout/item_video_download_0", Integer.valueOf(R.layout.item_video_download));
        }
    }

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
        // reads any value of 0 or below as an unknown layout, so no real layout may use index 0.
        LAYOUT_IDS.put(R.layout.activity_account, 1);
        LAYOUT_IDS.put(R.layout.activity_data_library, 2);
        LAYOUT_IDS.put(R.layout.activity_forgot_password, 3);
        LAYOUT_IDS.put(R.layout.activity_guild, 4);
        LAYOUT_IDS.put(R.layout.activity_login, 5);
        LAYOUT_IDS.put(R.layout.activity_main, 6);
        LAYOUT_IDS.put(R.layout.activity_my_data_library, 7);
        LAYOUT_IDS.put(R.layout.activity_protocol, 8);
        LAYOUT_IDS.put(R.layout.activity_register, 9);
        LAYOUT_IDS.put(R.layout.activity_reset_account, 10);
        LAYOUT_IDS.put(R.layout.activity_setting, 11);
        LAYOUT_IDS.put(R.layout.activity_show_data_library, 12);
        LAYOUT_IDS.put(R.layout.activity_sms, 13);
        LAYOUT_IDS.put(R.layout.activity_splash, 14);
        LAYOUT_IDS.put(R.layout.activity_subject, 15);
        LAYOUT_IDS.put(R.layout.activity_toast, 16);
        LAYOUT_IDS.put(R.layout.activity_web, 17);
        LAYOUT_IDS.put(R.layout.dialog_delete_account, 18);
        LAYOUT_IDS.put(R.layout.fragment_course, 19);
        LAYOUT_IDS.put(R.layout.fragment_course_select, 20);
        LAYOUT_IDS.put(R.layout.fragment_course_select_sub, 21);
        LAYOUT_IDS.put(R.layout.fragment_home, 22);
        LAYOUT_IDS.put(R.layout.fragment_learn, 23);
        LAYOUT_IDS.put(R.layout.fragment_mine, 24);
        LAYOUT_IDS.put(R.layout.fragment_web, 25);
        LAYOUT_IDS.put(R.layout.fragment_web_x5, 26);
        LAYOUT_IDS.put(R.layout.item_course, 27);
        LAYOUT_IDS.put(R.layout.item_course_select, 28);
        LAYOUT_IDS.put(R.layout.item_course_select_sub, 29);
        LAYOUT_IDS.put(R.layout.item_datalibrary, 30);
        LAYOUT_IDS.put(R.layout.item_datalibrary_download, 31);
        LAYOUT_IDS.put(R.layout.item_home_activity, 32);
        LAYOUT_IDS.put(R.layout.item_home_news, 33);
        LAYOUT_IDS.put(R.layout.item_learn, 34);
        LAYOUT_IDS.put(R.layout.item_learn_live, 35);
        LAYOUT_IDS.put(R.layout.item_live_tip, 36);
        LAYOUT_IDS.put(R.layout.item_mine, 37);
        LAYOUT_IDS.put(R.layout.item_subject, 38);
        // Index 39 is the highest; a new layout would take 40 here and needs a matching case 40 in
        // getDataBinder's switch.
        LAYOUT_IDS.put(R.layout.item_video_download, 39);
    }

    /**
     * Returns a fresh list on every call holding four mappers from other modules and libraries;
     * the data binding framework consults them for layout ids and variable ids this mapper does
     * not know, for which this class answers null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the four mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.libra.DataBinderMapperImpl());
        dependencies.add(new com.libra.frame.DataBinderMapperImpl());
        dependencies.add(new com.talkfun.cloudlive.core.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Builds the binding for a single-root layout in three steps: map layoutId to an index,
     * require a tag on the root view, then compare that tag with the one expected for the index.
     * For example R.layout.item_mine maps to 37, and a root tagged "layout/item_mine_0" yields a
     * new ItemMineBinding that receives bindingComponent and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int layoutIndex = LAYOUT_IDS.get(layoutId);
        // A layoutId belonging to another module is absent from LAYOUT_IDS and reads as 0, so null
        // is returned without touching the view.
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Once the layout id is recognized, a missing tag throws instead of returning null, so an
        // untagged root never quietly ends up with no binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case pairs one index with one expected tag and one binding class; the index values
        // and tag strings must stay in step with LAYOUT_IDS and layoutIdsByTag.
        switch (layoutIndex) {
            case 1:
                // The tag is an Object, so calling equals on the literal also copes with
                // non-String tags: they never match and fall through to the exception, whose
                // message uses the tag's toString.
                if ("layout/activity_account_0".equals(tag)) {
                    return new ActivityAccountBinding(bindingComponent, view);
                }
                // A tag that differs from the expected string, such as one belonging to another
                // layout, raises IllegalArgumentException naming the layout and the received tag;
                // every case below follows this same pattern.
                throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_data_library_0".equals(tag)) {
                    return new ActivityDataLibraryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_data_library is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ActivityForgotPasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_guild_0".equals(tag)) {
                    return new ActivityGuildBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_guild is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_my_data_library_0".equals(tag)) {
                    return new ActivityMyDataLibraryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_data_library is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_protocol_0".equals(tag)) {
                    return new ActivityProtocolBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
            // Class names need not echo the layout name: the activity_register tag yields
            // LoginBinding here, and cases 10, 22, 23 and 34 to 36 likewise pair layouts with
            // differently named classes.
            case 9:
                if ("layout/activity_register_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_reset_account_0".equals(tag)) {
                    return new AgreementDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_account is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_show_data_library_0".equals(tag)) {
                    return new ActivityShowDataLibraryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_data_library is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_sms_0".equals(tag)) {
                    return new ActivitySmsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sms is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_subject_0".equals(tag)) {
                    return new ActivitySubjectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_toast_0".equals(tag)) {
                    return new ActivityToastBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_toast is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 18:
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new DialogDeleteAccountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_course_0".equals(tag)) {
                    return new FragmentCourseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_course_select_0".equals(tag)) {
                    return new FragmentCourseSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_select is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_course_select_sub_0".equals(tag)) {
                    return new FragmentCourseSelectSubBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course_select_sub is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_home_0".equals(tag)) {
                    // The class constructed here carries an Impl suffix, unlike its neighbours,
                    // but is created through the same (DataBindingComponent, View) constructor and
                    // returned as a ViewDataBinding.
                    return new HomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_learn_0".equals(tag)) {
                    return new CourseHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_web_0".equals(tag)) {
                    return new FragmentWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            case 26:
                if ("layout/fragment_web_x5_0".equals(tag)) {
                    return new FragmentWebX5Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_x5 is invalid. Received: " + tag);
            case 27:
                if ("layout/item_course_0".equals(tag)) {
                    return new ItemCourseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
            case 28:
                if ("layout/item_course_select_0".equals(tag)) {
                    return new ItemCourseSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_course_select is invalid. Received: " + tag);
            case 29:
                if ("layout/item_course_select_sub_0".equals(tag)) {
                    return new ItemCourseSelectSubBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_course_select_sub is invalid. Received: " + tag);
            case 30:
                if ("layout/item_datalibrary_0".equals(tag)) {
                    return new ItemDatalibraryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_datalibrary is invalid. Received: " + tag);
            case 31:
                if ("layout/item_datalibrary_download_0".equals(tag)) {
                    return new ItemDatalibraryDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_datalibrary_download is invalid. Received: " + tag);
            case 32:
                if ("layout/item_home_activity_0".equals(tag)) {
                    return new ItemHomeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_activity is invalid. Received: " + tag);
            case 33:
                if ("layout/item_home_news_0".equals(tag)) {
                    return new ItemHomeNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
            case 34:
                if ("layout/item_learn_0".equals(tag)) {
                    return new LearnItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_learn is invalid. Received: " + tag);
            case 35:
                if ("layout/item_learn_live_0".equals(tag)) {
                    return new LiveItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_learn_live is invalid. Received: " + tag);
            case 36:
                if ("layout/item_live_tip_0".equals(tag)) {
                    return new ItemTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_live_tip is invalid. Received: " + tag);
            case 37:
                if ("layout/item_mine_0".equals(tag)) {
                    return new ItemMineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
            case 38:
                if ("layout/item_subject_0".equals(tag)) {
                    return new ItemSubjectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
            // Case 39 is the last index present in LAYOUT_IDS.
            case 39:
                if ("layout/item_video_download_0".equals(tag)) {
                    return new ItemVideoDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video_download is invalid. Received: " + tag);
            // Reached only if LAYOUT_IDS holds an index with no case here; since it holds exactly
            // 1 to 39 and each has a case, a known layout ends in one of the branches above.
            default:
                return null;
        }
    }

    /**
     * Returns null when views is null or empty, when layoutId is unknown, or when the first root
     * carries a tag; for example a known layoutId with an untagged views[0] throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No merged layouts here; only validates that the first view is tagged.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a recognized layoutId with a non-empty array whose first view lacks a tag arrives
        // here; views after the first are never inspected.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Turns a root view's tag string back into its R.layout id, the inverse of the tag check in
     * getDataBinder; for example "layout/fragment_home_0" returns R.layout.fragment_home.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition performs the lookup only once the tag is known to be
        // non-null; an unknown tag, including one with a suffix other than "_0", also ends here.
        if (tag == null || (layoutId = LayoutIdLookup.layoutIdsByTag.get(tag)) == null) {
            // 0 is the not-found value, the same convention under which getDataBinder treats a
            // LAYOUT_IDS result of 0 as an unknown layout.
            return 0;
        }
        // The map stores no null values, so a non-null lookup result is always a real layout id to
        // unbox.
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns the variable name for ids 0 to 10 and null for any other id, since
        // SparseArray.get yields null when the key is absent; the first call triggers BrIdLookup's
        // static block.
        return BrIdLookup.brIdNames.get(brId);
    }
}
