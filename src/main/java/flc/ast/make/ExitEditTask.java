package flc.ast.make;

/**
 * Leaving edit mode: the button becomes the plus again and collapses quickly.
 */
public class ExitEditTask implements Runnable {

    private final MakeAddAnimView mView;

    public ExitEditTask(MakeAddAnimView view) {
        mView = view;
    }

    @Override
    public void run() {
        // The icon is swapped before the collapse is posted, so the collapse draws the plus.
        mView.iconBitmap = mView.plusBitmap;
        mView.post(mView.collapseQuick);
    }
}
