/*
 * Runs a scientific calculator screen. Each key press becomes a typed InputItem token in
 * inputList, and the input TextView shows the tokens' text joined together. onClick sends each
 * bound button to a handler by id. The handlers check the last token's type to drop the leading
 * initial 0, replace a trailing operator, or insert an implicit multiplication before appending.
 * currentStatus goes from INIT to CALCU on input and to END after a successful '='. getResult
 * passes the token list to Calculate.getResult and, on success, rewrites the list as one number
 * token per result character, so the result can be edited or extended.
 */
package com.solmemex.bocaculator.flagment.ui.stand;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmemex.bocaculator.R;
import com.solmemex.bocaculator.common.InputItem;
import com.solmemex.bocaculator.utils.Calculate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScienFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys shared by newInstance and onCreate; the values are stored in mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so each new view gets
     * its own binding.
     */
    private Unbinder unbinder;

    //按键控件
    //0 清零键
    @BindView(R.id.c_btn)
    public Button cBtn;
    //1 退格键
    @BindView(R.id.del_btn)
    public Button delBtn;
    //2 百分号
    @BindView(R.id.perCent_btn)
    public Button perCent;
    //3 除号
    @BindView(R.id.divide_btn)
    public Button divBtn;
    //sin
    @BindView(R.id.sin_btn)
    public Button sinBtn;
    //cos
    @BindView(R.id.cos_btn)
    public Button cosBtn;
    //tan
    @BindView(R.id.tan_btn)
    public Button tanBtn;
    //反三角
    @BindView(R.id.anti_btn)
    public Button antiBtn;
    //幂运算
    @BindView(R.id.power_btn)
    public Button powerBtn;
    //根号
    @BindView(R.id.squareRoot_btn)
    public Button squareRootBtn;
    //log
    @BindView(R.id.log_btn)
    public Button lgBtn;
    //ln
    @BindView(R.id.ln_btn)
    public Button lnBtn;
    //(
    @BindView(R.id.leftBracket_btn)
    public Button leftBraBtn;
    //)
    @BindView(R.id.rightBracket_btn)
    public Button rightBraBtn;
    //4 7
    @BindView(R.id.seven_btn)
    public Button sevenBtn;
    //5 8
    @BindView(R.id.eight_btn)
    public Button eightBtn;
    //6 9
    @BindView(R.id.nine_btn)
    public Button nineBtn;
    //乘号
    @BindView(R.id.multiply_btn)
    public Button mulBtn;
    //阶乘
    @BindView(R.id.factorial_btn)
    public Button factorialBtn;
    //倒数
    @BindView(R.id.reciprocal_btn)
    public Button reciprocalBtn;
    //7 4
    @BindView(R.id.four_btn)
    public Button fourBtn;
    //8 5
    @BindView(R.id.five_btn)
    public Button fiveBtn;
    //9 6
    @BindView(R.id.six_btn)
    public Button sixBtn;
    //10 -
    @BindView(R.id.sub_btn)
    public Button subBtn;
    //圆周率
    @BindView(R.id.PI_btn)
    public Button pIBtn;
    //e
    @BindView(R.id.e_btn)
    public Button eBtn;
    //11 1
    @BindView(R.id.one_btn)
    public Button oneBtn;
    //12 2
    @BindView(R.id.two_btn)
    public Button twoBtn;
    //13 3
    @BindView(R.id.three_btn)
    public Button threeBtn;
    //14 +
    @BindView(R.id.add_btn)
    public Button addBtn;
    //15 0
    @BindView(R.id.zero_btn)
    public Button zeroBtn;
    //16 .
    @BindView(R.id.point_btn)
    public Button pointBtn;
    //17 变换
    @BindView(R.id.transform_btn)
    public Button transformBtn;
    //18 =
    @BindView(R.id.equal_btn)
    public Button equBtn;
    //上一结果
    @BindView(R.id.res_btn)
    public Button resBtn;

    //结果
    @BindView(R.id.result_view)
    public TextView showResultTv;
    //输入
    @BindView(R.id.input_view)
    public TextView showInputTv;

    /**
     * Maps each bound button to the text it adds. It is rebuilt in onCreateView with the current
     * view's Button objects as keys, so lookups work only with the buttons of the view now shown.
     * Handlers also pass mulBtn, leftBraBtn and rightBraBtn directly to reuse their text for
     * implicit tokens.
     */
    protected Map<View, String> map;
    //输入计算式
    protected List<InputItem> inputList;
    //上次结果
    protected String lastResult;

    //计算器当前状态
    public enum CurrentStatus{
        INIT,
        CALCU,
        END,
        ERROR
    }
    /**
     * INIT means the list holds only the initial 0. END is set after a successful result, and
     * CALCU is set when a number is typed after INIT or END.
     */
    protected CurrentStatus currentStatus = CurrentStatus.INIT;

    public ScienFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ScienFragment.
     */
    public static ScienFragment newInstance(String param1, String param2) {
        ScienFragment fragment = new ScienFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_scien, container, false);
        // Binding must come before the map is filled, because the map keys are the bound Button
        // fields.
        unbinder = ButterKnife.bind(this, root);

        map = new HashMap<>();
        //将按钮与对应的输入值添加到map中
        map.put(zeroBtn, "0");
        map.put(oneBtn, "1");
        map.put(twoBtn, "2");
        map.put(threeBtn, "3");
        map.put(fourBtn, "4");
        map.put(fiveBtn, "5");
        map.put(sixBtn, "6");
        map.put(sevenBtn, "7");
        map.put(eightBtn, "8");
        map.put(nineBtn, "9");
        map.put(pointBtn, getString(R.string.point));
        map.put(addBtn, "+");
        map.put(subBtn, "-");
        map.put(mulBtn, getString(R.string.multiply));
        map.put(divBtn, getString(R.string.divide));
        map.put(equBtn, "=");
        map.put(sinBtn, getString(R.string.sin));
        map.put(cosBtn, getString(R.string.cos));
        map.put(tanBtn, getString(R.string.tan));
        map.put(powerBtn, getString(R.string.power));
        map.put(perCent, "%");
        map.put(lgBtn, getString(R.string.log));
        map.put(lnBtn, getString(R.string.ln));
        map.put(leftBraBtn, getString(R.string.leftBra));
        map.put(rightBraBtn, getString(R.string.rightBra));
        map.put(squareRootBtn, getString(R.string.squareRoot));
        map.put(factorialBtn, getString(R.string.factorial));
        map.put(reciprocalBtn, getString(R.string.reciprocal));
        map.put(pIBtn, getString(R.string.PI));
        map.put(eBtn, "e");

        // initInput writes to inputList and reads the zero key's text from the map, so it must run
        // after both exist. Each new view also forgets any previous lastResult.
        inputList = new ArrayList<>();
        lastResult = "";
        initInput();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields no longer refer to this view, so the handlers below
        // depend on the next onCreateView before they run again.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.c_btn, R.id.del_btn, R.id.perCent_btn, R.id.divide_btn, R.id.sin_btn, R.id.cos_btn, R.id.tan_btn, R.id.anti_btn, R.id.power_btn, R.id.squareRoot_btn, R.id.log_btn, R.id.ln_btn, R.id.leftBracket_btn, R.id.rightBracket_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn, R.id.multiply_btn, R.id.factorial_btn, R.id.reciprocal_btn, R.id.four_btn, R.id.five_btn, R.id.six_btn, R.id.sub_btn, R.id.PI_btn, R.id.e_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.add_btn, R.id.zero_btn, R.id.point_btn, R.id.transform_btn, R.id.equal_btn, R.id.res_btn, R.id.result_view, R.id.input_view})
    public void onClick(View v) {
        // Keys share handlers by role: digits and point go to inputNum; +, −, ×, ÷ and power go to
        // inputOpe; %, factorial and reciprocal go to inputOpeOpe; sin, cos, tan, root, log and ln
        // go to inputNumOpe; π and e go to inputOpeNum. The two text views are listed in @OnClick
        // but reach default and do nothing.
        switch (v.getId()) {
            case R.id.c_btn:
                clear();
                break;
            case R.id.del_btn:
                delete();
                break;
            case R.id.perCent_btn:
                inputOpeOpe(v);
                break;
            case R.id.divide_btn:
                inputOpe(v);
                break;
            case R.id.sin_btn:
            case R.id.cos_btn:
            case R.id.tan_btn:
                inputNumOpe(v);
                break;
            case R.id.anti_btn:
                transTrigon();
                break;
            case R.id.power_btn:
                inputOpe(v);
                break;
            case R.id.squareRoot_btn:
            case R.id.log_btn:
            case R.id.ln_btn:
                inputNumOpe(v);
                break;
            case R.id.leftBracket_btn:
                inputLeftBra();
                break;
            case R.id.rightBracket_btn:
                inputRightBra();
                break;
            case R.id.seven_btn:
            case R.id.eight_btn:
            case R.id.nine_btn:
            case R.id.four_btn:
            case R.id.five_btn:
            case R.id.six_btn:
            case R.id.one_btn:
            case R.id.two_btn:
            case R.id.three_btn:
            case R.id.zero_btn:
            case R.id.point_btn:
                inputNum(v);
                break;
            case R.id.multiply_btn:
            case R.id.sub_btn:
            case R.id.add_btn:
                inputOpe(v);
                break;
            case R.id.factorial_btn:
            case R.id.reciprocal_btn:
                inputOpeOpe(v);
                break;
            case R.id.PI_btn:
            case R.id.e_btn:
                inputOpeNum(v);
                break;
            case R.id.transform_btn:
                transform();
                break;
            case R.id.equal_btn:
                getResult(v);
                break;
            case R.id.res_btn:
                inputLastRes();
                break;
            default:
                break;
        }
    }

    //清空输入显示框或结果显示框
    protected void clear() {
        // Clears in two stages. A press with an expression resets it to the initial 0. A press
        // while only that 0 is shown empties the result view above it.
        if (isInitInputList()) {
            showResultTv.setText("");
            Log.i(getClass().getSimpleName(), "cleaned resultTV");
        } else {
            //清空输入显示框内容
            initInput();
            Log.i(getClass().getSimpleName(), "cleaned inputTV \n inputTV: " + showInputTv.getText() + "\n inputList:" + getInputListValues());
        }
    }

    //如果输入显示框内只有初始0，inputlist只包含一个初始输入进入
    protected boolean isInitInputList() {
        // True for any lone "0" number token, so a finished result of 0 also counts as the initial
        // state.
        return (inputList.size() == 1) && (inputList.get(0).getValue().equals(map.get(zeroBtn)));
    }

    //清空输入显示框
    protected void initInput() {
        //清空输入
        inputList.clear();
        //设置输入栏为初始状态 添加入inputList 状态转变到init
        inputList.add(new InputItem(map.get(zeroBtn), InputItem.TYPE.NUM));
        //输入栏设为0
        showInputTv.setText(map.get(zeroBtn));
        // Status returns to INIT here, but inputOpe never changes it, so INIT can also hold "0+".
        // Typing 5 next gives "0+5", because the list then has two tokens and the 0 is not
        // dropped.
        currentStatus = CurrentStatus.INIT;
    }

    //返回inputList中所有元素的值拼接为string
    protected String getInputListValues() {
        // Values are separated by spaces so token boundaries show in the log, e.g. tokens 1, 2, +
        // print as "1 2 + ".
        String values = "";
        for (InputItem item : inputList) {
            values += item.getValue() + " ";
        }
        return values;
    }

    //移除最后一个元素
    protected void delete() {
        //初始输入为0时不处理
        if (isInitInputList()) {
            //如果输入列表不止一个元素，不是0，则删除
        } else if (inputList.size() == 1) {
            // A single token other than the initial 0, such as "7", resets to 0 instead of leaving
            // an empty list. The handlers call getLastInputItem().getType() without a null check.
            initInput();
        } else {
            // With two or more tokens, the last one is removed and the view is rebuilt from the
            // list, so a multi-character token such as a function name goes with one press.
            Log.i(getClass().getSimpleName(), "delete input: " + subInputListAndInputTV().getValue());
        }
    }

    //inputlist中移掉最后一个元素
    protected InputItem subInputListAndInputTV() {
        // Returns null only on an empty list; every caller in this class reaches it with at least
        // one token.
        if (inputList.size() > 0) {
            InputItem outItem =  inputList.remove(inputList.size() - 1);
            // Rebuilding from the list keeps the view in step with tokens whose text is longer
            // than one character.
            updateInputTV();
            return outItem;
        } else {
            return null;
        }
    }

    //inputTextView更新为inputlist的值
    protected String updateInputTV() {
        // Unlike addTV, which appends, this replaces the view with the list's text. Anything shown
        // but not held as a token, such as the '=' that getResult adds, is dropped.
        String inputText = "";
        for (InputItem item : inputList) {
            inputText += item.getValue();
        }
        showInputTv.setText(inputText);
        return inputText;
    }

    //插入上次结果
    protected void inputLastRes() {
        // Empty until the first successful result.
        if (!lastResult.isEmpty()) {
            //上次结果不为空且 末尾不是数字（||现在状态为初始）
            if (getLastInputItem().getType() != InputItem.TYPE.NUM || currentStatus == CurrentStatus.INIT) {
                //按单个数字来插入
                for (int i = 0; i < lastResult.length(); i++) {
                    // Each character goes through inputNum, so the initial 0 is dropped, a ×
                    // follows π or e, and a repeated point is skipped. For example, lastResult
                    // "12" after "3+" gives tokens 3, +, 1, 2. When the expression already ends in
                    // a number and status is not INIT, nothing is inserted, so the digits never
                    // merge into that number.
                    inputNum(String.valueOf(lastResult.charAt(i)));
                }
                //更新输入显示框（反复在inputlist中添加元素）
                updateInputTV();
            }
        }
    }

    /**
     * Returns null only for an empty list. The handlers call getType() on the result directly,
     * relying on the list never being empty between key presses.
     */
    protected InputItem getLastInputItem() {
        if (inputList.size() > 0) {
            return inputList.get(inputList.size() - 1);
        } else {
            return null;
        }
    }

    //输入数字
    protected void inputNum(View v) {
        // Digit and point buttons map to their one-character text.
        inputNum(map.get(v));
    }

    protected void inputNum(String text) {
        // Must run first. When a result is shown and still ends in a number, it moves that result
        // up and resets to the initial 0, which the steps below treat as fresh input. For example,
        // after 5+3= shows 8, typing 2 makes the upper view read 5+3=8 and the input 2.
        initEndStatus();
        if (currentStatus == CurrentStatus.INIT) {
            currentStatus = CurrentStatus.CALCU;
        }
        //如果最后一个输入元素是操作数（）
        if (getLastInputItem().getType() == InputItem.TYPE.OPE_NUM) {
            // A digit right after π or e gets an implicit multiplication, e.g. π then 2 gives π×2.
            inputOpe(mulBtn);
        }
        // The initial 0 is replaced by a digit but kept before a point, so "0" then "." gives
        // "0.".
        if (isInitInputList() && !text.equals(".")) {
            //移除最后的初始元素
            Log.i(getClass().getSimpleName(), "delete inputTV:  " + subInputListAndInputTV().getValue());
        }
        if (text.equals(".")) {
            //当前数字中已有小数点时不再添加
            int i = inputList.size() - 1;
            // Walks back over the trailing run of NUM tokens and stops at the first other token or
            // before index 0. For tokens 3, +, 1, ., 5 it finds the point at index 3 and ignores
            // the press. For 3, +, 1, 5 it stops at + and the point is added.
            while (i > 0 && inputList.get(i).getType() == InputItem.TYPE.NUM) {
                if (map.get(pointBtn).equals(inputList.get(i).getValue())) {
                    return;
                }
                i--;
            }
        }
        inputList.add(new InputItem(text, InputItem.TYPE.NUM));
        // Appends instead of rebuilding. The view still matches the list, because
        // subInputListAndInputTV already rebuilt it when the 0 was dropped.
        showInputTv.setText(showInputTv.getText() + text);
        Log.i(getClass().getSimpleName(), "add:  " + text + "\ninputList:  " + getInputListValues());
    }

    //如果当前是end状态 且输入元素的类型为数字（如果是操作符则不处理此之前inputlist中的元素）
    protected void initEndStatus() {
        // Only a result that still ends in a number starts a new expression. After an operator,
        // the result digits are kept, so "5" then "+" continues from 5, and the END state ends
        // with the next input, so that the numbers after it take more than one digit.
        if (currentStatus == CurrentStatus.END && getLastInputItem().getType() == InputItem.TYPE.NUM) {
            //将输入显示框的内容追加到结果显示框
            showResultTv.setText(showResultTv.getText() + "" + showInputTv.getText());
            //然后清空inputlist
            initInput();
            //set status to calcu.
            currentStatus = CurrentStatus.CALCU;
        } else if (currentStatus == CurrentStatus.END) {
            // The list is left as it is and only the status changes, so the operator that ended
            // the result stays in the expression.
            currentStatus = CurrentStatus.CALCU;
        }
    }

    //输入运算符 +、-、×、÷、^
    protected void inputOpe(View v) {
        // Two operators in a row replace each other: "3+" then "×" gives "3×". Only OPE tokens are
        // replaced, so an operator after '(' or a function is appended.
        if (getLastInputItem().getType() == InputItem.TYPE.OPE) {
            Log.i(getClass().getSimpleName(), "delete OPT: " + subInputListAndInputTV().getValue());
        }
        inputList.add(new InputItem(map.get(v), InputItem.TYPE.OPE));
        addTV(v);
        Log.i(getClass().getSimpleName(), "Add OPT; " + map.get(v) + "\ninputList:  " + getInputListValues());
    }

    protected void addTV(View v) {
        // Changes only the view. Every caller adds the matching token to inputList itself, in the
        // same step.
        showInputTv.setText(showInputTv.getText() + map.get(v));
    }

    protected void getResult(View v) {
        // The '=' is shown but never added to inputList. This check stops repeated presses, for
        // example after an error, from stacking several '=' in the view.
        if (showInputTv.getText().charAt(showInputTv.length() - 1) != '=') {
            //添加算式到inputTV
            addTV(v);
        }

        String inputResult;
        try {
            //进行计算
            inputResult = Calculate.getResult(inputList, getActivity());
            //根据结果进行处理
            resultManage(inputResult);
            //算数异常处理
        } catch (ArithmeticException e) {
            //拼接错误信息到string
            inputResult = "0不能做除数！";
            // An ArithmeticException from the evaluation is reported as division by zero. On both
            // failure paths resultManage is skipped, so the tokens, the status and the '=' in the
            // view stay as they were.
            Toast.makeText(getActivity(), "0不能做除数！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any other exception is reported as a malformed expression; the message goes only to
            // the toast and the log line.
            inputResult = "算术式不正确！";
            Toast.makeText(getActivity(), "算术式不正确！", Toast.LENGTH_SHORT).show();
        }
        Log.i(getActivity().getClass().getSimpleName(), "got result: " + inputResult + "\ninputList:" + getInputListValues());
    }

    //结果处理
    protected void resultManage(String result) {
        //将算式移到结果显示框，结果显示到输入显示框
        showResultTv.setText(showInputTv.getText());
        // For example, input 5+3= with result 8 leaves 5+3= in the upper view and 8 as the input.
        showInputTv.setText(result);
        //清空输入列表中
        inputList.clear();
        // Saved for the result key, which reinserts it through inputLastRes.
        lastResult = result;
        //将结果拆分为字符添加到input中
        for (char c : result.toCharArray()) {
            // One NUM token per character: "12.5" becomes 1, 2, ., 5. Delete then removes one
            // character, and an operator can follow the result directly.
            inputList.add(new InputItem(String.valueOf(c), InputItem.TYPE.NUM));
        }
        currentStatus = CurrentStatus.END;
    }

    protected void inputOpeOpe(View v) {
        // Postfix keys need an operand on their left. "5" then factorial is accepted, but "5+"
        // then factorial, or the same postfix key twice in a row, is ignored and only logged.
        // Status is not touched, so a shown result can take a postfix key.
        if (getLastInputItem().getType() == InputItem.TYPE.NUM ||
                getLastInputItem().getType() == InputItem.TYPE.RIGHT_BRACKET) {
            inputList.add(new InputItem(map.get(v), InputItem.TYPE.OPE_OPE));
            addTV(v);
            Log.i(getActivity().getClass().getSimpleName(), "inputList:  " + getInputListValues());
        } else {
            Log.i(getActivity().getClass().getSimpleName(), "Last input is " + getLastInputItem().getValue() +
                    ", can not add " + map.get(v));
        }
    }

    protected void inputNumOpe(View v) {
        // After a result the list ends in number tokens. initEndStatus therefore moves the result
        // up and resets to the initial 0, which the next step removes.
        if (currentStatus == CurrentStatus.END) {
            initEndStatus();
        }
        if (isInitInputList()) {
            subInputListAndInputTV();
        } else if (getLastInputItem().getType() == InputItem.TYPE.NUM ||
                getLastInputItem().getType() == InputItem.TYPE.RIGHT_BRACKET) {
            //如果上一个输入是数字或右括号 添加乘号
            inputOpe(mulBtn);
        }
        // A × is inserted only after a number or ')': "2" then the sine key gives 2×sin(, while
        // "3+" then sine gives 3+sin(.
        inputList.add(new InputItem(map.get(v), InputItem.TYPE.NUM_OPE));
        // inputLeftBra then sees NUM_OPE as the last token and adds '(' without another ×.
        addTV(v);
        //添加sin后自动添加左括号
        inputLeftBra();
        Log.i(getActivity().getClass().getSimpleName(), "add ope: "+ map.get(v) + "\ninputList: " + getInputListValues());
    }

    protected void inputLeftBra() {
        if (currentStatus == CurrentStatus.END) {
            initEndStatus();
        }
        // Removing the initial 0 empties the list, so the else branch, which reads the last token,
        // runs only when a token exists.
        if (isInitInputList()) {
            subInputListAndInputTV();
        } else if (getLastInputItem().getType() != InputItem.TYPE.OPE
                && getLastInputItem().getType() != InputItem.TYPE.NUM_OPE
                && getLastInputItem().getType() != InputItem.TYPE.LEFT_BRACKET) {
            // An implicit × goes in after a number, ')', a postfix key or a constant: "3" then "("
            // gives "3×(". After an operator, a function or another '(', the bracket is added
            // directly.
            inputOpe(mulBtn);
        }
        inputList.add(new InputItem(map.get(leftBraBtn), InputItem.TYPE.LEFT_BRACKET));
        addTV(leftBraBtn);
        Log.i(getActivity().getClass().getSimpleName(), "add ope: "+ map.get(leftBraBtn) + "\ninputList: " + getInputListValues());
    }

    //完成角度变弧度ok
    protected void transTrigon() {
        // Only the button label changes; no field of this fragment keeps the angle mode. A label
        // that matches neither string is left unchanged.
        if (antiBtn.getText().equals(getActivity().getString(R.string.radian))) {
            antiBtn.setText(getActivity().getString(R.string.deg));
            //变为角度制
        } else if (antiBtn.getText().equals(getActivity().getString(R.string.deg))) {
            antiBtn.setText(getActivity().getString(R.string.radian));
          //变为弧度制
        }
    }

    protected void inputRightBra() {
        // A trailing operator is dropped before ')': "(3+" then ")" gives "(3)". No count of open
        // brackets is kept here, and a result on screen is extended rather than reset.
        if (getLastInputItem().getType() == InputItem.TYPE.OPE) {
            subInputListAndInputTV();
        }
        inputList.add(new InputItem(map.get(rightBraBtn), InputItem.TYPE.RIGHT_BRACKET));
        addTV(rightBraBtn);
        Log.i(getActivity().getClass().getSimpleName(), "add ope: "+ map.get(rightBraBtn) + "\ninputList: " + getInputListValues());
    }

    //输入关键字，待后处理
    protected void inputOpeNum(View v) {
        // Uses the same leading steps as inputNumOpe, but the constant gets no bracket. A digit
        // typed next is joined by inputNum's implicit ×, so 2, π, 3 gives 2×π×3.
        if (currentStatus == CurrentStatus.END) {
            initEndStatus();
        }
        if (isInitInputList()) {
            subInputListAndInputTV();
        } else if (getLastInputItem().getType() == InputItem.TYPE.NUM ||
                getLastInputItem().getType() == InputItem.TYPE.RIGHT_BRACKET) {
            inputOpe(mulBtn);
        }
        inputList.add(new InputItem(map.get(v), InputItem.TYPE.OPE_NUM));
        addTV(v);
        Log.i(getActivity().getClass().getSimpleName(), "add ope: "+ map.get(v) + "\ninputList: " + getInputListValues());
    }

    //切换到标准计算器
    protected void transform() {
        ((RadioGroup) getActivity().findViewById(R.id.tab_bar)).check(R.id.bt1);
    }
}
