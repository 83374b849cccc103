package com.valtaza.poster;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The poster styles of assets/poster_style.json.
 */
public class DataProvider {

    /** The styles with one picture slot for each of count pictures. */
    public static List<PosterStyle> getPosterStyle(int count, Context context) {
        // Reads and parses the whole asset again on every call.
        PosterStyle[] all = new Gson().fromJson(ResourceUtils.readAssets2String("poster_style.json"), PosterStyle[].class);
        List<PosterStyle> styles = new ArrayList<>();
        for (PosterStyle style : all) {
            // A count no style has, such as 0, gives an empty list.
            if (style.getSubViewInfo().getImageViewInfo().size() == count) {
                styles.add(style);
            }
        }
        return styles;
    }
}
