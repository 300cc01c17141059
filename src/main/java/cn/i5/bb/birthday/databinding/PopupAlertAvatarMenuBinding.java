/*
 * Binds the avatar popup menu, a LinearLayout root with three TextViews for its save,
 * pick-from-album and take-photo entries. Callers obtain an instance from inflate or bind, and
 * afterwards use the fields directly, for example to attach click handlers, without further view
 * lookups. bind guarantees that all three fields are non-null or throws.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class PopupAlertAvatarMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSaveAlbum;

    @NonNull
    public final TextView tvSelectFromAlbum;

    @NonNull
    public final TextView tvTakePhoto;

    private PopupAlertAvatarMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSaveAlbum, @NonNull TextView tvSelectFromAlbum,
            @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.tvSaveAlbum = tvSaveAlbum;
        this.tvSelectFromAlbum = tvSelectFromAlbum;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAlertAvatarMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAlertAvatarMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated LinearLayout rather than the parent; attachment is
        // done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_alert_avatar_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAlertAvatarMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // Lookups follow field order: tv_save_album, tv_select_from_album, tv_take_photo. If the
        // last two are both missing, the break comes at tv_select_from_album and the message names
        // that ID.
        missingId: {
            id = R.id.tv_save_album;
            TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveAlbum == null) {
                break missingId;
            }

            id = R.id.tv_select_from_album;
            TextView tvSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFromAlbum == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            // This return is reached only after all three lookups succeed; the cast requires the
            // layout root to be a LinearLayout.
            return new PopupAlertAvatarMenuBinding((LinearLayout) rootView, tvSaveAlbum,
                tvSelectFromAlbum, tvTakePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
