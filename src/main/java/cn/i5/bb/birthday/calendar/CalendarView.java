/*
 * Reads its sizes, colours, year range and page view class names from XML attributes, then builds
 * a week bar above a month pager and a week pager that share one selected day. Every day cell is
 * made by createCalendar, which fills in the lunar text, festivals, solar term, today flag and
 * scheme, so page views rebuild through it when today or the schemes change. After construction,
 * select is the only method that changes mSelectedCalendar. It is reached from taps in BaseView,
 * from page swipes through onMonthSelected and onWeekSelected, and from scrollToCalendar. It moves
 * both pagers, redraws their pages and tells the listener. showWeek decides which pager is
 * visible.
 */
package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.databinding.CvLayoutCalendarViewBinding;
import cn.i5.bb.birthday.databinding.CvWeekBarBinding;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Month calendar with lunar text and holiday marks: a week bar over a pager of months (or of
 * weeks while the enclosing {@link CalendarLayout} is shrunk). One day is selected at a time;
 * a tap, a swipe to another month or week, or a scroll call selects a day and tells the
 * {@link OnCalendarSelectListener}.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the years of the calendar was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        /** The selected day changed; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Years outside mMinYear..mMaxYear, both ends included, are turned away by select.
     */
    final int mMinYear;
    final int mMaxYear;
    /**
     * Fully qualified names of the BaseView subclasses that newPageView builds for the pages.
     */
    final String mMonthViewClass;
    final String mWeekViewClass;
    final int mCalendarItemHeight;
    final float mDayTextSize;
    final float mLunarTextSize;
    final float mLunarMultiTextSize;
    final int mSchemeThemeColor;
    final int mSelectedThemeColor;
    final int mSelectedTextColor;
    final int mSelectedLunarTextColor;
    final int mCurDayTextColor;
    final int mCurDayLunarTextColor;
    final int mCurMonthTextColor;
    final int mOtherMonthTextColor;
    final int mCurMonthLunarTextColor;
    final int mOtherMonthLunarTextColor;
    final int mSelectedCurDayColor;
    final int mCurDaySelectedTextColor;
    final int mCurDaySelectedLunarSpecialTextColor;
    final int mCurDaySelectedLunarMultiTextColor;
    final int mCurMonthLunarSpecialTextColor;
    final int mOtherMonthSpecialTextColor;
    final int mCurMonthLunarMultiTextColor;
    final int mOtherMonthLunarMultiTextColor;

    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private Calendar mCurrentDate;
    Calendar mSelectedCalendar;
    /**
     * Keyed by Calendar.toString (yyyyMMdd); only the scheme string of each entry is copied onto a
     * day.
     */
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    /**
     * One solar-term map per year, filled the first time a day of that year is created.
     */
    private final Map<Integer, Map<String, String>> mSolarTerms = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMinYear = a.getInt(R.styleable.CalendarView_min_year, 1900);
        mMaxYear = a.getInt(R.styleable.CalendarView_max_year, 2099);
        mMonthViewClass = a.getString(R.styleable.CalendarView_month_view);
        mWeekViewClass = a.getString(R.styleable.CalendarView_week_view);
        // Defaults are given in dp or sp and converted to pixels with the display metrics through
        // size.
        mCalendarItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, (int) size(TypedValue.COMPLEX_UNIT_DIP, 56));
        int weekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, (int) size(TypedValue.COMPLEX_UNIT_DIP, 40));
        mDayTextSize = a.getDimension(R.styleable.CalendarView_day_text_size, size(TypedValue.COMPLEX_UNIT_SP, 16));
        mLunarTextSize = a.getDimension(R.styleable.CalendarView_lunar_text_size, size(TypedValue.COMPLEX_UNIT_SP, 10));
        mLunarMultiTextSize = a.getDimension(R.styleable.CalendarView_lunar_multi_text_size, size(TypedValue.COMPLEX_UNIT_SP, 8));
        mSchemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, 0xFF00C9A2);
        mSelectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0x3300C9A2);
        mSelectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, 0xFF333333);
        mSelectedLunarTextColor = a.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFF999999);
        mCurDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, 0xFF00C9A2);
        mCurDayLunarTextColor = a.getColor(R.styleable.CalendarView_current_day_lunar_text_color, 0xFF00C9A2);
        mCurMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333);
        mOtherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFBBBBBB);
        mCurMonthLunarTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFF999999);
        mOtherMonthLunarTextColor = a.getColor(R.styleable.CalendarView_other_month_lunar_text_color, 0xFFCCCCCC);
        mSelectedCurDayColor = a.getColor(R.styleable.CalendarView_selected_current_day_color, 0xFF00C9A2);
        mCurDaySelectedTextColor = a.getColor(R.styleable.CalendarView_current_day_selected_text_color, 0xFFFFFFFF);
        mCurDaySelectedLunarSpecialTextColor = a.getColor(R.styleable.CalendarView_current_day_selected_lunar_special_text_color, 0xFFFFFFFF);
        mCurDaySelectedLunarMultiTextColor = a.getColor(R.styleable.CalendarView_current_day_selected_lunar_multi_text_color, 0xFFFFFFFF);
        mCurMonthLunarSpecialTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_special_text_color, 0xFFFF6000);
        mOtherMonthSpecialTextColor = a.getColor(R.styleable.CalendarView_other_month_special_text_color, 0xFFFFB080);
        mCurMonthLunarMultiTextColor = a.getColor(R.styleable.CalendarView_current_month_lunar_multi_text_color, 0xFFFF6000);
        mOtherMonthLunarMultiTextColor = a.getColor(R.styleable.CalendarView_other_month_lunar_multi_text_color, 0xFFFFB080);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        CvLayoutCalendarViewBinding binding = CvLayoutCalendarViewBinding.inflate(inflater, this);
        // The week bar is inflated unattached, then added first in frameContent at a fixed height
        // of weekBarHeight.
        LinearLayout weekBar = CvWeekBarBinding.inflate(inflater, binding.frameContent, false).llWeek;
        binding.frameContent.addView(weekBar, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight));
        // The pagers and the line sit under the week bar.
        for (View view : new View[]{binding.vpMonth, binding.vpWeek, binding.line}) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = weekBarHeight;
        }

        // mCurrentDate must be set before createCalendar, which compares each new day with it to
        // set the today flag.
        mCurrentDate = today();
        mSelectedCalendar = createCalendar(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
        mMonthPager = binding.vpMonth;
        mWeekPager = binding.vpWeek;
        mMonthPager.setup(this);
        mWeekPager.setup(this);
        // false jumps to the page without animation on first layout.
        mMonthPager.setCurrentItem(mMonthPager.positionOf(mSelectedCalendar), false);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(mSelectedCalendar), false);
    }

    private float size(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map is stored as given, not copied. Only the page views attached now are rebuilt.
        mSchemeDates = schemeDates;
        rebuildPages();
    }

    /** Selects the day (month 1-12) and shows its month or week. */
    public void scrollToCalendar(int year, int month, int day) {
        select(createCalendar(year, month, day), false);
    }

    /** Re-reads today, e.g. after midnight or a clock change. */
    public void updateCurrentDate() {
        mCurrentDate = today();
        rebuildPages();
    }

    /** Selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
    }

    void select(Calendar calendar, boolean isClick) {
        // A year out of range changes nothing except the callback.
        if (calendar.getYear() < mMinYear || calendar.getYear() > mMaxYear) {
            if (mListener != null) {
                mListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        // The day is stored before the pagers move. If a page change leads to onMonthSelected or
        // onWeekSelected, they find the day already on that page and return.
        mSelectedCalendar = calendar;
        // The pagers scroll smoothly only for a tap.
        mMonthPager.setCurrentItem(mMonthPager.positionOf(calendar), isClick);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(calendar), isClick);
        // Pages draw the highlight from mSelectedCalendar, so every attached page is redrawn.
        for (ViewGroup pager : new ViewGroup[]{mMonthPager, mWeekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
        if (mListener != null) {
            mListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** A swipe to another month selects today there, else the 1st. */
    void onMonthSelected(int year, int month) {
        // Landing on the month of the selected day keeps the selection.
        if (mSelectedCalendar.getYear() == year && mSelectedCalendar.getMonth() == month) {
            return;
        }
        boolean thisMonth = mCurrentDate.getYear() == year && mCurrentDate.getMonth() == month;
        // Example: in the month that holds today, the selection goes to today's day number; in any
        // other month it goes to day 1.
        select(createCalendar(year, month, thisMonth ? mCurrentDate.getDay() : 1), false);
    }

    /** A swipe to another week selects today there, else its Sunday. */
    void onWeekSelected(long sunday) {
        long selected = epochDay(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth(), mSelectedCalendar.getDay());
        // The week covers epoch days sunday through sunday + 6. Example: with sunday = 100, a
        // selected day of 103 stays.
        if (selected >= sunday && selected < sunday + 7) {
            return;
        }
        long today = epochDay(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
        // Today is selected if it falls in that week, otherwise the Sunday.
        select(createCalendar(today >= sunday && today < sunday + 7 ? today : sunday), false);
    }

    /** Shows one week (shrunk) or the whole month (expanded). */
    void showWeek(boolean week) {
        // The week pager first moves to the selected day's week, so shrinking shows that week.
        mWeekPager.setCurrentItem(mWeekPager.positionOf(mSelectedCalendar), false);
        mWeekPager.setVisibility(week ? VISIBLE : GONE);
        mMonthPager.setVisibility(week ? GONE : VISIBLE);
    }

    private void rebuildPages() {
        for (ViewGroup pager : new ViewGroup[]{mMonthPager, mWeekPager}) {
            // The cast expects every pager child to be a BaseView, which is what newPageView
            // returns.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ((BaseView) pager.getChildAt(i)).rebuild();
            }
        }
    }

    /** A page view of the month_view / week_view class, made through its (Context) constructor. */
    BaseView newPageView(String className) {
        BaseView view;
        try {
            // The class needs a public constructor taking a Context. Any reflective failure is
            // wrapped in an IllegalStateException.
            view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create calendar page " + className, e);
        }
        // setup copies this view's colours and text sizes into the page's paints.
        view.setup(this);
        return view;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        // java.util.Calendar counts months from 0, so 1 is added to get the 1-12 months used here.
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return today;
    }

    /** Days since 1970-01-01 of a date (month 1-12). */
    static long epochDay(int year, int month, int day) {
        // UTC has no daylight-saving shifts, so each midnight is an exact multiple of 86400000 ms.
        // Example: the day after 1970-01-01 is 86400000 ms, which gives 1.
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(year, month - 1, day);
        return Math.round(date.getTimeInMillis() / 86400000d);
    }

    Calendar createCalendar(long epochDay) {
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // This is the inverse of epochDay: the epoch day times 86400000 ms is that day's UTC
        // midnight, and its fields give the date.
        date.setTimeInMillis(epochDay * 86400000L);
        return createCalendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** A day with its lunar text, festivals, solar term, today flag and scheme. */
    Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(mCurrentDate));
        calendar.traditionFestival = LunarUtil.getLunarHoliday(year, month, day);
        calendar.gregorianFestival = LunarUtil.getCalendarHolidayFromSolar(calendar.getTimeInMillis(), year, month, day);
        // The map is built once per year and reused for every later day of that year.
        Map<String, String> terms = mSolarTerms.get(year);
        if (terms == null) {
            terms = LunarUtil.set24SolarTermByMap(year);
            mSolarTerms.put(year, terms);
        }
        // Days that are not in the map get null, which allFestival treats as empty.
        calendar.solarTerm = terms.get(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
        String festival = calendar.allFestival();
        if (festival.isEmpty()) {
            // As used below, index 1 holds the lunar month, 2 the day, and 3 the leap flag; a leap
            // month's name gets the 闰 prefix.
            int[] lunar = LunarUtil.solarToLunar(year, month, day);
            // The 1st of a lunar month shows the month's name.
            festival = lunar[2] == 1 ? (lunar[3] == 1 ? "闰" : "") + LunarCalendar.getChinaMonth(lunar[1])
                    : LunarCalendar.getChinaDayString(lunar[2]);
        }
        // Only the first comma-separated name is shown. Example: "A,B" gives "A".
        calendar.setLunar(festival.split(",")[0]);
        Calendar scheme = mSchemeDates.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        return calendar;
    }

    /** The pages of a month or week pager: a page view made when the pager asks for its position. */
    abstract static class Pages extends PagerAdapter {
        /**
         * Builds the view for a position. instantiateItem adds it to the container and returns the
         * view itself as the page key, which is why isViewFromObject compares by identity.
         */
        abstract View page(int position);

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = page(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Destroyed pages leave the container, so the loops over pager children reach only the
            // pages that currently exist.
            container.removeView((View) object);
        }
    }
}
