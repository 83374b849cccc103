/*
 * Holds typed references to the poster screen's views: an event layout, back, save and share
 * icons, a PosterView and a style RecyclerView. It also declares the bindable click listener that
 * the subclass applies to the icons. The subclass finds the views and passes them to this
 * constructor, then implements setClickListener to store the listener and schedule a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.lib.PosterView;

public abstract class ActivitySubPosterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout eventLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final PosterView posterView;

    @NonNull
    public final RecyclerView styleList;

    /**
     * Written by setClickListener in the subclass and read when bindings run, which set it on the
     * back, save and share icons.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public ActivitySubPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout eventLayout, ImageView backIcon, ImageView saveIcon, ImageView shareIcon,
        PosterView posterView, RecyclerView styleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.backIcon = backIcon;
        this.saveIcon = saveIcon;
        this.shareIcon = shareIcon;
        this.posterView = posterView;
        this.styleList = styleList;
    }

    /**
     * A listener set here reaches the views only on the next rebind pass, not at the moment of the
     * call.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
