/*
 * Evaluates a calculator's input items as an arithmetic expression by recursive descent. The
 * private constructor merges runs of number items and reads the angle mode once. getResult then
 * calls sum, which calls product, power, postfix and operand in turn; each level consumes items
 * through next and advances the shared cursor pos. operand calls sum again for a bracket, so
 * nesting follows the recursion. getResult rejects items left over after sum and rounds the result
 * to ten decimal places.
 */
package com.solmemex.bocaculator.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.solmemex.bocaculator.R;
import com.solmemex.bocaculator.common.InputItem;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the input items that the calculator pages build. Postfix operators bind first, then
 * ^, then × ÷, then + -. A zero divisor throws ArithmeticException; an expression that can't be
 * read throws another exception.
 */
public class Calculate {
    /**
     * 34 significant digits with half-even rounding. It is used for division, reciprocals and
     * integral powers, which could otherwise have no finite decimal result.
     */
    private static final MathContext MC = MathContext.DECIMAL128;

    private final Context context;
    private final List<InputItem> items = new ArrayList<>();
    //sin cos tan 是否用角度制
    private final boolean degrees;
    /**
     * Index of the next unread item in items. Only next and operand advance it.
     */
    private int pos;

    private Calculate(List<InputItem> inputList, Context context) {
        this.context = context;
        // Consecutive NUM items make one number, such as "1" "." "5" or a result "-" "5".
        for (InputItem item : inputList) {
            int last = items.size() - 1;
            if (last >= 0 && item.getType() == InputItem.TYPE.NUM && items.get(last).getType() == InputItem.TYPE.NUM) {
                items.set(last, new InputItem(items.get(last).getValue() + item.getValue(), InputItem.TYPE.NUM));
            } else {
                items.add(item);
            }
        }
        // The scientific page's angle key; radians while that page was never opened.
        TextView antiBtn = ((Activity) context).findViewById(R.id.anti_btn);
        // context must be an Activity, or the cast above throws ClassCastException. When the key
        // is absent, or its label is anything but the deg string, trigonometry takes radians.
        degrees = antiBtn != null && antiBtn.getText().toString().equals(context.getString(R.string.deg));
    }

