package com.valtaza.poster.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the poster's ModelView, draws the frame round its selected layer over it, and a menu for
 * the selected layer, shown at its bottom.
 */
public class PosterView extends FrameLayout {

    private final ModelView mModelView;
    private View mMenu;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModelView = new ModelView(context);
        // Centred; its height follows the background's aspect ratio in ModelView.onMeasure.
        addView(mModelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A new model: the menu of a layer of the old one is hidden and the frame redrawn. */
    public void setModel(Model model) {
        mModelView.setModel(model);
        dismissMenu();
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The frame goes after the ModelView and before later children, so the menu covers it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child == mModelView) {
            mModelView.drawFrame(canvas);
        }
        return more;
    }

    public ModelView getModelView() {
        return mModelView;
    }

    /** The menu view, width by height pixels, hidden until a layer is selected. */
    public void addMenuInit(View menu, int width, int height) {
        mMenu = menu;
        mMenu.setVisibility(GONE);
        // Added after the ModelView, so it draws over the poster and the frame.
        addView(menu, new LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void showMenu(Layer layer) {
        // Does nothing before addMenuInit.
        if (mMenu != null) {
            mMenu.setVisibility(VISIBLE);
            mMenu.bringToFront();
        }
    }

    public void dismissMenu() {
        if (mMenu != null) {
            mMenu.setVisibility(GONE);
        }
    }
}
