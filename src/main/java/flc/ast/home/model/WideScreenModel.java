/*
 * Holds a list of WSData entries, each exposing only a read url that the hot and lovers item
 * bindings hand to their adapters' image loaders.
 */
package flc.ast.home.model;

import java.util.List;

/**
 * A page of a tag's pictures.
 */
public class WideScreenModel {

    private List<WSData> list;

    public List<WSData> getList() {
        return list;
    }

    public static class WSData {
        private String read_url;

        public String getRead_url() {
            return read_url;
        }
    }
}
