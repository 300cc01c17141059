/*
 * Mutable pair of strings, a level and its meaning. The constructor sets both, the setters can
 * replace either, and neither value is checked.
 */
package cn.i5.bb.birthday.ui.main.home.detail.bean;

public class MarriageRating {
    private String level;      // 段位
    private String levelMean;                   //段位意思

    public MarriageRating(String level, String mean) {
        this.level = level;
        this.levelMean = mean;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelMean() {
        return levelMean;
    }

    public void setLevelMean(String levelMean) {
        this.levelMean = levelMean;
    }
}
