/*
 * Binds the fragment_home layout: an ImageButton, a TabLayout and a ViewPager found by ID, plus
 * llRoot, which is the root LinearLayout itself. inflate builds the tree and calls bind, which
 * checks the three IDs in order and throws, naming the first one missing.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.i5.bb.birthday.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpBirthday;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivMore,
      @NonNull LinearLayout llRoot, @NonNull TabLayout tabLayout, @NonNull ViewPager vpBirthday) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llRoot = llRoot;
    this.tabLayout = tabLayout;
    this.vpBirthday = vpBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view. parent, when given, only shapes
    // layout params until the optional addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never be reported as missing and leaves id at
      // R.id.iv_more. A root that is not a LinearLayout throws ClassCastException here, before
      // tab_layout is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_birthday;
      ViewPager vpBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vpBirthday == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, ivMore, llRoot, tabLayout,
          vpBirthday);
    }
    // Runs only after a break, so id always holds one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
