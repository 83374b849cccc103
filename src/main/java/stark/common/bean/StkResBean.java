package stark.common.bean;

/**
 * A resource of the resource server: a wallpaper picture.
 */
public class StkResBean {

    /**
     * Nothing here assigns the fields; until filled from outside, each getter returns null.
     */
    private String name;
    private String url;
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
