/*
 * Concrete binding for the search layout. mapBindings walks the root and fills a 6-entry array
 * using the id table, and the private constructor casts each entry into the base fields. The only
 * runtime state afterwards is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids fill slots 1 to 5, so mapBindings is asked for 6 entries. The root sits in slot
        // 0 and is cast as a LinearLayout in the constructor.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.etSearch, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.refreshLayout, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvList, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvSearch, 5);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after the fields are set. The following invalidateAll
        // schedules a pass, and that pass only zeroes the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id and discards the value, so a caller cannot use the result to
     * detect an unknown variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so a pass is reported as pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
