package com.solmemex.bocaculator.common;

/**
 * One item of the input: the text that a key entered, and its kind.
 */
public class InputItem {
    //输入元素类型
    public enum TYPE {
        //数字
        NUM,
        //运算符 + - × ÷ ^
        OPE,
        //后缀运算符 % ! ⁻¹
        OPE_OPE,
        //函数 sin cos tan √ log ln
        NUM_OPE,
        //常数 π e
        OPE_NUM,
        LEFT_BRACKET,
        RIGHT_BRACKET
    }

    private String value;
    private TYPE type;

    public InputItem(String value, TYPE type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public TYPE getType() {
        return type;
    }
}
