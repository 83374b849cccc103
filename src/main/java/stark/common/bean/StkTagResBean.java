package stark.common.bean;

/**
 * A tag of the resource server.
 */
public class StkTagResBean {

    private String name;
    /**
     * As in StkResBean, nothing here assigns the fields, so both default to null.
     */
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
