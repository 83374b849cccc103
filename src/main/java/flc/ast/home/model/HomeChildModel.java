/*
 * One row of the sectioned home list. isHead marks a header, str holds the header text or the
 * item's image URL, and hashid carries an id.
 */
package flc.ast.home.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class HomeChildModel extends JSectionEntity {
    public boolean isHead; //是否是头部
    public String str;
    public String hashid;

    public HomeChildModel(boolean isHead, String str, String hashid) {
        this.isHead = isHead;
        this.str = str;
        this.hashid = hashid;
    }

    public String getHashid() {
        return hashid;
    }

    public String getStr() {
        return str;
    }

    public boolean isHead() {
        return isHead;
    }

    @Override
    public boolean isHeader() {
        return isHead;
    }

    public void setHashid(String hashid) {
        this.hashid = hashid;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
