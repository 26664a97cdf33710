/*
 * Robolectric test for the Tutorial activity: it checks the start and end of the help text, then,
 * for each of three buttons, that the button is hidden and disabled yet still launches a view
 * intent for its store listing when clicked from code.
 */
package com.evneren.pokergtoranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void showsHelpTextAndHiddenButtonsThatOpenTheirStoreListings() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();

        String text = ((TextView) tutorial.findViewById(R.id.scrollText)).getText().toString();
        assertTrue(text.startsWith("These GTO ranges"));
        assertTrue(text.endsWith("the RNG button."));

        // buttons and apps are parallel arrays; index i pairs a button with the package suffix its
        // listing should name.
        int[] buttons = {R.id.wear_os_btn, R.id.poker_tools_button, R.id.mtt_ranges_button};
        String[] apps = {"pokerrandomizer", "pokertools", "pokermttranges"};
        for (int i = 0; i < 3; i++) {
            Button button = tutorial.findViewById(buttons[i]);
            assertEquals(View.GONE, button.getVisibility());
            assertFalse(button.isEnabled());

            // performClick calls the listener directly, so it fires even though the button is GONE
            // and disabled; getNextStartedActivity then returns and removes the intent just
            // started.
            button.performClick();
            Intent intent = shadowOf(tutorial).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=gr.evneren." + apps[i],
                    intent.getDataString());
            // The intent is pinned to the com.android.vending package, so only that app may handle
            // it.
            assertEquals("com.android.vending", intent.getPackage());
        }
    }
}