    public static String getResult(List<InputItem> inputList, Context context) {
        Calculate calculate = new Calculate(inputList, context);
        BigDecimal result = calculate.sum();
        // sum stops at the first item it can't use, so leftovers mean a malformed expression. For
        // "(2)5" the bracket yields 2 and the 5 is left over, giving "Unexpected 5".
        if (calculate.pos < calculate.items.size()) {
            throw new IllegalArgumentException("Unexpected " + calculate.items.get(calculate.pos).getValue());
        }
        // Rounds half-up to ten places, then strips zeros and prints without an exponent. So 1÷3
        // gives 0.3333333333, and 1024, which stripTrailingZeros turns into 1.024E+3, still prints
        // as 1024.
        return result.setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    //下一个元素是该符号时取走它
    private boolean next(int symbol) {
        // Compares with the string resource's text, so operator items must carry exactly that
        // text.
        return next(context.getString(symbol));
    }

    private boolean next(String symbol) {
        if (pos < items.size() && items.get(pos).getValue().equals(symbol)) {
            pos++;
            return true;
        }
        return false;
    }

    //+ -
    private BigDecimal sum() {
        // Loops left to right, so 1-2-3 is (1-2)-3 = -4.
        BigDecimal value = product();
        while (true) {
            if (next("+")) {
                value = value.add(product());
            } else if (next("-")) {
                value = value.subtract(product());
            } else {
                return value;
            }
        }
    }

    //× ÷
    private BigDecimal product() {
        BigDecimal value = power();
        while (true) {
            if (next(R.string.multiply)) {
                value = value.multiply(power());
            } else if (next(R.string.divide)) {
                // A zero divisor throws ArithmeticException from BigDecimal.divide.
                value = value.divide(power(), MC);
            } else {
                return value;
            }
        }
    }

    //^ 右结合
    private BigDecimal power() {
        BigDecimal base = postfix();
        if (!next(R.string.power)) {
            return base;
        }
        // Recursing for the exponent makes ^ right-associative, so 2^3^2 is 2^9 = 512.
        BigDecimal exponent = power();
        // Integral exponents, including 2.0 once its zeros are stripped, go through
        // BigDecimal.pow. A negative exponent gives a reciprocal under MC.
        if (exponent.stripTrailingZeros().scale() <= 0) {
            return base.pow(exponent.intValue(), MC);
        }
        // Fractional exponents fall back to double, so the result carries only double precision. A
        // NaN result such as (-8)^0.5 throws NumberFormatException in valueOf.
        return BigDecimal.valueOf(Math.pow(base.doubleValue(), exponent.doubleValue()));
    }

    //% ! ⁻¹
    private BigDecimal postfix() {
        // The loop lets postfix keys chain, as in 3!! = 720. They bind tighter than ^, so 2^3! is
        // 2^6 = 64.
        BigDecimal value = operand();
        while (true) {
            if (next("%")) {
                // 50% becomes 0.50.
                value = value.movePointLeft(2);
            } else if (next(R.string.factorial)) {
                // Stripping zeros lets 5.0! pass as 5!, while 2.5! and -1! are rejected.
                if (value.signum() < 0 || value.stripTrailingZeros().scale() > 0) {
                    throw new IllegalArgumentException("No factorial of " + value.toPlainString());
                }
                BigDecimal factorial = BigDecimal.ONE;
                // 0! and 1! skip the loop and stay 1.
                for (int i = 2; i <= value.intValue(); i++) {
                    factorial = factorial.multiply(BigDecimal.valueOf(i));
                }
                value = factorial;
            } else if (next(R.string.reciprocal)) {
                // 0⁻ divides by zero and throws ArithmeticException.
                value = BigDecimal.ONE.divide(value, MC);
            } else {
                return value;
            }
        }
    }

    //数字、常数、括号、函数或负号
    private BigDecimal operand() {
        if (pos >= items.size()) {
            throw new IllegalArgumentException("Missing operand");
        }
        // pos moves past the item before the switch, so the recursive calls below read the items
        // after it.
        InputItem item = items.get(pos++);
        switch (item.getType()) {
            case NUM:
                return new BigDecimal(item.getValue());
            case OPE_NUM:
                // Any OPE_NUM value other than "e" is taken as π.
                return BigDecimal.valueOf(item.getValue().equals("e") ? Math.E : Math.PI);
            case LEFT_BRACKET:
                BigDecimal value = sum();
                // A bracket left open at the end counts as closed.
                next(R.string.rightBra);
                return value;
            case NUM_OPE:
                // A function applies to the one operand that follows it, so √16 gives 4, and a
                // function followed by a bracket takes the whole bracket.
                return function(item.getValue(), operand());
            case OPE:
                if (item.getValue().equals("-")) {
                    // A leading minus negates a whole power, so -2^2 is -4, not 4.
                    return power().negate();
                }
            // Any other operator falls through from the case above to this throw.
            default:
                throw new IllegalArgumentException("Unexpected " + item.getValue());
        }
    }

    private BigDecimal function(String name, BigDecimal argument) {
        double x = argument.doubleValue();
        // The angle mode affects only sin, cos and tan; √, log and ln use x as it is.
        double angle = degrees ? Math.toRadians(x) : x;
        double y;
        if (name.equals(context.getString(R.string.sin))) {
            // In degrees, sin 30 gives 0.49999999999999994, which getResult's rounding prints as
            // 0.5.
            y = Math.sin(angle);
        } else if (name.equals(context.getString(R.string.cos))) {
            y = Math.cos(angle);
        } else if (name.equals(context.getString(R.string.tan))) {
            y = Math.tan(angle);
        } else if (name.equals(context.getString(R.string.squareRoot))) {
            y = Math.sqrt(x);
        } else if (name.equals(context.getString(R.string.log))) {
            y = Math.log10(x);
        } else {
            //ln
            y = Math.log(x);
        }
        // NaN and infinities, such as √(-1) or ln(0), throw NumberFormatException here.
        return BigDecimal.valueOf(y);
    }
}
