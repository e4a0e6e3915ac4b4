package com.lorvanix.enjoytheservice.addressPicker.wheel.adapter;

import android.content.Context;

/**
 * The items of a WheelView, shown by their toString.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    /**
     * The wheel draws the text itself, so the context is not kept; it may be null.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * "" for a null item.
     */
    public CharSequence getItemText(int index) {
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
