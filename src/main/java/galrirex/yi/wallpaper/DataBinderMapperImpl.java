package galrirex.yi.wallpaper;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's data binding mapper, as the data binding compiler writes it: layout id to binding,
 * and the root tag "layout/name_0" to layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.activity_home, "activity_home");
        LAYOUTS.put(R.layout.item_ear_bottom, "item_ear_bottom");
        LAYOUTS.put(R.layout.item_ear_right, "item_ear_right");
        LAYOUTS.put(R.layout.activity_ear, "activity_ear");
        LAYOUTS.put(R.layout.item_virtual, "item_virtual");
        LAYOUTS.put(R.layout.activity_virtual_bg, "activity_virtual_bg");
        LAYOUTS.put(R.layout.item_maked, "item_maked");
        LAYOUTS.put(R.layout.activity_make, "activity_make");
        LAYOUTS.put(R.layout.activity_image_detail, "activity_image_detail");
        LAYOUTS.put(R.layout.fragment_lovers, "fragment_lovers");
        LAYOUTS.put(R.layout.lovers_rv_item, "lovers_rv_item");
        LAYOUTS.put(R.layout.hot_rv_item, "hot_rv_item");
        LAYOUTS.put(R.layout.activity_classify_detail, "activity_classify_detail");
        LAYOUTS.put(R.layout.item_classify, "item_classify");
        LAYOUTS.put(R.layout.fragment_classify, "fragment_classify");
        LAYOUTS.put(R.layout.activity_sub_poster, "activity_sub_poster");
        LAYOUTS.put(R.layout.menu_poster_filter, "menu_poster_filter");
        LAYOUTS.put(R.layout.activity_poster_make, "activity_poster_make");
        LAYOUTS.put(R.layout.activity_picture_select, "activity_picture_select");
        LAYOUTS.put(R.layout.activity_cut, "activity_cut");
        LAYOUTS.put(R.layout.fragment_shot, "fragment_shot");
        LAYOUTS.put(R.layout.fragment_custom, "fragment_custom");
        LAYOUTS.put(R.layout.activity_pic_edit, "activity_pic_edit");
        LAYOUTS.put(R.layout.activity_search, "activity_search");
        LAYOUTS.put(R.layout.fragment_class, "fragment_class");
        LAYOUTS.put(R.layout.activity_wallpaper_list, "activity_wallpaper_list");
        LAYOUTS.put(R.layout.activity_my_coll, "activity_my_coll");
        LAYOUTS.put(R.layout.activity_preview, "activity_preview");
        LAYOUTS.put(R.layout.activity_wallpaper, "activity_wallpaper");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_home:
                return new flc.ast.databinding.ActivityHomeBindingImpl(component, view);
            case R.layout.item_ear_bottom:
                return new flc.ast.databinding.ItemEarBottomBindingImpl(component, view);
            case R.layout.item_ear_right:
                return new flc.ast.databinding.ItemEarRightBindingImpl(component, view);
            case R.layout.activity_ear:
                return new flc.ast.databinding.ActivityEarBindingImpl(component, view);
            case R.layout.item_virtual:
                return new flc.ast.databinding.ItemVirtualBindingImpl(component, view);
            case R.layout.activity_virtual_bg:
                return new flc.ast.databinding.ActivityVirtualBgBindingImpl(component, view);
            case R.layout.item_maked:
                return new flc.ast.databinding.ItemMakedBindingImpl(component, view);
            case R.layout.activity_make:
                return new flc.ast.databinding.ActivityMakeBindingImpl(component, view);
            case R.layout.activity_image_detail:
                return new flc.ast.databinding.ActivityImageDetailBindingImpl(component, view);
            case R.layout.fragment_lovers:
                return new flc.ast.databinding.FragmentLoversBindingImpl(component, view);
            case R.layout.lovers_rv_item:
                return new flc.ast.databinding.LoversRvItemBindingImpl(component, view);
            case R.layout.hot_rv_item:
                return new flc.ast.databinding.HotRvItemBindingImpl(component, view);
            case R.layout.activity_classify_detail:
                return new flc.ast.databinding.ActivityClassifyDetailBindingImpl(component, view);
            case R.layout.item_classify:
                return new flc.ast.databinding.ItemClassifyBindingImpl(component, view);
            case R.layout.fragment_classify:
                return new flc.ast.databinding.FragmentClassifyBindingImpl(component, view);
            case R.layout.activity_sub_poster:
                return new flc.ast.databinding.ActivitySubPosterBindingImpl(component, view);
            case R.layout.menu_poster_filter:
                return new com.valtaza.poster.databinding.MenuPosterFilterBindingImpl(component, view);
            case R.layout.activity_poster_make:
                return new com.valtaza.poster.databinding.ActivityPosterMakeBindingImpl(component, view);
            case R.layout.activity_picture_select:
                return new com.valtaza.picselect.databinding.ActivityPictureSelectBindingImpl(component, view);
            case R.layout.activity_cut:
                return new flc.ast.databinding.ActivityCutBindingImpl(component, view);
            case R.layout.fragment_shot:
                return new flc.ast.databinding.FragmentShotBindingImpl(component, view);
            case R.layout.fragment_custom:
                return new flc.ast.databinding.FragmentCustomBindingImpl(component, view);
            case R.layout.activity_pic_edit:
                return new flc.ast.databinding.ActivityPicEditBindingImpl(component, view);
            case R.layout.activity_search:
                return new flc.ast.databinding.ActivitySearchBindingImpl(component, view);
            case R.layout.fragment_class:
                return new flc.ast.databinding.FragmentClassBindingImpl(component, view);
            case R.layout.activity_wallpaper_list:
                return new flc.ast.databinding.ActivityWallpaperListBindingImpl(component, view);
            case R.layout.activity_my_coll:
                return new flc.ast.databinding.ActivityMyCollBindingImpl(component, view);
            case R.layout.activity_preview:
                return new flc.ast.databinding.ActivityPreviewBindingImpl(component, view);
            case R.layout.activity_wallpaper:
                return new flc.ast.databinding.ActivityWallpaperBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
