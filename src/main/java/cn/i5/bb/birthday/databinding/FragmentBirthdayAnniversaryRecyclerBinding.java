/*
 * Binds layout fragment_birthday_anniversary_recycler, a FrameLayout root holding an image view, a
 * LoadingLayout, a SmartRefreshLayout and a RecyclerView. The inflate methods build the tree and
 * hand it to bind. bind looks up the four views by id and returns them with the root, so callers
 * reach the list, the refresh layout and the other views through the public fields.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.LoadingLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBirthdayAnniversaryRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoToday;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  private FragmentBirthdayAnniversaryRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivGoToday, @NonNull LoadingLayout loading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.ivGoToday = ivGoToday;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayAnniversaryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayAnniversaryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true makes the branch below add the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_birthday_anniversary_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayAnniversaryRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.iv_go_today;
      AppCompatImageView ivGoToday = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToday == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase, so the layout must use refreshLayout exactly;
      // otherwise the lookup returns null and bind throws.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_task;
      // The four lookups run in this order, so a layout missing both loading and rv_task reports
      // only loading.
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a FrameLayout.
      return new FragmentBirthdayAnniversaryRecyclerBinding((FrameLayout) rootView, ivGoToday,
          loading, refreshLayout, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
