/*
 * Abstract RecyclerView adapter over a replaceable list of ThemeItem rows, binding each row
 * through ThemeViewHolder.bind. Subclasses create the holders and receive the itemClick function
 * as a protected field.
 */
package com.bralerix.ui.home.more;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of themes; a click on a theme goes to itemClick.
 */
public abstract class MoreAdapter extends RecyclerView.Adapter<ThemeViewHolder> {
    protected final Function1<ThemeItem, Unit> itemClick;
    private List<ThemeItem> items = new ArrayList<>();

    protected MoreAdapter(Function1<ThemeItem, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Keeps a reference to the caller's list and redraws every row, since no finer change is
     * worked out.
     */
    public void setItems(List<ThemeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
