/*
 * Platform, version and event-status constants, plus one mutable static flag.
 */
package cn.i5.bb.birthday.constant;

public class PlatStatusConstants {
    /**
     * 平台  类型
     */
    public final static int PLATFORMTYPE = 1;
    /**
     * 客户端  版本 服务器--版本
     */
    public final static  String MC_VERSION = "2.0";
    public final static int OSTYPE = 1;

    /**
     * 状态
     */
    public final static int STATUS_GO_ON = 0;
    public final static int STATUS_PAUSE = 1;
    public final static int STATUS_DELETE = 2;
    /**
     * 设置通知
     */
    public final static int SettingFragment_NOTIFY_MULTIPLE = 2;

    /**
     * 头条的个数
     */
    public final String HEAD_LINE_DEF_NUMBER = "5";
    /**
     * Being mutable and static, it holds one value shared by every caller in the process, and it
     * starts false.
     */
    public static boolean isWeChatSuccess =false;

}
