/*
 * Accepts names ending in ".msg", case-sensitively; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class MsgFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".msg");
    }
}
