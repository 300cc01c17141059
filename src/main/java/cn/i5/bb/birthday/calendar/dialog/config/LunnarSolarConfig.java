package cn.i5.bb.birthday.calendar.dialog.config;

import cn.i5.bb.birthday.calendar.LunarCalendar;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarEntity;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarSolarConverter;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunnarSolarDate;
import cn.i5.bb.birthday.calendar.dialog.config.bean.SolarEntity;
import cn.i5.bb.birthday.utils.DateUtil;
import cn.i5.bb.birthday.utils.ListUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LunnarSolarConfig {
    private String title;
    /**
     * These year defaults are replaced only when the window is set through setMinTimeMillis or
     * setMaxTimeMillis.
     */
    private int solarMinYear = 1900;
    private int solarMaxYear = 2050;
    private int lunnarMinYear = 1900;
    private int lunnarMaxYear = 2049;

    /**
     * Default window bounds in epoch millis; the month and day helpers read these directly, not
     * the year fields.
     */
    private long minTimeMillis = -2206425600000L;
    private long maxTimeMillis = 2526445657000L;
    private boolean isLunar;
    private boolean isIgnoreYear;//忽略年份
    private boolean isIgnoreTime;//忽略时间
    private boolean isEndTime;
    private boolean isShowNormalSolar = true;
    private boolean isShowSelectorTitle;
    private boolean isShowAnimals;//显示生肖
    private boolean isShowConstellation;//显示星座
    private boolean isShowHideYearSelector;//显示忽略年份按钮
    private boolean isShowHideYearPane;//显示忽略年份面板
    private boolean isShowWeek;//显示周
    private boolean isShowDay;
    private boolean isOnlyShowYear;
    private boolean isShowMinYear;
    private boolean isHideToday;
    private boolean isShowHideNotify;
    //是否推送
    private boolean isNotify;
    /**
     * Reused by the solar min/max helpers, which reset them from the millis on every call.
     */
    private Calendar calendarMin = Calendar.getInstance();
    private Calendar calendarMax = Calendar.getInstance();
    private long currentTime;

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public boolean isIgnoreYear() {
        return isIgnoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        isIgnoreYear = ignoreYear;
    }

    public boolean isIgnoreTime() {
        return isIgnoreTime;
    }

    public void setIgnoreTime(boolean ignoreTime) {
        isIgnoreTime = ignoreTime;
    }

    public boolean isEndTime() {
        return isEndTime;
    }

    public void setEndTime(boolean endTime) {
        isEndTime = endTime;
    }

    public boolean isShowSelectorTitle() {
        return isShowSelectorTitle;
    }

    public void setShowSelectorTitle(boolean showSelectorTitle) {
        isShowSelectorTitle = showSelectorTitle;
    }

    public String getTitle() {
        // A null title falls back to a fixed label; an empty string is returned as is.
        return title == null ? "选择日期" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSolarMinYear() {
        return solarMinYear;
    }

    public void setSolarMinYear(int solarMinYear) {
        this.solarMinYear = solarMinYear;
    }

    public int getSolarMaxYear() {
        return solarMaxYear;
    }

    public void setSolarMaxYear(int solarMaxYear) {
        this.solarMaxYear = solarMaxYear;
    }

    public int getLunnarMinYear() {
        return lunnarMinYear;
    }

    public void setLunnarMinYear(int lunnarMinYear) {
        this.lunnarMinYear = lunnarMinYear;
    }

    public int getLunnarMaxYear() {
        return lunnarMaxYear;
    }

    public void setLunnarMaxYear(int lunnarMaxYear) {
        this.lunnarMaxYear = lunnarMaxYear;
    }

    public long getMinTimeMillis() {
        return minTimeMillis;
    }

    /**
     * Converts the instant to a solar date in the default time zone, then to lunar, to get
     * lunarMinYear. A bound that falls before the lunar new year gives a lunar year one less than
     * the solar year, which is why the two minimum years are stored separately.
     */
    public void setMinTimeMillis(long minTimeMillis) {
        this.minTimeMillis = minTimeMillis;
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(minTimeMillis);
        this.solarMinYear = calendarMin.get(Calendar.YEAR);
        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = calendarMin.get(Calendar.YEAR);
        solarEntity.solarMonth = calendarMin.get(Calendar.MONTH) + 1;
        solarEntity.solarDay = calendarMin.get(Calendar.DAY_OF_MONTH);
        LunarEntity entity = LunarSolarConverter.SolarToLunar(solarEntity);
        lunnarMinYear = entity.lunarYear;
    }

    /**
     * Returns the first selectable day of a lunar month. This is the lower bound's lunar day when
     * the bound lies in that exact month, year and leap state, and 1 otherwise. It recomputes the
     * bound's lunar date on each call and does not cache it.
     */
    public int getLunnarMinDayIndex(int lunarYear, int lunarMonth, boolean isLeap) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(minTimeMillis);

        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = calendarMin.get(Calendar.YEAR);
        solarEntity.solarMonth = calendarMin.get(Calendar.MONTH) + 1;
        solarEntity.solarDay = calendarMin.get(Calendar.DAY_OF_MONTH);
        LunarEntity entity = LunarSolarConverter.SolarToLunar(solarEntity);

        int leapMonth = LunarCalendar.leapMonth(lunarYear);

        // Maps a wheel slot, which counts a leap month as an extra slot, back to a month number.
        // With leap month 4, leap slot 5 becomes leap month 4 and normal slot 6 becomes month 5. A
        // leap flag passed with the month number itself (4) is left unchanged.
        if (isLeap && leapMonth != lunarMonth || (lunarMonth > leapMonth && leapMonth>0))
            lunarMonth -= 1;


        // Any mismatch means the bound lies outside this month, so the month opens at day 1.
        if (entity.lunarYear != lunarYear)
            return 1;

        if (entity.lunarMonth != lunarMonth)
            return 1;

        if (isLeap != entity.isleap)
            return 1;

        return entity.lunarDay;
    }

    /**
     * Returns the first selectable month slot of a lunar year: 1 unless the lower bound falls in
     * that year. In that case the bound's month is shifted past a preceding leap slot. With leap
     * month 4, a bound in month 3 gives 3, a bound in leap month 4 gives 5 and a bound in month 6
     * gives 7.
     */
    public int getLunnarMinMonthIndex(int lunarYear) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(minTimeMillis);

        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = calendarMin.get(Calendar.YEAR);
        solarEntity.solarMonth = calendarMin.get(Calendar.MONTH) + 1;
        solarEntity.solarDay = calendarMin.get(Calendar.DAY_OF_MONTH);
        LunarEntity entity = LunarSolarConverter.SolarToLunar(solarEntity);

        if (entity.lunarYear != lunarYear)
            return 1;

        int leapMonth = LunarCalendar.leapMonth(entity.lunarYear);

        // A lower bound on or before the leap month, and not in it, or in a year without a leap
        // month, keeps its month number. Otherwise it moves one slot right, past the leap slot.
        if ((leapMonth >= entity.lunarMonth || leapMonth == 0) && !entity.isleap) {
            if (leapMonth < entity.lunarMonth && leapMonth!=0){
                return entity.lunarMonth + 1;
            }else{
                return entity.lunarMonth;
            }
        } else
            return entity.lunarMonth + 1;


    }

    public long getMaxTimeMillis() {
        return maxTimeMillis;
    }

    /**
     * Mirrors setMinTimeMillis for the upper bound, setting solarMaxYear and lunnarMaxYear from
     * the converted date.
     */
    public void setMaxTimeMillis(long maxTimeMillis) {
        this.maxTimeMillis = maxTimeMillis;
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(maxTimeMillis);
        this.solarMaxYear = calendarMax.get(Calendar.YEAR);
        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = calendarMax.get(Calendar.YEAR);
        solarEntity.solarMonth = calendarMax.get(Calendar.MONTH) + 1;
        solarEntity.solarDay = calendarMax.get(Calendar.DAY_OF_MONTH);
        LunarEntity entity = LunarSolarConverter.SolarToLunar(solarEntity);
        lunnarMaxYear = entity.lunarYear;
    }

    public boolean isShowAnimals() {
        return isShowAnimals;
    }

    public void setShowAnimals(boolean showAnimals) {
        isShowAnimals = showAnimals;
    }

    public boolean isShowConstellation() {
        return isShowConstellation;
    }

    public void setShowConstellation(boolean showConstellation) {
        isShowConstellation = showConstellation;
    }

    public boolean isShowHideYearSelector() {
        return isShowHideYearSelector;
    }

    public void setShowHideYearSelector(boolean showHideYearSelector) {
        isShowHideYearSelector = showHideYearSelector;
    }

    public boolean isShowHideYearPane() {
        return isShowHideYearPane;
    }

    public void setShowHideYearPane(boolean showHideYearPane) {
        isShowHideYearPane = showHideYearPane;
    }

    public boolean isShowNormalSolar() {
        return isShowNormalSolar;
    }

    public void setShowNormalSolar(boolean showNormalSolar) {
        isShowNormalSolar = showNormalSolar;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isShowWeek() {
        return isShowWeek;
    }

    public void setShowWeek(boolean showWeek) {
        isShowWeek = showWeek;
    }

    public boolean isShowDay() {
        return isShowDay;
    }

    public void setShowDay(boolean showDay) {
        isShowDay = showDay;
    }

    public boolean isHideToday() {
        return isHideToday;
    }

    public void setHideToday(boolean hideToday) {
        isHideToday = hideToday;
    }

    public boolean isOnlyShowYear() {
        return isOnlyShowYear;
    }

    public void setOnlyShowYear(boolean onlyShowYear) {
        isOnlyShowYear = onlyShowYear;
    }

    public boolean isShowMinYear() {
        return isShowMinYear;
    }

    public void setShowMinYear(boolean showMinYear) {
        isShowMinYear = showMinYear;
    }

    /**
     * Solar month lower bound: the month of minTimeMillis (converted from Calendar's 0-based
     * month) when isTimeEquals accepts the bound for this year, and 1 otherwise.
     */
    public int getMinMonth(int year) {
        calendarMin.setTimeInMillis(minTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMin, year))
            return calendarMin.get(Calendar.MONTH) + 1;
        return 1;
    }

    /**
     * Passing isIgnore as true opens the full range of 1 whatever the year.
     */
    public int getMinMonth(int year, boolean isIgnore) {
        calendarMin.setTimeInMillis(minTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMin, year) && !isIgnore)
            return calendarMin.get(Calendar.MONTH) + 1;
        return 1;
    }

    /**
     * The day bound applies only when the bound matches both year and month; otherwise the month
     * starts at 1.
     */
    public int getMinDay(int year, int month, boolean isIgnore) {
        calendarMin.setTimeInMillis(minTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMin, year, month) && !isIgnore)
            return calendarMin.get(Calendar.DAY_OF_MONTH);
        return 1;
    }

    /**
     * Returns 12 unless the upper bound falls in the given year.
     */
    public int getMaxMonth(int year) {
        calendarMax.setTimeInMillis(maxTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMax, year))
            return calendarMax.get(Calendar.MONTH) + 1;
        return 12;
    }

    public int getMaxMonth(int year, boolean isIgnore) {
        calendarMax.setTimeInMillis(maxTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMax, year) && !isIgnore)
            return calendarMax.get(Calendar.MONTH) + 1;
        return 12;
    }

    /**
     * Returns the upper bound's day when it lies in this year and month. Otherwise it returns the
     * month's real length, so year 2024 with month 2 gives 29.
     */
    public int getMaxDay(int year, int month, boolean isIgnore) {
        calendarMax.setTimeInMillis(maxTimeMillis);
        if (LunarSolarConverter.isTimeEquals(calendarMax, year, month) && !isIgnore)
            return calendarMax.get(Calendar.DAY_OF_MONTH);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year); // year 为指定的年份
        // The day is set to 1 before the month, so a current date of the 31st cannot roll a
        // shorter month such as February into the next one.
        cal.set(Calendar.DAY_OF_MONTH, 1); // 设置天为月初
        // Calendar months are 0-based, so the 1-based month is reduced by one.
        cal.set(Calendar.MONTH, (month - 1));
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH); // 获取month月份的天数

    }

    /**
     * Lists one entry per lunar month, leap months included, that overlaps the window. It converts
     * lunar 1/1 and the last day of month 12 to solar, clamps them to the window unless isIgnore
     * is set, then steps one solar day at a time. An entry is kept only when the day's lunar month
     * differs from that of the last kept entry.
     */
    public List<LunnarSolarDate> getCurrentYearsMonth(int year, boolean isIgnore) {
        if (isIgnore) {
            int leapMonth = LunarCalendar.leapMonth(year);
            if (leapMonth > 0)
                year += 1;
        }

        LunarEntity lm = new LunarEntity();
        lm.lunarYear = year;
        lm.lunarMonth = 1;
        lm.lunarDay = 1;

        LunarEntity lm1 = new LunarEntity();
        lm1.lunarYear = year;
        lm1.lunarMonth = 12;
        // The end of the year is the last day of lunar month 12, whose length comes from
        // LunarCalendar.monthDays.
        lm1.lunarDay = LunarCalendar.monthDays(year, 12);

        SolarEntity sm = LunarSolarConverter.LunarToSolar(lm);
        SolarEntity sm1 = LunarSolarConverter.LunarToSolar(lm1);

        List<LunnarSolarDate> array = new ArrayList<>(1);

        {
            // Only year, month and day are set, so the current time of day carries over. For that
            // reason the loop tests with isSameDay as well as before, which keeps the last day in
            // the list.
            Calendar tempCalendar = Calendar.getInstance();

            tempCalendar.set(Calendar.YEAR, sm.solarYear);
            tempCalendar.set(Calendar.MONTH, sm.solarMonth - 1);
            tempCalendar.set(Calendar.DAY_OF_MONTH, sm.solarDay);

            // Clamping moves the start up to the bound's own instant; with isIgnore the whole
            // lunar year is listed.
            if (tempCalendar.getTimeInMillis() < minTimeMillis) {
                if (!isIgnore)
                    tempCalendar.setTimeInMillis(minTimeMillis);
            }

            Calendar tempCalendar1 = Calendar.getInstance();

            tempCalendar1.set(Calendar.YEAR, sm1.solarYear);
            tempCalendar1.set(Calendar.MONTH, sm1.solarMonth - 1);
            tempCalendar1.set(Calendar.DAY_OF_MONTH, sm1.solarDay);

            if (tempCalendar1.getTimeInMillis() > maxTimeMillis) {
                if (!isIgnore)
                    tempCalendar1.setTimeInMillis(maxTimeMillis);
            }

            boolean isEquable = tempCalendar.before(tempCalendar1) || DateUtil.isSameDay(tempCalendar.getTimeInMillis(), tempCalendar1.getTimeInMillis());
            while (isEquable) {
                LunnarSolarDate lunnarSolarDate = new LunnarSolarDate();

                SolarEntity model = new SolarEntity();
                model.solarYear = tempCalendar.get(Calendar.YEAR);
                model.solarMonth = tempCalendar.get(Calendar.MONTH) + 1;
                model.solarDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
                lunnarSolarDate.setSolar(model);
                // Comparing only with the last kept entry is enough because days are visited in
                // order, so each lunar month's days come in one unbroken run.
                if (!isExit(array, lunnarSolarDate.getLunnar())) {
                    array.add(lunnarSolarDate);
                }
                // Calendar.add carries across solar month and year ends, so the walk can cross the
                // solar new year inside one lunar year.
                tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
                isEquable = tempCalendar.before(tempCalendar1) || DateUtil.isSameDay(tempCalendar.getTimeInMillis(), tempCalendar1.getTimeInMillis());
            }
        }
        return array;
    }

    /**
     * Returns true only when the last list entry has the same lunar year, month and leap flag; an
     * empty list gives false.
     */
    private boolean isExit(List<LunnarSolarDate> lDates, LunarEntity lm) {
        if (ListUtils.isEmpty(lDates))
            return false;
        LunnarSolarDate lunarDate1 = lDates.get(lDates.size() - 1);
        LunarEntity model1 = lunarDate1.getLunnar();
        if (((model1.isleap && lm.isleap) || !model1.isleap && !lm.isleap) && model1.lunarYear == lm.lunarYear && model1.lunarMonth == lm.lunarMonth) {
            return true;
        }

        return false;
    }

    /**
     * Returns exactly two entries, the first and last solar days of the lunar month, each clamped
     * to the window unless isIgnore is set. The caller gets the month's bounds rather than every
     * day in it.
     */
    public List<LunnarSolarDate> getCurrentYearsMonsDay(int year, int month, boolean isIgnore, boolean isLeep) {

        LunarEntity lm = new LunarEntity();
        lm.lunarYear = year;
        lm.lunarMonth = month;
        lm.lunarDay = 1;
        lm.isleap = isLeep;
        LunarEntity lm1 = new LunarEntity();
        lm1.lunarYear = year;
        lm1.lunarMonth = month;
        // A leap month's length comes from leapDays, and a normal month's from daysInMonth with
        // the leap flag false.
        if (isLeep)
            lm1.lunarDay = LunarCalendar.leapDays(year);
        else {
            lm1.lunarDay = LunarCalendar.daysInMonth(year, month, false);
        }
        lm1.isleap = isLeep;

        SolarEntity sm = LunarSolarConverter.LunarToSolar(lm);
        SolarEntity sm1 = LunarSolarConverter.LunarToSolar(lm1);

        List<LunnarSolarDate> array = new ArrayList<>(1);
        Calendar tempCalendar = Calendar.getInstance();

        tempCalendar.set(Calendar.YEAR, sm.solarYear);
        tempCalendar.set(Calendar.MONTH, sm.solarMonth - 1);
        tempCalendar.set(Calendar.DAY_OF_MONTH, sm.solarDay);

        if (tempCalendar.getTimeInMillis() < minTimeMillis) {
            if (!isIgnore)
                tempCalendar.setTimeInMillis(minTimeMillis);
        }

        Calendar tempCalendar1 = Calendar.getInstance();

        tempCalendar1.set(Calendar.YEAR, sm1.solarYear);
        tempCalendar1.set(Calendar.MONTH, sm1.solarMonth - 1);
        tempCalendar1.set(Calendar.DAY_OF_MONTH, sm1.solarDay);

        if (tempCalendar1.getTimeInMillis() > maxTimeMillis) {
            if (!isIgnore)
                tempCalendar1.setTimeInMillis(maxTimeMillis);
        }

        LunnarSolarDate lunnarSolarDate = new LunnarSolarDate();

        SolarEntity model = new SolarEntity();
        model.solarYear = tempCalendar.get(Calendar.YEAR);
        model.solarMonth = tempCalendar.get(Calendar.MONTH) + 1;
        model.solarDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
        lunnarSolarDate.setSolar(model);

        array.add(lunnarSolarDate);

        LunnarSolarDate lunnarSolarDate1 = new LunnarSolarDate();

        SolarEntity model1 = new SolarEntity();
        model1.solarYear = tempCalendar1.get(Calendar.YEAR);
        model1.solarMonth = tempCalendar1.get(Calendar.MONTH) + 1;
        model1.solarDay = tempCalendar1.get(Calendar.DAY_OF_MONTH);
        lunnarSolarDate1.setSolar(model1);

        array.add(lunnarSolarDate1);

        return array;
    }

    public boolean isShowHideNotify() {
        return isShowHideNotify;
    }

    public void setShowHideNotify(boolean showHideNotify) {
        isShowHideNotify = showHideNotify;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}
