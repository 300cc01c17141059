/*
 * Compound view showing a horoscope card: a header line, an interpretation text and four scored
 * rows rendered by HoroscopeAdapter. init inflates the layout, starts the list on placeholder rows
 * and hands list touches to the content container. setHoroscope replaces the header and rows from
 * a HoroscopeBean and wires the card click to the listener given through setOnViewClickListener.
 * That listener is read only at click time, so the two calls can come in either order.
 */
package cn.i5.bb.birthday.ui.calendar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.databinding.CalendarItemHoroscopeBinding;
import cn.i5.bb.birthday.ui.calendar.adapter.HoroscopeAdapter;
import cn.i5.bb.birthday.ui.calendar.bean.HoroscopeItemBean;
import cn.i5.bb.birthday.ui.main.home.bean.HoroscopeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HoroscopeView extends LinearLayout {
    /**
     * Shown in place of any empty second-line text.
     */
    private static final String DEFAULT_DESC = "无";
    /**
     * TITLE_STRINGS and TITLE2_STRINGS are index-paired: row i uses entry i of each, and
     * setHoroscope relies on that pairing.
     */
    private static final String[] TITLE_STRINGS = new String[]{"综合运势", "爱情运势", "理财投资", "工作状况"};
    private static final String[] TITLE2_STRINGS = new String[]{"健康指数:", "幸运颜色:", "速配星座:", "幸运数字:"};
    /**
     * Placeholder rows with score 0, shown until setHoroscope supplies data; Arrays.asList gives a
     * fixed-size list shared by every instance.
     */
    private static final List<HoroscopeItemBean> DEFAULT_ITEMS = Arrays.asList(
            new HoroscopeItemBean(TITLE_STRINGS[0], 0, TITLE2_STRINGS[0], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[1], 0, TITLE2_STRINGS[1], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[2], 0, TITLE2_STRINGS[2], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[3], 0, TITLE2_STRINGS[3], DEFAULT_DESC));
    private ImageView mImageNext;
    private TextView tvHoroscope;
    /** 运势具体解读 */
    private TextView mHoroscopeInterpretation;
    private RelativeLayout mHoroscopeContent;
    private RecyclerAdapter<HoroscopeItemBean, CalendarItemHoroscopeBinding> mAdapter;
    private OnViewClickListener mViewClickListener;

    RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Intercepting every event routes it to the no-op onTouchEvent below.
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public HoroscopeView(Context context) {
        super(context);
        init(context);
    }

    public HoroscopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaches to this LinearLayout, so the returned view is this and every lookup searches
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_horoscope_view, this, true);

        mHoroscopeContent = view.findViewById(R.id.horoscope_content);
        mImageNext = view.findViewById(R.id.img_next);

        tvHoroscope = view.findViewById(R.id.tv_horoscope);
        mHoroscopeInterpretation = view.findViewById(R.id.horoscope_interpretation);


        RecyclerView recyclerView = view.findViewById(R.id.calendar_horoscope_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //拦截recycle的滑动事件 让滑动事件 统一给mHoroscopeContent处理
        recyclerView.setOnTouchListener((v, event) -> mHoroscopeContent.onTouchEvent(event));
        //拦截item的触摸事件，item自身不再处理
        recyclerView.addOnItemTouchListener(onItemTouchListener);
        // Assigned inline so mAdapter exists before setItems below.
        recyclerView.setAdapter(mAdapter = new HoroscopeAdapter(context));

        mAdapter.setItems(DEFAULT_ITEMS);
    }

    public void setOnViewClickListener(OnViewClickListener l) {
        mViewClickListener = l;
    }

    /** 点击详情的跳转接口 */
    public interface OnViewClickListener {
        void toHoroscopeDetails(String url);
    }

    /**
     * Does nothing when data is null, leaving whatever was shown before, which is the placeholders
     * on first use. Each call installs a fresh click listener that captures this data and replaces
     * the previous one.
     */
    public void setHoroscope(String constellation, HoroscopeBean data) {

        if (data == null) {
            return;
        }

        tvHoroscope.setText("寿星今日运势  " + constellation);
        mHoroscopeInterpretation.setText(data.get星运解读());

        List<HoroscopeItemBean> items = new ArrayList<>(4);

        // Scores are parsed as integers: an empty or null value becomes "0" and so 0, and "85"
        // gives 85, while a non-numeric string makes Integer.parseInt throw NumberFormatException.
        // Empty second-line texts fall back to DEFAULT_DESC.
        items.add(new HoroscopeItemBean(TITLE_STRINGS[0], Integer.parseInt(TextUtils.isEmpty(data.get综合运势()) ? "0" : data.get综合运势()), TITLE2_STRINGS[0], TextUtils.isEmpty(data.get健康指数()) ? DEFAULT_DESC : data.get健康指数()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[1], Integer.parseInt(TextUtils.isEmpty(data.get爱情运势()) ? "0" : data.get爱情运势()), TITLE2_STRINGS[1], TextUtils.isEmpty(data.get幸运颜色()) ? DEFAULT_DESC : data.get幸运颜色()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[2], Integer.parseInt(TextUtils.isEmpty(data.get理财投资()) ? "0" : data.get理财投资()), TITLE2_STRINGS[2], TextUtils.isEmpty(data.get速配星座()) ? DEFAULT_DESC : data.get速配星座()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[3], Integer.parseInt(TextUtils.isEmpty(data.get工作状况()) ? "0" : data.get工作状况()), TITLE2_STRINGS[3], TextUtils.isEmpty(data.get幸运数字()) ? DEFAULT_DESC : data.get幸运数字()));

        mAdapter.setItems(items);

        mHoroscopeContent.setOnClickListener(view -> {
            // Checked at click time, so a listener set after setHoroscope still receives the
            // click.
            if (mViewClickListener != null) {
                mViewClickListener.toHoroscopeDetails(data.getHtmlUrl());
            }
        });
    }

    /**
     * @param hasComponent true=会隐藏下边的内容
     *                     false=固定的全显示
     */
    public void setHoroscopeWay(boolean hasComponent) {
        // true hides the interpretation text and false shows it; the rows are unaffected.
        if (hasComponent) {
            mHoroscopeInterpretation.setVisibility(View.GONE);
        } else {
            mHoroscopeInterpretation.setVisibility(View.VISIBLE);
        }
    }
}
