package flc.ast.make;

/**
 * A made picture file, selected or not in edit mode.
 */
public class MakedItem {

    /**
     * Drives the check box state. It counts only in edit mode.
     */
    public boolean selected;
    /**
     * The file the cell's image is loaded from.
     */
    public String path;

    public MakedItem(boolean selected, String path) {
        this.selected = selected;
        this.path = path;
    }
}
