/*
 * Gives typed access to the poster-making screen's views: a FrameLayout, the PosterView, a
 * RelativeLayout and the style RecyclerView. The layout has no variables, so nothing here is bound
 * to data.
 */
package com.valtaza.poster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.lib.PosterView;

public abstract class ActivityPosterMakeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTbContainer;

    @NonNull
    public final PosterView pvPoster;

    @NonNull
    public final RelativeLayout rlEv1Container;

    @NonNull
    public final RecyclerView rvStyle;

    /**
     * The fields are set once here from the mapped views and never change.
     */
    protected ActivityPosterMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTbContainer, PosterView pvPoster, RelativeLayout rlEv1Container, RecyclerView rvStyle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTbContainer = flTbContainer;
        this.pvPoster = pvPoster;
        this.rlEv1Container = rlEv1Container;
        this.rvStyle = rvStyle;
    }
}
