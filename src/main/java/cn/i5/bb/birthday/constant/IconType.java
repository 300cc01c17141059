/*
 * Int codes for an icon source: default, by year, album or camera.
 */
package cn.i5.bb.birthday.constant;

public class IconType {
    public static final int DEFAULT_TYPE = 0;//默认图
    public static final int ICONBYYEAR_TYPE = 1;//跟随生肖
    public static final int ALBUM_TYPE = 2;
    public static final int CAMERA_TYPE = 3;//摄像头
}
