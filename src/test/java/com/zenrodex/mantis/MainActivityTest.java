package com.zenrodex.mantis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrodex.mantis.module.home.CourseSelectFragment;
import com.zenrodex.mantis.module.home.HomeFragment;
import com.zenrodex.mantis.module.home.MainActivity;
import com.zenrodex.mantis.module.home.MineFragment;
import com.selvavio.chaozhi.module.home.WxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertNull(navigation.getItemIconTintList());

        assertTrue(main.getFragments().get(0) instanceof HomeFragment);
        assertTrue(main.getFragments().get(1) instanceof CourseSelectFragment);
        assertTrue(main.getFragments().get(2) instanceof WxFragment);
        assertTrue(main.getFragments().get(3) instanceof MineFragment);
        for (int i = 0; i < 4; i++) {
            Fragment tab = main.getFragments().get(i);
            assertTrue(tab.isAdded());
            assertEquals(R.id.frameLayout, tab.getId());
            assertEquals(i != 0, tab.isHidden());
        }
    }
}
