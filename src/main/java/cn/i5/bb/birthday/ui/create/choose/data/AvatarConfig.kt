/*
 * Holds the fixed catalogue behind an avatar picker and a few helpers that use it. Two title lists
 * name the tabs of two groups, and iconTitleMapAvatar maps every one of those titles to its
 * ordered list of mipmap ids. colourList holds twelve background colour ids. analysIconStr turns
 * an encoded icon string back into numbers, and setAvatarImageRes passes the string on to
 * AvatarV2Config. The two scroll helpers move a horizontal RecyclerView one pixel at a time until
 * a given adapter position is the first visible item.
 */
package cn.i5.bb.birthday.ui.create.choose.data

import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.utils.ResourcesUtils
import splitties.init.appCtx

/**
 * A Kotlin object builds all of its lists once, on first access, and every caller then shares
 * them; they are mutable ArrayList and ArrayMap instances, so any change a caller makes is seen
 * everywhere.
 */
object AvatarConfig {
    /**
     * Forces the icon to non-null with !!, so a null icon throws NullPointerException here instead
     * of returning quietly as analysIconStr does.
     */
    fun setAvatarImageRes(icon: String?, image: ImageView) {
        AvatarV2Config.setAvatarImageRes(icon!!, image)
    }


    /**
     * Parses an icon string such as "birthday_1_3-5" into [type, mipmap id, index]. The text
     * before the first '-' is resolved as a mipmap name through ResourcesUtils.getMipMap. The
     * segment between the first and second '_' gives the type, and the segment between the first
     * and second '-' gives the index. For that example the result is [1, id of birthday_1_3, 5].
     */
    fun analysIconStr(icon: String?): ArrayList<Int>? {
        // Any failure is caught and turned into a null return: a null icon, a missing '-' or '_'
        // segment, or a non-numeric segment.
        try {
            val split1 = icon!!.split("-")
            val int = ResourcesUtils.getMipMap(appCtx, split1[0])
            // The '_' split runs over the whole string, not just the name part. Segment 1 must
            // therefore be a bare integer: "a_b_1-2" yields "b" here, throws NumberFormatException
            // and ends in null.
            val typeVale = icon.split("_")[1].toInt()
            val i = split1[1].toInt()
            return arrayListOf(typeVale, int, i)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Brings the item at position to the start edge by moving content toward later items, one
     * pixel per step. This only converges when position is at or after the current first visible
     * item. For an earlier position the loop runs until the list reaches its end and then stops.
     * The cast throws if the layout manager is null or not a LinearLayoutManager.
     */
    fun toPositionLeft(rvList: RecyclerView, position: Int) {
        val linearLayoutManager = rvList.layoutManager as LinearLayoutManager
        var firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition counts partly visible items. The loop therefore ends as
        // soon as the item before the target has fully left the start edge, and the position is
        // re-read after each scrollBy. An empty adapter returns RecyclerView.NO_POSITION, which no
        // item matches, so the list just scrolls until it cannot.
        while (position != firstVisibleItemPosition) {
            // 往右移动
            if (!rvList.canScrollHorizontally(1)) {
                // Without this check an unreachable target would loop forever. That happens, for
                // example, for items near the end that can never become first visible because the
                // list cannot scroll further.
                break
            }
            rvList.scrollBy(1, 0)
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        }
    }

    /**
     * Mirror of toPositionLeft: moves content back toward earlier items one pixel per step, so it
     * converges only for a position at or before the current first visible item. The loop stops on
     * the first pixel of the target that enters the start edge, so the target can end up mostly
     * off screen.
     */
    fun toPositionRight(rvList: RecyclerView, position: Int) {
        val linearLayoutManager = rvList.layoutManager as LinearLayoutManager
        var firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        while (position != firstVisibleItemPosition) {
            // 往左移动
            if (!rvList.canScrollHorizontally(-1)) {
                break
            }
            // One pixel per synchronous step means a long distance runs many scroll passes within
            // one call, with no animation in between.
            rvList.scrollBy(-1, 0)
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        }
    }

    /**
     * Each entry is a key of iconTitleMapAvatar, and the list index matches the group number in
     * that key's resource names. Index 1 is the key whose icons are birthday_1_*.
     */
    val birthdayTitleList = arrayListOf("生肖", "庆祝", "头像")

    /**
     * Eleven titles, each a key of iconTitleMapAvatar, where index n holds the key whose icons are
     * memorial_n_*. Ten, the last index, maps to memorial_10_*.
     */
    val memoriesTitleList = arrayListOf(
        "感情",
        "社交",
        "学习",
        "工作",
        "健康",
        "娱乐",
        "运动",
        "居家",
        "旅行",
        "美妆",
        "美食"
    )

    /**
     * Twelve colour resource ids, avatar_bg_1 to avatar_bg_12; nothing in this object indexes into
     * it.
     */
    val colourList = arrayListOf(
        R.color.avatar_bg_1,
        R.color.avatar_bg_2,
        R.color.avatar_bg_3,
        R.color.avatar_bg_4,
        R.color.avatar_bg_5,
        R.color.avatar_bg_6,
        R.color.avatar_bg_7,
        R.color.avatar_bg_8,
        R.color.avatar_bg_9,
        R.color.avatar_bg_10,
        R.color.avatar_bg_11,
        R.color.avatar_bg_12
    )

    /**
     * Fourteen keys: the three birthday titles and the eleven memories titles. In each list,
     * element k is the resource named with suffix _k, and list sizes differ per key, from 12 up to
     * 20. ArrayMap keeps its keys in hash order, not in the order written here, so iterating this
     * map does not follow the tab order. Callers should walk birthdayTitleList or
     * memoriesTitleList and look each title up here. A title that is not a key returns null.
     */
    val iconTitleMapAvatar = arrayMapOf(
        "生肖" to arrayListOf<Int>(
            R.mipmap.birthday_0_0,
            R.mipmap.birthday_0_1,
            R.mipmap.birthday_0_2,
            R.mipmap.birthday_0_3,
            R.mipmap.birthday_0_4,
            R.mipmap.birthday_0_5,
            R.mipmap.birthday_0_6,
            R.mipmap.birthday_0_7,
            R.mipmap.birthday_0_8,
            R.mipmap.birthday_0_9,
            R.mipmap.birthday_0_10,
            R.mipmap.birthday_0_11
        ),
        "庆祝" to arrayListOf<Int>(
            R.mipmap.birthday_1_0,
            R.mipmap.birthday_1_1,
            R.mipmap.birthday_1_2,
            R.mipmap.birthday_1_3,
            R.mipmap.birthday_1_4,
            R.mipmap.birthday_1_5,
            R.mipmap.birthday_1_6,
            R.mipmap.birthday_1_7,
            R.mipmap.birthday_1_8,
            R.mipmap.birthday_1_9,
            R.mipmap.birthday_1_10,
            R.mipmap.birthday_1_11,
            R.mipmap.birthday_1_12,
            R.mipmap.birthday_1_13,
            R.mipmap.birthday_1_14
        ),
        "头像" to arrayListOf<Int>(
            R.mipmap.birthday_2_0,
            R.mipmap.birthday_2_1,
            R.mipmap.birthday_2_2,
            R.mipmap.birthday_2_3,
            R.mipmap.birthday_2_4,
            R.mipmap.birthday_2_5,
            R.mipmap.birthday_2_6,
            R.mipmap.birthday_2_7,
            R.mipmap.birthday_2_8,
            R.mipmap.birthday_2_9,
            R.mipmap.birthday_2_10,
            R.mipmap.birthday_2_11,
            R.mipmap.birthday_2_12,
            R.mipmap.birthday_2_13,
            R.mipmap.birthday_2_14
        ),
        "感情" to arrayListOf<Int>(
            R.mipmap.memorial_0_0,
            R.mipmap.memorial_0_1,
            R.mipmap.memorial_0_2,
            R.mipmap.memorial_0_3,
            R.mipmap.memorial_0_4,
            R.mipmap.memorial_0_5,
            R.mipmap.memorial_0_6,
            R.mipmap.memorial_0_7,
            R.mipmap.memorial_0_8,
            R.mipmap.memorial_0_9,
            R.mipmap.memorial_0_10,
            R.mipmap.memorial_0_11,
            R.mipmap.memorial_0_12,
            R.mipmap.memorial_0_13,
            R.mipmap.memorial_0_14,
            R.mipmap.memorial_0_15,
            R.mipmap.memorial_0_16
        ),
        "社交" to arrayListOf<Int>(
            R.mipmap.memorial_1_0,
            R.mipmap.memorial_1_1,
            R.mipmap.memorial_1_2,
            R.mipmap.memorial_1_3,
            R.mipmap.memorial_1_4,
            R.mipmap.memorial_1_5,
            R.mipmap.memorial_1_6,
            R.mipmap.memorial_1_7,
            R.mipmap.memorial_1_8,
            R.mipmap.memorial_1_9,
            R.mipmap.memorial_1_10,
            R.mipmap.memorial_1_11,
            R.mipmap.memorial_1_12,
            R.mipmap.memorial_1_13,
            R.mipmap.memorial_1_14,
            R.mipmap.memorial_1_15,
            R.mipmap.memorial_1_16,
            R.mipmap.memorial_1_17,
            R.mipmap.memorial_1_18,
            R.mipmap.memorial_1_19
        ),
        "学习" to arrayListOf<Int>(
            R.mipmap.memorial_2_0,
            R.mipmap.memorial_2_1,
            R.mipmap.memorial_2_2,
            R.mipmap.memorial_2_3,
            R.mipmap.memorial_2_4,
            R.mipmap.memorial_2_5,
            R.mipmap.memorial_2_6,
            R.mipmap.memorial_2_7,
            R.mipmap.memorial_2_8,
            R.mipmap.memorial_2_9,
            R.mipmap.memorial_2_10,
            R.mipmap.memorial_2_11,
            R.mipmap.memorial_2_12,
            R.mipmap.memorial_2_13,
            R.mipmap.memorial_2_14,
            R.mipmap.memorial_2_15,
            R.mipmap.memorial_2_16,
            R.mipmap.memorial_2_17
        ),
        "工作" to arrayListOf<Int>(
            R.mipmap.memorial_3_0,
            R.mipmap.memorial_3_1,
            R.mipmap.memorial_3_2,
            R.mipmap.memorial_3_3,
            R.mipmap.memorial_3_4,
            R.mipmap.memorial_3_5,
            R.mipmap.memorial_3_6,
            R.mipmap.memorial_3_7,
            R.mipmap.memorial_3_8,
            R.mipmap.memorial_3_9,
            R.mipmap.memorial_3_10,
            R.mipmap.memorial_3_11,
            R.mipmap.memorial_3_12,
            R.mipmap.memorial_3_13,
            R.mipmap.memorial_3_14,
            R.mipmap.memorial_3_15,
            R.mipmap.memorial_3_16,
            R.mipmap.memorial_3_17,
            R.mipmap.memorial_3_18,
            R.mipmap.memorial_3_19
        ),
        "健康" to arrayListOf<Int>(
            R.mipmap.memorial_4_0,
            R.mipmap.memorial_4_1,
            R.mipmap.memorial_4_2,
            R.mipmap.memorial_4_3,
            R.mipmap.memorial_4_4,
            R.mipmap.memorial_4_5,
            R.mipmap.memorial_4_6,
            R.mipmap.memorial_4_7,
            R.mipmap.memorial_4_8,
            R.mipmap.memorial_4_9,
            R.mipmap.memorial_4_10,
            R.mipmap.memorial_4_11,
            R.mipmap.memorial_4_12,
            R.mipmap.memorial_4_13,
            R.mipmap.memorial_4_14,
            R.mipmap.memorial_4_15,
            R.mipmap.memorial_4_16
        ),
        "娱乐" to arrayListOf<Int>(
            R.mipmap.memorial_5_0,
            R.mipmap.memorial_5_1,
            R.mipmap.memorial_5_2,
            R.mipmap.memorial_5_3,
            R.mipmap.memorial_5_4,
            R.mipmap.memorial_5_5,
            R.mipmap.memorial_5_6,
            R.mipmap.memorial_5_7,
            R.mipmap.memorial_5_8,
            R.mipmap.memorial_5_9,
            R.mipmap.memorial_5_10,
            R.mipmap.memorial_5_11,
            R.mipmap.memorial_5_12,
            R.mipmap.memorial_5_13,
            R.mipmap.memorial_5_14,
            R.mipmap.memorial_5_15,
            R.mipmap.memorial_5_16
        ),
        "运动" to arrayListOf<Int>(
            R.mipmap.memorial_6_0,
            R.mipmap.memorial_6_1,
            R.mipmap.memorial_6_2,
            R.mipmap.memorial_6_3,
            R.mipmap.memorial_6_4,
            R.mipmap.memorial_6_5,
            R.mipmap.memorial_6_6,
            R.mipmap.memorial_6_7,
            R.mipmap.memorial_6_8,
            R.mipmap.memorial_6_9,
            R.mipmap.memorial_6_10,
            R.mipmap.memorial_6_11,
            R.mipmap.memorial_6_12,
            R.mipmap.memorial_6_13,
            R.mipmap.memorial_6_14,
            R.mipmap.memorial_6_15,
            R.mipmap.memorial_6_16,
            R.mipmap.memorial_6_17,
            R.mipmap.memorial_6_18,
            R.mipmap.memorial_6_19
        ),
        "居家" to arrayListOf<Int>(
            R.mipmap.memorial_7_0,
            R.mipmap.memorial_7_1,
            R.mipmap.memorial_7_2,
            R.mipmap.memorial_7_3,
            R.mipmap.memorial_7_4,
            R.mipmap.memorial_7_5,
            R.mipmap.memorial_7_6,
            R.mipmap.memorial_7_7,
            R.mipmap.memorial_7_8,
            R.mipmap.memorial_7_9,
            R.mipmap.memorial_7_10,
            R.mipmap.memorial_7_11,
            R.mipmap.memorial_7_12,
            R.mipmap.memorial_7_13,
            R.mipmap.memorial_7_14,
            R.mipmap.memorial_7_15,
            R.mipmap.memorial_7_16,
            R.mipmap.memorial_7_17,
            R.mipmap.memorial_7_18,
            R.mipmap.memorial_7_19
        ),
        "旅行" to arrayListOf<Int>(
            R.mipmap.memorial_8_0,
            R.mipmap.memorial_8_1,
            R.mipmap.memorial_8_2,
            R.mipmap.memorial_8_3,
            R.mipmap.memorial_8_4,
            R.mipmap.memorial_8_5,
            R.mipmap.memorial_8_6,
            R.mipmap.memorial_8_7,
            R.mipmap.memorial_8_8,
            R.mipmap.memorial_8_9,
            R.mipmap.memorial_8_10,
            R.mipmap.memorial_8_11,
            R.mipmap.memorial_8_12,
            R.mipmap.memorial_8_13,
            R.mipmap.memorial_8_14,
            R.mipmap.memorial_8_15,
            R.mipmap.memorial_8_16,
            R.mipmap.memorial_8_17,
            R.mipmap.memorial_8_18,
            R.mipmap.memorial_8_19
        ),
        "美妆" to arrayListOf<Int>(
            R.mipmap.memorial_9_0,
            R.mipmap.memorial_9_1,
            R.mipmap.memorial_9_2,
            R.mipmap.memorial_9_3,
            R.mipmap.memorial_9_4,
            R.mipmap.memorial_9_5,
            R.mipmap.memorial_9_6,
            R.mipmap.memorial_9_7,
            R.mipmap.memorial_9_8,
            R.mipmap.memorial_9_9,
            R.mipmap.memorial_9_10,
            R.mipmap.memorial_9_11,
            R.mipmap.memorial_9_12,
            R.mipmap.memorial_9_13,
            R.mipmap.memorial_9_14,
            R.mipmap.memorial_9_15,
            R.mipmap.memorial_9_16,
            R.mipmap.memorial_9_17
        ),
        "美食" to arrayListOf<Int>(
            R.mipmap.memorial_10_0,
            R.mipmap.memorial_10_1,
            R.mipmap.memorial_10_2,
            R.mipmap.memorial_10_3,
            R.mipmap.memorial_10_4,
            R.mipmap.memorial_10_5,
            R.mipmap.memorial_10_6,
            R.mipmap.memorial_10_7,
            R.mipmap.memorial_10_8,
            R.mipmap.memorial_10_9,
            R.mipmap.memorial_10_10,
            R.mipmap.memorial_10_11,
            R.mipmap.memorial_10_12,
            R.mipmap.memorial_10_13,
            R.mipmap.memorial_10_14,
            R.mipmap.memorial_10_15,
            R.mipmap.memorial_10_16,
            R.mipmap.memorial_10_17,
            R.mipmap.memorial_10_18,
            R.mipmap.memorial_10_19
        )
    )
}
