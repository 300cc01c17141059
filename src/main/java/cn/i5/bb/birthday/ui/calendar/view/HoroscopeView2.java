/*
 * Shows one day's horoscope for a chosen constellation: a header with the sign's name and icon, a
 * row of MAX_SCORE score icons, a vertical list of three fortune rows and a four-column grid of
 * labelled values. The constructors inflate the layout and call initAdapter to build the three
 * adapters. They then fill those adapters with placeholder items whose scores are zero and whose
 * texts are DEFAULT_DESC. setHoroscope later replaces every list from a HoroscopeBean, parsing its
 * numeric strings into scores. Taps are routed to an OnViewClickListener, which has to be
 * registered through setOnViewClickListener before the user can tap.
 */
package cn.i5.bb.birthday.ui.calendar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.ItemViewHolder;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.databinding.CalendarItem3HoroscopeBinding;
import cn.i5.bb.birthday.databinding.CalendarItemHoroscopeScoreBinding;
import cn.i5.bb.birthday.ui.calendar.adapter.Horoscope2Adapter;
import cn.i5.bb.birthday.ui.calendar.bean.HoroscopeItemBean;
import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean;
import cn.i5.bb.birthday.utils.ConstellationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HoroscopeView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Receives both click callbacks; it stays null until setOnViewClickListener runs.
     */
    private OnViewClickListener mViewClickListener;

    private TextView tvHoroscope;
    private TextView tvTotalLuck;
    private ImageView ivChangeConstellation;
    private ImageView ivConstellation;
    private LinearLayout mHoroscopeContent;
    private Horoscope2Adapter mAdapter;
    private View rlInfoArea;
    /**
     * Number of icons in the total-score row; the placeholder row and setHoroscope both build
     * exactly this many entries.
     */
    private int MAX_SCORE = 5;

    /**
     * Adapter for the score row: each Boolean is one icon, with true drawn lit and false drawn
     * dark.
     */
    private RecyclerAdapter<Boolean, CalendarItemHoroscopeScoreBinding> totalScore;

    /**
     * The two arrays are paired by index: each item takes its title and its second label from the
     * same index, so reordering one array without the other mismatches the rows.
     */
    private static final String[] TITLE_STRINGS = {"综合运势", "爱情运势", "理财投资", "工作状况"};
    private static final String[] TITLE2_STRINGS = {"健康指数", "幸运颜色", "速配星座", "幸运数字"};
    private static final String DEFAULT_DESC = "无";
    /**
     * Placeholders for the vertical list, which only ever shows indices 1 to 3; index 0 appears
     * only in the grid.
     */
    private static final List<HoroscopeItemBean> DEFAULT_ITEMS = Arrays.asList(
            new HoroscopeItemBean(TITLE_STRINGS[1], 0, TITLE2_STRINGS[1], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[2], 0, TITLE2_STRINGS[2], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[3], 0, TITLE2_STRINGS[3], DEFAULT_DESC)
    );

    /**
     * Placeholders for the four-column grid, one per title index, so the grid starts as a single
     * full row.
     */
    private static final List<HoroscopeItemBean> DEFAULT_ITEMS2 = Arrays.asList(
            new HoroscopeItemBean(TITLE_STRINGS[0], 0, TITLE2_STRINGS[0], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[1], 0, TITLE2_STRINGS[1], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[2], 0, TITLE2_STRINGS[2], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[3], 0, TITLE2_STRINGS[3], DEFAULT_DESC)
    );
    /**
     * Grid adapter; its cells display only the second label and the description of each item.
     */
    private RecyclerAdapter<HoroscopeItemBean, CalendarItem3HoroscopeBinding> bottomAdapter;

    public HoroscopeView2(Context context) {
        super(context);
        init(context);
    }

    public HoroscopeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot set to true makes the returned root this LinearLayout, so
        // the lookups below search the inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.calendar_horoscope_view2, this, true);
        mHoroscopeContent = rootView.findViewById(R.id.horoscope_content);
        ivConstellation = rootView.findViewById(R.id.iv_constellation);
        tvHoroscope = rootView.findViewById(R.id.tv_horoscope);
        tvTotalLuck = rootView.findViewById(R.id.tv_total_luck);
        rlInfoArea = rootView.findViewById(R.id.rl_info_area);
        ivChangeConstellation = rootView.findViewById(R.id.iv_change_constellation);
        // Taps anywhere on the view that no clickable child consumes go to onClick and from there
        // to otherClick.
        setOnClickListener(this);

        // Must run before the setAdapter calls below, because the three adapter fields are still
        // null until it returns.
        initAdapter();

        RecyclerView rvCalendarHoroscopeArea =
                rootView.findViewById(R.id.rv_calendar_horoscope_area);
        rvCalendarHoroscopeArea.setLayoutManager(new LinearLayoutManager(context));
        rvCalendarHoroscopeArea.setAdapter(mAdapter);

        RecyclerView rvHoroscopeScore = rootView.findViewById(R.id.rv_horoscope_score);
        rvHoroscopeScore.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvHoroscopeScore.setAdapter(totalScore);

        RecyclerView rvFortune = rootView.findViewById(R.id.rv_fortune);
        // Four spans per row match the four grid items, indices 0 through 3.
        rvFortune.setLayoutManager(new GridLayoutManager(context, 4));
        rvFortune.setAdapter(bottomAdapter);

        bottomAdapter.setItems(DEFAULT_ITEMS2);
        mAdapter.setItems(DEFAULT_ITEMS);

        // Starts the score row with MAX_SCORE unlit entries, so five dark icons show before any
        // data arrives.
        List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < MAX_SCORE; i++) {
            if (i > 0) {
                items.add(false);
            } else items.add(false);
        }
        totalScore.setItems(items);
        // Setting a listener makes the info area clickable, so taps there call changeConstellation
        // instead of reaching this view's own otherClick handler.
        rlInfoArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewClickListener.changeConstellation();
            }
        });
    }

    /**
     * Creates the list, grid and score adapters with the application-wide context; calling it
     * again after init would leave the RecyclerViews bound to the earlier adapter objects.
     */
    public void initAdapter() {
        mAdapter = new Horoscope2Adapter(MainAppApplication.Companion.getCtx());
        bottomAdapter = new RecyclerAdapter<HoroscopeItemBean, CalendarItem3HoroscopeBinding>(MainAppApplication.Companion.getCtx()) {
            @Override
            protected CalendarItem3HoroscopeBinding getViewBinding(ViewGroup parent) {
                return CalendarItem3HoroscopeBinding.inflate(getInflater(), parent, false);
            }

            @Override
            public void registerListener(ItemViewHolder holder, CalendarItem3HoroscopeBinding viewBinding) {

            }

            @Override
            public void convert(ItemViewHolder holder, CalendarItem3HoroscopeBinding binding, HoroscopeItemBean horoscopeItemBean, List<Object> payloads) {
                // Only title2 and desc are bound, so the item's title and score never appear in
                // the grid.
                binding.horoscopeTitle2.setText(horoscopeItemBean.title2);
                binding.horoscopeDesc.setText(horoscopeItemBean.desc);
            }
        };
        totalScore = new RecyclerAdapter<Boolean, CalendarItemHoroscopeScoreBinding>(MainAppApplication.Companion.getCtx()) {
            @Override
            protected CalendarItemHoroscopeScoreBinding getViewBinding(ViewGroup parent) {
                return CalendarItemHoroscopeScoreBinding.inflate(getInflater(), parent, false);
            }

            @Override
            public void registerListener(ItemViewHolder holder, CalendarItemHoroscopeScoreBinding viewBinding) {

            }

            @Override
            public void convert(ItemViewHolder holder, CalendarItemHoroscopeScoreBinding binding, Boolean aBoolean, List<Object> payloads) {
                binding.horoscopeScoreImg.setImageResource(aBoolean ? R.drawable.calendar_score_light
                        : R.drawable.calendar_score_dark);
            }
        };
    }

    /**
     * Also hands the listener to the list adapter; mAdapter already exists because both
     * constructors run init.
     */
    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
        mAdapter.setMViewClickListener(viewClickListener);
    }

    /**
     * Does nothing when horoscopeBean is null, leaving the previous or placeholder content in
     * place. Empty score strings count as 0 and empty texts become DEFAULT_DESC. A non-numeric
     * score string makes Integer.parseInt throw NumberFormatException after the header texts and
     * icon have already changed.
     */
    public void setHoroscope(String selectedConstellation, HoroscopeBean horoscopeBean) {
        if (horoscopeBean == null) {
            return;
        }
        tvHoroscope.setText("今日运势  " + selectedConstellation);
        // The total-luck value is shown here as its raw string and parsed as a number just below.
        tvTotalLuck.setText(horoscopeBean.get综合运势());
        ivConstellation.setImageResource(ConstellationUtil.getConstellationRes(selectedConstellation));

        List<Boolean> items = new ArrayList<>();

        int scoreInt = TextUtils.isEmpty(horoscopeBean.get综合运势()) ? 0 : Integer.parseInt(horoscopeBean.get综合运势());
        // Lights the first scoreInt icons: a score of 3 yields true, true, true, false, false. A
        // score of 0 or below lights none, and any score of 5 or more lights all five.
        for (int i = 0; i < MAX_SCORE; i++) {
            if (scoreInt != 0 && i < scoreInt) {
                items.add(true);
            } else if (i > scoreInt) {
                items.add(false);
            } else {
                items.add(false);
            }
        }
        totalScore.setItems(items);
        // The list rows pair the scores at title indices 1 to 3 with the texts at the same
        // indices, matching DEFAULT_ITEMS.
        List<HoroscopeItemBean> fortuneItems = new ArrayList<>(3);
        fortuneItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[1],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get爱情运势()) ? "0" : horoscopeBean.get爱情运势()),
                        TITLE2_STRINGS[1],
                        TextUtils.isEmpty(horoscopeBean.get幸运颜色()) ? DEFAULT_DESC : horoscopeBean.get幸运颜色())
        );

        fortuneItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[2],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get理财投资()) ? "0" : horoscopeBean.get理财投资()),
                        TITLE2_STRINGS[2],
                        TextUtils.isEmpty(horoscopeBean.get速配星座()) ? DEFAULT_DESC : horoscopeBean.get速配星座())
        );

        fortuneItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[3],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get工作状况()) ? "0" : horoscopeBean.get工作状况()),
                        TITLE2_STRINGS[3],
                        TextUtils.isEmpty(horoscopeBean.get幸运数字()) ? DEFAULT_DESC : horoscopeBean.get幸运数字())
        );
        mAdapter.setItems(fortuneItems);

        // The grid repeats indices 1 to 3 and adds index 0, whose score is the total-luck value
        // already parsed above and whose text comes from get健康指数.
        List<HoroscopeItemBean> fortuneBottomItems = new ArrayList<>(4);
        fortuneBottomItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[0],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get综合运势()) ? "0" : horoscopeBean.get综合运势()),
                        TITLE2_STRINGS[0],
                        TextUtils.isEmpty(horoscopeBean.get健康指数()) ? DEFAULT_DESC : horoscopeBean.get健康指数())
        );

        fortuneBottomItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[1],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get爱情运势()) ? "0" : horoscopeBean.get爱情运势()),
                        TITLE2_STRINGS[1],
                        TextUtils.isEmpty(horoscopeBean.get幸运颜色()) ? DEFAULT_DESC : horoscopeBean.get幸运颜色())
        );

        fortuneBottomItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[2],
                        Integer.parseInt(TextUtils.isEmpty(horoscopeBean.get理财投资()) ? "0" : horoscopeBean.get理财投资()),
                        TITLE2_STRINGS[2],
                        TextUtils.isEmpty(horoscopeBean.get速配星座()) ? DEFAULT_DESC : horoscopeBean.get速配星座())
        );

        fortuneBottomItems.add(
                new HoroscopeItemBean(TITLE_STRINGS[3],
                        Integer.parseInt(
                                TextUtils.isEmpty(horoscopeBean.get工作状况()) ? "0" : horoscopeBean.get工作状况()),
                        TITLE2_STRINGS[3],
                        TextUtils.isEmpty(horoscopeBean.get幸运数字()) ? DEFAULT_DESC : horoscopeBean.get幸运数字())
        );


        // Each call builds fresh lists for all three adapters rather than editing the existing
        // ones.
        bottomAdapter.setItems(fortuneBottomItems);

    }


    /**
     * Handles taps on the view outside the info area; it uses mViewClickListener directly, so a
     * listener must be set first.
     */
    @Override
    public void onClick(View view) {
        mViewClickListener.otherClick();
    }


    /**
     * Callbacks from this view: changeConstellation for the info area and otherClick for the rest.
     * The same instance is also given to Horoscope2Adapter.
     */
    public interface OnViewClickListener {
        void changeConstellation();

        void otherClick();
    }
}
