/*
 * Holds one blessing text together with a left and a right position.
 */
package cn.i5.bb.birthday.ui.create.bean;

public class BlessText {
    /**
     * 祝福语文案内容
     */
    public String blessText;
    public int leftPosition;
    public int rightPosition;
}
