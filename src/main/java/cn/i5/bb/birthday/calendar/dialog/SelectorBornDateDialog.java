/*
 * Runs a birth-date picker dialog with year, month and day wheels that switches between solar and
 * lunar calendars, can hide the year, and can add hour and minute wheels. setCurrentTime seeds
 * currentYear, currentMonth and currentDay, plus zero-based month and day positions for both
 * calendars. It then fills the wheels year first, because month and day ranges are read back from
 * the wheel above. Scroll listeners and the calendar and hide-year switches rebuild the month and
 * day adapters through updateMonths and updateDays, then refresh the zodiac animal, constellation,
 * weekday and title. buildTimeDate assembles the final Date that onDateSelected hands to the
 * listener.
 */
package cn.i5.bb.birthday.calendar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.LunarCalendar;
import cn.i5.bb.birthday.calendar.LunarUtil;
import cn.i5.bb.birthday.calendar.SwitchButton;
import cn.i5.bb.birthday.calendar.dialog.adapters.AbstractWheelTextAdapter;
import cn.i5.bb.birthday.calendar.dialog.adapters.LunnarDayAdapter;
import cn.i5.bb.birthday.calendar.dialog.adapters.LunnarMonthAdapter;
import cn.i5.bb.birthday.calendar.dialog.adapters.NumericWheelAdapter;
import cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarEntity;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarSolarConverter;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunnarSolarDate;
import cn.i5.bb.birthday.calendar.dialog.config.bean.SolarEntity;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener;
import cn.i5.bb.birthday.calendar.dialog.wheel.OnWheelScrollListener;
import cn.i5.bb.birthday.calendar.dialog.wheel.WheelView;
import cn.i5.bb.birthday.ui.main.calendar.DataParse;
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.ChinaDateUtil;
import cn.i5.bb.birthday.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectorBornDateDialog extends BaseLunnarSolarDialog {

    /**
     * Thirteen constellation names indexed by month, with the first name repeated at the end. The
     * dayArr table that follows gives, per month, the day on which the next sign begins.
     * getConstellation reads index month-1 before that day and index month from it on, so December
     * 25 reaches index 12, the repeated first name.
     */
    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座","摩羯座"};
    // 摩羯座、水瓶座、双鱼座、白羊座、金牛座、双子座、巨蟹座、狮子座、处女座、天秤座、天蝎座、射手座
    private static final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dateWv;

    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;
    private NumericWheelAdapter mDayAdapter;

    private TextView constellationTv;//星座
    private TextView weekTv;//周几

    /**
     * Working date values. In lunar mode currentMonth counts a leap month as its own slot, so with
     * leap month 4 the lunar sixth month is stored as 7.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * Zero-based wheel positions kept separately for each calendar and applied only while the year
     * is hidden. They stay -1 until setCurrentTime, updateTodayCalendar, setYmd or the hide-year
     * switch fills them.
     */
    private int solarMonthPosition = -1;
    private int solarDayPosition = -1;
    private int lunnarMonthPosition = -1;
    private int lunnarDayPosition = -1;

    private LunnarMonthAdapter lunnarMonthAdapter;
    private LunnarDayAdapter lunnarDayAdapter;

    /**
     * True only while hideYear sets the year switch itself. This makes the switch listener skip
     * its position bookkeeping during that programmatic change.
     */
    private boolean isInit;
    private SwitchButton yearSelector;
    private TextView animalsTv;

    /**
     * Values for changeDateType. DATE_CHANGE marks a solar/lunar switch, during which the wheels
     * still show the old calendar, so the stored fields must be read instead of the wheels.
     */
    private static final int NORMAL_CHANGE = 0;
    private static final int DATE_CHANGE = 1;

    private int changeDateType;
    /**
     * Set by updateTodayCalendar so the scroll listeners fired by its animated jumps skip their
     * own recomputation. Each listener clears it again when its scroll finishes. initYear,
     * initMonth, initDay, updateMonths and updateDays also pass it as the animate flag of
     * setCurrentItem.
     */
    private boolean isBackTodayTotal = false;

    public SelectorBornDateDialog(Context con, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(con, config, listener);
    }

    @Override
    protected void initView() {
        // Runs the base setup before looking up this layout's views, because config and the
        // inherited widgets come from there.
        super.initView();
        yearSelector = findViewById(R.id.sb_isShowYear);
        sbBornTime = findViewById(R.id.sb_born_time);
        timeHour = findViewById(R.id.hour);
        timeMin = findViewById(R.id.minute);
        // The initial hide-year state comes from config only when the hide-year selector is shown;
        // otherwise isHideYear keeps its current value.
        if (config.isShowHideYearSelector()) {
            isHideYear = config.isShowHideYearPane();
        }

        tvAncientTime = findViewById(R.id.tv_ancient_time);

        yearWv = findViewById(R.id.year);
        monthWv = findViewById(R.id.month);
        dateWv = findViewById(R.id.day);
        animalsTv = findViewById(R.id.tv_animals);
        constellationTv = findViewById(R.id.tv_constellation);
        weekTv = findViewById(R.id.week);
        // Month and day wheels wrap around, so scrolling past December lands on January; the year
        // wheel is left non-cyclic.
        monthWv.setCyclic(true);
        dateWv.setCyclic(true);
        LinearLayout daysLL = findViewById(R.id.day_layout);
        // A year-only picker hides both the month wheel and the day row. updateMonths and
        // updateDays return early while their wheel is GONE.
        if (config.isOnlyShowYear()) {
            daysLL.setVisibility(View.GONE);
            monthWv.setVisibility(View.GONE);
        } else {
            monthWv.setVisibility(View.VISIBLE);
            if (config.isShowDay()) {
                daysLL.setVisibility(View.VISIBLE);
            } else {
                daysLL.setVisibility(View.GONE);
            }
        }
    }

    private void initHourAndMinute() {
        // The switch starts checked whenever time is not ignored, and the hour/minute row is shown
        // or hidden to match.
        if (config.isIgnoreTime()) {
            findViewById(R.id.rl_hour_and_minute).setVisibility(View.GONE);
        } else {
            sbBornTime.setChecked(true);
            findViewById(R.id.rl_hour_and_minute).setVisibility(View.VISIBLE);
        }

        // The hour and minute of config.getCurrentTime() become wheel indexes directly, so the
        // hour and minute arrays must start at 0 for index and value to agree.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(config.getCurrentTime());
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        tvAncientTime.setText(DataParse.Companion.calcKe(hour, minute));

        timeHour.setCyclic(true);
        timeMin.setCyclic(true);
        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        maxHour = arraysHour.length - 1;
        // Two modes for the hour labels. In notify mode, when the configured time is less than one
        // whole minute in the future (integer minutes, so 30 seconds ahead counts as 0), the list
        // starts at timeMinHour. Otherwise the resource strings are used.
        hourAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify() && (config.getCurrentTime()
                        - System.currentTimeMillis()) / 1000 / 60 < 1) { // 设置更早的提醒时
                    return timeMinHour + index + "";
                } else {
                    return arraysHour[index];
                }
            }

            @Override
            public int getItemsCount() {
                int length;
                if (config.isShowHideNotify() && (config.getCurrentTime()
                        - System.currentTimeMillis()) / 1000 / 60 < 1) { // 设置更早的提醒时
                    // Item count runs from timeMinHour to maxHour inclusive. For example, with 24
                    // hour strings, maxHour is 23, and timeMinHour 8 gives 23-8+1 = 16 items
                    // labelled 8 to 23.
                    length = maxHour - timeMinHour;
                    return ++length;
                } else {
                    return maxHour + 1;
                }
            }
        };
        timeHour.setViewAdapter(hourAdapter);
        timeHour.setCurrentItem(hour);
        timeHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvAncientTime.setText(DataParse.Companion.calcKe(timeHour.getCurrentItem(), timeMin.getCurrentItem()));
                buildDialogTitle();
            }
        });
        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);
        maxMin = arraysMin.length - 1;
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify() && (config.getCurrentTime()
                        - System.currentTimeMillis()) / 1000 / 60 < 1) { // 设置更早的提醒分
                    // Minutes below ten get a leading zero so the labels line up with the resource
                    // strings; 5 becomes "05".
                    if (timeMinMin + index < 10) {
                        return "0" + (timeMinMin + index);
                    } else {
                        return (timeMinMin + index) + "";
                    }
                } else {
                    return arraysMin[index];
                }
            }

            @Override
            public int getItemsCount() {
                int length;
                if (config.isShowHideNotify() && (config.getCurrentTime()
                        - System.currentTimeMillis()) / 1000 / 60 < 1) {
                    // Same inclusive count as the hour adapter, from timeMinMin to maxMin.
                    length = maxMin - timeMinMin;
                    return ++length;
                } else {
                    return maxMin + 1;
                }
            }
        };
        timeMin.setViewAdapter(minAdapter);
        timeMin.setCurrentItem(minute);
        timeMin.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                tvAncientTime.setText(DataParse.Companion.calcKe(timeHour.getCurrentItem(), timeMin.getCurrentItem()));
                buildDialogTitle();
            }
        });
        // Posted so the title is first built after layout, once the wheels hold their initial
        // items.
        timeMin.post(() -> buildDialogTitle());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The born-time switch writes its state back into config.setIgnoreTime. buildTimeDate and
        // onDateSelected read that flag to decide whether HH:mm is shown and reported.
        sbBornTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppUtils.vibrate();
                if (isChecked) {
                    config.setIgnoreTime(false);
                    findViewById(R.id.rl_hour_and_minute).setVisibility(View.VISIBLE);
                } else {
                    config.setIgnoreTime(true);
                    findViewById(R.id.rl_hour_and_minute).setVisibility(View.GONE);
                }
                buildDialogTitle();
            }
        });

        yearSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppUtils.vibrate();

                // The new state is stored before anything else, because the later update calls
                // read isHideYear.
                isHideYear = isChecked;
                if (!isInit) {// 初始化时不需要执行
                    if (isHideYear) {
                        // Before hiding the year, both calendars' positions are recorded.
                        // updateMonths and updateDays then place the wheels from these positions,
                        // and a later switch of calendar still lands on the same day.
                        if (isLunnar) {// 阴历并且隐藏年的时候需要记录新历跟老历的坐标

                            // 记住当前阴历的月日
                            // 记住得到的新历日期
                            SolarEntity solarEntity = currentLunnarToSolar();

                            lunnarMonthPosition = getCurrentMonth() - 1;
                            lunnarDayPosition = getCurrentDay() - 1;

                            solarMonthPosition = solarEntity.solarMonth - 1;
                            solarDayPosition = solarEntity.solarDay - 1;
                            // A hidden-year lunar list has no leap month. A position after the
                            // leap slot therefore moves back by one. For example, with leap month
                            // 4 and the wheel on lunar month 6 (currentMonth 7, position 6), the
                            // position becomes 5, which is month 6 in a twelve-entry list.
                            int lunnarMonth = LunarCalendar.leapMonth(currentYear);

                            // 阴历情况下，隐藏当前年份时，隐藏闰月
                            if (lunnarMonth > 0 && lunnarMonth < lunnarMonthPosition) {
                                lunnarMonthPosition = lunnarMonthPosition - 1;
                            }
                        } else {// 新历画面处理


                            // 这里必须阴历数据，根据阴历数据转化成当前的坐标值

                            LunarEntity lunnarEntity = currentSolarToLunnar();

                            lunnarMonthPosition = lunnarEntity.lunarMonth - 1;
                            lunnarDayPosition = lunnarEntity.lunarDay - 1;

                            // 再把新历数据记下
                            solarMonthPosition = getCurrentMonth() - 1;
                            solarDayPosition = getCurrentDay() - 1;
                        }
                    } else {
                        // Showing the year again in lunar mode re-inserts the leap slot, so a
                        // month after the leap month moves up by one in currentMonth.
                        if (isLunnar) {// 阴历情况下，显示月份
                            int lunnarMonth = LunarCalendar.leapMonth(currentYear);
                            currentMonth = getCurrentMonth();
                            if (lunnarMonth > 0 && lunnarMonth < currentMonth) {
                                currentMonth += 1;
                            }
                            currentDay = getCurrentDay();
                        } else {
                            currentMonth = getCurrentMonth();
                            currentDay = getCurrentDay();

                            // A hidden-year solar date may be February 29. The year is forced to a
                            // leap year so the date exists once the year wheel returns.
                            if (currentMonth == 2 && currentDay == 29) {
                                // 2 月 29 日需要落在闰年上
                                currentYear = 1992;
                                initYear();
                            }
                        }
                    }
                }

                // Both the real toggle and the isInit case end here. This refreshes wheel
                // visibility, adapters, animal, constellation and week, and then the title.
                notifyYearStatuChange();
                buildDialogTitle();
            }
        });

        yearWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Captures the month and day before the year changes, because updateMonths and
                // updateDays will replace the adapters. In lunar mode a month after the leap slot
                // is reduced to its plain lunar number.
                if (!isBackTodayTotal) {
                    currentMonth = getCurrentMonth();
                    currentDay = getCurrentDay();
                    int lunnarMonth = LunarCalendar.leapMonth(getCurrentYear());
                    if (isLunnar) {// 阴历显示年，闰月之后的月份直接-1
                        if (lunnarMonth < currentMonth && lunnarMonth > 0) {
                            currentMonth -= 1;
                        }
                    }
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!isBackTodayTotal) {
                    // Rebases the captured day by the new year's first allowed day. With getMinDay
                    // returning 1, the day is unchanged; with 5, day 10 becomes 6. The result is
                    // clamped to at least 1.
                    currentDay = currentDay - (config.getMinDay(getCurrentYear(), currentMonth, isHideYear) - 1);

                    currentYear = yearWv.getCurrentItem() + config.getLunnarMinYear();

                    // 滚动过快时，currentDay 可能小于 1
                    if (currentDay < 1) {
                        currentDay = 1;
                    }

                    // 减去1是因为,如果阴历小月，并且有闰月的情况下,引起
                    // minMonth和monthWV的CurrentItem处于不一致的状况
                    currentMonth = currentMonth - (config.getMinMonth(getCurrentYear()) - 1);
                    // 闰月，会出现负数,闰的情况下，应该取上一个月的天数
                    if (currentMonth < 1) {
                        currentMonth = 1;
                    }
                    // Both adapters are rebuilt with the restored selection, then the dependent
                    // labels are refreshed; refreshToday and setWeek run even when the today jump
                    // suppressed the recompute.
                    updateMonths(true);
                    updateDays(true);
                    setConstellation();
                    setAnimalsData();
                }
                isBackTodayTotal = false;

                refreshToday();
                setWeek();
            }
        });

        monthWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                if (!isBackTodayTotal) {
                    currentDay = getCurrentDay();
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!isBackTodayTotal) {
                    // 滚动过快时，currentDay 可能小于 1
                    if (currentDay < 1) {
                        currentDay = 1;
                    }

                    // While the year is hidden, the month position of the active calendar is saved
                    // so a rebuild of the adapters restores it.
                    if (isHideYear) {
                        if (isLunnar) {
                            lunnarMonthPosition = monthWv.getCurrentItem();
                        } else {
                            solarMonthPosition = monthWv.getCurrentItem();
                        }
                    }

                    // A new month can change the day count, so only the day adapter is rebuilt
                    // here.
                    updateDays(true);
                    setConstellation();
                    setAnimalsData();
                }
                isBackTodayTotal = false;
                refreshToday();
                setWeek();
            }
        });

        dateWv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!isBackTodayTotal) {
                    // Re-reads the day relative to the month's first allowed day and clamps it to
                    // 1, then saves the hidden-year day position for the active calendar.
                    currentDay = currentDay - (config.getMinDay(getCurrentYear(), currentMonth, isHideYear) - 1);

                    // 滚动过快时，currentDay 可能小于 1
                    if (currentDay < 1) {
                        currentDay = 1;
                    }

                    if (isHideYear) {
                        if (isLunnar) {
                            lunnarDayPosition = dateWv.getCurrentItem();
                        } else {
                            solarDayPosition = dateWv.getCurrentItem();
                        }
                    }

                }
                isBackTodayTotal = false;
                // Labels are refreshed after every day scroll, including the one triggered by the
                // today jump.
                setConstellation();
                setAnimalsData();
                setWeek();
                refreshToday();
            }
        });
    }

    public void refreshToday() {
        // Waits 150 ms and acts only when none of the three wheels is still scrolling. The today
        // flag and title therefore reflect the settled selection rather than an intermediate one.
        yearWv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!yearWv.isScrollingPerformed && !monthWv.isScrollingPerformed
                        && !dateWv.isScrollingPerformed) {
                    setDialogToday(DateUtil.isToday(getCurrentDate().getTime()));
                    buildDialogTitle();
                }
            }
        }, 150);
    }

    @Override
    protected void initData() {
        // Applies the initial hide-year state: it syncs the switch without bookkeeping and
        // refreshes the wheels.
        hideYear();
    }

    @Override
    public void setCurrentTime(long currentTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);
        // 0是一月
        currentYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get the stored 1–12 month.
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        // Positions for both calendars are seeded from the same timestamp, so hiding the year or
        // switching calendar before any scroll still has valid values.
        LunarEntity lunnarEntity = LunarSolarConverter.SolarToLunar(new SolarEntity(c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)));
        lunnarMonthPosition = lunnarEntity.lunarMonth - 1;
        lunnarDayPosition = lunnarEntity.lunarDay - 1;

        solarMonthPosition = c.get(Calendar.MONTH);
        solarDayPosition = (c.get(Calendar.DAY_OF_MONTH)) - 1;

        // Order matters: initMonth and initDay read the year and month back from the wheels set
        // just before them.
        initYear();
        initMonth();
        initDay();
        //设置是否显示阴历日期
        sbAwake.setChecked(config.isLunar());
        // The lunar switch rebuilds every wheel through the overridden update methods and then
        // refreshes the title.
        sbAwake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean freedomTime) {
                AppUtils.vibrate();

                if (freedomTime) {
                    showLunarCalendar();
                } else {
                    showGregorianCalendar();
                }
                buildDialogTitle();
            }
        });
        initHourAndMinute();
        setAnimalsData();
    }

    @Override
    protected void updateLunarCalendar() {
        // While DATE_CHANGE is set, updateMonths and updateDays use the fields written here
        // instead of the still-solar wheels. The flag is reset at the end.
        changeDateType = DATE_CHANGE;
        if (!isHideYear) {
            // 传入的年月为准
            LunarEntity lunnarEntity = currentSolarToLunnar();
            currentYear = lunnarEntity.lunarYear;
            int lunnarMonth = LunarCalendar.leapMonth(lunnarEntity.lunarYear);
            // Converts the lunar month to its wheel slot. A leap month, or a month after the
            // year's leap month, shifts up one. With leap month 4, the leap fourth month and the
            // ordinary fifth month become slots 5 and 6.
            if (lunnarEntity.isleap) {
                currentMonth = lunnarEntity.lunarMonth + 1;
            } else {
                if (lunnarMonth > 0 && lunnarEntity.lunarMonth > lunnarMonth) {
                    currentMonth = lunnarEntity.lunarMonth + 1;
                } else {
                    currentMonth = lunnarEntity.lunarMonth;
                }
            }
            currentDay = lunnarEntity.lunarDay;
        }
        // 阴历处理逻辑
        initYear();
        updateMonths(true);
        updateDays(true);
        //星座数据
        setAnimalsData();
        setConstellation();
        setWeek();
        changeDateType = NORMAL_CHANGE;
    }

    @Override
    protected void updateGregorianCalendar() {
        // The reverse of the lunar switch: with the year visible, the selected lunar date is
        // converted back to a solar date. That conversion goes through currentLunnarToSolar, so it
        // must run while the lunar month adapter is still installed.
        changeDateType = DATE_CHANGE;
        if (!isHideYear) {
            SolarEntity solarEntity = currentLunnarToSolar();
            currentYear = solarEntity.solarYear;
            currentMonth = solarEntity.solarMonth;
            currentDay = solarEntity.solarDay;
        }
        initYear();
        updateMonths(true);
        updateDays(true);
        setAnimalsData();
        setConstellation();
        setWeek();
        changeDateType = NORMAL_CHANGE;
    }

    @Override
    protected void updateTodayCalendar() {
        // Set first so the scroll listeners fired by the animated jumps below skip their
        // recomputation.
        isBackTodayTotal = true;
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        SolarEntity solarEntity = new SolarEntity(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR));
        LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
        // Positions for both calendars are refreshed from today so a hidden-year view also lands
        // on today.
        lunnarMonthPosition = lunarEntity.lunarMonth - 1;
        lunnarDayPosition = lunarEntity.lunarDay - 1;

        solarMonthPosition = c.get(Calendar.MONTH);
        solarDayPosition = c.get(Calendar.DAY_OF_MONTH) - 1;

        // In lunar mode the working fields take today's lunar year and the leap-adjusted month
        // slot, using the same rule as updateLunarCalendar.
        if (isLunnar) {
            currentYear = lunarEntity.lunarYear;
            int lunnarMonth = LunarCalendar.leapMonth(lunarEntity.lunarYear);
            if (lunarEntity.isleap) {
                currentMonth = lunarEntity.lunarMonth + 1;
            } else {
                if (lunnarMonth > 0 && lunarEntity.lunarMonth > lunnarMonth) {
                    currentMonth = lunarEntity.lunarMonth + 1;
                } else {
                    currentMonth = lunarEntity.lunarMonth;
                }
            }
            currentDay = lunarEntity.lunarDay;
        }

        // 月份列表
        if (isLunnar) {
            // The adapters are built directly from today's values here, instead of through
            // updateMonths and updateDays, which would read the old wheel positions.
            List<LunnarSolarDate> currentYearsMonth = config.getCurrentYearsMonth(lunarEntity.lunarYear, isHideYear);
            lunnarMonthAdapter = new LunnarMonthAdapter(getContext(), currentYearsMonth, "");
            monthWv.setViewAdapter(lunnarMonthAdapter);
        } else {
            int minMonth = config.getMinMonth(solarEntity.solarYear);
            int maxMonth = isHideYear ? 12 : config.getMaxMonth(solarEntity.solarYear);
            mMonthAdapter = new NumericWheelAdapter(getContext(), minMonth, maxMonth, "", "月");
            monthWv.setViewAdapter(mMonthAdapter);
        }

        // 天数列表
        if (isLunnar) {
            lunnarDayAdapter = new LunnarDayAdapter(getContext(),
                    config.getCurrentYearsMonsDay(lunarEntity.lunarYear, lunarEntity.lunarMonth, isHideYear,
                            lunarEntity.isleap), "");
            lunnarDayAdapter.setHideYear(isHideYear);
            dateWv.setViewAdapter(lunnarDayAdapter);
        } else {
            int minDay = config.getMinDay(solarEntity.solarYear, solarEntity.solarMonth, isHideYear);
            int maxDay = config.getMaxDay(solarEntity.solarYear, solarEntity.solarMonth, isHideYear);
            // With the year hidden, February always offers 29 days so a leap-day birthday can be
            // chosen.
            mDayAdapter = new NumericWheelAdapter(getContext(), minDay,
                    isHideYear && solarEntity.solarMonth == 2 ? 29 : maxDay, "", "日");
            dateWv.setViewAdapter(mDayAdapter);
        }

        initYear();
        // Month and day positions are plain currentMonth-1 and currentDay-1, which assumes the
        // lists start at month 1 and day 1.
        monthWv.setCurrentItem(currentMonth - 1, true);
        dateWv.setCurrentItem(currentDay - 1, true);
        setDialogToday(true);
    }

    private void setBirthdayTipsVisiable(boolean visiable) {
        if (isLunnar) {

            LunnarSolarDate lunnarSolarDate = new LunnarSolarDate();

            LunarEntity lunnarEntity = new LunarEntity();
            lunnarEntity.lunarYear = getCurrentYear();
            LunnarSolarDate lunar = lunnarMonthAdapter.getItem((monthWv.getCurrentItem()));

            lunnarEntity.lunarMonth = lunar.getLunnar().lunarMonth;
            lunnarEntity.lunarDay = getCurrentDay();
            lunnarEntity.isleap = lunar.getLunnar().isleap;

            lunnarSolarDate.setLunnar(lunnarEntity);

            String monthAndDay = LunarCalendar.getChinaMonthDayString(lunnarEntity.lunarMonth,
                    lunnarEntity.lunarDay);
            if (lunnarEntity.isleap) {
                monthAndDay = "闰" + monthAndDay;
            }

            String lunnarStr = lunnarEntity.lunarYear + "年" + monthAndDay;
            String gregorianStr = lunnarSolarDate.getSolar().solarYear + "年" + lunnarSolarDate.getSolar().solarMonth
                    + "月" + lunnarSolarDate.getSolar().solarDay + "日";
        } else {

            String gregorianStr = getCurrentYear() + "年" + getCurrentMonth() + "月" + getCurrentDay() + "日";

            SolarEntity solarEntity = new SolarEntity();
            solarEntity.solarYear = getCurrentYear();
            solarEntity.solarMonth = getCurrentMonth();
            solarEntity.solarDay = getCurrentDay();

            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
            String monthAndDay = LunarCalendar.getChinaMonthDayString(lunarEntity.lunarMonth, lunarEntity.lunarDay);

            if (lunarEntity.isleap) {
                monthAndDay = "闰" + monthAndDay;
            }

            String lunnarStr = lunarEntity.lunarYear + "年" + monthAndDay;
        }
    }

    private void initYear() {
        // The lower bound always comes from the solar minimum year, while the upper bound depends
        // on the calendar. The selected index is currentYear minus that same solar minimum.
        int minYear = config.getSolarMinYear();
        // XXX mYearAdapter和monthWv的adapter，需要分别考虑子类隐藏的情况
        int maxYear = isLunnar ? config.getLunnarMaxYear() : config.getSolarMaxYear();
        mYearAdapter = new NumericWheelAdapter(getContext(), minYear, maxYear, "", "年");
        yearWv.setViewAdapter(mYearAdapter);
        yearWv.setCurrentItem(currentYear - config.getSolarMinYear(), isBackTodayTotal);
    }

    private void initMonth() {
        // A today jump skips the rebuild and only repositions against the existing adapter.
        if (!isBackTodayTotal) {
            updateMonths(true);
        }
        int currentYear = getCurrentYear();

        int minMonth = config.getMinMonth(currentYear);
        setConstellation();
        // The index is the month offset from the year's first allowed month; with minimum month 1,
        // March is index 2.
        monthWv.setCurrentItem(currentMonth - minMonth, isBackTodayTotal);
    }

    private void initDay() {
        if (!isBackTodayTotal) {
            updateDays(true);
        }
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();

        // Day index is offset from the first allowed day of the month read back from the wheels.
        int minDay = config.getMinDay(currentYear, currentMonth, isHideYear);
        dateWv.setCurrentItem(currentDay - minDay, isBackTodayTotal);
        setConstellation();
        setWeek();
    }

    private void updateMonths(boolean selected) {
        // A hidden month wheel keeps its old adapter, so positions read from it stay as they were.
        if (monthWv.getVisibility() == View.GONE) {
            return;
        }

        int currentYear;
        // During a calendar switch the wheels still hold the old calendar, so the stored
        // currentYear is used instead of getCurrentYear.
        if (changeDateType == DATE_CHANGE) {
            currentYear = this.currentYear;
        } else {
            currentYear = getCurrentYear();
        }
        if (isLunnar) {
            // XXX 暂时不知道隐藏年的情况要转换吗？
            List<LunnarSolarDate> currentYearsMonth = config.getCurrentYearsMonth(currentYear, isHideYear);

            lunnarMonthAdapter = new LunnarMonthAdapter(getContext(), currentYearsMonth, "");
            monthWv.setViewAdapter(lunnarMonthAdapter);

            int itemsCount = lunnarMonthAdapter.getItemsCount();
        } else {

            int minMonth = config.getMinMonth(currentYear);
            // 根据隐藏年的条目改变拿取minMonth的值
            // 新历的小月也需要注意
            int maxMonth = isHideYear ? 12 : config.getMaxMonth(currentYear);
            mMonthAdapter = new NumericWheelAdapter(getContext(), minMonth, maxMonth, "", "月");
            monthWv.setViewAdapter(mMonthAdapter);
            int itemsCount = mMonthAdapter.getItemsCount();
        }
        // 隐藏年时按记录的坐标定位，否则按当前月定位
        if (isHideYear) {
            if (selected) {
                if (isLunnar) {// 老历的坐标值
                    monthWv.setCurrentItem(lunnarMonthPosition, isBackTodayTotal);
                } else {// 新历的坐标值
                    monthWv.setCurrentItem(solarMonthPosition, isBackTodayTotal);
                }
            }
        } else {
            if (selected) {
                if (isLunnar) {// 这样就会该年显示的阴历是正确的阴历数据了
                    // The lunar index is the leap-adjusted month slot minus the year's first lunar
                    // slot. With a first slot of 1, currentMonth 7 selects index 6.
                    monthWv.setCurrentItem(currentMonth - 1 - (config.getLunnarMinMonthIndex(this.currentYear) - 1),
                            isBackTodayTotal);
                } else {
                    monthWv.setCurrentItem(currentMonth - config.getMinMonth(this.currentYear), isBackTodayTotal);

                }
            }
        }
    }

    private void updateDays(boolean selected) {

        if (dateWv.getVisibility() == View.GONE) {
            return;
        }

        int currentYear;
        int currentMonth;
        // 改变日期类型时
        if (changeDateType == DATE_CHANGE) {
            if (isHideYear && !isLunnar) {// 必须是新历隐藏年框
                currentYear = this.currentYear;
                currentMonth = solarMonthPosition + 1;
            } else {
                currentYear = this.currentYear;
                currentMonth = this.currentMonth;
            }
        } else {
            if (isLunnar) {
                // Outside a switch, the lunar year and month slot are read from the wheels using
                // the lunar minimum offsets.
                currentYear = yearWv.getCurrentItem() + config.getLunnarMinYear();
                currentMonth = monthWv.getCurrentItem()
                        + config.getLunnarMinMonthIndex(yearWv.getCurrentItem() + config.getLunnarMinYear());
            } else {
                currentYear = getCurrentYear();
                currentMonth = getCurrentMonth();
            }
        }
        int itemsCount;
        if (isLunnar) {
            // Whether the selected entry is a leap month is read from its cached label.
            String currentMonthString = lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem());
            boolean isLeap = currentMonthString.startsWith("闰");

            // 老历的处理 需要 闰月的处理
            int lunnarMonth = LunarCalendar.leapMonth(currentYear);
            // 这里需要闰月的判断
            if (!(lunnarMonth == 0)) {
                // Turns the wheel slot back into the lunar month number. With leap month 4, slot 5
                // (the leap fourth month) becomes 4 with isLeap set, and slot 6 becomes 5.
                if (currentMonth > lunnarMonth || (currentMonth == lunnarMonth && isLeap)) {
                    currentMonth -= 1;
                }
            }

            lunnarDayAdapter = new LunnarDayAdapter(getContext(),
                    config.getCurrentYearsMonsDay(currentYear, currentMonth, isHideYear, isLeap), "");
            lunnarDayAdapter.setHideYear(isHideYear);
            dateWv.setViewAdapter(lunnarDayAdapter);

            itemsCount = lunnarDayAdapter.getItemsCount();
        } else {
            int minDay = config.getMinDay(currentYear, currentMonth, isHideYear);
            // 隐藏年的情况下，2月固定显示29天
            int maxDay = config.getMaxDay(currentYear, currentMonth, isHideYear);
            mDayAdapter = new NumericWheelAdapter(getContext(), minDay,
                    isHideYear && currentMonth == 2 ? 29 : maxDay, "", "日");
            dateWv.setViewAdapter(mDayAdapter);
            itemsCount = mDayAdapter.getItemsCount();
        }
        // 处理老历位置问题
        if (isHideYear) {
            if (selected) {
                // 老历的位置不规则
                int currentItem = isLunnar ? lunnarDayPosition : solarDayPosition;
                dateWv.setCurrentItem(currentItem, isBackTodayTotal);
            }
        } else {
            // 处理 老历itemposition的方式方法，因为阴历的天的值，现在需要参照配置而定了。

            currentDayIndex = currentDay;
            if (isLunnar) {
                currentDayIndex -= (config.getLunnarMinDayIndex(this.currentYear, this.currentMonth,
                        lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem()).contains("闰")) - 1);
            } else {
                currentDayIndex -= config.getMinDay(this.currentYear, currentMonth, false);
                if (currentDayIndex < 0) {
                    currentDayIndex = 0;
                }
            }

            // number恰好为1的情况
            if (isLunnar && currentDayIndex <= 0) {
                currentDayIndex = 1;
            }

            // 超出当前天数范围时选中最后一天
            if ((isLunnar ? currentDayIndex - 1 : currentDayIndex) >= itemsCount) {
                if (selected) {
                    dateWv.setCurrentItem(itemsCount - 1, isBackTodayTotal);
                }
            } else {
                if (selected) {
                    if (isLunnar) {
                        dateWv.setCurrentItem(currentDayIndex - 1, isBackTodayTotal);
                    } else {
                        dateWv.setCurrentItem(currentDayIndex, isBackTodayTotal);
                    }
                }
            }
        }
        setWeek();
        setConstellation();

        dateWv.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Scratch value for updateDays; it holds the computed day position between its steps.
     */
    int currentDayIndex = 0;

    /**
     * 返回当前年度
     */
    public int getCurrentYear() {
        // The year is always derived from the solar minimum, also in lunar mode, which matches how
        // initYear positions the wheel.
        return yearWv.getCurrentItem() + config.getSolarMinYear();
    }

    public int getCurrentMonth() {
        final int currentYear = getCurrentYear();
        // Month and day are rebuilt from wheel indexes plus the current lower bounds, so they
        // depend on the wheels above them being set first.
        return monthWv.getCurrentItem() + config.getMinMonth(currentYear);
    }

    public int getCurrentDay() {
        int currentYear = getCurrentYear();
        final int currentMonth = getCurrentMonth();
        return dateWv.getCurrentItem() + config.getMinDay(currentYear, currentMonth, isHideYear);
    }

    private boolean isHideYear;


    public void setHideYear(boolean hideYear) {
        // Also written back to config so the pane state survives in the shared configuration.
        this.isHideYear = hideYear;
        config.setShowHideYearPane(hideYear);
        // When hiding, a year from the inherited ymd array, if present, replaces currentYear.
        if (ymd != null && !TextUtils.isEmpty(ymd[0]) && hideYear) {
            currentYear = Integer.valueOf(ymd[0]);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(config.getCurrentTime());
        // Month and day come from config.getCurrentTime(). In lunar mode the date is converted and
        // then shifted into its leap-aware slot.
        if (isLunnar) {
            SolarEntity solarEntity = new SolarEntity();
            solarEntity.solarYear = c.get(Calendar.YEAR);
            solarEntity.solarMonth = c.get(Calendar.MONTH) + 1;
            solarEntity.solarDay = c.get(Calendar.DAY_OF_MONTH);

            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);

            int lunarMonth = LunarCalendar.leapMonth(lunarEntity.lunarYear);
            if ((lunarMonth < lunarEntity.lunarMonth && lunarMonth > 0) || lunarEntity.isleap) {
                currentMonth = lunarEntity.lunarMonth + 1;
            } else {
                currentMonth = lunarEntity.lunarMonth;
            }

            currentDay = lunarEntity.lunarDay;
        } else {
            currentMonth = c.get(Calendar.MONTH) + 1;
            currentDay = c.get(Calendar.DAY_OF_MONTH);
        }
        yearWv.setCurrentItem(currentYear - config.getSolarMinYear());

        // hideYear already refreshes the adapters; the following calls reposition them once more
        // from the fields set here.
        hideYear();
        updateMonths(true);
        updateDays(true);
    }

    private void hideYear() {

        // The switch is set while isInit is true, so a listener call triggered by it skips the
        // position bookkeeping. Visibility and adapters are then refreshed explicitly.
        isInit = true;
        yearSelector.setChecked(isHideYear);
        isInit = false;

        notifyYearStatuChange();

    }

    private void notifyYearStatuChange() {
        if (isHideYear) {
            // Year wheel visibility follows the flag. The month and day rebuild afterwards picks
            // the fixed hidden-year lists or the year-bound lists.
            yearWv.setVisibility(View.GONE);
        } else {
            yearWv.setVisibility(View.VISIBLE);
        }

        updateMonths(true);
        updateDays(true);

        // 更新星座问题
        setAnimalsData();
        setConstellation();
        setWeek();
    }

    private WheelView timeHour;
    private WheelView timeMin;
    private SwitchButton sbBornTime;
    private String[] arraysHour;
    private String[] arraysMin;
    private TextView tvAncientTime;
    private int maxHour;
    private int maxMin;
    /**
     * Lower bounds for the notify-mode hour and minute lists; the labels are these values plus the
     * wheel index.
     */
    private int timeMinHour;// 最小时条件下的时
    private int timeMinMin;// 最小时条件下的分
    private AbstractWheelTextAdapter hourAdapter;
    private AbstractWheelTextAdapter minAdapter;

    private void setAnimalsData() {// 生肖

        // The zodiac animal is shown only with a visible year and when enabled in config.
        if (isHideYear || !config.isShowAnimals()) {
            animalsTv.setVisibility(View.GONE);
        } else {
            animalsTv.setVisibility(View.VISIBLE);
            int currentYear = getCurrentYear();
            if (isLunnar) {
                animalsTv.setText("属" + LunarCalendar.animalsYear(currentYear));
            } else {
                SolarEntity solarEntity = new SolarEntity();
                solarEntity.solarYear = currentYear;
                solarEntity.solarMonth = getCurrentMonth();
                solarEntity.solarDay = getCurrentDay();
                // A solar date is first converted to lunar, and the animal comes from the first
                // element of the result. A January date before the lunar new year therefore gets
                // the previous lunar year's animal.
                int[] lunnar = LunarUtil.solarToLunar(currentYear, getCurrentMonth(), getCurrentDay());
                animalsTv.setText("属" + ChinaDateUtil.getShengxiao(lunnar[0]));
            }
        }
    }

    /**
     * 设置白羊座等
     */
    private void setConstellation() {
        // Hidden only for a hidden-year lunar date or when disabled in config, because a lunar
        // month and day cannot be turned into a solar date without a year.
        if ((!isHideYear || !isLunnar) && config.isShowConstellation()) {
            constellationTv.setVisibility(View.VISIBLE);
        } else {
            constellationTv.setVisibility(View.GONE);
            return;
        }

        String constellation;
        if (!isLunnar) {
            constellation = getConstellation(getCurrentMonth(), getCurrentDay());
        } else {
            // The lunar date is built from the month adapter's entry and is converted to solar
            // first, because the sign depends on the solar month and day.
            LunarEntity lunarEntity = new LunarEntity();
            lunarEntity.lunarYear = getCurrentYear();
            LunnarSolarDate lunar = lunnarMonthAdapter.getItem(monthWv.getCurrentItem());
            lunarEntity.lunarMonth = lunar.getLunnar().lunarMonth;
            lunarEntity.lunarDay = getCurrentDay();
            lunarEntity.isleap = lunar.getLunnar().isleap;

            SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(lunarEntity);

            constellation = getConstellation(solarEntity.solarMonth, solarEntity.solarDay);
        }
        constellationTv.setText(constellation);
    }

    private static String getConstellation(int month, int day) {
        // Requires month between 1 and 12. For example, March 20 reads dayArr[2] = 21; since 20 <
        // 21 it returns index 2, and March 21 returns index 3.
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * 周几
     */
    private void setWeek() {
        // The weekday needs a full date, so it is hidden with the year.
        if (isHideYear || !config.isShowWeek()) {
            weekTv.setVisibility(View.GONE);
        } else {
            weekTv.setVisibility(View.VISIBLE);
            Calendar c2 = Calendar.getInstance();

            int currentYear;
            int currentMonth;
            int currentDay;

            if (isLunnar) {
                SolarEntity solarEntity = currentLunnarToSolar();
                currentYear = solarEntity.solarYear;
                currentMonth = solarEntity.solarMonth;
                currentDay = solarEntity.solarDay;
            } else {
                currentYear = getCurrentYear();
                currentMonth = getCurrentMonth();
                currentDay = getCurrentDay();
            }
            // Calendar months are zero-based. DAY_OF_WEEK yields 1 (Sunday) to 7 and is used as
            // the index, so WEEK must have entries up to index 7.
            c2.set(Calendar.YEAR, currentYear);
            c2.set(Calendar.MONTH, currentMonth - 1);
            c2.set(Calendar.DAY_OF_MONTH, currentDay);

            weekTv.setText(LunarCalendar.WEEK[c2.get(Calendar.DAY_OF_WEEK)]);
        }

    }

    /**
     * 当前新历日期转成阴历
     */
    private LunarEntity currentSolarToLunnar() {
        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = getCurrentYear();
        solarEntity.solarMonth = getCurrentMonth();
        solarEntity.solarDay = getCurrentDay();

        LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
        return lunarEntity;
    }

    private SolarEntity currentLunnarToSolar() {
        LunarEntity lunnarEntity = new LunarEntity();
        // Uses the stored currentYear, not the wheel, so this also works during a calendar switch
        // before the year wheel is reset.
        lunnarEntity.lunarYear = this.currentYear;
        LunnarSolarDate lunar = lunnarMonthAdapter.getItem((monthWv.getCurrentItem()));

        lunnarEntity.lunarMonth = lunar.getLunnar().lunarMonth;
        int lunnarMonth = lunar.getLunnar().lunarMonth;
        int leapMonth = LunarCalendar.leapMonth(lunnarEntity.lunarYear);
        // The plain lunar month is turned back into its wheel slot to query the first allowed day;
        // a month after the leap month moves up by one.
        if (leapMonth > 0) {
            if (lunnarEntity.lunarMonth > leapMonth) {
                lunnarMonth += 1;
            }
        }

        // 这里获得值是index，所以不用手动index+1
        lunnarEntity.lunarDay = dateWv.getCurrentItem()
                + config.getLunnarMinDayIndex(this.currentYear, lunnarMonth,
                lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem()).contains("闰"));
        lunnarEntity.isleap = lunar.getLunnar().isleap;
        SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(lunnarEntity);
        return solarEntity;
    }

    @Override
    protected void onDateSelected() {
        Date currentDate = buildTimeDate();
        // Sends the date together with the calendar, hidden-year and ignore-time flags. A null
        // listener is allowed.
        if (listener != null) {
            listener.onDateSetBirthday(currentDate, isLunnar, isHideYear, config.isIgnoreTime());
        }
    }

    @Override
    protected void onDateCancel() {
    }

    /**
     * Same date assembly as buildTimeDate but without the wheel hour and minute. refreshToday
     * compares its result against today.
     */
    private Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int currentYear;
        int currentMonth;
        int currentDay;

        if (isLunnar) {
            SolarEntity solarEntity = currentLunnarToSolar();
            currentYear = solarEntity.solarYear;
            currentMonth = solarEntity.solarMonth;
            currentDay = solarEntity.solarDay;
        } else {
            currentYear = getCurrentYear();
            currentMonth = getCurrentMonth();
            if (config.isShowDay()) {
                currentDay = getCurrentDay();
            } else {
                currentDay = 1;//不显示天，就当成1号
            }
        }
        // A hidden-year February 29 is placed in a leap year. Without that, the default lenient
        // Calendar would roll it into March 1.
        c.set(Calendar.YEAR, currentMonth == 2 && currentDay == 29 && isHideYear ? 1992 : currentYear);
        c.set(Calendar.MONTH, currentMonth - 1);
        c.set(Calendar.DAY_OF_MONTH, currentDay);

        return c.getTime();
    }

    private void buildDialogTitle() {
        Date time = buildTimeDate();
        String format = null;
        // The title format depends on calendar and year visibility. A visible lunar year uses the
        // lunar formatter; the other cases pick DateUtil variants with or without the year.
        if (isHideYear) {
            if (isLunnar) {
                format = DateUtil.getDate(time.getTime(), true, false);
            } else {
                format = DateUtil.getDate(time.getTime(), false, false);
            }
        } else {
            if (isLunnar) {
                format = LunarUtil.getLunarDate(time.getTime(), true);
            } else {
                format = DateUtil.getDate(time.getTime(), false, true);
            }
        }

        // HH:mm is appended only while time is not ignored.
        if (!config.isIgnoreTime()) {
            format += " " + DateUtil.timeStampToString(time.getTime(), "HH:mm");
        }

        setDialogTitle(format);
    }

    private Date buildTimeDate() {
        // Fields not set here (seconds, milliseconds) keep the values of the moment
        // Calendar.getInstance was called.
        Calendar c = Calendar.getInstance();
        int currentYear;
        int currentMonth;
        int currentDay;

        if (isLunnar) {
            SolarEntity solarEntity = currentLunnarToSolar();
            currentYear = solarEntity.solarYear;
            currentMonth = solarEntity.solarMonth;
            currentDay = solarEntity.solarDay;
        } else {
            currentYear = getCurrentYear();
            currentMonth = getCurrentMonth();
            if (config.isShowDay()) {
                currentDay = getCurrentDay();
            } else {
                currentDay = 1;//不显示天，就当成1号
            }
        }

        c.set(Calendar.YEAR, currentMonth == 2 && currentDay == 29 && isHideYear ? 1992 : currentYear);
        c.set(Calendar.MONTH, currentMonth - 1);
        c.set(Calendar.DAY_OF_MONTH, currentDay);
        // The hour and minute wheel indexes are used directly as hour and minute values.
        c.set(Calendar.HOUR_OF_DAY, timeHour.getCurrentItem());
        c.set(Calendar.MINUTE, timeMin.getCurrentItem());

        // With the hide-year selector shown, the date is returned as built. Otherwise it is capped
        // at config.getMaxTimeMillis when that is positive. For example, a cap of now and a chosen
        // date of tomorrow returns now.
        if (config.isShowHideYearSelector()) {
            Date date = new Date(c.getTime().getTime());
            return date;
        } else {

            long maxTimeMillis = config.getMaxTimeMillis();
            Date birth = c.getTime();

            if (maxTimeMillis > 0) {
                maxTimeMillis = Math.min(maxTimeMillis, birth.getTime());
            } else {
                maxTimeMillis = birth.getTime();
            }

            Date date = new Date(maxTimeMillis);
            return date;
        }
    }

    /**
     * 设置生日提示
     *
     * @param doubleBirthday
     */
    public void setDoubleBirthday(boolean doubleBirthday) {
        // Passes the flag to setBirthdayTipsVisiable, which builds lunar and solar date strings
        // for the current selection.
        setBirthdayTipsVisiable(doubleBirthday);
    }

    @Override
    public void setYmd(String originYear, String lunarMonth, String lunarDay) {
        super.setYmd(originYear, lunarMonth, lunarDay);
        // The lunar month and day are stored as zero-based positions only when all three strings
        // are non-empty. Non-numeric text makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(originYear) && !TextUtils.isEmpty(lunarMonth) && !TextUtils.isEmpty(lunarDay)) {
            lunnarMonthPosition = Integer.valueOf(lunarMonth) - 1;
            lunnarDayPosition = Integer.valueOf(lunarDay) - 1;
        }
    }

    @Override
    public int getContent() {
        // Layout inflated by the base dialog; it must contain every view ID looked up in initView
        // and initHourAndMinute.
        return R.layout.dialog_selected_born_date_week;
    }
}
