/*
 * Exposes the views of the make screen as final, non-null fields, so screen code can use them
 * directly. A subclass looks the views up and passes them into the protected constructor, which
 * stores each one exactly once. There are no setters, so each reference stays fixed for the life
 * of the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.make.MakeAddAnimView;
import flc.ast.make.MakeSubAnimView;

public abstract class ActivityMakeBinding extends ViewDataBinding {
    @NonNull
    public final MakeAddAnimView addAnimView;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RadioButton rbAllSel;

    @NonNull
    public final RecyclerView rvMaked;

    @NonNull
    public final MakeSubAnimView subAnimView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvMake;

    /**
     * Arguments arrive by position, so a subclass must pass the views in exactly this parameter
     * order. There are two LinearLayouts and three TextViews among them. Swapping two views of the
     * same type would still compile but would attach a field to the wrong view.
     */
    protected ActivityMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, MakeAddAnimView addAnimView, TextView btnEdit, FrameLayout event1Container, ImageView ivBack, LinearLayout llContent, LinearLayout llNoData, RadioButton rbAllSel, RecyclerView rvMaked, MakeSubAnimView subAnimView, TextView tvBack, TextView tvMake) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAnimView = addAnimView;
        this.btnEdit = btnEdit;
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.llNoData = llNoData;
        this.rbAllSel = rbAllSel;
        this.rvMaked = rvMaked;
        this.subAnimView = subAnimView;
        this.tvBack = tvBack;
        this.tvMake = tvMake;
    }
}
