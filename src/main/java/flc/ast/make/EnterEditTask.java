package flc.ast.make;

/**
 * Entering edit mode: the add button becomes the delete line and collapses quickly.
 */
public class EnterEditTask implements Runnable {

    private final MakeAddAnimView mView;

    public EnterEditTask(MakeAddAnimView view) {
        mView = view;
    }

    @Override
    public void run() {
        // The icon is swapped before the collapse is posted, so the collapse draws the line.
        mView.iconBitmap = mView.lineBitmap;
        mView.post(mView.collapseQuick);
    }
}
