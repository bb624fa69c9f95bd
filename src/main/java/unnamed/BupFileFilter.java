/*
 * FileFilter that accepts a file or directory only when its name ends with ".bup".
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class BupFileFilter implements FileFilter {
   BupFileFilter(BackupScanner scanner) {
   }

   public boolean accept(File file) {
      return file.getName().endsWith(".bup");
   }
}
