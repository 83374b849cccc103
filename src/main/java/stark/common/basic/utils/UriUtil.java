/*
 * Thin wrappers over the utilcode UriUtils helpers: one turns a Uri back into a File, the other
 * builds a Uri for a path.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class UriUtil {

    public static File uri2File(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    public static Uri getVideoUri(Context context, String path) {
        return UriUtils.file2Uri(new File(path));
    }
}
