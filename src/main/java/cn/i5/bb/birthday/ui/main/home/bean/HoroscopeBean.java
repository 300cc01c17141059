/*
 * Holds one record of text fields plus two int ids, with no behaviour beyond getter and setter
 * pairs that read or write a single field each, so nothing is derived, validated or kept in sync
 * between fields. Because it is Serializable, a whole instance can be passed wherever Java
 * serialization is used.
 */
package cn.i5.bb.birthday.ui.main.home.bean;

import java.io.Serializable;

/**
 * Plain Serializable holder with no declared serialVersionUID. The default serialized form records
 * field names, so renaming any field, including the Chinese-named ones, breaks reading instances
 * serialized before.
 */
public class HoroscopeBean implements Serializable {
    /**
     * Java accepts these CJK identifiers. Each getter and setter embeds the field name, so
     * renaming one means renaming its pair.
     */
    private String 综合运势;
    private String 爱情运;
    private String 事业运;
    private String 财运;
    private String 健康指数;
    private String 幸运数字;
    private String 速配星座;
    private String 幸运颜色;
    private String 开运方位;
    /**
     * The int fields default to 0 and the String fields to null until set; nothing here checks
     * them.
     */
    private int constellationId;
    private String 幸运月份;
    private String 星运解读;
    private String 本月优势;
    private String 爱情运势;
    private String 工作状况;
    private String 本月劣势;
    private String 理财投资;
    /**
     * type is a free String; no set of allowed values is enforced here.
     */
    private String type;

    /**
     * htmlUrl is stored exactly as given and is not checked to be a well-formed URL.
     */
    private String htmlUrl;
    private String constellationName;
    /**
     * id and constellationId are independent; setting one never changes the other.
     */
    private int id;
    /**
     * day is kept as a String and is not parsed here.
     */
    private String day;

    /**
     * Getters hand back the stored String reference, and since String is immutable a caller cannot
     * alter the held value through it.
     */
    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    /**
     * Accessor pairs are not declared in field order, so look them up by name rather than by
     * position.
     */
    public String get健康指数() {
        return 健康指数;
    }

    public void set健康指数(String 健康指数) {
        this.健康指数 = 健康指数;
    }

    public String get爱情运() {
        return 爱情运;
    }

    public void set爱情运(String 爱情运) {
        this.爱情运 = 爱情运;
    }

    /**
     * get爱情运势 and get爱情运 read two different fields whose names share a prefix, so calling the
     * wrong one still compiles and silently returns the other value.
     */
    public String get爱情运势() {
        return 爱情运势;
    }

    public void set爱情运势(String 爱情运势) {
        this.爱情运势 = 爱情运势;
    }

    public String get幸运数字() {
        return 幸运数字;
    }

    public void set幸运数字(String 幸运数字) {
        this.幸运数字 = 幸运数字;
    }

    public String get速配星座() {
        return 速配星座;
    }

    public void set速配星座(String 速配星座) {
        this.速配星座 = 速配星座;
    }

    public String get本月劣势() {
        return 本月劣势;
    }

    public void set本月劣势(String 本月劣势) {
        this.本月劣势 = 本月劣势;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String get幸运颜色() {
        return 幸运颜色;
    }

    public void set幸运颜色(String 幸运颜色) {
        this.幸运颜色 = 幸运颜色;
    }

    public int getConstellationId() {
        return constellationId;
    }

    public void setConstellationId(int constellationId) {
        this.constellationId = constellationId;
    }

    public String get工作状况() {
        return 工作状况;
    }

    public void set工作状况(String 工作状况) {
        this.工作状况 = 工作状况;
    }

    public String get星运解读() {
        return 星运解读;
    }

    public void set星运解读(String 星运解读) {
        this.星运解读 = 星运解读;
    }


    public String get事业运() {
        return 事业运;
    }

    public void set事业运(String 事业运) {
        this.事业运 = 事业运;
    }

    public String get本月优势() {
        return 本月优势;
    }

    public void set本月优势(String 本月优势) {
        this.本月优势 = 本月优势;
    }

    public String get开运方位() {
        return 开运方位;
    }

    public void set开运方位(String 开运方位) {
        this.开运方位 = 开运方位;
    }

    public String get理财投资() {
        return 理财投资;
    }

    public void set理财投资(String 理财投资) {
        this.理财投资 = 理财投资;
    }

    public String get幸运月份() {
        return 幸运月份;
    }

    public void set幸运月份(String 幸运月份) {
        this.幸运月份 = 幸运月份;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters return void, so calls cannot be chained on one instance.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    /**
     * setDay accepts any String, including null or empty, and stores it unchanged.
     */
    public void setDay(String day) {
        this.day = day;
    }

    public String get综合运势() {
        return 综合运势;
    }

    public void set综合运势(String 综合运势) {
        this.综合运势 = 综合运势;
    }

    /**
     * The class does not override equals, hashCode or toString, so two instances holding identical
     * values are unequal under equals and hash as distinct keys.
     */
    public String get财运() {
        return 财运;
    }

    public void set财运(String 财运) {
        this.财运 = 财运;
    }
}
