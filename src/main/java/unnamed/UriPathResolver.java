/*
 * Turns a content or file Uri into a file system path. Document Uris are handled by their
 * provider's authority. Primary external storage documents map straight to a path, downloads
 * documents are read from their id or by a query, and media documents are looked up by row id in
 * the image, video or audio table. Other content Uris are queried for their _data column, and file
 * Uris give their own path. Anything not matched yields null, and one shared instance is handed
 * out by getInstance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathResolver {
    private static UriPathResolver instance;

    /**
     * Creates the shared instance on first call, under the class lock.
     */
    public static synchronized UriPathResolver getInstance() {
        UriPathResolver uriPathResolver;
        synchronized (UriPathResolver.class) {
            if (instance == null) {
                instance = new UriPathResolver();
            }
            uriPathResolver = instance;
        }
        return uriPathResolver;
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the _data column of the first matching row. Returns null when the cursor is null or
     * empty. The cursor is always closed.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_data");
                // getColumnIndex gives -1 for a missing column, which becomes a null path rather
                // than a failed read.
                path = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    @TargetApi(19)
    public String getPath(Activity activity, Uri uri) {
        Uri contentUri = null;

        if (activity == null || uri == null) {
            return null;
        }
        // Document Uris on API 19 and up go through the provider checks. Older systems and
        // non-document Uris fall to the scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, uri)) {
            if (isExternalStorageDocument(uri)) {
                // For an id like "primary:DCIM/a.jpg", split[0] is the volume and split[1] the
                // relative path, giving the storage directory plus "/DCIM/a.jpg". Any other volume
                // ends in null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is the download's number, "raw:" and the file's path, or
                // "msf:" and the number of the file's row in the media store.
                String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    // Strips the 4-character prefix, so "raw:/storage/x.pdf" gives
                    // "/storage/x.pdf".
                    return id.substring(4);
                } else if (id.startsWith("msf:")) {
                    // Looks up the row by the number after "msf:" in the external files table.
                    return getDataColumn(activity, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                }
                // Any other id is parsed as a number, and Long.valueOf throws
                // NumberFormatException if it is not one.
                return getDataColumn(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue()), null, null);
            } else {
                if (isMediaDocument(uri)) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    // For an id like "image:42", type is "image" and split[1] is "42", the row id
                    // in that media table.
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // A type other than image, video or audio gives null without any query.
                    return contentUri == null ? null : getDataColumn(activity, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content Uri that is not a document Uri is queried directly for its _data column.
            return getDataColumn(activity, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }
}
