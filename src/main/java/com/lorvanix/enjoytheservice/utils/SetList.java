package com.lorvanix.enjoytheservice.utils;

import java.util.ArrayList;

/**
 * A list that holds each element once (by equals), in the order of their last add: adding an
 * element that is already there moves it to the end. SearchActivity keeps its search history in
 * it, newest last.
 */
public class SetList<T> extends ArrayList<T> {

    @Override
    public boolean add(T t) {
        remove(t);
        return super.add(t);
    }
}
