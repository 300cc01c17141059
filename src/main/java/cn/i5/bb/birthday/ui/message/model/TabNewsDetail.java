package cn.i5.bb.birthday.ui.message.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 通知详情表
 */

@Table("tb_news_detail")
public class TabNewsDetail implements Serializable {
    /**
     * 提醒的id
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public long detailId;
    /**
     * 消息大类型
     */
    public int responseDataType;
    /**
     * 通知时间 millis
     */
    public long noticeTime;
    /**
     * 序列化的详情数据
     */
    public String detailJson;
    /**
     * 父类id
     */
    public int parentId;
    /**
     * 消息读取状态
     */
    @Column("readStatus")
    @Default("0")
    public int readStatus;
}
