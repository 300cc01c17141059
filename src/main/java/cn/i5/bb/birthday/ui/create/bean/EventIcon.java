/*
 * Describes one selectable event icon by its resource, display name, type and selection type, all
 * set through the single constructor.
 */
package cn.i5.bb.birthday.ui.create.bean;

public class EventIcon {
    public EventIcon(String resource, String name, int type, int selectType) {
        this.resource = resource;
        this.resourceName = name;
        this.type = type;
        this.selectType = selectType;
    }

    public String resource;

    public String resourceName;

    public int type;

    public int selectType;

    /**
     * selectType is left out of the string form, so two icons that differ only in it print alike.
     */
    @Override
    public String toString() {
        return "EventIcon{" +
                "resource='" + resource + '\'' +
                ", resourceName='" + resourceName + '\'' +
                ", type=" + type +
                '}';
    }
}
