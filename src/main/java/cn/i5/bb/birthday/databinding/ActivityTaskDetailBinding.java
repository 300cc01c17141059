/*
 * Binds the views of the activity_task_detail layout to typed fields so callers reach them without
 * their own findViewById calls. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up every required child by id in a fixed order and passes them all to the private
 * constructor. If any child is absent, bind stops at the first gap and throws with that id's
 * resource name rather than returning a partial binding. The resulting object never changes: every
 * field is final and set once, and getRoot returns the same LinearLayout the tree was bound from.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.calendar.view.HoroscopeView;
import cn.i5.bb.birthday.view.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only be made through bind, because the constructor is private, so each one
 * describes a view tree that passed every lookup.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, cast to LinearLayout, so binding
   * needs the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HoroscopeView calendarHoroscope;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivLoadStructure;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as AppCompatTextView, not ImageView, despite its prefix, so text methods apply to it and
   * image methods do not.
   */
  @NonNull
  public final AppCompatTextView ivSendCard;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBazi;

  @NonNull
  public final LinearLayout llBorn;

  @NonNull
  public final LinearLayout llDateOfBirth;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llToBless;

  @NonNull
  public final LinearLayout llWuxing;

  @NonNull
  public final LinearLayout llWuxingNumber;

  @NonNull
  public final LinearLayout llZodiac;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as root, not a separate child. bind casts the root it was given instead of
   * searching for an id, so both fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBazi;

  @NonNull
  public final TextView tvBeginning;

  @NonNull
  public final TextView tvBeginningTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBorn;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFiveNumber;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFourNumber;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLunarAge;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneNumber;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRemindmode;

  @NonNull
  public final TextView tvRemindmodeTitle;

  @NonNull
  public final TextView tvRing;

  @NonNull
  public final TextView tvRingTitle;

  @NonNull
  public final TextView tvSolarAge;

  /**
   * Unlike the other tv fields, this one is typed as AppCompatTextView, so bind needs that class
   * or a subclass under tv_task_remind.
   */
  @NonNull
  public final AppCompatTextView tvTaskRemind;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToBless;

  @NonNull
  public final TextView tvToBlessTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoNumber;

  @NonNull
  public final TextView tvWuhang;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Typed only as View, so any view class placed under view_more_method satisfies bind; code
   * needing a subtype has to cast it.
   */
  @NonNull
  public final View viewMoreMethod;

  /**
   * Takes the views in the order bind resolved them. Many parameters share the type TextView, so
   * swapping two arguments would still compile but would wire the wrong view to a field; the
   * argument list in bind must match this list position by position.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout root,
      @NonNull HoroscopeView calendarHoroscope, @NonNull RelativeLayout countDownLayout,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivLoadStructure,
      @NonNull ImageView ivMessage, @NonNull AppCompatTextView ivSendCard,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llBazi, @NonNull LinearLayout llBorn,
      @NonNull LinearLayout llDateOfBirth, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llToBless, @NonNull LinearLayout llWuxing,
      @NonNull LinearLayout llWuxingNumber, @NonNull LinearLayout llZodiac,
      @NonNull LoadingLayout loading, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout rootView, @NonNull TextView tvBazi, @NonNull TextView tvBeginning,
      @NonNull TextView tvBeginningTitle, @NonNull TextView tvBirthday, @NonNull TextView tvBorn,
      @NonNull TextView tvConstellation, @NonNull TextView tvDay, @NonNull TextView tvEmpty,
      @NonNull TextView tvFiveNumber, @NonNull TextView tvFour, @NonNull TextView tvFourNumber,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLunarAge, @NonNull TextView tvMonth,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvOne, @NonNull TextView tvOneNumber,
      @NonNull TextView tvPrompt, @NonNull TextView tvRemindmode,
      @NonNull TextView tvRemindmodeTitle, @NonNull TextView tvRing, @NonNull TextView tvRingTitle,
      @NonNull TextView tvSolarAge, @NonNull AppCompatTextView tvTaskRemind,
      @NonNull TextView tvThree, @NonNull TextView tvThreeNumber, @NonNull TextView tvTime,
      @NonNull TextView tvToBless, @NonNull TextView tvToBlessTitle, @NonNull TextView tvTwo,
      @NonNull TextView tvTwoNumber, @NonNull TextView tvWuhang, @NonNull TextView tvYear,
      @NonNull TextView tvZodiac, @NonNull View viewMoreMethod) {
    // Plain assignments with no checks: the non-null guarantee rests entirely on bind having
    // rejected every null lookup before calling here.
    this.root = root;
    this.calendarHoroscope = calendarHoroscope;
    this.countDownLayout = countDownLayout;
    this.ivIcon = ivIcon;
    this.ivLoadStructure = ivLoadStructure;
    this.ivMessage = ivMessage;
    this.ivSendCard = ivSendCard;
    this.ivWechat = ivWechat;
    this.llBazi = llBazi;
    this.llBorn = llBorn;
    this.llDateOfBirth = llDateOfBirth;
    this.llEmpty = llEmpty;
    this.llToBless = llToBless;
    this.llWuxing = llWuxing;
    this.llWuxingNumber = llWuxingNumber;
    this.llZodiac = llZodiac;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.tvBazi = tvBazi;
    this.tvBeginning = tvBeginning;
    this.tvBeginningTitle = tvBeginningTitle;
    this.tvBirthday = tvBirthday;
    this.tvBorn = tvBorn;
    this.tvConstellation = tvConstellation;
    this.tvDay = tvDay;
    this.tvEmpty = tvEmpty;
    this.tvFiveNumber = tvFiveNumber;
    this.tvFour = tvFour;
    this.tvFourNumber = tvFourNumber;
    this.tvIntroduce = tvIntroduce;
    this.tvLunarAge = tvLunarAge;
    this.tvMonth = tvMonth;
    this.tvMoreTitle = tvMoreTitle;
    this.tvOne = tvOne;
    this.tvOneNumber = tvOneNumber;
    this.tvPrompt = tvPrompt;
    this.tvRemindmode = tvRemindmode;
    this.tvRemindmodeTitle = tvRemindmodeTitle;
    this.tvRing = tvRing;
    this.tvRingTitle = tvRingTitle;
    this.tvSolarAge = tvSolarAge;
    this.tvTaskRemind = tvTaskRemind;
    this.tvThree = tvThree;
    this.tvThreeNumber = tvThreeNumber;
    this.tvTime = tvTime;
    this.tvToBless = tvToBless;
    this.tvToBlessTitle = tvToBlessTitle;
    this.tvTwo = tvTwo;
    this.tvTwoNumber = tvTwoNumber;
    this.tvWuhang = tvWuhang;
    this.tvYear = tvYear;
    this.tvZodiac = tvZodiac;
    this.viewMoreMethod = viewMoreMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top LinearLayout, the same instance held in rootView, as the ViewBinding
    // contract requires.
    return root;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // window or container itself. With a null parent, LayoutInflater does not turn the root's
    // layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is requested. That way parent only supplies
    // layout parameters, and inflate returns the inflated layout itself rather than the parent;
    // the attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws for a missing view, the inflated root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already built tree, not only one made by inflate. The view must be a LinearLayout
   * with every required id among its children or their descendants, and each found view must have
   * the declared class.
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception below.
    int id;
    // Any failed lookup jumps straight to the error path with a single break, and only the final
    // return leaves the block normally. The label shares its name with the String declared after
    // the block, which Java allows because labels live in a separate namespace.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the exception names only
      // the earliest missing id. For example, if calendar_horoscope and count_down_layout resolve
      // but iv_icon does not, id still holds R.id.iv_icon when the break fires, and no later id is
      // tried.
      id = R.id.calendar_horoscope;
      // The result type is inferred from the variable, so a view with this id but of an unrelated
      // class fails with ClassCastException at this assignment instead of reaching the
      // missing-view error.
      HoroscopeView calendarHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (calendarHoroscope == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      RelativeLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_load_structure;
      ImageView ivLoadStructure = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadStructure == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_send_card;
      // Requires an AppCompatTextView under iv_send_card. An ImageView with that id would fail the
      // cast here, not the null check.
      AppCompatTextView ivSendCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSendCard == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_bazi;
      LinearLayout llBazi = ViewBindings.findChildViewById(rootView, id);
      if (llBazi == null) {
        break missingId;
      }

      id = R.id.ll_born;
      LinearLayout llBorn = ViewBindings.findChildViewById(rootView, id);
      if (llBorn == null) {
        break missingId;
      }

      id = R.id.ll_dateOfBirth;
      LinearLayout llDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfBirth == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_toBless;
      LinearLayout llToBless = ViewBindings.findChildViewById(rootView, id);
      if (llToBless == null) {
        break missingId;
      }

      id = R.id.ll_wuxing;
      LinearLayout llWuxing = ViewBindings.findChildViewById(rootView, id);
      if (llWuxing == null) {
        break missingId;
      }

      id = R.id.ll_wuxing_number;
      LinearLayout llWuxingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llWuxingNumber == null) {
        break missingId;
      }

      id = R.id.ll_zodiac;
      LinearLayout llZodiac = ViewBindings.findChildViewById(rootView, id);
      if (llZodiac == null) {
        break missingId;
      }

      id = R.id.loading;
      // LoadingLayout is a project view class; bind only checks that a view of that class exists
      // under the loading id.
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after all earlier lookups have already succeeded. This value
      // fills the rootView field.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_bazi;
      TextView tvBazi = ViewBindings.findChildViewById(rootView, id);
      if (tvBazi == null) {
        break missingId;
      }

      id = R.id.tv_beginning;
      TextView tvBeginning = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginning == null) {
        break missingId;
      }

      id = R.id.tv_beginning_title;
      TextView tvBeginningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginningTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_born;
      TextView tvBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvBorn == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_five_number;
      TextView tvFiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveNumber == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_four_number;
      TextView tvFourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFourNumber == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_lunar_age;
      TextView tvLunarAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarAge == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_number;
      TextView tvOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNumber == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_remindmode;
      TextView tvRemindmode = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindmode == null) {
        break missingId;
      }

      id = R.id.tv_remindmode_title;
      TextView tvRemindmodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindmodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ring;
      TextView tvRing = ViewBindings.findChildViewById(rootView, id);
      if (tvRing == null) {
        break missingId;
      }

      id = R.id.tv_ring_title;
      TextView tvRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTitle == null) {
        break missingId;
      }

      id = R.id.tv_solar_age;
      TextView tvSolarAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarAge == null) {
        break missingId;
      }

      id = R.id.tv_task_remind;
      // Needs AppCompatTextView here, while the neighbouring text lookups accept any TextView.
      AppCompatTextView tvTaskRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRemind == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_number;
      TextView tvThreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_toBless;
      TextView tvToBless = ViewBindings.findChildViewById(rootView, id);
      if (tvToBless == null) {
        break missingId;
      }

      id = R.id.tv_toBless_title;
      TextView tvToBlessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToBlessTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_number;
      TextView tvTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoNumber == null) {
        break missingId;
      }

      id = R.id.tv_wuhang;
      TextView tvWuhang = ViewBindings.findChildViewById(rootView, id);
      if (tvWuhang == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.view_more_method;
      // Declared as plain View, so this lookup can fail only by absence, never by a class
      // mismatch.
      View viewMoreMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreMethod == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. The root is passed
      // twice, once cast for root and once as rootView1, which is why the two fields are
      // identical.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, calendarHoroscope,
          countDownLayout, ivIcon, ivLoadStructure, ivMessage, ivSendCard, ivWechat, llBazi, llBorn,
          llDateOfBirth, llEmpty, llToBless, llWuxing, llWuxingNumber, llZodiac, loading,
          recyclerview, rootView1, tvBazi, tvBeginning, tvBeginningTitle, tvBirthday, tvBorn,
          tvConstellation, tvDay, tvEmpty, tvFiveNumber, tvFour, tvFourNumber, tvIntroduce,
          tvLunarAge, tvMonth, tvMoreTitle, tvOne, tvOneNumber, tvPrompt, tvRemindmode,
          tvRemindmodeTitle, tvRing, tvRingTitle, tvSolarAge, tvTaskRemind, tvThree, tvThreeNumber,
          tvTime, tvToBless, tvToBlessTitle, tvTwo, tvTwoNumber, tvWuhang, tvYear, tvZodiac,
          viewMoreMethod);
    }
    // Reached only through a break, so id holds the value of the lookup that failed.
    // getResourceName turns it into the package:type/entry form, for instance ending in
    // id/iv_icon, so the message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. The caller gets an exception and never a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
