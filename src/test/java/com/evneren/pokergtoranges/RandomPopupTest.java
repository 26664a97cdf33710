/*
 * Robolectric tests for the RandomPopup activity: each test builds a fresh activity through
 * open(), sets its three spinners through choose(), then reads a view or fixes randomValue before
 * clicking a split button through click(). Because click() overwrites randomValue ahead of each
 * click, the split-button checks are deterministic and pin down the boundary values of every
 * share. The last test relies on choices made in one instance being visible to a later instance
 * built in the same test.
 */
package com.evneren.pokergtoranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomPopupTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and window
     * attributes exist before a test reads them.
     */
    private static RandomPopup open() {
        return Robolectric.buildActivity(RandomPopup.class).setup().get();
    }

    /** Picks positions as a user would; the listener runs once the main looper is idle. */
    private static void choose(RandomPopup popup, int a, int b, int c) {
        popup.spinnerA.setSelection(a);
        popup.spinnerB.setSelection(b);
        popup.spinnerC.setSelection(c);
        // Idling only after all three selections lets the pending callbacks run together before
        // any click reads the stored choices.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a split button with the drawn value set to the given one, returns randomText. */
    private static String click(RandomPopup popup, int buttonId, int value) {
        // The assertions hold only if the click handler reads this field instead of drawing a new
        // value.
        popup.randomValue = value;
        ((Button) popup.findViewById(buttonId)).performClick();
        return ((TextView) popup.findViewById(R.id.randomText)).getText().toString();
    }

    @Test
    public void opensSizedWithTheThreeOptionLists() {
        RandomPopup popup = open();
        DisplayMetrics dm = new DisplayMetrics();
        popup.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams window = popup.getWindow().getAttributes();
        // The window is expected at 75% of the display width and 80% of its height, truncated to
        // int; a 1000 by 2000 display gives 750 by 1600.
        assertEquals((int) (dm.widthPixels * .75), window.width);
        assertEquals((int) (dm.heightPixels * .8), window.height);

        String[] names = {"Option A", "Option B", "Option C"};
        Spinner[] spinners = {popup.spinnerA, popup.spinnerB, popup.spinnerC};
        // Each list has five entries: the option name at position 0, the action names after it,
        // and Check at position 4.
        for (int i = 0; i < 3; i++) {
            assertEquals(5, spinners[i].getCount());
            assertEquals(names[i], spinners[i].getItemAtPosition(0));
            assertEquals("Check", spinners[i].getItemAtPosition(4));
        }
    }

    @Test
    public void rngShowsAWholeNumberFrom0To100() {
        RandomPopup popup = open();
        ((Button) popup.findViewById(R.id.rngButton)).performClick();
        int shown = Integer.parseInt(((TextView) popup.findViewById(R.id.rng_textView)).getText().toString());
        // Both bounds are inclusive, and the shown number must equal the stored randomValue.
        assertTrue(shown >= 0 && shown <= 100);
        assertEquals(popup.randomValue, shown);
    }

    @Test
    public void splitButtonsShowTheActionOfTheShareTheValueFallsIn() {
        RandomPopup popup = open();
        choose(popup, 1, 2, 4); // A Raise, B Call, C Check

        // 50/50 puts values up to 50 in A and 51 upward in B.
        assertEquals("Raise", click(popup, R.id.btn_50_50, 50));
        assertEquals("Call", click(popup, R.id.btn_50_50, 51));

        // 75/25 puts 25 and above in A and 24 and below in B.
        assertEquals("Raise", click(popup, R.id.btn_75_25, 25));
        assertEquals("Call", click(popup, R.id.btn_75_25, 24));

        // 50/25/25 puts 50 and above in A, up to 25 in B, and 26 through 49 in C.
        assertEquals("Raise", click(popup, R.id.btn_50_25_25, 50));
        assertEquals("Call", click(popup, R.id.btn_50_25_25, 25));
        assertEquals("Check", click(popup, R.id.btn_50_25_25, 26));
        assertEquals("Check", click(popup, R.id.btn_50_25_25, 49));

        // Thirds put up to 33 in A, 34 through 65 in B, and 66 upward in C.
        assertEquals("Raise", click(popup, R.id.btn_33_33_33, 33));
        assertEquals("Call", click(popup, R.id.btn_33_33_33, 34));
        assertEquals("Call", click(popup, R.id.btn_33_33_33, 65));
        assertEquals("Check", click(popup, R.id.btn_33_33_33, 66));
    }

    @Test
    public void spinnerBackAtPositionZeroShowsTheOptionName() {
        RandomPopup popup = open();
        // Choosing non-zero positions first makes the return to position 0 a real change rather
        // than a repeat of the current selection.
        choose(popup, 1, 1, 1);
        choose(popup, 0, 0, 0);

        // Each value lands in a share whose spinner was reset: 0 is A on 50/50 and B on 75/25, and
        // 100 is C on the thirds.
        assertEquals("Option A", click(popup, R.id.btn_50_50, 0));
        assertEquals("Option B", click(popup, R.id.btn_75_25, 0));
        assertEquals("Option C", click(popup, R.id.btn_33_33_33, 100));
    }

    @Test
    public void choicesAreSavedAndRestoredInANewPopup() {
        // The first popup is dropped right after choosing, so only saved state can carry these
        // positions into the second one.
        choose(open(), 3, 0, 2); // A Fold, B none, C Call

        RandomPopup again = open();
        assertEquals(3, again.spinnerA.getSelectedItemPosition());
        assertEquals(0, again.spinnerB.getSelectedItemPosition());
        assertEquals(2, again.spinnerC.getSelectedItemPosition());
        // 0 and 100 reach both ends of 50/50, giving Fold for A and the plain name for the unset
        // B.
        assertEquals("Fold", click(again, R.id.btn_50_50, 0));
        assertEquals("Option B", click(again, R.id.btn_50_50, 100));
        assertEquals("Call", click(again, R.id.btn_33_33_33, 100));
    }
}
