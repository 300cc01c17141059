/*
 * Shows a dialog for configuring reminders: hour and minute wheels, a reminder-count wheel, an
 * interval wheel whose contents depend on the count, and two switches choosing lunar and solar
 * reminders. The constructor looks up views, builds the wheel adapters in initData, then positions
 * everything from the SelectorRemindTimesConfig in inflaterData. Every wheel scroll and switch
 * change rebuilds the title through setDialogTitle, which feeds the current positions to
 * DataParseKotlin's remind-text helper. Confirming reports the positions to the
 * OnLunarDateSetListener and dismisses; cancelling dismisses without a callback.
 */
package cn.i5.bb.birthday.calendar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.base.AnimationDialog;
import cn.i5.bb.birthday.calendar.SwitchButton;
import cn.i5.bb.birthday.calendar.dialog.adapters.AbstractWheelTextAdapter;
import cn.i5.bb.birthday.calendar.dialog.config.SelectorRemindTimesConfig;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener;
import cn.i5.bb.birthday.calendar.dialog.wheel.OnWheelScrollListener;
import cn.i5.bb.birthday.calendar.dialog.wheel.WheelView;
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin;
import cn.i5.bb.birthday.utils.AppUtils;
import cn.i5.bb.birthday.utils.PostHttpUtils;

public class SelectorRemindTimesDateDialog extends AnimationDialog implements View.OnClickListener {

    private OnLunarDateSetListener onLunarDateSetListener;
    private TextView tvTitle;
    private SwitchButton sbLunar, sbSolar;
    private String[] arraysHour, arraysMin;
    private WheelView wvHour, wvMinute, wvCount, wvPerMinute;
    private SelectorRemindTimesConfig selectorRemindTimesConfig;
    private String dateTypeName;

    /**
     * 1 selects the birthday wording for the switch labels; any other value selects the
     * anniversary wording, and the value is also passed to the title text helper.
     */
    private int type;

    /**
     * Optional, set from the first vararg only; when true just one of the lunar or solar switch
     * rows stays visible.
     */
    private boolean hideYear = false;


    public SelectorRemindTimesDateDialog(Context context, SelectorRemindTimesConfig selectorRemindTimesConfig, OnLunarDateSetListener onLunarDateSetListener, int type, boolean... isHideYear) {
        super(context);
        this.type = type;
        if (isHideYear.length > 0) {
            this.hideYear = isHideYear[0];
        }
        dateTypeName = type == 1 ? "生日" : "纪念日";
        this.onLunarDateSetListener = onLunarDateSetListener;
        this.selectorRemindTimesConfig = selectorRemindTimesConfig;

        setContentView(R.layout.dialog_selected_remind_times);

        tvTitle = findViewById(R.id.tv_title);
        TextView tvLunar = findViewById(R.id.tv_lunar);
        sbLunar = findViewById(R.id.sb_awake);
        sbSolar = findViewById(R.id.sb_solar);

        View flSolar = findViewById(R.id.fl_solar);
        View flLunar = findViewById(R.id.fl_lunar);

        // With hideYear, a remind range of 2 keeps only the lunar row, and any other range keeps
        // only the solar row.
        if (hideYear) {
            if (selectorRemindTimesConfig.getRemindRange() == 2) {//农历
                flSolar.setVisibility(View.GONE);
            } else {
                flLunar.setVisibility(View.GONE);
            }
        }

        sbSolar = findViewById(R.id.sb_solar);
        TextView tvSolar = findViewById(R.id.tv_solar);
        wvHour = findViewById(R.id.wv_hour);
        wvMinute = findViewById(R.id.wv_minute);
        wvCount = findViewById(R.id.wv_count);
        wvPerMinute = findViewById(R.id.wv_per_minute);

        tvLunar.setText("农历" + dateTypeName);
        tvSolar.setText("公历" + dateTypeName);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
        findViewById(R.id.ll_sure).setOnClickListener(this);

        // The switch listeners are attached only after a 500 ms delay, so the setChecked calls
        // made by inflaterData during construction run with no listener attached and do not
        // vibrate.
        sbLunar.postDelayed(() -> {
            sbLunar.setOnCheckedChangeListener((compoundButton, b) -> {
                AppUtils.vibrate();
                setDialogTitle();
            });
            sbSolar.setOnCheckedChangeListener((compoundButton, b) -> {
                AppUtils.vibrate();
                setDialogTitle();
            });
        }, 500);

        // initData must run first: inflaterData positions wheels that need their adapters in
        // place.
        initData();
        inflaterData();
    }

