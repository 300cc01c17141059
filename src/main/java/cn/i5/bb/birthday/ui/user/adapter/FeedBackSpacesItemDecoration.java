/*
 * Sets the spacing around each feedback picture tile. Left, top and bottom are 0, and a 4 px gap
 * goes on the right, so the tiles sit in one row.
 */
package cn.i5.bb.birthday.ui.user.adapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.constant.AppManager;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;

public class FeedBackSpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // These values come from the same screen-width formula the adapter uses for its tiles.
        int itemWidth = AddFeedBackPicAdapter.getFeedbackImgWidth();
        int mSpaceWidth = (ActivityExtensionsKt.getScreenWidth(AppManager.getAppManager().currentActivity())
                - ConvertExtensionsKt.dpToPx(32) - ConvertExtensionsKt.dpToPx(16) - itemWidth * 4) / 5;


        outRect.left = (int) 0;
        // The child at layout position 4 gets no right gap. Every other child gets 4 px.
        if (parent.getChildLayoutPosition(view) == 4) {
            outRect.right = (int) 0;
        } else {
            outRect.right = (int) 4;
        }

        outRect.top = (int) 0;
        outRect.bottom = (int) 0;

        Log.e("www", parent.getChildLayoutPosition(view) + "," +
                "left" + "=" + outRect.left + "," +
                "right" + "=" + outRect.right);
    }
}
