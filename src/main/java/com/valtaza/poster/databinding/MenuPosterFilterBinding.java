/*
 * Gives typed access to the layer menu's filter list, with an inflate helper.
 */
package com.valtaza.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.R;

public abstract class MenuPosterFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFilter;

    protected MenuPosterFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFilter = rvFilter;
    }

    @NonNull
    public static MenuPosterFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the caller must add the returned root to a
        // container itself, and the root's layout params are not resolved here.
        return DataBindingUtil.inflate(inflater, R.layout.menu_poster_filter, null, false);
    }
}
