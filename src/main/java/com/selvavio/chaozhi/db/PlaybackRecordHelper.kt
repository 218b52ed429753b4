/*
 * Stores one integer record per live id in a local SQLite table. getRecord reads it back and
 * returns the caller's default when that id has no row.
 */
package com.selvavio.chaozhi.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Playback records per live id, kept on the device. */
class PlaybackRecordHelper(context: Context) : SQLiteOpenHelper(context, "playback_record.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // live_id is the primary key, so each id has at most one record.
        db.execSQL("CREATE TABLE playback_record (live_id INTEGER PRIMARY KEY, record INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getRecord(liveId: Int, default: Int): Int {
        // use closes the cursor even on the early return; the id is bound as a query argument.
        readableDatabase.rawQuery("SELECT record FROM playback_record WHERE live_id = ?", arrayOf(liveId.toString())).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else default
        }
    }
}
