package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    public static boolean removeFile(String path) {
        return FileUtils.delete(path);
    }

    public static boolean isFileExists(Context context, File file) {
        return file != null && file.exists();
    }

    /** A new file path with the given extension in dir under the app's files folder. */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ext).getPath();
    }
}
