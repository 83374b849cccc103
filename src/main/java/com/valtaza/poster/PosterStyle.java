package com.valtaza.poster;

import java.util.List;

/**
 * A poster style of assets/poster_style.json: background and mask images (under poster_bg/ and
 * poster_mask/) and the polygon of each picture, in background pixels.
 */
public class PosterStyle {

    /**
     * Bare file names; Gson fills these fields by name from the JSON.
     */
    private String backgroundImage;
    private String maskImage;
    private SubViewInfoBean subViewInfo;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public SubViewInfoBean getSubViewInfo() {
        return subViewInfo;
    }

    public static class SubViewInfoBean {
        /**
         * One entry per picture slot; its size is what DataProvider matches against the picture
         * count.
         */
        private List<ImageViewInfoBean> imageViewInfo;

        public List<ImageViewInfoBean> getImageViewInfo() {
            return imageViewInfo;
        }

        public static class ImageViewInfoBean {
            /**
             * An int in the JSON for the layer's above-mask choice.
             */
            private int aboveMask;
            private List<String> pointArray;

            public int getAboveMask() {
                return aboveMask;
            }

            /** The polygon's corners as "{x,y}". */
            public List<String> getPointArray() {
                return pointArray;
            }
        }
    }
}
