/*
 * Checks that the package's launch intent resolves to SecondActivity and that its two image
 * buttons start the Singles and Doubles menus.
 */
package com.pelrorex.badmintonscoreboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheMenus() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SecondActivity.class.getName(), launch.getComponent().getClassName());

        SecondActivity home = Robolectric.buildActivity(SecondActivity.class, launch).setup().get();
        home.findViewById(R.id.imageBtnSingle).performClick();
        assertEquals(SinglePlayerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A fresh home screen is needed because SecondActivity finishes after opening a menu.
        home = Robolectric.buildActivity(SecondActivity.class, launch).setup().get();
        home.findViewById(R.id.imageBtnDouble).performClick();
        assertEquals(DoublePlayerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
