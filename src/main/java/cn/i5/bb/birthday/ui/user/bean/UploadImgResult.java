/*
 * Holds a single public url string field.
 */
package cn.i5.bb.birthday.ui.user.bean;

public class UploadImgResult {

    public String url;

}
