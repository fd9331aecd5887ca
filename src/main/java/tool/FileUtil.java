/*
 * Makes sure a directory exists and returns a File for a name inside it, without creating the file
 * itself.
 */
package tool;

import java.io.File;

/**
 * Description:文件工具
 */
public class FileUtil {

    /**
     * 建好目录dirPath，返回其中名为fileName的文件
     */
    public static File getDCIMFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
