/*
 * A RecyclerView adapter that keeps its own list of items and hands row work to subclass hooks.
 * onCreateViewHolder asks getViewBinding for a row, wraps it in an ItemViewHolder, attaches the
 * row click handler, and then calls registerListener once for that holder. onBindViewHolder later
 * looks up the item at the position and passes it to convert, together with the same binding cast
 * back to VB. Each list change made through the methods here ends with a notify call, so the
 * RecyclerView redraws the rows it affects.
 */
package cn.i5.bb.birthday.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A list adapter over ViewBinding rows: getViewBinding inflates a row, registerListener runs once
 * per row view, convert binds an item to it, and a tap on a row goes to the item click listener.
 */
public abstract class RecyclerAdapter<ITEM, VB extends ViewBinding> extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The adapter's own list. getItems returns it as is, so changes made through that reference
     * are not followed by a notify call.
     */
    private final List<ITEM> items = new ArrayList<>();
    private Function2<ItemViewHolder, ITEM, Unit> onItemClickListener;

    public RecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    protected abstract VB getViewBinding(ViewGroup parent);

    public abstract void convert(ItemViewHolder holder, VB binding, ITEM item, List<Object> payloads);

    public abstract void registerListener(ItemViewHolder holder, VB binding);

    /**
     * The list is copied; null empties the adapter.
     */
    public void setItems(List<ITEM> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<ITEM> getItems() {
        return items;
    }

    /**
     * Null when position is outside the list.
     */
    public ITEM getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void addItems(List<ITEM> newItems) {
        addItems(items.size(), newItems);
    }

    public void addItems(int position, List<ITEM> newItems) {
        // position must lie in 0..size, or addAll throws IndexOutOfBoundsException. Example: with
        // 3 items, adding 2 at position 1 reports rows 1 and 2 as inserted, and the old rows 1 and
        // 2 move to 3 and 4.
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public void removeItem(int position) {
        // getItem answers null for an out-of-range position, so such a call changes nothing. A
        // null stored in the list is skipped the same way.
        if (getItem(position) != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItems(List<ITEM> removed) {
        // removeAll drops every element equal to one in removed, duplicates included. The old
        // positions are not known, so the whole list is refreshed.
        items.removeAll(removed);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public Function2<ItemViewHolder, ITEM, Unit> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Function2<ItemViewHolder, ITEM, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = getViewBinding(parent);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // The holder is reused for different rows, so the handler reads the position when the tap
        // happens. It also reads the listener then, so a listener set after rows exist still
        // applies.
        holder.itemView.setOnClickListener(v -> {
            // A stale or out-of-range position yields null, and the tap is then ignored.
            ITEM item = getItem(holder.getLayoutPosition());
            if (onItemClickListener != null && item != null) {
                onItemClickListener.invoke(holder, item);
            }
        });
        registerListener(holder, binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // A full bind goes through the payload variant with an empty list, so convert sees a full
        // bind as empty payloads.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        ITEM item = getItem(position);
        if (item != null) {
            // The cast is unchecked. holder.binding is the object that getViewBinding returned for
            // this holder in onCreateViewHolder.
            convert(holder, (VB) holder.binding, item, payloads);
        }
    }
}
