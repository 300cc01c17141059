/*
 * Custom view that shows the Chinese almanac detail for one chosen date and can render itself into
 * a shareable image. After construction with the activity, initView inflates the layout and
 * creates the handler. refreshData parses the date on a worker thread, fills the string fields and
 * huangLiBean from lunar utilities and two database queries, then posts a message. onMessageBack,
 * called with this view as the handler's callback, writes those fields into the text views and
 * finally calls initData to colour the hour cells. getShareImg stacks a top margin, the drawn
 * content and a caption strip using mergeBitmap_TB.
 */
package cn.i5.bb.birthday.ui.main.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.LunarCalendar3;
import cn.i5.bb.birthday.calendar.LunarUtil;
import cn.i5.bb.birthday.calendar.TianGanDiZhiUtils;
import cn.i5.bb.birthday.calendar.db.CalendarDBManager;
import cn.i5.bb.birthday.calendar.db.CopyDb;
import cn.i5.bb.birthday.constant.AppConst;
import cn.i5.bb.birthday.constant.TextFontConst;
import cn.i5.bb.birthday.handler.HandlerCallback;
import cn.i5.bb.birthday.handler.HandlerUtil;
import cn.i5.bb.birthday.ui.main.calendar.CalendarDetailActivity;
import cn.i5.bb.birthday.ui.main.calendar.bean.HuangLiBean;
import cn.i5.bb.birthday.utils.ChinaDateUtil;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class DayDetailView extends LinearLayout implements View.OnClickListener, HandlerCallback {

    /**
     * Typed as the activity because onClick calls toDay and refreshData reads getToDayDateTime.
     */
    private CalendarDetailActivity mContext;

    private TextView tvToday;
    private TextView lunarDate;
    private TextView tvGzWeek;
    private TextView solarDate;
    private TextView tvTaboo1;
    private TextView tvTaboo2;
    private TextView tvWx;
    private TextView tvXx;
    private TextView tvJsyq;
    private TextView tvCs;
    private TextView tvPzbj1;
    private TextView tvPzbj2;
    private TextView tvZs;
    private TextView tvTs;
    private TextView tvXsyj;
    private View rootView;
    /**
     * Created in initView with this view as its HandlerCallback; the worker in refreshData posts
     * its finished message here so onMessageBack can apply the results.
     */
    Handler handler;

    /**
     * Written by the worker thread; when the date is today it is replaced by the current moment so
     * the hour era reflects the time now.
     */
    private DateTime mDateTime;


    private LinearLayout shichen;

    public DayDetailView(CalendarDetailActivity context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * These constructors do not call initView, so the views and handler stay null and refreshData
     * cannot be used on an instance built this way.
     */
    public DayDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DayDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    private String lunarYearText;
    //农历日期的显示内容
    private String contentDate;
    //干支
    private String ganZhiDate;
    //冲煞
    private String chongSa;
    //值神
    private String twelvezhiShen;
    //胎神
    private String taiShen;
    //星宿
    private String xingxiu;
    //彭祖
    private String pzbj;
    //五行
    private String wuXing;
    //时辰
    private String[] shichenJx;

    /**
     * Starts as the result of the mode-1 query, then receives js and xs from the mode-0 query.
     */
    private HuangLiBean huangLiBean;

    /**
     * Must run before refreshData, since it creates the handler and finds every view that
     * onMessageBack writes to.
     */
    public void initView() {
        handler = new HandlerUtil(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_detail_view, this);
        tvToday = view.findViewById(R.id.tv_today);
        rootView = view.findViewById(R.id.rootView);
        tvToday.setOnClickListener(this);

        lunarDate = view.findViewById(R.id.lunar_date);

        tvGzWeek = view.findViewById(R.id.tv_gz_week);
        solarDate = view.findViewById(R.id.solar_date);

        tvTaboo1 = view.findViewById(R.id.tv_taboo1);
        tvTaboo2 = view.findViewById(R.id.tv_taboo2);

        tvWx = view.findViewById(R.id.tv_wx);
        tvXx = view.findViewById(R.id.tv_xx);

        tvJsyq = view.findViewById(R.id.tv_jsyq);
        tvCs = view.findViewById(R.id.tv_cs);

        tvPzbj1 = view.findViewById(R.id.tv_pzbj1);
        tvPzbj2 = view.findViewById(R.id.tv_pzbj2);

        tvZs = view.findViewById(R.id.tv_zs);
        tvTs = view.findViewById(R.id.tv_ts);
        tvXsyj = view.findViewById(R.id.tv_xsyj);
        shichen = view.findViewById(R.id.shichen);

        // setTypeface skips null entries, so any id missing from the layout is tolerated here.
        setTypeface(tvToday, lunarDate, tvGzWeek, solarDate, tvTaboo1, tvTaboo2, tvWx, tvXx, tvJsyq, tvCs, tvPzbj1, tvPzbj2, tvZs, tvTs, tvXsyj);

    }

    private void setTypeface(TextView... views){
        for (int i = 0; i < views.length; i++) {
            TextView textView = views[i];
            if (textView != null){
                textView.setTypeface(TextFontConst.INSTANCE.getKAIS_R());
            }
        }
    }

    /**
     * Child 0 of the shichen layout is skipped; children 1 to n show shichenJx[i-1], so the layout
     * needs at least shichenJx.length + 1 children. Each entry is split on '-' into name and
     * verdict, e.g. "子-吉" is shown as "子·吉" in the highlight colour; any other verdict uses the
     * dark colour. shichenJx is only set by refreshData, so that call must complete first.
     */
    public void initData() {

        for (int i = 1; i < shichenJx.length + 1; i++) {
            VerticalTextView textView = (VerticalTextView) shichen.getChildAt(i);
            String[] split = shichenJx[i - 1].split("-");
            if ("吉".equals(split[1])) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_BD7A29));
                textView.setText(split[0] + "·" + split[1]);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                textView.setText(split[0] + "·" + split[1]);
            }

        }

    }

    /**
     * Appends "<br>" after every character, so "二〇" becomes "二<br>〇<br>" and renders one character
     * per line as HTML.
     */
    public void changeHtml() {
        char[] chars = lunarYearText.toCharArray();
        String s = "";
        for (char c : chars) {
            s += c + "<br>";
        }
        lunarYearText = s;
    }

    /**
     * The date is expected as yyyy-MM-dd, the same pattern used for today's string, so an equal
     * string hides the today button.
     */
    public void refreshData(final String date) {
        if (date.equals(DateUtil.timeStampToString(mContext.getToDayDateTime().getMillis(), "yyyy-MM-dd"))) {
            tvToday.setVisibility(GONE);
        } else {
            tvToday.setVisibility(VISIBLE);
        }

        new Thread(() -> {
            mDateTime = DateUtil.parseDateTime(date);
            // Computed from the parsed date before any switch to now. Index 0 is used as the lunar
            // year, 1 as a 1-based month index, 2 as a day index and 3 as the leap flag.
            int[] calendar = LunarUtil.solarToLunar(mDateTime.getYear(), mDateTime.getMonthOfYear(), mDateTime.getDayOfMonth());
            if (DateUtil.isToday(mDateTime.getMillis())){
                mDateTime = DateTime.now();
            }
            LunarCalendar3 lunarCalendar = new LunarCalendar3(mDateTime.getMillis());
            String month = lunarCalendar.getLunarDateClassObj().getChineseEra_Month();
            String day = lunarCalendar.getLunarDateClassObj().getChineseEra_Day();

            String time = "";
            // The hour era is appended only for today, because only then does mDateTime carry the
            // real current time.
            if (DateUtil.isToday(mDateTime.getMillis())){
                 time = lunarCalendar.getLunarDateClassObj().getChineseEra_Time()+"时";
            }
            DateUtil.getWeekOfYear(1, AppConst.INSTANCE.getStartDay() == 1 ? 1 : 2, mDateTime.getMillis());
            // Built as the year text without "年", the zodiac sign and "年 ", then month + "月 ", day
            // + "日 ", and the hour era text when the date is today.
            ganZhiDate = ChinaDateUtil.getLunarYearText(calendar[0]).replace("年", "") + ChinaDateUtil.getShengxiao(calendar[0]) + "年 " + month + "月 " + day + "日 "+time;
            lunarYearText = ChinaDateUtil.toChinese(lunarCalendar.getLunarDateClassObj().getLunarYearInt_Obj_() - 1 + "") + "年";

            changeHtml();
            contentDate = (calendar[3] == 1 ? "闰" : "")
                    + DateUtil.calendarMounth[calendar[1] - 1] + "月" + ChinaDateUtil.DAY[calendar[2]];

            // day is the two-character era string of the date; its first and second characters,
            // taken by substring(0, 1) and substring(1, 2), are the keys used by the lookups
            // below.
            wuXing = TianGanDiZhiUtils.wuXing.get(day);
            chongSa = TianGanDiZhiUtils.chongMap.get(day.substring(1, 2)) + " " + TianGanDiZhiUtils.getChongFx(day.substring(1, 2));
            twelvezhiShen = TianGanDiZhiUtils.getTwelvezhiShen(month.substring(1, 2), day.substring(1, 2));
            taiShen = (String) TianGanDiZhiUtils.taiShentian.get(day.substring(0, 1)) + TianGanDiZhiUtils.taiShendi.get(day.substring(1, 2)) + TianGanDiZhiUtils.gettaiShen(day);

            // Calendar months are zero-based while Joda months are 1-based, hence the minus one;
            // only the weekday is read from this Calendar.
            Calendar cal = Calendar.getInstance();
            cal.set(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth());
            xingxiu = TianGanDiZhiUtils.getXingxiu(day.substring(1, 2), Integer.parseInt(TianGanDiZhiUtils.getWeekOfDate(cal)));

            pzbj = TianGanDiZhiUtils.getPzbj(day);

            shichenJx = TianGanDiZhiUtils.getShichenJx(mContext, day);

            // One-based position of the month's second character in arrDi2; a character not found
            // gives indexOf -1 and so 0. str1 joins that number with day's second character as a
            // jianChu key, and str2 is the zero-based position. String.valueOf turns a missing map
            // entry into "null".
            int indexOf4 = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(month.substring(1, 2)) + 1;
            String str1 = String.valueOf(TianGanDiZhiUtils.jianChu.get(indexOf4 + "" + day.substring(1)));
            String str2 = (indexOf4 - 1) + "";
            String str3 = String.valueOf(TianGanDiZhiUtils.tiandi.get(day));
            // Both queries read the same database file with the same str3. Mode 1 with str1
            // supplies the bean kept here, and mode 0 with str2 supplies js and xs. Both results
            // must be non-null, or the worker thread throws before posting.
            huangLiBean = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).dbFile, 1, str1, str3);
            HuangLiBean bean = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).dbFile, 0, str2, str3);
            huangLiBean.js = bean.js;
            huangLiBean.xs = bean.xs;
            // The message carries the original date string; a delay of 0 queues it at once.
            Message message = Message.obtain();
            message.obj = date;
            handler.sendMessageDelayed(message, 0);
        }).start();

    }

    /**
     * Rebuilds the date from year, month and day only, dropping the time of day; returns null if
     * parsing fails.
     */
    public Date dateTimeToDate(DateTime dateTime) {
        String pattern = "yyyy-M-d";
        DateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The today button is hidden while drawing and then set back to its earlier visibility.
     * rootView must already be laid out, because zero width or height makes createBitmap throw.
     * Result: a 15dp top strip, the content, and a 60dp caption strip, all the same width.
     */
    public Bitmap getShareImg() {
        int visibility = tvToday.getVisibility();
        tvToday.setVisibility(GONE);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
        Canvas contentCanvas = new Canvas(bitmap);
        contentCanvas.drawColor(Color.parseColor("#ffF6E4CE"));
        rootView.draw(contentCanvas);

        Bitmap bitmapTop = Bitmap.createBitmap(rootView.getWidth(), ConvertExtensionsKt.dpToPx(15), Bitmap.Config.RGB_565);
        Canvas topCanvas = new Canvas(bitmapTop);
        topCanvas.drawColor(Color.parseColor("#ffF6E4CE"));

        // All parts share rootView's width, so passing false (minimum width) causes no scaling.
        Bitmap bitmapTop1 = mergeBitmap_TB(bitmapTop, bitmap, false);

        Bitmap bitmapBottom = Bitmap.createBitmap(rootView.getWidth(), ConvertExtensionsKt.dpToPx(60), Bitmap.Config.RGB_565);
        Canvas bottomCanvas = new Canvas(bitmapBottom);
        Paint paint = new Paint();
        int color = getResources().getColor(R.color.color_80000000);
        paint.setColor(color);
        paint.setTextSize(ConvertExtensionsKt.spToPx(14));
        bottomCanvas.drawColor(Color.parseColor("#ffF6E4CE"));
        // Caption baseline sits 30dp down, starting 40dp left of the centre.
        bottomCanvas.drawText("来自 生日贝贝", rootView.getWidth() / 2f - ConvertExtensionsKt.dpToPx(40), ConvertExtensionsKt.dpToPx(30), paint);

        Bitmap bitmap1 = mergeBitmap_TB(bitmapTop1, bitmapBottom, false);
        tvToday.setVisibility(visibility);
        return bitmap1;

    }

    /**
     * Returns null if either input is null or recycled. The narrower or wider width wins by
     * isBaseMax, and only one bitmap is rescaled: the top if its width differs, otherwise the
     * bottom. Aspect ratio is kept, so top 200x100 over bottom 100x50 with false gives width 100,
     * top scaled to 100x50, and a 100x100 result on white.
     */
    public static Bitmap mergeBitmap_TB(Bitmap topBitmap, Bitmap bottomBitmap, boolean isBaseMax) {
        if (topBitmap == null || topBitmap.isRecycled()
                || bottomBitmap == null || bottomBitmap.isRecycled()) {
            Log.e("mergeBitmap_TB", "topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap);
            return null;
        }
        int width;
        // 取最大的宽度
        if (isBaseMax) {
            width = Math.max(topBitmap.getWidth(), bottomBitmap.getWidth());
        } else {
            // 取最小宽度
            width = Math.min(topBitmap.getWidth(), bottomBitmap.getWidth());
        }

        //统一宽度 进行缩放
        if (topBitmap.getWidth() != width) {
            float s = topBitmap.getHeight() * 1.0f / topBitmap.getWidth();
            topBitmap = Bitmap.createScaledBitmap(topBitmap, width, (int) (width * s), false);
        } else if (bottomBitmap.getWidth() != width) {
            float s = bottomBitmap.getHeight() * 1.0f / bottomBitmap.getWidth();
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, width, (int) (width * s), false);
        }

        int height = topBitmap.getHeight() + bottomBitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));
        Rect topSrc = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        Rect bottomSrc = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        Rect topDst = new Rect(0, 0, width, topBitmap.getHeight());
        Rect bottomDst = new Rect(0, topBitmap.getHeight(), width, height);

        canvas.drawBitmap(topBitmap, topSrc, topDst, null);
        canvas.drawBitmap(bottomBitmap, bottomSrc, bottomDst, null);
        return newBitmap;
    }

    private Bitmap addBitmap(Bitmap lBitmap, Bitmap rBitmap) {
        int width1 = lBitmap.getWidth();
        int height1 = lBitmap.getHeight();
        int width2 = rBitmap.getWidth();
        int height2 = rBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width1, width2), height1 + height2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(lBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(rBitmap, lBitmap.getHeight(), 0.0f, null);
        return bitmap;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setTodayViewStatus(int status){
        tvToday.setVisibility(status);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_today) {
            mContext.toDay();
        }
    }

    @Override
    public void onMessageBack(Message msg) {
        String currentDate = (String) msg.obj;
        lunarDate.setText(contentDate);
        tvGzWeek.setText(ganZhiDate);

        tvTaboo1.setText(huangLiBean.getYi());
        tvTaboo2.setText(huangLiBean.getJi());

        tvWx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"五行",wuXing)));
        tvXx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"星宿",xingxiu)));
        tvPzbj1.setText(Html.fromHtml(mContext.getString(R.string.calendar_pzbj,"彭祖","百忌")));
        tvPzbj2.setText(pzbj.trim());

        tvJsyq.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"吉神宜趋",huangLiBean.getJs())));
        tvXsyj.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"凶神宜忌",huangLiBean.getXs())));

        tvCs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"冲煞",chongSa)));

        tvZs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"值神",twelvezhiShen)));
        tvTs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx,"胎神",taiShen)));

        // Uses midnight of the shown date via dateTimeToDate, not the current time. Any trailing
        // "零" is then stripped from the Chinese year text.
        LunarCalendar3 lunarCalendar = new LunarCalendar3(dateTimeToDate(mDateTime).getTime());
        String s = ChinaDateUtil.toChinese(lunarCalendar.getLunarDateClassObj().getLunarYearInt_Obj_() - 1 + "");
        s = s.endsWith("零")?s.substring(0,s.length()-1):s;

        solarDate.setText(Html.fromHtml(mContext.getString(R.string.calendar_century,mDateTime.getYear()+"",mDateTime.getMonthOfYear()+"月"+mDateTime.getDayOfMonth()+"日",DateUtil.timeStampToString(mDateTime.getMillis(),"EEEE"),s+"年")));

        // Runs last, because it depends on shichenJx set by the same refresh.
        initData();
    }
}
