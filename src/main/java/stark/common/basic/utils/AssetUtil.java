package stark.common.basic.utils;

public class AssetUtil {

    /** The address of an asset file, as Glide loads it. */
    public static String getFilePath(String folder, String name) {
        return "file:///android_asset/" + folder + "/" + name;
    }
}
