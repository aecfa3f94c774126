// Stand-in for Firebase ML model downloader's CustomModel (the artifact is not served here): a = getFile,
// the downloaded model file.
package bh;

import java.io.File;

public class a_2 {
    private final File file;

    public a_2(File file) {
        this.file = file;
    }

    public File a() {
        return file;
    }
}
