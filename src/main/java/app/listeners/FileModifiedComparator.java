/*
 * Raw Comparator over File objects that sorts newest first; comparing anything other than File
 * throws ClassCastException.
 */
package app.listeners;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time, newest first.
 */
public final class FileModifiedComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // A larger timestamp returns -1 so it sorts earlier; for example, times 200 and 100 give
        // -1, 100 and 200 give 1, and equal times give 0.
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
