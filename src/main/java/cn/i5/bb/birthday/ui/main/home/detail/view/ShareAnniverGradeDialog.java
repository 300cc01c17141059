/*
 * Shows a centered dialog that lists wedding anniversary names and marks where the couple stands
 * among them. The constructor stores the detail result and then builds the view. It works out how
 * many anniversaries are complete from the result's age and interval day and stores that in
 * currentYear. Each row's binding then reads currentYear and the result's next-level fields to
 * label the current row and the next one. After the rows are set, the list scrolls to the current
 * anniversary. Tapping cancel dismisses the dialog.
 */
package cn.i5.bb.birthday.ui.main.home.detail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.ItemViewHolder;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.base.AnimationDialog;
import cn.i5.bb.birthday.databinding.GradeItemLayoutBinding;
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult;
import cn.i5.bb.birthday.ui.main.home.detail.bean.MarriageRating;
import cn.i5.bb.birthday.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareAnniverGradeDialog extends AnimationDialog implements View.OnClickListener {
    private BirthdayAniveryDetailResult birthdayAniveryDetailResult;
    private Activity activity;
    private String to;
    /**
     * Stays -1 when the detail result is null, which turns off every day label in convert.
     * Otherwise it holds the number of completed anniversaries, 0 or more.
     */
    private int currentYear = -1;//当前周年,如果需要展示签约天数,对签约周年需要-1

    public ShareAnniverGradeDialog(Context context, BirthdayAniveryDetailResult birthdayAniveryDetailResult) {
        super(context);
        activity = (Activity) context;
        this.birthdayAniveryDetailResult = birthdayAniveryDetailResult;
        initView(R.layout.share_anniver_dialog_layout);
    }

    private void initView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(view);
        initWindow();
        // Example: age 3 with a nonzero interval day gives currentYear 2. With interval day 0,
        // meaning today is the anniversary, it gives 3. Age 0 with a nonzero interval gives 0, not
        // -1.
        if (birthdayAniveryDetailResult != null) {
            int age = birthdayAniveryDetailResult.getAge();
            if (birthdayAniveryDetailResult.getIntervalDay() != 0) {//今天不是周年当日,则取已满的周年数
                if (age > 0) {
                    age = age - 1;//年龄要减一
                } else {
                    age = 0;
                }
            }
            currentYear = age;
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_grade);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // convert runs for each bound row. It first resets text, color, image, typeface and
        // visibility, so a recycled row keeps nothing from the item it showed before.
        RecyclerAdapter<MarriageRating, GradeItemLayoutBinding> adapter = new RecyclerAdapter<MarriageRating, GradeItemLayoutBinding>(getContext()) {
            @Override
            protected GradeItemLayoutBinding getViewBinding(ViewGroup parent) {
                return GradeItemLayoutBinding.inflate(getInflater(), parent, false);
            }

            @Override
            public void convert(ItemViewHolder holder, GradeItemLayoutBinding viewHolder, MarriageRating data, List<Object> payloads) {
                TextView tv_level = viewHolder.tvLevel;
                tv_level.setText(data.getLevel() + "周年");
                tv_level.setTextColor(tv_level.getContext().getResources().getColor(R.color.color_222222));
                TextView tv_level_mean = viewHolder.tvLevelMean;
                tv_level_mean.setText(data.getLevelMean());
                tv_level_mean.setTextColor(tv_level.getContext().getResources().getColor(R.color.color_222222));
                ImageView img_line = viewHolder.imgLine;
                img_line.setImageResource(R.drawable.img_grade_line_bg);
                TextView tv_intervalDay = viewHolder.tvIntervalDay;
                tv_intervalDay.setVisibility(View.GONE);
                viewHolder.getRoot().setVisibility(View.VISIBLE);
                tv_level.setTypeface(null, Typeface.NORMAL);
                tv_level_mean.setTypeface(null, Typeface.NORMAL);
                // getData() returns a fresh list of 27 entries whose last entry is the level "0"
                // filler. That row is INVISIBLE, so it still takes up space at the end of the
                // list.
                if (holder.getLayoutPosition() == ShareAnniverGradeDialog.this.getData().size() - 1) {
                    viewHolder.getRoot().setVisibility(View.INVISIBLE);
                }
                // parseInt works on every level because getData only uses digit strings.
                if (currentYear != -1) {
                    //需要自己计算对应周年和实际天数,当前日期的签约天数为0
                    int level = Integer.parseInt(data.getLevel());
                    int nextLevelDay = birthdayAniveryDetailResult.nextLevelDays;//距离下一周年
                    int nextLevel = birthdayAniveryDetailResult.nextLevel;//下一周年
                    if (currentYear == 1) {//距离下一周年的问题
                        if (level == currentYear) {
                            tv_intervalDay.setVisibility(View.VISIBLE);
                            tv_intervalDay.setText(nextLevelDay + "天后");
                        }
                    }
                    // Example: currentYear 2 and nextLevelDays 30. Row "2" shows an empty label,
                    // or "当前" on the anniversary day itself. Row "3" shows "30天后".
                    if (level == currentYear || level == currentYear + 1) {
                        tv_intervalDay.setVisibility(View.VISIBLE);
                        if (level == currentYear + 1) {//下一周年,肯定不是当前日期
                            tv_intervalDay.setText(nextLevelDay + "天后");
                        } else {//当前周年
                            if (birthdayAniveryDetailResult.getIntervalDay() == 0) {//周年当日显示"当前"
                                tv_intervalDay.setText("当前");
                            } else {
                                tv_intervalDay.setText("");
                            }
                        }
                    }
                    // nextLevel comes from the result, so it can name a row further along than
                    // currentYear + 1. For currentYear 16 and nextLevel 20, no row "17" exists,
                    // and row "20" gets the days-left label.
                    if (level == currentYear || level == nextLevel) {
                        tv_intervalDay.setVisibility(View.VISIBLE);
                        if (level == nextLevel) {//下一周年,肯定不是当前日期
                            tv_intervalDay.setText(nextLevelDay + "天后");
                        } else {//当前周年
                            if (birthdayAniveryDetailResult.getIntervalDay() == 0) {//周年当日显示"当前"
                                tv_intervalDay.setText("当前");
                            } else {
                                tv_intervalDay.setText("");
                            }
                        }
                    }
                }

            }

            @Override
            public void registerListener(ItemViewHolder holder, GradeItemLayoutBinding viewHolder) {

            }
        };
        // The items are the same fixed list that convert and the scroll loop read by position, so
        // their indices line up.
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
        // The scroll stops at the first row that matches. A row equal to currentYear is scrolled
        // to directly. Otherwise, reaching the nextLevel row scrolls to the row just before it.
        // Example: currentYear 17 and nextLevel 20. Row "20" is at index 15, so the list scrolls
        // to index 14, row "15". The return ends initView, since scrolling is its last step.
        if (currentYear > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getLevel().equals(String.valueOf(currentYear))) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
                if (getData().get(i).getLevel().equals(String.valueOf(birthdayAniveryDetailResult.nextLevel))) {//判断当前年情况
                    if (i > 0) {
                        recyclerView.scrollToPosition(i - 1);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Builds a new list on every call. It holds 26 anniversary levels in rising order, 1 to 15 and
     * then steps of 5 up to 60, then 70 and 75, followed by the filler entry.
     */
    private List<MarriageRating> getData() {
        List<MarriageRating> marriageRatings = new ArrayList<>();
        marriageRatings.add(new MarriageRating("1", "纸婚"));
        marriageRatings.add(new MarriageRating("2", "布婚"));
        marriageRatings.add(new MarriageRating("3", "皮婚"));
        marriageRatings.add(new MarriageRating("4", "丝婚"));
        marriageRatings.add(new MarriageRating("5", "木婚"));
        marriageRatings.add(new MarriageRating("6", "铁婚"));
        marriageRatings.add(new MarriageRating("7", "铜婚"));
        marriageRatings.add(new MarriageRating("8", "陶婚"));
        marriageRatings.add(new MarriageRating("9", "柳婚"));
        marriageRatings.add(new MarriageRating("10", "锡婚"));
        marriageRatings.add(new MarriageRating("11", "钢婚"));
        marriageRatings.add(new MarriageRating("12", "链婚"));
        marriageRatings.add(new MarriageRating("13", "花边婚"));
        marriageRatings.add(new MarriageRating("14", "象牙婚"));
        marriageRatings.add(new MarriageRating("15", "水晶婚"));
        marriageRatings.add(new MarriageRating("20", "瓷婚"));
        marriageRatings.add(new MarriageRating("25", "银婚"));
        marriageRatings.add(new MarriageRating("30", "珍珠婚"));
        marriageRatings.add(new MarriageRating("35", "珊瑚婚"));
        marriageRatings.add(new MarriageRating("40", "红宝石婚"));
        marriageRatings.add(new MarriageRating("45", "蓝宝石婚"));
        marriageRatings.add(new MarriageRating("50", "金婚"));
        marriageRatings.add(new MarriageRating("55", "翡翠婚"));
        marriageRatings.add(new MarriageRating("60", "钻石婚"));
        marriageRatings.add(new MarriageRating("70", "白金婚"));
        marriageRatings.add(new MarriageRating("75", "金刚石婚"));
        marriageRatings.add(new MarriageRating("0", "0"));
        return marriageRatings;
    }

    /**
     * Must run after setContentView so that getWindow returns the dialog's window. The width is
     * 80% of the phone width, so 1080 pixels gives 864. The height wraps its content.
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
    }

    /**
     * Only the cancel view is registered with this listener, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


}
