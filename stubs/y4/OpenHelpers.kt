package y4

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * androidx.sqlite's FrameworkSQLiteOpenHelper under its generated name (its fields are private in
 * the library): a context, b name, c callback, d whether to use the no-backup folder, e whether
 * data may be lost on recovery, g whether write-ahead logging is on.
 */
class e_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
) {
    @JvmField var g = false
}

/** Its private OpenHelper: a framework open helper that hands the callback the real framework database. */
class d_2(
    context: Context,
    name: String?,
    @JvmField val dbRef: Any?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * onConfigure, onOpen and onDowngrade are not handed to the callback here, unlike in the
     * library's helper.
     */
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(FrameworkSQLiteDatabase(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(FrameworkSQLiteDatabase(db), oldVersion, newVersion)
}
