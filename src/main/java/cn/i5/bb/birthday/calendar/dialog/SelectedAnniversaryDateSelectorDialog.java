/*
 * Shows a date picker dialog with year, month and day wheels that switches between Gregorian and
 * lunar calendars and can hide the year for recurring anniversaries. Each wheel's scroll listener
 * reads the selection back through getCurrentYear, getCurrentMonth and getCurrentDay. It then
 * rebuilds the dependent month and day adapters with updateMonths and updateDays, and refreshes
 * the zodiac, constellation, weekday, today flag and title. The fields currentYear, currentMonth
 * and currentDay carry the intended date across adapter rebuilds, while four position fields
 * remember wheel indices for hidden-year mode. On confirm, a Gregorian Date plus the calendar,
 * hidden-year and double-birthday flags go to the listener.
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
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Wheel picker specialised for anniversaries: adds a hide-year switch and a double-birthday switch
 * on top of the base dialog's lunar/Gregorian switch, confirm and today actions.
 */
public class SelectedAnniversaryDateSelectorDialog extends BaseLunnarSolarDialog {

    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dateWv;
    private LunnarDayAdapter lunnarDayAdapter;
    private LunnarMonthAdapter lunnarMonthAdapter;
    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;
    private NumericWheelAdapter mDayAdapter;
    private TextView animalsTv;
    private TextView constellationTv;
    private TextView weekTv;
    /**
     * In lunar mode currentMonth is a wheel slot number that counts a leap month as its own slot,
     * so every month after the leap month is one higher than its lunar number; in Gregorian mode
     * it is the plain month number.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * 是否是今天
     */
    private boolean isBackTodayTotal=false;
    /**
     * Zero-based wheel indices used only in hidden-year mode, where updateMonths and updateDays
     * select them directly. Each is -1 until setCurrentTime, updateTodayCalendar, setYmd or the
     * hide-year switch fills it.
     */
    private int solarMonthPosition=-1;
    private int solarDayPosition=-1;
    private int lunnarMonthPosition=-1;
    private int lunnarDayPosition=-1;
    /**
     * yearSelector toggles hidden-year mode; birthdaySelector toggles the text that shows the date
     * in both calendars.
     */
    private SwitchButton yearSelector,birthdaySelector;
    private LinearLayout birthdayLl;
    private View birthLine;
    private TextView birthdayTv;
    /**
     * Scratch value written only by updateDays, holding the target day index before it is clamped
     * to the day list's length.
     */
    int currentDayIndex = 0;
    private boolean isHideYear;
    /**
     * True only while hideYear sets the switch from code, so the switch listener updates
     * isHideYear and visibility without recomputing positions from the wheels.
     */
    private boolean isInit;
    /**
     * changeDateType is DATE_CHANGE only while updateLunarCalendar or updateGregorianCalendar
     * runs. In that window updateMonths and updateDays take the year and month from the fields
     * instead of the wheels, whose adapters still describe the previous calendar.
     */
    private static final int NORMAL_CHANGE = 0;
    private static final int DATE_CHANGE = 1;
    private int changeDateType;
    public SelectedAnniversaryDateSelectorDialog(Context context , LunnarSolarConfig config,
                                                 OnLunarDateSetListener onCalendarListener) {
        super(context , config, onCalendarListener);
    }
    /**
     * Binds the views and applies config visibility. When the hide-year row is not shown,
     * isHideYear keeps its default of false. Month and day wheels wrap around. With isOnlyShowYear
     * the month wheel and day layout are gone, and updateMonths and updateDays then return at
     * once.
     */
    @Override
    protected void initView() {
        super.initView();
        LinearLayout doubleLayout= findViewById(R.id.year_and_birthday);
        yearSelector= findViewById(R.id.sb_isShowYear);
        birthdaySelector= findViewById(R.id.sb_isBirthday);
        birthdayLl= findViewById(R.id.rlayout_isDoubleBirthday);
        birthLine= findViewById(R.id.option_line);
        birthdayTv = findViewById(R.id.tv_birthday);
        if(config.isShowHideYearSelector()){
            doubleLayout.setVisibility(View.VISIBLE);
            isHideYear = config.isShowHideYearPane();
        }else{
            doubleLayout.setVisibility(View.GONE);
        }
        yearWv  = findViewById(R.id.year);
        monthWv = findViewById(R.id.month);
        dateWv = findViewById(R.id.day);
        animalsTv = findViewById(R.id.tv_animals);
        constellationTv = findViewById(R.id.tv_constellation);
        weekTv = findViewById(R.id.week);

        monthWv.setCyclic(true);
        dateWv.setCyclic(true);

        LinearLayout dayllayout = findViewById(R.id.day_layout);
        if(config.isOnlyShowYear()){
            dayllayout.setVisibility(View.GONE);
            monthWv.setVisibility(View.GONE);
        }else{
            monthWv.setVisibility(View.VISIBLE);
            if(config.isShowDay()){
                dayllayout.setVisibility(View.VISIBLE);
            }else{
                dayllayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Turning hide-year on records the selection as month and day positions in both calendars,
        // so either calendar can later select them without a year. Turning it off converts the
        // wheel selection back into currentMonth and currentDay.
        yearSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppUtils.vibrate();
                isHideYear = b;

                if(!isInit){
                    //let`s reset calendar date
                    if(isHideYear){
                        if(isLunnar){
                            SolarEntity dateDate = currentLunnarToSolar();
                            // The lunar position drops the leap slot when the leap month lies
                            // before it. For example, with leap month 4, a minimum month of 1 and
                            // the wheel on item 6, getCurrentMonth gives 7, so the position starts
                            // at 6 and becomes 5.
                            lunnarMonthPosition = getCurrentMonth() - 1;
                            lunnarDayPosition = getCurrentDay() - 1;
                            solarMonthPosition = dateDate.solarMonth - 1;
                            solarDayPosition = dateDate.solarDay - 1;
                            int leapMonth = LunarCalendar.leapMonth(currentYear);
                            if (leapMonth > 0 && leapMonth < lunnarMonthPosition) {
                                lunnarMonthPosition = lunnarMonthPosition - 1;
                            }
                        }else{
                            LunarEntity lunnarDate = currentSolarToLunnar();
                            lunnarMonthPosition = lunnarDate.lunarMonth - 1;
                            lunnarDayPosition = lunnarDate.lunarDay - 1;
                            solarMonthPosition = getCurrentMonth() - 1;
                            solarDayPosition = getCurrentDay() - 1;
                        }
                    }else{
                        if(isLunnar){
                            // Pushes the lunar month past the leap month up by one, matching the
                            // slot numbering used while the year is visible.
                            int leapMonth = LunarCalendar.leapMonth(currentYear);
                            currentMonth = getCurrentMonth();
                            if (leapMonth > 0 && leapMonth < currentMonth) {
                                currentMonth = currentMonth + 1;
                            }
                            currentDay = getCurrentDay();
                        }else{
                            currentMonth = getCurrentMonth();
                            currentDay = getCurrentDay();

                            // A Gregorian February 29 resets currentYear to a fixed year and
                            // rebuilds the year wheel before visibility and lists are refreshed.
                            if (currentMonth == 2 && currentDay == 29) {
                                currentYear = 1992;
                                initYear();
                            }
                        }
                    }
                }
                // Also runs during the change made from hideYear, so view visibility and lists
                // follow the switch in every case.
                notifyYearStatuChange();
            }
        });

        birthdaySelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppUtils.vibrate();
                setBirthdayTipsVisiable(b);
            }
        });

        // Month and day are captured before the year changes, because the month and day lists
        // depend on the year and are rebuilt when scrolling ends.
        yearWv.addScrollingListener(new OnWheelScrollListener(){
            @Override
            public void onScrollingStarted(WheelView wheel) {
                if (!isBackTodayTotal) {// 当前不是回到今天状态
                    currentMonth = getCurrentMonth(); // 当前月
                    currentDay = getCurrentDay(); // 当前日
                    int leapMonth = LunarCalendar.leapMonth(getCurrentYear());
                    // Turns a lunar slot number back into the lunar month by dropping the leap
                    // slot when it lies before the month.
                    if (isLunnar && leapMonth < currentMonth && leapMonth > 0) {
                        currentMonth = currentMonth - 1;
                    }
                }

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!isBackTodayTotal) {// 当前不是回到今天状态

                    // Re-expresses the day relative to the minimum day for that month, plus one;
                    // with a minimum of 1 it is unchanged, and day 15 with a minimum of 5 becomes
                    // 11.
                    currentDay = currentDay - config.getMinDay(getCurrentYear(), currentMonth, isHideYear) + 1;

                    // currentYear is read from the wheel only after the day adjustment, using the
                    // lunar minimum year as the base.
                    currentYear = yearWv.getCurrentItem() + config.getLunnarMinYear();

                    if (currentDay < 1) {
                        currentDay = 1;
                    }
                    currentMonth = currentMonth - config.getMinMonth(getCurrentYear()) + 1;
                    if (currentMonth < 1) {
                        currentMonth = 1;
                    }
                    // Months are rebuilt before days because updateDays reads the month wheel and,
                    // in lunar mode, the leap marker in the month adapter's labels.
                    updateMonths(true);
                    updateDays(true);

                    setConstellation();
                    setAnimalsData();

                }
                // Cleared whether or not the block ran, so a jump to today suppresses
                // recomputation only until the first finished scroll on this wheel.
                isBackTodayTotal = false;
                refreshToday();
                setWeek();
                buildDialogTitle();
            }

        });
        // A month change keeps the day number chosen before the scroll, and updateDays moves it to
        // the new list's last item if it runs past the end.
        monthWv.addScrollingListener(new OnWheelScrollListener(){
            @Override
            public void onScrollingStarted(WheelView wheel) {
                if(!isBackTodayTotal){
                    currentDay = getCurrentDay(); // 当前日
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if(!isBackTodayTotal){
                    if (currentDay < 1) {
                        currentDay = 1;
                    }
                    // In hidden-year mode only the active calendar's remembered month index is
                    // updated; the other calendar keeps its old index.
                    if(isHideYear){
                        if(isLunnar){
                            lunnarMonthPosition = monthWv.getCurrentItem();
                        }else{
                            solarMonthPosition = monthWv.getCurrentItem();
                        }
                    }
                    updateDays(true);
                    setConstellation();
                    setAnimalsData();
                }
                isBackTodayTotal = false;
                refreshToday();
                setWeek();
                buildDialogTitle();
            }
        });
        // A day change rebuilds no list; it only recomputes the day and refreshes the labels, the
        // birthday text, the today flag and the title.
        dateWv.addScrollingListener(new OnWheelScrollListener(){
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
            @Override
            public void onScrollingFinished(WheelView wheel) {
                if(!isBackTodayTotal){
                    // Same re-expression against the minimum day as in the year listener, clamped
                    // so the day never drops below 1.
                    currentDay = currentDay - config.getMinDay(getCurrentYear(), currentMonth, isHideYear) + 1 ;
                    if (currentDay < 1) {
                        currentDay = 1;
                    }
                    if(isHideYear){
                        if(isLunnar){
                            lunnarDayPosition = dateWv.getCurrentItem();
                        }else{
                            solarDayPosition = dateWv.getCurrentItem();
                        }
                    }
                }
                isBackTodayTotal = false;
                setConstellation();
                setAnimalsData();
                setWeek();
                setBirthdayTipsVisiable(birthdaySelector.isChecked());
                refreshToday();
                buildDialogTitle();
            }
        });
    }

    /**
     * Waits 150 ms and gives up while any wheel is still scrolling. Every scroll completion
     * schedules its own check, so the today flag is set from a selection that has settled.
     */
    public void refreshToday() {
        yearWv.postDelayed(new Runnable() {

            @Override
            //判断是否滚动停止
            public void run() {
                if (yearWv.isScrollingPerformed 
                		|| monthWv.isScrollingPerformed 
                		|| dateWv.isScrollingPerformed) {
                    return;
                }
                setDialogToday(DateUtil.isToday(getCurrentDate().getTime()));
            }
        }, 150);
    }


    @Override
    protected void initData() {
        // Only syncs the hide-year switch and the lists; setCurrentTime supplies the selected
        // date.
        hideYear();
    }

    @Override
    public void setCurrentTime(long currentTime) {
        // Seeds the selection from a timestamp. The fields hold the Gregorian date, and the
        // position fields hold both lunar and Gregorian month and day indices. The year, month and
        // day wheels are then built in that order, because each reads the wheel built before it.
        Calendar c;
        c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);

        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DATE);

        // SolarEntity's constructor takes day, month and year, in that order.
        SolarEntity solarDate = new SolarEntity(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));

        LunarEntity lunnarDate = LunarSolarConverter.SolarToLunar(solarDate);
        lunnarMonthPosition = lunnarDate.lunarMonth - 1;
        lunnarDayPosition = lunnarDate.lunarDay - 1;

        solarMonthPosition = c.get(Calendar.MONTH);
        solarDayPosition = c.get(Calendar.DAY_OF_MONTH) - 1;

        initYear();
        initMonth();
        initDay();

        // setChecked runs before this listener is attached, so the listener does not react to the
        // initial state.
        sbAwake.setChecked(config.isLunar());
        sbAwake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppUtils.vibrate();
            if (isChecked) {
                showLunarCalendar();
            } else {
                showGregorianCalendar();
            }
            buildDialogTitle();
        });
        // Posted so the today check and title run after the current setup has finished.
        yearWv.post(() -> {
            refreshToday();
            buildDialogTitle();
        });

    }

    @Override
    protected void updateLunarCalendar(){
        // Converts the selected Gregorian date to lunar and stores it in slot numbering. With leap
        // month 4, lunar month 6 gives currentMonth 7, and the leap fourth month itself gives 5.
        // With the year hidden the fields are left alone, and the remembered positions drive the
        // selection.
        changeDateType = DATE_CHANGE;
        //已经隐藏了年份时不做处理
        if(!isHideYear){
            LunarEntity dateDate = currentSolarToLunnar();

            currentYear = dateDate.lunarYear;

            int leapMonth = LunarCalendar.leapMonth(currentYear);

            if(dateDate.isleap){
                //此时农历是闰月
                currentMonth = dateDate.lunarMonth + 1;
            }else if(leapMonth > 0 && dateDate.lunarMonth > leapMonth){
                currentMonth = dateDate.lunarMonth + 1;
            }else{
                currentMonth = dateDate.lunarMonth;
            }
            currentDay = dateDate.lunarDay;
        }
        // Year, months and days are rebuilt in that order while changeDateType is DATE_CHANGE, so
        // the lists come from the fields just set.
        initYear();
        updateMonths(true);
        updateDays(true);

        setAnimalsData();
        setConstellation();
        setWeek();
        changeDateType = NORMAL_CHANGE;
    }

    @Override
    protected void updateGregorianCalendar(){
        // Converts the lunar selection to Gregorian. currentLunnarToSolar reads the lunar month
        // adapter, so it must run before updateMonths replaces that adapter.
        changeDateType = DATE_CHANGE;
        //已经隐藏了年份时不做处理
        if(!isHideYear){
            SolarEntity dateDate = currentLunnarToSolar();

            currentYear = dateDate.solarYear;
            currentMonth = dateDate.solarMonth;
            currentDay = dateDate.solarDay;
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
    protected void updateTodayCalendar(){
        // Jumps to today. Sets the fields and every remembered position from the system date,
        // builds today's month and day adapters directly instead of through updateMonths and
        // updateDays, selects with animation, and marks the dialog as today without waiting for
        // refreshToday.
        isBackTodayTotal=true;

        Calendar c;
        c = Calendar.getInstance();

        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DATE);

        SolarEntity solarDate = new SolarEntity(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));

        LunarEntity lunnarDate = LunarSolarConverter.SolarToLunar(solarDate);

        lunnarMonthPosition = lunnarDate.lunarMonth - 1;
        lunnarDayPosition = lunnarDate.lunarDay - 1;

        solarMonthPosition = c.get(Calendar.MONTH);
        solarDayPosition = c.get(Calendar.DAY_OF_MONTH) - 1;

        if(isLunnar){
            // Lunar mode switches the fields to the lunar year and to the slot-numbered month, as
            // in updateLunarCalendar.
            currentYear = lunnarDate.lunarYear;

            int leapMonth = LunarCalendar.leapMonth(currentYear);

            if(lunnarDate.isleap){
                //此时农历是闰月
                currentMonth = lunnarDate.lunarMonth + 1;
            }else if(leapMonth > 0 && lunnarDate.lunarMonth > leapMonth){
                currentMonth = lunnarDate.lunarMonth + 1;
            }else{
                currentMonth = lunnarDate.lunarMonth;
            }
            currentDay = lunnarDate.lunarDay;
        }

        if(isLunnar){
            List<LunnarSolarDate> daylist = config.getCurrentYearsMonth(lunnarDate.lunarYear, isHideYear);
            lunnarMonthAdapter = new LunnarMonthAdapter(getContext(),daylist , "");
            monthWv.setViewAdapter(lunnarMonthAdapter);
        }else{
            int minMonth = config.getMinMonth(solarDate.solarYear);
            // With the year hidden, all twelve months are offered whatever the configured maximum.
            int maxMonth = isHideYear?12:config.getMaxMonth(solarDate.solarYear);
            mMonthAdapter = new NumericWheelAdapter(getContext(),minMonth, maxMonth ,"", "月");

            monthWv.setViewAdapter(mMonthAdapter);
        }


        if(isLunnar){
            int month = lunnarDate.lunarMonth;
            // The day list is built from the plain lunar month and the leap flag, not from the
            // slot number.
            List<LunnarSolarDate> daylist = config.getCurrentYearsMonsDay(lunnarDate.lunarYear,month, isHideYear, lunnarDate.isleap);
            lunnarDayAdapter = new LunnarDayAdapter(getContext(),daylist , "");
            lunnarDayAdapter.setHideYear(isHideYear);
            dateWv.setViewAdapter(lunnarDayAdapter);
        }else{
            int minDay = config.getMinDay(solarDate.solarYear, solarDate.solarMonth, isHideYear);
            int maxDay = config.getMaxDay(solarDate.solarYear, solarDate.solarMonth, isHideYear);
            // With the year hidden, February always offers 29 days.
            if(isHideYear && solarDate.solarMonth == 2){
                maxDay = 29;
            }
            mDayAdapter = new NumericWheelAdapter(getContext(),minDay, maxDay, "","日");
            dateWv.setViewAdapter(mDayAdapter);
        }
        initYear();
        // Items are chosen as the slot month and day minus one, counted from the start of the
        // lists just built.
        monthWv.setCurrentItem(currentMonth -1  , true);
        dateWv.setCurrentItem(currentDay -1  , true);

        setDialogToday(true);
    }


    /**
     * 初始化当前年
     */
    private void initYear() {
        // The list runs from the Gregorian minimum to the active calendar's maximum, and
        // currentYear is selected as an offset from that same minimum; a minimum of 1900 and year
        // 2000 select item 100.
        int minYear = config.getSolarMinYear();
        int maxYear = isLunnar? config.getLunnarMaxYear(): config.getSolarMaxYear();
        mYearAdapter = new NumericWheelAdapter(getContext(),minYear, maxYear ,"", "年");

        yearWv.setViewAdapter(mYearAdapter);
        yearWv.setCurrentItem(currentYear - config.getSolarMinYear(), isBackTodayTotal);
    }

    /**
     * 初始化当前月
     */
    private void initMonth() {
        // Outside a today jump the month list is rebuilt first. The wheel is then set to
        // currentMonth minus the year's minimum month, so month 5 with a minimum of 1 lands on
        // item 4.
        if(!isBackTodayTotal){
            updateMonths(true);
        }
        int currentYear = getCurrentYear();
        int minMonth = config.getMinMonth(currentYear);
        setConstellation();
        monthWv.setCurrentItem(currentMonth  - minMonth , isBackTodayTotal);
    }

    /**
     * 初始化当前日
     */
    private void initDay(){
        // Outside a today jump the day list is rebuilt first. Day 20 with a minimum day of 1 then
        // selects item 19.
        if(!isBackTodayTotal){
            updateDays(true);
        }
        int currentYear= getCurrentYear();
        int currentMonth = getCurrentMonth();
        int minDay = config.getMinDay(currentYear, currentMonth, isHideYear);
        dateWv.setCurrentItem(currentDay-minDay , isBackTodayTotal);
        setConstellation();
        setWeek();
    }

    /**
     * 更新月
     * @param isSelect
     */
    private void updateMonths(boolean isSelect){
        // Rebuilds the month adapter for the year and calendar, then optionally selects a month.
        // In hidden-year mode it selects the remembered position; otherwise it selects
        // currentMonth offset by the minimum, so lunar slot 7 with a minimum index of 1 selects
        // item 6.
        if(monthWv.getVisibility() == View.GONE){
            return;
        }
        int year;
        // During a calendar switch the wheel still shows the old calendar's year, so currentYear
        // is used instead.
        if(changeDateType == DATE_CHANGE){
            year = currentYear;
        }else{
            year = getCurrentYear();
        }
        if(isLunnar){
            List<LunnarSolarDate> daylist = config.getCurrentYearsMonth(year, isHideYear);
            lunnarMonthAdapter = new LunnarMonthAdapter(getContext(),daylist , "");
            monthWv.setViewAdapter(lunnarMonthAdapter);
            lunnarMonthAdapter.getItemsCount();
        }else{
            int minMonth = config.getMinMonth(year);
            // Hidden-year Gregorian lists always reach December.
            int maxMonth = isHideYear?12:config.getMaxMonth(year);

            mMonthAdapter = new NumericWheelAdapter(getContext(),minMonth, maxMonth ,"", "月");

            monthWv.setViewAdapter(mMonthAdapter);
            mMonthAdapter.getItemsCount();
        }

        if(isHideYear){
            if(isSelect){
                if(isLunnar){
                    monthWv.setCurrentItem(lunnarMonthPosition, isBackTodayTotal);
                }else{
                    monthWv.setCurrentItem(solarMonthPosition, isBackTodayTotal);
                }
            }
        }else{
            if(isSelect){
                if(isLunnar){
                    monthWv.setCurrentItem(currentMonth -1 - (config.getLunnarMinMonthIndex(currentYear)-1), isBackTodayTotal);
                }else{
                    monthWv.setCurrentItem(currentMonth - config.getMinMonth(currentYear), isBackTodayTotal);
                }
            }
        }
    }

    private void updateDays(boolean isSelect) {
        // Rebuilds the day list for the chosen month, selects a day, then refreshes the labels.
        // Does nothing when the day or month wheel is gone.
        if(dateWv.getVisibility() == View.GONE || monthWv.getVisibility() == View.GONE){
            return;
        }

        boolean isLeapMonth = false;

        int year, month;
        if(changeDateType == DATE_CHANGE){
            // During a calendar switch into Gregorian hidden-year mode, the month is the
            // remembered Gregorian position plus one.
            if(isHideYear && !isLunnar){
                year = currentYear;
                month = solarMonthPosition + 1;
            }else{
                year = currentYear;
                month = currentMonth;
            }
        }else{
            if(isLunnar){
                // Lunar month numbers come from the wheel index plus the lunar minimum month index
                // for the wheel's year, which gives a slot number.
                year = yearWv.getCurrentItem() + config.getLunnarMinYear();
                month = monthWv.getCurrentItem() + config.getLunnarMinMonthIndex(yearWv.getCurrentItem() + config.getLunnarMinYear());
            }else{
                year = getCurrentYear();
                month = getCurrentMonth();
            }
        }
        if(isLunnar){
            // The leap flag is read from the selected month's label, which starts with 闰 for a
            // leap month.
            isLeapMonth = lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem()).startsWith("闰");

            int leapMonth = LunarCalendar.leapMonth(year);
            // Turns a slot number back into the lunar month, so with leap month 4, slot 7 becomes
            // month 6.
            if(leapMonth != 0 && (month > leapMonth || (month == leapMonth && isLeapMonth))){
                month = month - 1;
            }
            List<LunnarSolarDate> daylist = config.getCurrentYearsMonsDay(year,month, isHideYear, isLeapMonth);

            lunnarDayAdapter = new LunnarDayAdapter(getContext(),daylist , "");
            lunnarDayAdapter.setHideYear(isHideYear);
            dateWv.setViewAdapter(lunnarDayAdapter);
            lunnarDayAdapter.getItemsCount();
        }else{
            int minDay = config.getMinDay(year, month, isHideYear);
            int maxDay = config.getMaxDay(year, month, isHideYear);

            if(isHideYear && month == 2){
                maxDay = 29;
            }
            mDayAdapter = new NumericWheelAdapter(getContext(),minDay, maxDay, "","日");
            dateWv.setViewAdapter(mDayAdapter);
            mDayAdapter.getItemsCount();
        }

        // Hidden-year mode selects the remembered index for the active calendar directly.
        if(isHideYear){
            if(isSelect){
                dateWv.setCurrentItem(isLunnar?lunnarDayPosition:solarDayPosition, isBackTodayTotal);
            }
        }else{
            int lenght ;
            currentDayIndex = currentDay ;
            if(isLunnar){
                // A lunar day index is shifted by the month's minimum day index less one, looked
                // up with the leap flag from the month label.
                currentDayIndex =  currentDayIndex - (config.getLunnarMinDayIndex(currentYear, currentMonth,
                        lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem()).contains("闰")) - 1);
            }else{
                // A Gregorian index is the day minus the month's minimum day, which is never below
                // zero.
                currentDayIndex =  currentDayIndex - config.getMinDay(currentYear, month, false);
                if(currentDayIndex < 0){
                    currentDayIndex = 0;
                }
            }
            // A lunar index is one-based and solar is zero-based, which is why lunar subtracts 1
            // when selecting below. A day past the new list's end goes to its last item. For
            // example, day 30 in a 29-day month with a minimum index of 1 selects item 28.
            if(isLunnar && currentDayIndex <= 0){
                currentDayIndex = 1;
            }
            // The index is compared with the new list's length.
            lenght = (isLunnar?lunnarDayAdapter.getItemsCount() : mDayAdapter.getItemsCount());
            if((isLunnar ? currentDayIndex-1 : currentDayIndex) >= lenght){
                if(isSelect){
                    dateWv.setCurrentItem(lenght-1, isBackTodayTotal);
                }
            }else if(isSelect){
                if(isLunnar){
                    dateWv.setCurrentItem(currentDayIndex -1, isBackTodayTotal);
                }else{
                    dateWv.setCurrentItem(currentDayIndex, isBackTodayTotal);
                }
            }

        }
        setWeek();
        setConstellation();

        // Deferred with post so the birthday text is rebuilt after this update returns.
        dateWv.post(new Runnable() {
            @Override
            public void run() {
                setBirthdayTipsVisiable(birthdaySelector.isChecked());
            }
        });
    }

    /**
     * Both calendars count years from the Gregorian minimum year.
     */
    public int getCurrentYear(){
        return yearWv.getCurrentItem() + config.getSolarMinYear();
    }

    /**
     * In lunar mode this is a slot number that counts the leap month, not the lunar month number.
     */
    public int getCurrentMonth(){
        int currentYear = getCurrentYear();
        int currentMonth = monthWv.getCurrentItem() + config.getMinMonth(currentYear);
        return currentMonth;
    }

    /**
     * The day is the wheel index plus the minimum day for the year and month read from the wheels.
     */
    public int getCurrentDay(){
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int currentDay = dateWv.getCurrentItem() + config.getMinDay(currentYear, currentMonth, isHideYear);
        return currentDay;
    }

    /**
     * 同步不显示年份的开关状态
     */
    private void hideYear(){
        // isInit is raised around setChecked so the switch listener only updates the flag and
        // visibility. notifyYearStatuChange is then called directly, so it runs even when
        // setChecked does not fire the listener.
        isInit = true;

        yearSelector.setChecked(isHideYear);

        isInit = false;

        notifyYearStatuChange();
    }


    /**
     * 年份改变模式 -更改不显示年份模式
     */
    private void notifyYearStatuChange() {
        // Hiding the year also hides the year wheel and the double-birthday row. The lists are
        // rebuilt because their ranges and selections depend on isHideYear.
        if(isHideYear){
            birthLine.setVisibility(View.GONE);
            birthdayLl.setVisibility(View.GONE);
            yearWv.setVisibility(View.GONE);
        }else{
            birthLine.setVisibility(View.VISIBLE);
            birthdayLl.setVisibility(View.VISIBLE);
            yearWv.setVisibility(View.VISIBLE);
        }
        updateMonths(true);
        updateDays(true);

        setAnimalsData();
        setConstellation();
        setWeek();

        setBirthdayTipsVisiable((birthdaySelector.isChecked()));
    }

    /**
     * Shows the selected date in both calendars. In lunar mode the month and leap flag come from
     * the month adapter's item and the day from the day getter, and the Gregorian side is read
     * from LunnarSolarDate.getSolar after setLunnar. In Gregorian mode the lunar side is converted
     * directly.
     */
    private void setBirthdayTipsVisiable(boolean visiable){
        if(visiable){
            birthdayTv.setVisibility(View.VISIBLE);
            String gregorianStr;
            String lunnarStr;
            if(isLunnar){
                LunnarSolarDate lunnarSolarDate = new LunnarSolarDate();
                LunarEntity l = new LunarEntity();
                l.lunarYear = getCurrentYear();
                l.lunarMonth = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar().lunarMonth;
                l.lunarDay = getCurrentDay();
                l.isleap = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar().isleap;
                lunnarSolarDate.setLunnar(l);

                // A leap month is shown with the 闰 prefix before the month and day text.
                String dayStr = LunarCalendar.getChinaMonthDayString(l.lunarMonth, l.lunarDay);
                if (l.isleap) {
                    dayStr = "闰" + dayStr;
                }
                lunnarStr = l.lunarYear + "年" + dayStr ;
                gregorianStr = lunnarSolarDate.getSolar().solarYear+ "年" + lunnarSolarDate.getSolar().solarMonth +"月"+lunnarSolarDate.getSolar().solarDay+"日";
            }else{
                gregorianStr = getCurrentYear()+ "年" + getCurrentMonth() +"月"+getCurrentDay()+"日";

                SolarEntity s = new SolarEntity();
                s.solarYear = getCurrentYear();
                s.solarMonth = getCurrentMonth();
                s.solarDay = getCurrentDay();

                LunarEntity l = LunarSolarConverter.SolarToLunar(s);

                String dayStr = LunarCalendar.getChinaMonthDayString(l.lunarMonth, l.lunarDay);
                if (l.isleap) {
                    dayStr = "闰" + dayStr;
                }
                lunnarStr = l.lunarYear + "年" + dayStr ;
            }
            // The resource string takes the Gregorian text first and the lunar text second.
            String str = String.format(getContext().getString(R.string.html_date_double_birthday1), gregorianStr , lunnarStr);
            birthdayTv.setText(str);
        }else{
            birthdayTv.setVisibility(View.GONE);
        }
    }

    /**
     * get animals data string
     */
    private void setAnimalsData(){
        // INVISIBLE keeps the label's space in the layout. The animal follows the lunar year, so a
        // Gregorian selection is converted first and its lunar year is used.
        if(isHideYear){
            animalsTv.setVisibility(View.INVISIBLE);
            return;
        }

        if(!config.isShowAnimals()){
            animalsTv.setVisibility(View.INVISIBLE);
            return;
        }
        animalsTv.setVisibility(View.VISIBLE);
        int year = getCurrentYear();
        if(!isLunnar){
            SolarEntity s = new SolarEntity();
            s.solarYear = year;
            s.solarMonth = getCurrentMonth();
            s.solarDay = getCurrentDay();
            LunarEntity dateDate = LunarSolarConverter.SolarToLunar(s);

            year = dateDate.lunarYear;
        }
        String animals = LunarCalendar.animalsYear(year);
        animalsTv.setText("属"+animals);
    }


    /**
     * 显示星座
     */
    private void setConstellation(){
        // The constellation depends on the Gregorian month and day, so a lunar selection is
        // converted first. That conversion takes a year, which is why the label is hidden in lunar
        // hidden-year mode.
        if((isHideYear && isLunnar)  || !config.isShowConstellation()){
            constellationTv.setVisibility(View.INVISIBLE);
            return;
        }
        constellationTv.setVisibility(View.VISIBLE);
        String constellationText;
        if(!isLunnar){
            constellationText = getConstellation(getCurrentMonth() , getCurrentDay());
        }else{
            LunarEntity date = new LunarEntity();
            date.lunarYear = getCurrentYear();
            LunarEntity month = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar();
            date.lunarMonth = month.lunarMonth;
            date.lunarDay = getCurrentDay();
            date.isleap = month.isleap;

            SolarEntity dateDate = LunarSolarConverter.LunarToSolar(date);
            constellationText = getConstellation(dateDate.solarMonth , dateDate.solarDay);
        }
        constellationTv.setText(constellationText);
    }

    /**
     * 设置星期
     */
    private void setWeek(){
        // The fields are set on a Calendar for now, so its time of day is kept. WEEK is indexed by
        // DAY_OF_WEEK, which runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
        if(isHideYear || !config.isShowWeek()){
            weekTv.setVisibility(View.GONE);
            return;
        }
        weekTv.setVisibility(View.VISIBLE);
        Calendar c = Calendar.getInstance();
        int year,month,day;
        if(isLunnar){
            SolarEntity dateDate = currentLunnarToSolar();
            year = dateDate.solarYear;
            month = dateDate.solarMonth;
            day = dateDate.solarDay;

        }else {
            year = getCurrentYear();
            month = getCurrentMonth();
            day = getCurrentDay();
        }
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        weekTv.setText(LunarCalendar.WEEK[c.get(Calendar.DAY_OF_WEEK)]);
    }

    /**
     * Thirteen names with the same sign at both ends, so a December day past the cut-off can step
     * to index 12.
     */
    private static final String constellationArr[] = {"摩羯座","水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"};

    /**
     * The first day of the next sign for each month, indexed by month minus one.
     */
    private static final int dayArr[] = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22}; // 两个星座分割日

    /**
     * 星座计算
     *
     * @param month int
     * @param day   int
     * @return String
     */
    private static String getConstellation(int month, int day) {
        // For March 25, dayArr[2] is 21 and 25 is not below it, so the name is
        // constellationArr[3]. For December 25, dayArr[11] is 22, so index 12 is used.
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * Converts the Gregorian date on the wheels to lunar, using the wheel getters rather than the
     * fields.
     */
    private LunarEntity currentSolarToLunnar(){
        SolarEntity dateDate = new SolarEntity();
        dateDate.solarYear = getCurrentYear();
        dateDate.solarMonth = getCurrentMonth();
        dateDate.solarDay = getCurrentDay();
        LunarEntity lunnarDate = LunarSolarConverter.SolarToLunar(dateDate);

        return lunnarDate;
    }

    private SolarEntity currentLunnarToSolar(){
        // Builds a lunar date from currentYear rather than the wheel year, together with the
        // selected month item, its leap flag and the day wheel.
        LunarEntity lunnarDate = new LunarEntity();
        lunnarDate.lunarYear = currentYear;

        lunnarDate.lunarMonth = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar().lunarMonth;
        // The minimum-day lookup expects a slot number, so a month past the leap month is raised
        // by one before the lookup.
        int currentMonth = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar().lunarMonth;
        int leapMonth = LunarCalendar.leapMonth(lunnarDate.lunarYear);
        if(leapMonth > 0 && lunnarDate.lunarMonth > leapMonth){
            currentMonth = currentMonth + 1;
        }
        // The day is the wheel index plus the lunar minimum day index for that month and leap
        // flag.
        lunnarDate.lunarDay = dateWv.getCurrentItem() + config.getLunnarMinDayIndex(currentYear, currentMonth,
                lunnarMonthAdapter.getMonthCacheByKey(monthWv.getCurrentItem()).contains("闰"));

        lunnarDate.isleap = lunnarMonthAdapter.getItem(monthWv.getCurrentItem()).getLunnar().isleap;

        SolarEntity dateDate = LunarSolarConverter.LunarToSolar(lunnarDate);
        return dateDate;
    }

    /**
     * The date checked by refreshToday. In lunar mode it is converted to Gregorian; in Gregorian
     * mode the day falls back to 1 when days are not shown.
     */
    private Date getCurrentDate(){
        Calendar c = Calendar.getInstance();

        int year, month, day;
        if(isLunnar){
            SolarEntity dateDate = currentLunnarToSolar();
            year = dateDate.solarYear;
            month = dateDate.solarMonth;
            day = dateDate.solarDay;
        }else{
            year = getCurrentYear();
            month = getCurrentMonth();

            if(config.isShowDay()){
                day = getCurrentDay();
            }else{
                day = 1;
            }
        }
        // With the year hidden, February 29 gets a fixed year before it goes into the Calendar.
        if(month == 2 && day == 29 && isHideYear){
            year = 1992;
        }

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    /**
     * Lunar mode formats the title with LunarUtil; Gregorian mode uses DateUtil.
     */
    private void buildDialogTitle(){
        long dt = buildTimeDate().getTime();
        String title;
        if(isLunnar){
            title = LunarUtil.getLunarDate(dt, true);
        }else{
            title = DateUtil.getDate(dt, false , true);
        }
        setDialogTitle(title);
    }

    /**
     * Builds the same date as getCurrentDate, and is used for both the title and the returned
     * result.
     */
    private Date buildTimeDate(){

        Calendar c = Calendar.getInstance();
        int year, month, day;
        if(isLunnar){
            SolarEntity dateDate = currentLunnarToSolar();
            year = dateDate.solarYear;
            month = dateDate.solarMonth;
            day = dateDate.solarDay;
        }else{
            year = getCurrentYear();
            month = getCurrentMonth();

            if(config.isShowDay()){
                day = getCurrentDay();
            }else{
                day = 1;
            }
        }
        if(month == 2 && day == 29 && isHideYear){
            year = 1992;
        }

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        long maxTimeMillis = config.getMaxTimeMillis();
        long dt = c.getTime().getTime();
        // A positive maximum caps the result, so a later selection returns the maximum instant;
        // zero or a negative value means no cap.
        if(maxTimeMillis > 0){
            dt = Math.min(maxTimeMillis, dt);
        }
        Date d = new Date(dt);
        return d;
    }

    @Override
    protected void onDateCancel() {
    }

    @Override
    protected void onDateSelected() {
        // The Date is a Gregorian instant in both modes, with isLunnar passed alongside it.
        if (listener != null) {
            Date date = buildTimeDate();
            listener.onDateSet(date , isLunnar , isHideYear, birthdaySelector.isChecked());
        }
    }

    /**
     * Applies a hidden-year setting from outside. Stores it in config, takes the year from ymd[0]
     * when hidden, derives month and day from config's current time, moves the year wheel, then
     * syncs the switch and rebuilds the lists.
     */
    public void setHideYear(boolean hideYear) {
        isHideYear = hideYear;

        config.setShowHideYearPane(isHideYear);

        if(ymd != null && !TextUtils.isEmpty(ymd[0]) && isHideYear){
            currentYear = Integer.valueOf(ymd[0]);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(config.getCurrentTime());
        if(isLunnar){
            SolarEntity s = new SolarEntity();
            s.solarYear = c.get(Calendar.YEAR);
            s.solarMonth = c.get(Calendar.MONTH) + 1;
            s.solarDay = c.get(Calendar.DAY_OF_MONTH);

            LunarEntity dateDate = LunarSolarConverter.SolarToLunar(s);

            int leapMonth = LunarCalendar.leapMonth(dateDate.lunarYear);
            // && binds tighter than ||, so a leap date raises the month to its slot, and so does
            // any month after a leap month.
            if(leapMonth < dateDate.lunarMonth && leapMonth > 0 || dateDate.isleap){
                currentMonth = dateDate.lunarMonth + 1;
            }else{
                currentMonth = dateDate.lunarMonth;
            }
            currentDay = dateDate.lunarDay;
        }else{
            currentMonth = c.get(Calendar.MONTH) + 1;
            currentDay = c.get(Calendar.DAY_OF_MONTH);
        }
        // Called without an animation flag, so the wheel's default for that overload applies.
        yearWv.setCurrentItem(currentYear - config.getSolarMinYear());

        hideYear();
        updateMonths(true);
        updateDays(true);

    }

    /**
     * Sets the switch and updates the text directly, so the text is correct even when the listener
     * does not fire.
     */
    public void setDoubleBirthday(boolean double1){
        birthdaySelector.setChecked(double1);
        setBirthdayTipsVisiable(double1);
    }

    @Override
    public void setYmd(String y,String m,String d) {
        super.setYmd(y,m ,d);

        // Only when all three parts are non-empty do the month and day become zero-based lunar
        // positions. Integer.valueOf throws NumberFormatException on non-numeric text.
        if(!TextUtils.isEmpty(y) && !TextUtils.isEmpty(m) && !TextUtils.isEmpty(d)){
            lunnarMonthPosition = Integer.valueOf(m) -1;
            lunnarDayPosition = Integer.valueOf(d) -1;
        }
    }

    /**
     * Supplies the layout that the base dialog inflates, holding every view looked up in initView.
     */
    @Override
    public int getContent() {
        return R.layout.dialog_selected_date_week;
    }
}
