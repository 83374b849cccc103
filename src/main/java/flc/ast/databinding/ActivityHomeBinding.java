/*
 * Holds typed references to the thirteen id'd views of the home layout: a container, an avatar and
 * three pictures, a ScrollView and seven text entries. Each is final and non-null and is assigned
 * once by the subclass constructor from its parameters, in alphabetical order of id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivWide;

    /**
     * svHome is the only ScrollView in the set.
     */
    @NonNull
    public final ScrollView svHome;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvColl;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMyCustom;

    @NonNull
    public final TextView tvPoster;

    @NonNull
    public final TextView tvShot;

    /**
     * The parameter order here has to match the order in which the subclass passes its casted
     * slots 1 to 13.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView ivAvatar, ImageView ivHot, ImageView ivNew, ImageView ivWide, ScrollView svHome, TextView tvClass, TextView tvColl, TextView tvCustom, TextView tvHome, TextView tvMyCustom, TextView tvPoster, TextView tvShot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivHot = ivHot;
        this.ivNew = ivNew;
        this.ivWide = ivWide;
        this.svHome = svHome;
        this.tvClass = tvClass;
        this.tvColl = tvColl;
        this.tvCustom = tvCustom;
        this.tvHome = tvHome;
        this.tvMyCustom = tvMyCustom;
        this.tvPoster = tvPoster;
        this.tvShot = tvShot;
    }
}
