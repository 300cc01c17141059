package cn.i5.bb.birthday.ui.create.data;

/**
 * 头像类型
 */
public class IconType {
    //默认
    public static final int DEFAULT_TYPE = 0;

    //通用头像
    public static final int ICONBYYEAR_TYPE = 1;

    //本地相册
    public static final int ALBUM_TYPE = 2;

    //相机
    public static final int CAMERA_TYPE = 3;
}
