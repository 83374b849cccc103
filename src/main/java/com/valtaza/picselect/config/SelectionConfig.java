package com.valtaza.picselect.config;

import com.valtaza.picselect.bean.StkMediaBean;

import java.util.List;

/**
 * What the selector serves: the media type, single (1) or multiple (2) choice, the most pictures
 * and who receives them. The current config is the one PictureSelectActivity serves.
 */
public class SelectionConfig {

    public interface OnResultListener {
        void onResult(List<StkMediaBean> resultList);
    }

    /**
     * Replaced by newCurrent for each selection; before any, getInstance gives a default with
     * chooseMode 0 and no listener.
     */
    private static SelectionConfig sCurrent = new SelectionConfig();

    public int chooseMode;
    public int selectMode = 2;
    public int maxSelectCount = 1;
    public OnResultListener resultListener;

    public static SelectionConfig getInstance() {
        return sCurrent;
    }

    /**
     * Holders of the previous config keep the old object and no longer see the current one.
     */
    static SelectionConfig newCurrent(int chooseMode) {
        sCurrent = new SelectionConfig();
        sCurrent.chooseMode = chooseMode;
        return sCurrent;
    }
}
