package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    /** A new jpg path in the app's work/img folder, the folder my custom lists. */
    public static String generateJpgFilePath() {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/work/img");
        dir.mkdirs();
        // Named by millisecond time, so two calls within one millisecond return the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }
}
