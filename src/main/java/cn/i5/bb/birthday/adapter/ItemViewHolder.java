package cn.i5.bb.birthday.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the row's binding; itemView is the binding's root.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    final ViewBinding binding;

    public ItemViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
