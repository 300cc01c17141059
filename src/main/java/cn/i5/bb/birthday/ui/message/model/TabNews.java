/*
 * Maps one row of the litesuits ORM table tb_news, which holds a message with its types, a JSON
 * payload, a digest and times. The read and delete flags default to 0. Static string constants
 * hold the column names.
 */
package cn.i5.bb.birthday.ui.message.model;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * The caller assigns the id, because the ORM does not generate it. payload cannot be null, and the
 * table check rejects any noticeTime that is not above 0.
 */
@Table("tb_news")
public class TabNews implements Serializable {
    /**
     * 提醒的id
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public long id;
    /**
     * 消息大类型
     */
    public int responseDataType;
    /**
     * 消息子类型
     */
    public int subType;
    /**
     * 用户的id
     */
    public int userId;
    /**
     * 提醒的类型
     */
    public int type;
    /**
     * 序列化的json数据
     */
    @NotNull
    public String payload;
    /**
     * 摘要
     */
    public String digest;
    /**
     * 通知时间 millis
     */
    @Check("noticeTime > 0")
    public long noticeTime;
    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * 消息读取状态
     */
    @Column("readStatus")
    @Default("0")
    public int readStatus;

    /**
     * 阅读状态，客户端用来判断是否阅读
     */
    @Column("readType")
    @Default("0")
    public int readType;
    /**
     * 消息是否删除标识
     */
    @Column("delStatus")
    @Default("0")
    public int delStatus;
    @Ignore
    public static String ID = "id";
    @Ignore
    public static String USER_ID = "userId";
    @Ignore
    public static String TYPE = "type";
    @Ignore
    public static String DIGEST = "digest";
    @Ignore
    public static String NOTICE_TIME = "noticeTime";
    @Ignore
    public static String READ_STATUS = "readStatus";
    @Ignore
    public static String READ_TYPE = "readType";
    @Ignore
    public static String DEL_STATUS = "delStatus";


}
