/*
 * Groups the callback interfaces dialogs use to report clicks and entered values back to callers;
 * nested interfaces are implicitly public and static, and ChangeListener's constants are
 * implicitly public static final.
 */
package cn.i5.bb.birthday.dialog;

public interface DialogInterface {

    interface OnClickSureListener {
        void onClickYes(String content);
    }

    interface OnClickNoListener {
        void onClickNo();
    }

    interface ChangeListener {
        int ZERO = 0;
        int ONE = 1;
        void changeWechatStaus(boolean isChecked, int type, String detail);
        void changeEmailStaus(boolean isChecked, String detail);
    }

    interface OnClickSaveUserInfoListener {
        void onClickYes(int sex, Long date, String star);
    }

    interface OnClickYesContentListener {
        void onClickYes(String password);
    }

    interface OnClickYesListener {
        void onClickYes();
    }

    interface OnItemClickListener {
        void onItemClick(int tag);
    }
}