    private void inflaterData() {
        // Range codes mirror getRemindRange: 1 solar only, 2 lunar only, 3 both, anything else
        // neither.
        if (selectorRemindTimesConfig.getRemindRange() == 1) {
            sbLunar.setChecked(false);
            sbSolar.setChecked(true);
        } else if (selectorRemindTimesConfig.getRemindRange() == 2) {
            sbLunar.setChecked(true);
            sbSolar.setChecked(false);
        } else if (selectorRemindTimesConfig.getRemindRange() == 3) {
            sbLunar.setChecked(true);
            sbSolar.setChecked(true);
        } else {
            sbLunar.setChecked(false);
            sbSolar.setChecked(false);
        }
        // The stored hour and minute are used directly as wheel indexes, the same values the
        // confirm callback sends back.
        wvHour.setCurrentItem(selectorRemindTimesConfig.getHour());
        wvMinute.setCurrentItem(selectorRemindTimesConfig.getMinute());
        // Count and interval are stored 1-based while the wheels are 0-based, so a stored count of
        // 1 maps to item 0; the count wheel is positioned before the interval wheel because the
        // interval adapter reads the count wheel's position.
        wvCount.setCurrentItem(selectorRemindTimesConfig.getRemindCount() - 1);
        wvPerMinute.setCurrentItem(selectorRemindTimesConfig.getPerMinute() - 1);

        // The title is built 300 ms later from whatever positions the wheels then hold.
        wvPerMinute.postDelayed(() -> setDialogTitle(), 300);
    }

    private void initData() {
        // Only hour and minute wrap around; the count and interval wheels stop at their ends.
        wvHour.setCyclic(true);
        wvMinute.setCyclic(true);

        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        AbstractWheelTextAdapter abstractWheelTextAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return arraysHour[index];
            }

            @Override
            public int getItemsCount() {
                return arraysHour.length;
            }
        };
        wvHour.setViewAdapter(abstractWheelTextAdapter);
        wvHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setDialogTitle();
            }
        });


        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);
        abstractWheelTextAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return arraysMin[index];
            }

            @Override
            public int getItemsCount() {
                return arraysMin.length;
            }
        };
        wvMinute.setViewAdapter(abstractWheelTextAdapter);
        wvMinute.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setDialogTitle();
            }
        });

        final String[] doubleRemindPerMinute = getContext().getResources().getStringArray(R.array.double_jxtx2);
        // With the count wheel on its first item, meaning a single reminder, this adapter exposes
        // one placeholder item instead of the interval list.
        final AbstractWheelTextAdapter remindPerMinuteAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (wvCount.getCurrentItem() == 0) {//1次的时候只有0
                    return "--";
                } else {
                    return doubleRemindPerMinute[index];
                }
            }

            @Override
            public int getItemsCount() {
                if (wvCount.getCurrentItem() == 0) {//1次的时候只有0
                    return 1;
                } else {
                    return doubleRemindPerMinute.length;
                }
            }
        };


        wvPerMinute.setViewAdapter(remindPerMinuteAdapter);
        wvPerMinute.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setDialogTitle();
            }
        });


        final String[] doubleRemindCount = getContext().getResources().getStringArray(R.array.double_jxtx1);
        abstractWheelTextAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return doubleRemindCount[index];
            }

            @Override
            public int getItemsCount() {
                return doubleRemindCount.length;
            }
        };

        wvCount.setViewAdapter(abstractWheelTextAdapter);
        wvCount.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // re-set the adapter so the per-minute wheel reflects the new count
                wvPerMinute.setViewAdapter(remindPerMinuteAdapter);
                // Moving back to a single reminder also snaps the interval wheel to its only item,
                // so a higher leftover index is not reported.
                if (wheel.getCurrentItem() == 0) {
                    wvPerMinute.setCurrentItem(0);
                }
                setDialogTitle();
            }
        });

    }

    private void setDialogTitle() {
        // The wheel indexes themselves are the hour and minute values; minutes below 10 get a
        // leading zero but hours do not, so indexes 7 and 5 give 7:05 and indexes 12 and 30 give
        // 12:30.
        int hour = wvHour.getCurrentItem();
        int min = wvMinute.getCurrentItem();
        String time;
        if (min < 10) {
            time = hour + ":" + "0" + min;
        } else {
            time = hour + ":" + min;
        }
        // Interval and count are passed 1-based, matching the values sent on confirm.
        tvTitle.setText(DataParseKotlin.Companion.getRemindText(
                time,
                getRemindRange(),
                wvPerMinute.getCurrentItem() + 1,
                wvCount.getCurrentItem() + 1,
                type
        ));
    }

    /**
     * Recomputed from the switches on each call rather than stored, so the title and the confirm
     * callback always reflect their current states.
     */
    private int getRemindRange() {
        // 0 no , 1 solar, 2 lunar, 3 solar and lunar
        if (sbLunar.isChecked() && sbSolar.isChecked()) {
            return 3;
        } else if (sbLunar.isChecked() && !sbSolar.isChecked()) {
            return 2;
        } else if (!sbLunar.isChecked() && sbSolar.isChecked()) {
            return 1;
        } else {
            return 0;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the dialog without notifying the listener.
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.ll_sure:
                // An analytics event is sent before the listener is called; the listener receives
                // raw hour and minute indexes, the range code, and the 1-based count and interval.
                PostHttpUtils.INSTANCE.umengStatical("10053");
                onLunarDateSetListener.onRegularOfRemind(wvHour.getCurrentItem(), wvMinute.getCurrentItem(), getRemindRange(), wvCount.getCurrentItem() + 1, wvPerMinute.getCurrentItem() + 1);
                dismiss();
                break;
            default:
        }
    }
}
