/*
 * Serializable holder for a TabNews list, an int has field, max and min id strings, and per-key
 * Long ids.
 */
package cn.i5.bb.birthday.ui.message.bean;

import cn.i5.bb.birthday.ui.message.model.TabNews;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewsListBean implements Serializable {
    public List<TabNews> records;
    public int has;
    public String maxId;
    public String minId;
    public Map<String,Long> msgMaxIds;

}
