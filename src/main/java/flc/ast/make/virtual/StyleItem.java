/*
 * Holds the drawable resource id of one style thumbnail.
 */
package flc.ast.make.virtual;

/**
 * One selectable frame style, identified only by the image resource its list cell shows.
 */
public class StyleItem {
    public int resId;

    public StyleItem(int resId) {
        this.resId = resId;
    }
}
