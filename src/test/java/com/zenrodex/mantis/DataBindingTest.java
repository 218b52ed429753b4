/*
 * Checks the generated data binding layer without starting the app: the mapper's layout table, tag
 * checks and variable names, and how several bindings turn view model fields into visibility,
 * text, colours and backgrounds. Each case inflates a layout against a themed context, sets the
 * model through show, then changes observable fields and calls idle before asserting.
 */
package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavio.chaozhi.DataBinderMapperImpl;
import com.selvavio.chaozhi.binding.CourseHomeBinding;
import com.selvavio.chaozhi.binding.LearnItemBinding;
import com.selvavio.chaozhi.binding.LiveItemBinding;
import com.selvavio.chaozhi.binding.LoginBinding;
import com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel;
import com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel;
import com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * These layouts' binding classes do not follow the camel-case rule; for example, item_learn
     * would give ItemLearnBinding, but its class is LearnItemBinding.
     */
    private static final Map<String, String> RENAMED = Map.of("activity_register", "LoginBinding",
            "activity_reset_account", "AgreementDialogBinding", "fragment_home", "HomeBindingImpl",
            "fragment_learn", "CourseHomeBinding", "item_learn", "LearnItemBinding",
            "item_learn_live", "LiveItemBinding", "item_live_tip", "ItemTimeBinding");

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    private Context context;

    @Before
    public void setUp() {
        // get() only builds the activity without running its lifecycle; it serves as a context
        // that can carry the app theme for inflation.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        context = activity;
    }

    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    private static <T extends ViewDataBinding> T show(T binding, Object model) {
        // Variable id 10 is the one the mapper names xmlmodel, the model slot every layout tested
        // here uses.
        binding.setVariable(10, model);
        return idle(binding);
    }

    private static <T> T idle(T value) {
        // Changes to variables and observable fields are applied on the main looper, so the views
        // show them only after this runs.
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }

    private String text(int res) {
        return context.getString(res);
    }

    @Test
    public void everyListedLayoutInflatesIntoItsBinding() throws Exception {
        int listed = 0;
        // Walks every layout in R and keeps only those the mapper knows under the key
        // layout/<name>_0.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layout = mapper.getLayoutId("layout/" + name + "_0");
            // 0 means the mapper has no binding for this layout, so it is skipped and not counted.
            if (layout == 0) {
                continue;
            }
            assertEquals(name, field.getInt(null), layout);
            ViewDataBinding binding = inflate(layout);
            assertNotNull(name, binding);
            StringBuilder camel = new StringBuilder();
            // For example, activity_login becomes ActivityLogin and then ActivityLoginBinding, the
            // class LoginActivity imports.
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, RENAMED.getOrDefault(name, camel + "Binding"), binding.getClass().getSimpleName());
            // The binding is stored on its root under the dataBinding tag id, where it can be
            // looked up again from the view.
            assertSame(name, binding, binding.getRoot().getTag(R.id.dataBinding));
            listed++;
        }
        // The count of binding layouts is fixed at 39, so adding or removing one breaks this line
        // until the number is updated.
        assertEquals(39, listed);
    }

    @Test
    public void mapperChecksTagsAndLooksUpIdsAndNames() {
        // Inflated without data binding, the root keeps its layout tag, layout/item_live_tip_0, as
        // the error message below shows.
        View root = LayoutInflater.from(context).inflate(R.layout.item_live_tip, null);
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root, R.layout.item_learn));
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("item_learn is invalid. Received: layout/item_live_tip_0"));
        // With no tag at all, the mapper throws a plain RuntimeException; the class check rules
        // out any subclass.
        root.setTag(null);
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.item_learn)).getClass());
        assertNull(mapper.getDataBinder(null, root, R.layout.item_home_teacher));

        assertEquals(R.layout.item_learn_live, mapper.getLayoutId("layout/item_learn_live_0"));
        assertEquals(0, mapper.getLayoutId("layout/item_home_teacher_0"));
        // Only the _0 variant of a layout is known; item_learn_1 gives 0, just as a null key does.
        assertEquals(0, mapper.getLayoutId("layout/item_learn_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR ids map to names: 10 is xmlmodel, and 11 has no name.
        assertEquals("xmlmodel", mapper.convertBrIdToString(10));
        assertNull(mapper.convertBrIdToString(11));
    }

    @Test
    public void learnItemShowsTagStyleAndScore() {
        StatusViewModel item = new StatusViewModel();
        LearnItemBinding binding = show(inflate(R.layout.item_learn), item);
        // Tag and score are found by position in the title's parent row, at index 0 and 2, so
        // reordering that row breaks these lookups.
        ViewGroup row = (ViewGroup) binding.titleText.getParent();
        TextView tag = (TextView) row.getChildAt(0);
        TextView score = (TextView) row.getChildAt(2);
        assertEquals(View.GONE, tag.getVisibility());
        assertEquals(View.GONE, score.getVisibility());

        // Each row holds a tag type, its label, text colour and background: type 3 shows promote
        // in orange, 2 elective in blue and 1 obligatory in red.
        int[][] cases = {{3, R.string.promote, R.color.tag_orange, R.drawable.shape_learn_tag_orange},
                {2, R.string.elective, R.color.tag_blue, R.drawable.shape_learn_tag_blue},
                {1, R.string.obligatory, R.color.tag_red, R.drawable.shape_learn_tag_red}};
        for (int[] c : cases) {
            item.getTagType().set(c[0]);
            idle(binding);
            assertEquals(View.VISIBLE, tag.getVisibility());
            assertEquals(text(c[1]), tag.getText().toString());
            assertEquals(context.getColor(c[2]), tag.getCurrentTextColor());
            assertEquals(c[3], shadowOf(tag.getBackground()).getCreatedFromResId());
        }
        // Type 0 hides the tag again; a maximum progress of 85 shows the score as 85 followed by
        // the score unit, and status becomes the title.
        item.getTagType().set(0);
        item.getMaxProgress().set(85);
        item.getStatus().set("Unit 1");
        idle(binding);
        assertEquals(View.GONE, tag.getVisibility());
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals("85" + text(R.string.scoreUnit), score.getText().toString());
        assertEquals("Unit 1", binding.titleText.getText().toString());
        item.getMaxProgress().set(0);
        // Back at 0, the score hides again.
        assertEquals(View.GONE, idle(score).getVisibility());
    }

    @Test
    public void liveItemShowsLiveOrPlayback() {
        DetailViewModel model = new DetailViewModel();
        LiveItemBinding binding = show(inflate(R.layout.item_learn_live), model);
        // At the start the view count is 0: the title already holds the playback text but stays
        // hidden, and the subtitle shows.
        assertEquals(text(R.string.live_playback), binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertEquals(View.VISIBLE, binding.subtitleText.getVisibility());

        // A view count of 1 switches to the into-live text, shows the title, hides the subtitle
        // and puts the description in the date text.
        model.getViewCount().set(1);
        model.getDescription().set("Today 20:00");
        idle(binding);
        assertEquals(text(R.string.into_live), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
        assertEquals("Today 20:00", binding.dateText.getText().toString());

        // A count of 3 goes back to the playback text but, unlike 0, keeps the title shown.
        model.getViewCount().set(3);
        idle(binding);
        assertEquals(text(R.string.live_playback), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
    }

    @Test
    public void loginSwitchesOnErrorAndWritesPhoneBack() {
        LoginViewModel model = new LoginViewModel();
        LoginBinding binding = show(inflate(R.layout.activity_register), model);
        View root = binding.getRoot();
        TextView phone = root.findViewById(R.id.phoneInput);
        View password = root.findViewById(R.id.passwordInput);
        View login = root.findViewById(R.id.loginButton);
        // With no error, the phone field and login button show and the password field hides.
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.GONE, password.getVisibility());
        assertEquals(View.VISIBLE, login.getVisibility());

        // A non-empty error swaps all three; clearing it brings the phone field back.
        model.getError().set("Wrong code");
        idle(binding);
        assertEquals(View.GONE, phone.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        assertEquals(View.GONE, login.getVisibility());
        model.getError().set("");
        assertEquals(View.VISIBLE, idle(phone).getVisibility());

        // From view to model, setText reaches the model at once, with no idle; from model to view,
        // the change is read back after idle.
        phone.setText("13800000000");
        assertEquals("13800000000", model.getPhone().get());
        model.getPhone().set("13900000000");
        assertEquals("13900000000", idle(phone).getText().toString());
    }

    @Test
    public void courseHomeFollowsFlagsAndDismissHidesDialog() {
        DetailViewModel model = new DetailViewModel();
        CourseHomeBinding binding = show(inflate(R.layout.fragment_learn), model);
        // The button is the ninth child of textLabel's parent and the dialog is imageAction's
        // parent; both lookups depend on layout order.
        Button button = (Button) ((ViewGroup) binding.textLabel.getParent()).getChildAt(8);
        View dialog = (View) binding.imageAction.getParent();
        // Progress 0 shows the join text, and 1 shows the one-more text.
        assertEquals(text(R.string.exam_join), button.getText().toString());
        assertEquals(View.GONE, dialog.getVisibility());
        assertEquals(View.GONE, binding.layoutItem.getVisibility());
        assertEquals(View.GONE, binding.layoutHeader.getVisibility());
        assertEquals(View.VISIBLE, binding.textCaption.getVisibility());
        assertEquals(View.GONE, binding.textHint.getVisibility());

        // All five flags are set together, so this checks the combined state, not which flag
        // drives which view.
        model.getProgress().set(1);
        model.getDialogVisible().set(true);
        model.getLoadingVisible().set(true);
        model.getExpanded().set(true);
        model.getPinned().set(true);
        model.getHeadline().set("Algebra");
        idle(binding);
        assertEquals(text(R.string.exam_onemore), button.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutItem.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutHeader.getVisibility());
        assertEquals(View.GONE, binding.textCaption.getVisibility());
        assertEquals(View.VISIBLE, binding.textHint.getVisibility());
        assertEquals("Algebra", binding.textTitle.getText().toString());

        // Clicking the action image writes false back into dialogVisible, and the rebinding hides
        // the dialog.
        binding.imageAction.performClick();
        idle(binding);
        assertFalse(model.getDialogVisible().get());
        assertEquals(View.GONE, dialog.getVisibility());
    }
}
