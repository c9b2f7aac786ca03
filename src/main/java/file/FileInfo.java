/*
 * Plain holder filled when a file is picked: where it lies, its name and extension, its content
 * Uri and its byte size.
 */
package file;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What is known of a picked file. uris holds every Uri of a multiple share; it starts empty, so
 * a single file reads size 0.
 */
public class FileInfo {
    public String path;
    public String name;
    public String extension;
    public Uri uri;
    public ArrayList<Uri> uris = new ArrayList<>();
    public long size;
}
