// Stand-in for the device's media store (the host's `media` ContentProvider, which Robolectric has not):
// it keeps image rows in SQLite and their bytes in files, and answers the queries, inserts, updates
// and file opens the app makes. The start and the tests register it; the manifest does not.
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private lateinit var root: File

    override fun onCreate(): Boolean {
        root = File(context!!.cacheDir, "media-store")
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _size INTEGER DEFAULT 0," +
                " date_modified INTEGER, _data TEXT, relative_path TEXT, bucket_id INTEGER, bucket_display_name TEXT," +
                " mime_type TEXT, is_pending INTEGER DEFAULT 0)"
        )
        return true
    }

    private fun file(id: Long): File? = db.rawQuery("SELECT _data FROM files WHERE _id = $id", null).use {
        if (it.moveToFirst()) File(root, it.getString(0)) else null
    }

    private fun where(uri: Uri, selection: String?): String {
        val clauses = mutableListOf<String>()
        if (uri.pathSegments.contains("images")) clauses += "mime_type LIKE 'image/%'"
        uri.lastPathSegment?.toLongOrNull()?.let { clauses += "_id = $it" }
        selection?.let { clauses += "($it)" }
        return if (clauses.isEmpty()) "1" else clauses.joinToString(" AND ")
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        // No thumbnails are kept: a thumbnail query (Glide's) finds none and the caller reads the image itself
        if (uri.pathSegments.contains("thumbnails")) return MatrixCursor(projection ?: arrayOf())
        db.rawQuery("SELECT _id, _data FROM files", null).use {
            while (it.moveToNext()) db.execSQL("UPDATE files SET _size = ${File(root, it.getString(1)).length()} WHERE _id = ${it.getLong(0)}")
        }
        // Rows with is_pending set are returned too, whereas the platform media store leaves
        // pending items out of queries unless asked for them.
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        val folder = (row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "Pictures").trimEnd('/')
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, "$folder/")
        row.put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/$folder/$name")
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.substringAfterLast('/'))
        // The bucket id hashes the lower-cased relative folder; the platform hashes the
        // lower-cased absolute parent path, so ids differ.
        row.put(MediaStore.Images.Media.BUCKET_ID, folder.lowercase().hashCode().toLong())
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            row.put(MediaStore.MediaColumns.MIME_TYPE, if (name.endsWith(".png")) "image/png" else "image/jpeg")
        }
        val id = db.insert("files", null, row)
        file(id)!!.parentFile!!.mkdirs()
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        db.update("files", values, where(uri, selection), selectionArgs)

    /**
     * Only the row goes; the file under the cache folder stays, unlike the platform media store,
     * which deletes the file too.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        db.delete("files", where(uri, selection), selectionArgs)

    override fun getType(uri: Uri): String? = db.rawQuery("SELECT mime_type FROM files WHERE ${where(uri, null)}", null).use {
        if (it.moveToFirst()) it.getString(0) else null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = file(ContentUris.parseId(uri)) ?: throw java.io.FileNotFoundException(uri.toString())
        if (mode.contains('w')) file.createNewFile()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
}
