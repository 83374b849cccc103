package flc.ast.classify.model;

/**
 * A class of wallpapers: its name, tag hash and cover picture.
 */
public class ClassifyModel {

    /**
     * The fields have only getters; nothing in this class ever sets them.
     */
    private String name;
    private String hashid;
    private String url;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }

    public String getUrl() {
        return url;
    }
}
