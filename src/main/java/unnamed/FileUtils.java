/*
 * Reports whether a path names something that exists on disk; a null or empty path returns false
 * without touching the file system.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    // 判断文件是否存在
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
