/*
 * Wraps a File in WrapperBase, handing it straight to the base constructor.
 */
package unnamed;

import java.io.File;

public class FileWrapper extends WrapperBase<File> {
    public FileWrapper(File file) {
        super(file);
    }
}
