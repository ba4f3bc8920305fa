/*
 * Upgrades the message tables of a database at version 4 or older. It reads every table name from
 * the msg_table_name column of jpush_conversation, then adds three columns to each listed table.
 * All the work runs inside one transaction, which is marked successful and ended whether or not
 * any table was changed.
 */
package cn.jpush.im.android.helpers.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.util.s;

import java.util.ArrayList;
import java.util.List;

public final class MessageTableMigration extends BaseMigration {

    /**
     * Adds the from_appkey, server_message_id and origin_meta columns to every message table
     * when upgrading from database version 4 or lower.
     */
    public static void alterMessageTables(SQLiteDatabase db, int oldVersion) {
        db.beginTransaction();
        // Any oldVersion above 4, such as 5, skips the alteration, while 4 or lower, such as 3,
        // runs it.
        if (4 < oldVersion || 4 < oldVersion) {

        } else {
            List<String> tableList = new ArrayList<String>();

            String table_name_key = "msg_table_name";

            Cursor c = db.query("jpush_conversation", new String[]{table_name_key}, null, null, null, null, null);
            // A null or empty cursor leaves tableList empty, so no ALTER statements run, and a
            // non-null cursor is still closed.
            if (c != null && c.getCount() > 0) {
                try {
                    while (c.moveToNext()) {
                        String table_name = c.getString(c.getColumnIndex(table_name_key));
                        tableList.add(table_name);
                    }
                } finally {
                    c.close();
                }
            } else {
                if (c != null) {
                    c.close();
                }
            }

            new StringBuilder("alterMessageTable table names = ").append(tableList);
            s.b();
            for (String tbName : tableList) {
                db.execSQL("ALTER TABLE " + tbName + " ADD COLUMN from_appkey TEXT");
                db.execSQL("ALTER TABLE " + tbName + " ADD COLUMN server_message_id BIGINT");
                db.execSQL("ALTER TABLE " + tbName + " ADD COLUMN origin_meta TEXT");
            }

        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
