/*
 * Robolectric tests of MainActivity's tab bar and the four pages it shows in one frame. Each test
 * starts a fresh activity through setup, then drives it with click. click idles the main looper,
 * so fragment transactions and the debounce re-enable run before the next step. shown checks that
 * exactly one page is visible and returns it typed, and input reads that page's input display.
 */
package com.solmemex.bocaculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solmemex.bocaculator.flagment.ui.stand.MineFragment;
import com.solmemex.bocaculator.flagment.ui.stand.NoteFragment;
import com.solmemex.bocaculator.flagment.ui.stand.ScienFragment;
import com.solmemex.bocaculator.flagment.ui.stand.StandFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app: MainActivity with its tab bar over the four pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can recreate the activity; activity must then be reassigned from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume and makes the activity visible, so the first page is
        // already added when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Clicks a view and lets ButterKnife's debounce and the fragment transactions run. */
    private void click(Fragment page, int id) {
        (page == null ? activity.findViewById(id) : page.requireView().findViewById(id)).performClick();
        // Without idling, the next click would be dropped by the debounce, and a tab change would
        // not have shown its page yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one visible page, which must be of the given class. */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment visible = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                // A second visible page fails here. With no visible page, visible.getClass() below
                // throws NullPointerException.
                assertNull("two pages shown", visible);
                visible = page;
            }
        }
        // assertSame on the class requires the exact class, so a StandFragment does not pass for a
        // ScienFragment.
        assertSame(type, visible.getClass());
        return type.cast(visible);
    }

    private String input(Fragment page) {
        return ((TextView) page.requireView().findViewById(R.id.input_view)).getText().toString();
    }

    @Test
    public void startsOnTheStandardCalculator() {
        RadioGroup tabBar = activity.findViewById(R.id.tab_bar);
        assertTrue(tabBar.isShown());
        assertEquals(R.id.bt1, tabBar.getCheckedRadioButtonId());
        Fragment page = shown(StandFragment.class);
        // The page's root view sits directly in the activity's frame layout.
        assertSame(activity.findViewById(R.id.frame_layout), page.requireView().getParent());
        assertEquals("0", input(page));
    }

    @Test
    public void tabsCreateEachPageOnceAndKeepWhatWasTyped() {
        StandFragment stand = shown(StandFragment.class);
        click(stand, R.id.seven_btn);
        click(null, R.id.bt2);
        ScienFragment scien = shown(ScienFragment.class);
        click(scien, R.id.three_btn);
        click(null, R.id.bt3);
        shown(NoteFragment.class);
        click(null, R.id.bt4);
        shown(MineFragment.class);
        click(null, R.id.bt1);
        // Returning to a tab shows the same fragment object with its typed text, so switching tabs
        // keeps each page instead of building a new one.
        assertSame(stand, shown(StandFragment.class));
        assertEquals("7", input(stand));
        click(null, R.id.bt2);
        assertSame(scien, shown(ScienFragment.class));
        assertEquals("3", input(scien));
        // Four pages after visiting all four tabs: one per tab, none created twice.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRotationKeepsThePagesWithoutAddingOne() {
        click(null, R.id.bt2);
        // recreate returns a new activity; the old reference would still point at the destroyed
        // one.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(ScienFragment.class);
        click(null, R.id.bt1);
        shown(StandFragment.class);
        // Only the two pages opened before the rotation exist, and tapping bt1 reused the restored
        // StandFragment instead of adding another.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void notePageAndMinePageShowTheirOwnLayouts() {
        click(null, R.id.bt3);
        // The root views of the note and mine pages are themselves TextViews holding these
        // strings.
        assertEquals(activity.getString(R.string.note), ((TextView) shown(NoteFragment.class).requireView()).getText());
        click(null, R.id.bt4);
        assertEquals(activity.getString(R.string.mine), ((TextView) shown(MineFragment.class).requireView()).getText());
    }

    @Test
    public void transformKeySwitchesBetweenTheTwoCalculators() {
        RadioGroup tabBar = activity.findViewById(R.id.tab_bar);
        // The standard page's transform key checks bt2, and the scientific page's transform key
        // checks bt1.
        click(shown(StandFragment.class), R.id.transform_btn);
        assertEquals(R.id.bt2, tabBar.getCheckedRadioButtonId());
        click(shown(ScienFragment.class), R.id.transform_btn);
        assertEquals(R.id.bt1, tabBar.getCheckedRadioButtonId());
        shown(StandFragment.class);
    }

    @Test
    public void standardPageHasOnlyTheStandardKeysAndCalculates() {
        StandFragment stand = shown(StandFragment.class);
        // Scientific keys are absent from the standard page's view, not merely hidden, so
        // findViewById returns null.
        assertNull(stand.requireView().findViewById(R.id.sin_btn));
        assertNull(stand.requireView().findViewById(R.id.res_btn));
        assertTrue(stand.requireView().findViewById(R.id.c_btn).isShown());
        for (int id : new int[] {R.id.seven_btn, R.id.multiply_btn, R.id.eight_btn, R.id.equal_btn}) {
            click(stand, id);
        }
        // Typing 7×8= leaves the result 56 in the input display.
        assertEquals("56", input(stand));
    }

    @Test
    public void newInstanceHoldsItsArguments() {
        // newInstance stores its two arguments under param1 and param2.
        ScienFragment fragment = ScienFragment.newInstance("a", "b");
        assertEquals("a", fragment.requireArguments().getString("param1"));
        assertEquals("b", fragment.requireArguments().getString("param2"));
    }
}
