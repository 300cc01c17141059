/*
 * Groups the blessing texts offered for one person type together with that type's description.
 */
package cn.i5.bb.birthday.ui.create.bean;

import java.util.List;

public class BlessingsTextData {

    public String personDesc;
    public int personType;
    public List<BlessingsTextListBean> blessingsTextList;

    /**
     * Each entry carries its own id, person type, sort value and text.
     */
    public static class BlessingsTextListBean {

        public int id;
        public int personType;
        public int sort;
        public String text;
    }
}
