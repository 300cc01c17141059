/*
 * Shows the chosen feedback pictures as square tiles, followed by one "add" tile, in a
 * RecyclerView. getItemCount and getItemViewType together decide the layout: every position below
 * the list size is a picture tile, the next position is the add tile, and maxSize caps the total.
 * onBindViewHolder sizes every tile from getFeedbackImgWidth and loads either a remote image or a
 * local file. Taps go back to the caller through OnImageItemClickListener: the edit icon calls
 * onRemoveView and the add tile calls onAddView, so a listener must be set before tiles are
 * tapped.
 */
package cn.i5.bb.birthday.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.constant.AppManager;
import cn.i5.bb.birthday.ui.user.bean.FeedBackImg;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.MediaDisPlaySizeUtils;
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils;
import cn.i5.bb.birthday.view.RoundProgressBar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AddFeedBackPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    private LayoutInflater mInflater;
    private List<FeedBackImg> mAddImageList = new ArrayList<>();
    /**
     * Public and static, so every adapter instance shares it. It caps the total item count, add
     * tile included.
     */
    public static int maxSize = 4;
    private boolean isHiddenDelete = false;
    private boolean isClickView = true;
    private boolean isEnAble = true;


    //通过构造函数传进来
    public AddFeedBackPicAdapter(Context context, List<FeedBackImg> mAddImageList) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is stored by reference, so the caller's own additions and removals
        // change what this adapter shows once it is notified.
        this.mAddImageList = mAddImageList;
    }

    //初始化条目中的控件（传递每个条目view对象）
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg, imgEdit, imgAdd;
        private View v_mask;
        private RoundProgressBar rpBar;
        private LinearLayout llAdd;
        private RelativeLayout rl_root, rl_pic, rl_add;

        /**
         * Only the views of the given type are looked up. The other type's fields stay null, so
         * binding must branch on the same view type.
         */
        public MyViewHolder(View itemView, int viewTyp) {
            super(itemView);
            if (viewTyp == NORMAL_VIEW) {
                ivImg = itemView.findViewById(R.id.iv_img);
                imgEdit = itemView.findViewById(R.id.img_edit);
                v_mask = itemView.findViewById(R.id.v_mask);
                rl_pic = itemView.findViewById(R.id.rl_pic);
                rl_root = itemView.findViewById(R.id.rl_root);
                rpBar =  itemView.findViewById(R.id.cp_view);
            } else if (viewTyp == FOOT_VIEW) {
                imgAdd = itemView.findViewById(R.id.img_add);
                llAdd = itemView.findViewById(R.id.ll_add);
                rl_add = itemView.findViewById(R.id.rl_add);
            }

        }

    }

    /**
     * 设置监听
     */
    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.onImageItemClickListener = listener;
    }


    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType 要创建的ViewHolder条目的类型
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate外挂布局文件(要创建的ViewHolder中有属性的View对象)
        if (viewType == NORMAL_VIEW) {
            View view = mInflater.inflate(R.layout.f_add_pic, parent, false);
            return new MyViewHolder(view, viewType);
        } else {
            View view = mInflater.inflate(R.layout.f_add_btn, parent, false);
            return new MyViewHolder(view, viewType);
        }
    }

    /**
     * 绑定ViewHolder到具体的位置(用ViewHolder填充到相应条目显示，并回调对应方法)
     *
     * @param holder   要填充的ViewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for both types.
        MyViewHolder Myholder = (MyViewHolder) holder;
        if (getItemViewType(position) == NORMAL_VIEW) {
            // Resetting first keeps a recycled holder from showing its previous picture while the
            // new load is running.
            Myholder.ivImg.setImageResource(R.mipmap.ic_launcher);
            // isImage selects a remote URL, loaded with rounded corners of 6 and a tinted
            // placeholder. Otherwise the local path is loaded center-cropped.
            if (mAddImageList.get(position).isImage()) {
                ImageGlideUtils.loadCircle(MainAppApplication.Companion.getCtx(), mAddImageList.get(position).getImgUrl(),
                        Myholder.ivImg, 6, R.color.color_0D333333);
            } else {
                Glide.with(MainAppApplication.Companion.getCtx())
                        .load(mAddImageList.get(position).getPath()).centerCrop()
                        .placeholder(R.color.color_0D333333)
                        .into(Myholder.ivImg);
            }
            Myholder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The root is a full square. The picture and its frame are 6dp narrower and 8dp
            // shorter: with a width of 231 px, dpToPx(6)=18 and dpToPx(8)=24, that gives 213×207.
            MediaDisPlaySizeUtils.setLayoutSize(Myholder.rl_root, getFeedbackImgWidth(), getFeedbackImgWidth(), true);
            MediaDisPlaySizeUtils.setLayoutSize(Myholder.ivImg, getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(6), getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(8), true);
            MediaDisPlaySizeUtils.setLayoutSize(Myholder.rl_pic, getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(6), getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(8), true);
            // While isUpload is true, a progress ring and a mask cover the picture. Otherwise both
            // are GONE and take no space.
            if (mAddImageList.get(position).isUpload()) {
                Myholder.rpBar.setVisibility(View.VISIBLE);
                Myholder.v_mask.setVisibility(View.VISIBLE);
            } else {
                Myholder.rpBar.setVisibility(View.GONE);
                Myholder.v_mask.setVisibility(View.GONE);
            }
            Myholder.imgEdit.setVisibility(isHiddenDelete ? View.GONE : View.VISIBLE);
            // Reports the position captured when this holder was last bound.
            Myholder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageItemClickListener.onRemoveView(v, position);
                }
            });

        } else if (getItemViewType(position) == FOOT_VIEW) {
            // Sized the same way as the picture tiles, so the add tile lines up with them in the
            // row.
            MediaDisPlaySizeUtils.setLayoutSize(Myholder.rl_add, getFeedbackImgWidth(), getFeedbackImgWidth(), true);
            MediaDisPlaySizeUtils.setLayoutSize(Myholder.llAdd, getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(6), getFeedbackImgWidth() - ConvertExtensionsKt.dpToPx(8), true);
            // A disabled add tile is hidden but still counts in getItemCount.
            if (isEnAble) {
                Myholder.rl_add.setVisibility(View.VISIBLE);
            } else {
                Myholder.rl_add.setVisibility(View.GONE);
            }
            Myholder.rl_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageItemClickListener.onAddView(v, position);
                }
            });
        }

    }

    /**
     * Divides the current activity's screen width, less 32dp, 16dp and 12 more pixels, by 4. For
     * example, with a 1080 px screen, dpToPx(32)=96 and dpToPx(16)=48: (1080-96-48-12)/4 = 231.
     */
    public static int getFeedbackImgWidth() {
        return (int) ((ActivityExtensionsKt.getScreenWidth(AppManager.getAppManager().currentActivity()) - ConvertExtensionsKt.dpToPx(32) - ConvertExtensionsKt.dpToPx(16) - 12) / 4);
    }

    /**
     * Returns the width unchanged, so the tiles are square.
     */
    public static int getFeedbackDefaultHeight() {

        return (int) (getFeedbackImgWidth());
    }

    //重写getItemViewType（）方法，来确每个条目的界面是用哪个
    @Override
    public int getItemViewType(int position) {
        // With 2 pictures, positions 0 and 1 are pictures and position 2 is the add tile.
        if (mAddImageList.size() > position) {
            return NORMAL_VIEW;
        } else {//返回值1，执行FOOT_VIEW的条目
            return FOOT_VIEW;
        }
    }

    public void setAddViewStatus(boolean isEnAble) {
        this.isEnAble = isEnAble;
    }

    /**
     * 返回集合条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // With maxSize 4: 0 pictures give 1 item (the add tile only), 3 give 4 (the add tile
        // last), and 4 or more give 4 pictures with no add tile.
        return Math.min(mAddImageList.size() + 1, maxSize);
    }

    public OnImageItemClickListener onImageItemClickListener;

    public interface OnImageItemClickListener {
        void onRemoveView(View v, int position);

        void onAddView(View v, int position);
    }

}
