/*
 * Provides the shared shell of a date-picker dialog that switches between lunar and Gregorian
 * display. The wheels, the date values and the confirm and cancel handling are left to subclasses.
 * The constructor fixes the call order: the subclass layout from getContent is set first, then
 * initView looks up the common views and reads the config, initListener attaches click handling,
 * and initData lets the subclass fill its wheels. The config object is shared state: the lunar
 * flag starts as the inverse of its normal-solar setting, and setLunar writes the choice back to
 * it. Toggling the switch or calling setLunar routes to the subclass's lunar or Gregorian update.
 */
package cn.i5.bb.birthday.calendar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.base.AnimationDialog;
import cn.i5.bb.birthday.calendar.SwitchButton;
import cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener;
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.DateUtil;
import cn.i5.bb.birthday.utils.DrawableUtil;

public abstract class BaseLunnarSolarDialog extends AnimationDialog implements View.OnClickListener {

    protected OnLunarDateSetListener listener;
    protected LunnarSolarConfig config;
    //农历对应的年月日 0:农历年，1:农历月，2:农历日
    protected String[] ymd;
    //是否为农历
    protected boolean isLunnar;
    /**
     * 自动消失
     */
    private boolean isAutoCancel = true;

    private View cancelLl;
    private View sureLl;
    private TextView tvToday;
    public SwitchButton sbAwake;
    private TextView titleTv;

    private Context mContext;

    public BaseLunnarSolarDialog(Context context, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(context);
        this.config = config;
        this.listener = listener;
        this.mContext = context;
        // The layout must be set before initView, since every findViewById there searches this
        // content view.
        setContentView(getContent());
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
        initData();
    }

    protected void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
        tvToday.setOnClickListener(this);
    }

    protected void initView() {
        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        sbAwake = findViewById(R.id.sb_awake);
        titleTv = findViewById(R.id.tv_title);
        tvToday = findViewById(R.id.tv_today);
        // Lunar mode is the inverse of the config's normal-solar flag; only setLunar writes the
        // flag back, while the switch listener below changes just the local field.
        isLunnar = !config.isShowNormalSolar();
        sbAwake.setVisibility(View.VISIBLE);
        sbAwake.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppUtils.vibrate();
            if (isChecked) {
                showLunarCalendar();
            } else {
                showGregorianCalendar();
            }
        });

        setDialogTitle(config.getTitle());
        // The today button is hidden when the config's current time already falls on today.
        setDialogToday(DateUtil.isToday(config.getCurrentTime()));
    }

    protected abstract void initData();

    public abstract int getContent();

    public abstract void setCurrentTime(long currentTime);

    public void setLunar(boolean isLunar) {
        this.isLunnar = isLunar;
        config.setShowNormalSolar(!isLunnar);
        if (isLunar) {
            showLunarCalendar();
        } else {
            showGregorianCalendar();
        }
    }

    protected abstract void updateTodayCalendar();

    protected abstract void updateLunarCalendar();

    protected abstract void updateGregorianCalendar();

    public void showLunarCalendar() {
        this.isLunnar = true;
        updateLunarCalendar();
    }

    public void showGregorianCalendar() {
        this.isLunnar = false;
        updateGregorianCalendar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today:
                updateTodayCalendar();
                break;
            case R.id.ll_cancel:
                onDateCancel();
                dismiss();
                break;
            case R.id.ll_sure:
                onDateSelected();
                // When auto-cancel has been turned off, the dialog stays open after
                // onDateSelected, so the subclass or caller must dismiss it.
                if (isAutoCancel) {
                    dismiss();
                }
                break;
            default:
        }
    }


    protected abstract void onDateSelected();

    protected abstract void onDateCancel();

    public void setAutoCancel(boolean autoCancel) {
        isAutoCancel = autoCancel;
    }

    public void setDialogTitle(String dialogTitle) {
        titleTv.setText(dialogTitle);
    }

    public void setDialogToday(boolean isToday) {
        // The hide-today setting wins over isToday; INVISIBLE rather than GONE keeps the label's
        // space in the layout.
        if (config.isHideToday()) {
            tvToday.setVisibility(View.INVISIBLE);
            return;
        }
        tvToday.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * true selects the bg_date_today_time drawable with color_2996EF text, false the plain
     * bg_date_today drawable with color_ff6000 text.
     */
    public void setTodayBackColor(boolean isDefiniteTime) {
        if (isDefiniteTime) {
            tvToday.setBackgroundResource(R.drawable.bg_date_today_time);
            tvToday.setTextColor(mContext.getResources().getColor(R.color.color_2996EF));
        } else {
            tvToday.setBackgroundResource(R.drawable.bg_date_today);
            tvToday.setTextColor(mContext.getResources().getColor(R.color.color_ff6000));
        }
    }

    /**
     * 设置今日（文案）背景颜色
     */
    public void setTodayBackColor(int color) {
        DrawableUtil.setViewShapeStyle(tvToday, ConvertExtensionsKt.dpToPx(14), 1, color);
        tvToday.setTextColor(color);
    }


    public void setYmd(String ymd0, String ymd1, String ymd2) {
        // Each call allocates a fresh three-slot array in the lunar year, month, day order
        // described on the field, replacing any earlier one.
        this.ymd = new String[3];
        this.ymd[0] = ymd0;
        this.ymd[1] = ymd1;
        this.ymd[2] = ymd2;
    }
}
