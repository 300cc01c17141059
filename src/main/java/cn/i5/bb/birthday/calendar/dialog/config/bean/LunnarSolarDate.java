/*
 * Holds one date as a solar and a lunar value. On first read, whichever side is missing is filled
 * in from the other through LunarSolarConverter and kept.
 */
package cn.i5.bb.birthday.calendar.dialog.config.bean;

/**
 * 阴历、阳历对象
 */
public class LunnarSolarDate {

    /**
     * 阳历日期对象
     */
    private SolarEntity solar;


    /**
     * 阴历日期对象
     */
    private LunarEntity lunnar;

    /**
     * 阳历日期对象
     */
    public SolarEntity getSolar() {
        // This converts only when solar is unset and lunar is present, so with both null it
        // returns null.
        if(solar == null && lunnar != null)
            solar = LunarSolarConverter.LunarToSolar(lunnar);
        return solar;
    }

    /**
     * 阳历日期对象
     */
    public void setSolar(SolarEntity solar) {
        this.solar = solar;
    }

    /**
     * 阴历日期对象
     */
    public LunarEntity getLunnar() {
        if(lunnar == null && solar != null)
            lunnar = LunarSolarConverter.SolarToLunar(solar);
        return lunnar;
    }

    /**
     * 阴历日期对象
     */
    public void setLunnar(LunarEntity lunnar) {
        this.lunnar = lunnar;
    }
}
