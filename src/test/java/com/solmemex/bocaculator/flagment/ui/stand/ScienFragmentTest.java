/*
 * Robolectric tests that type on the scientific page by key names and check its displays and
 * toasts. Before each test, a fresh MainActivity switches to the scientific tab, and page holds
 * that fragment. press maps each character of a string to a key id through the parallel KEYS and
 * IDS tables and clicks it, idling the main looper after every click. The tests then read the
 * input display, the result display or the latest toast.
 */
package com.solmemex.bocaculator.flagment.ui.stand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solmemex.bocaculator.MainActivity;
import com.solmemex.bocaculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scientific page's keys and equals, opened from MainActivity's tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ScienFragmentTest {
    // s c t l n: sin cos tan log ln; ⁻: the reciprocal; a: the angle key; C, D, R: C, DEL, res.
    private static final String KEYS = "0123456789.+-×÷^()%!⁻√πescltnaCDR=";
    /**
     * IDS[i] is the key for the character at index i of KEYS, so both must keep the same order and
     * length. A character missing from KEYS gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final int[] IDS = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn,
            R.id.four_btn, R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn,
            R.id.point_btn, R.id.add_btn, R.id.sub_btn, R.id.multiply_btn, R.id.divide_btn, R.id.power_btn,
            R.id.leftBracket_btn, R.id.rightBracket_btn, R.id.perCent_btn, R.id.factorial_btn,
            R.id.reciprocal_btn, R.id.squareRoot_btn, R.id.PI_btn, R.id.e_btn, R.id.sin_btn, R.id.cos_btn,
            R.id.log_btn, R.id.tan_btn, R.id.ln_btn, R.id.anti_btn, R.id.c_btn, R.id.del_btn, R.id.res_btn,
            R.id.equal_btn};

    private Fragment page;

    @Before
    public void openScientificPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bt2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The exact-class check skips the StandFragment, which is a subclass of ScienFragment
            // and is also attached.
            if (fragment.getClass() == ScienFragment.class) {
                page = fragment;
            }
        }
    }

    /** Clicks the keys one by one, idling the main looper for ButterKnife's debounce. */
    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            click(IDS[KEYS.indexOf(key)]);
        }
    }

    private void click(int id) {
        page.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private String input() {
        return text(R.id.input_view);
    }

    @Test
    public void digitsReplaceTheInitialZeroAndANumberTakesOnePoint() {
        press("7");
        assertEquals("7", input());
        // After C the input is 0. The first point makes "0." and the second is ignored; the point
        // after 5 is also ignored, because that number already has one.
        press("C..5.");
        assertEquals("0.5", input());
        press("+1.2.");
        assertEquals("0.5+1.2", input());
        // Clicking the two displays leaves the input as it was.
        click(R.id.input_view);
        click(R.id.result_view);
        assertEquals("0.5+1.2", input());
    }

    @Test
    public void aNewOperatorReplacesATrailingOne() {
        // + is replaced by ×; then -, ÷ and ^ each replace the one before.
        press("3+×");
        assertEquals("3×", input());
        press("-÷^");
        assertEquals("3^", input());
    }

    @Test
    public void functionsComeWithTheirBracketAndAfterANumberWithTimes() {
        press("s");
        assertEquals("sin(", input());
        // A function after a number or a closing bracket gets × before it, and every function key
        // adds its own opening bracket.
        press("2c1)t√ln");
        assertEquals("sin(2×cos(1)×tan(√(log(ln(", input());
    }

    @Test
    public void bracketsTakeTimesAfterANumberAndDropATrailingOperator() {
        // The closing bracket drops the trailing +, and an opening bracket after 2 or after ) gets
        // × before it.
        press("2(3+)");
        assertEquals("2×(3)", input());
        press("(");
        assertEquals("2×(3)×(", input());
    }

    @Test
    public void postfixKeysFollowOnlyANumberOrARightBracket() {
        // ! and ⁻ after + are ignored, as is ⁻ right after (.
        press("5%+!⁻(⁻2)!");
        assertEquals("5%+(2)!", input());
    }

    @Test
    public void constantsTakeTimesBeforeThemAndBeforeADigitAfterThem() {
        // × goes before π after 2, and before 3 after π.
        press("2π3e");
        assertEquals("2×π×3×e", input());
    }

    @Test
    public void clearResetsTheInputThenTheResultAndDeleteRemovesTheLastItem() {
        press("12+DD");
        assertEquals("1", input());
        press("D");
        assertEquals("0", input());
        // After 5= the input holds 5 and the result display holds 5=. + then C resets only the
        // input, and the next C clears the result display.
        press("5=+C");
        assertEquals("0", input());
        assertEquals("5=", text(R.id.result_view));
        press("C");
        assertEquals("", text(R.id.result_view));
    }

    @Test
    public void angleKeyTogglesItsLabel() {
        press("a");
        assertEquals("deg", text(R.id.anti_btn));
        press("a");
        assertEquals("rad", text(R.id.anti_btn));
    }

    @Test
    public void equalsMovesTheExpressionUpAndTheResultGoesOn() {
        // Equals moves the expression, with =, to the result display and puts the value in the
        // input. +10= continues from 7, while a digit starts a new number, and the result display
        // then shows the finished 7+10=17.
        press("1+2×3=");
        assertEquals("7", input());
        assertEquals("1+2×3=", text(R.id.result_view));
        press("+10=");
        assertEquals("17", input());
        press("5");
        assertEquals("5", input());
        assertEquals("7+10=17", text(R.id.result_view));
    }

    @Test
    public void equalsToastsAZeroDivisorAndAnExpressionItCannotRead() {
        press("5÷0=");
        assertEquals("0不能做除数！", ShadowToast.getTextOfLatestToast());
        press("C2+=");
        assertEquals("算术式不正确！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resKeyEntersTheLastResult() {
        // R appends the last result 12 after +. After C5 it adds nothing to the 5, and on a
        // cleared input it enters 24.
        press("3×4=+R");
        assertEquals("12+12", input());
        press("=");
        assertEquals("24", input());
        press("C5R");
        assertEquals("5", input());
        press("CR");
        assertEquals("24", input());
    }

    @Test
    public void trigonometryTakesDegreesWhileTheAngleKeyReadsDeg() {
        // The first a switches the label to deg, so sin 30 gives 0.5. The second a switches it
        // back to rad, so sin(π÷2) gives 1, replacing the previous result.
        press("as30=");
        assertEquals("0.5", input());
        press("asπ÷2=");
        assertEquals("1", input());
    }

    @Test
    public void calculateRules() {
        // Each case is typed in key names after CC, which clears the input and then the result
        // display. The expected text is the input after =, or the toast when one appeared. Here ne
        // is ln(e) and l1000 is log 1000.
        String[][] cases = {
                {"(1+2)×3", "9"}, {"2×3^2", "18"}, {"2^3!", "64"}, {"1÷3", "0.3333333333"}, {"0.1+0.2", "0.3"},
                {"2^10", "1024"}, {"50%", "0.5"}, {"5!", "120"}, {"4⁻", "0.25"}, {"√16", "4"},
                {"l1000", "3"}, {"ne", "1"}, {"0-5", "-5"}, {"(-5)×2", "-10"}, {"(-2^2)", "-4"},
                {"5÷0", "0不能做除数！"}, {"0⁻", "0不能做除数！"},
                {")", "算术式不正确！"}, {"2.5!", "算术式不正确！"}, {"(2)5", "算术式不正确！"}};
        for (String[] c : cases) {
            // Resetting keeps a toast from an earlier case from counting for this one.
            ShadowToast.reset();
            press("CC" + c[0] + "=");
            String shown = ShadowToast.getTextOfLatestToast() == null ? input() : ShadowToast.getTextOfLatestToast();
            assertEquals(c[0], c[1], shown);
        }
    }
}
