/*
 * Each call reads the whole collection from preferences as JSON with Gson, and a change writes the
 * whole list back, so no list is kept between calls. getInstance hands out one shared instance,
 * created on first use under the class lock.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected wallpapers, kept in the preferences so they survive a restart; a wallpaper is
 * known by its url.
 */
public class CollectManager {

    private static final String KEY = "collect_list";
    private static CollectManager sInstance;
    private final Gson mGson = new Gson();

    CollectManager() {
    }

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }

    public List<StkResBean> getCollectList() {
        List<StkResBean> list = mGson.fromJson(SPUtils.getInstance().getString(KEY, "[]"),
                new TypeToken<List<StkResBean>>() {}.getType());
        // Stored text that parses to null yields an empty list, so callers can still add to the
        // result.
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isCollect(StkResBean bean) {
        for (StkResBean item : getCollectList()) {
            if (item.getUrl().equals(bean.getUrl())) {
                return true;
            }
        }
        return false;
    }

    public void add(StkResBean bean) {
        if (!isCollect(bean)) {
            List<StkResBean> list = getCollectList();
            // New entries go to the front, and a url already present makes add do nothing.
            list.add(0, bean);
            save(list);
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // Walking backward keeps the remaining indices valid after a removal, so every entry with
        // the url goes; the list is saved even when none matched.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUrl().equals(bean.getUrl())) {
                list.remove(i);
            }
        }
        save(list);
    }

    private void save(List<StkResBean> list) {
        SPUtils.getInstance().put(KEY, mGson.toJson(list));
    }
}
