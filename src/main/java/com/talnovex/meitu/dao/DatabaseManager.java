/*
 * Defines a Room database with one RecordEntity table and an insert-only DAO, reached through a
 * lazily built singleton. Callers get the instance with getInstance and then call
 * getRecordDao().insert. The tests open the file name meitu.db directly with SQLite.
 */
package com.talnovex.meitu.dao;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnovex.meitu.entitys.RecordEntity;

@Database(entities = RecordEntity.class, version = 1)
public abstract class DatabaseManager extends RoomDatabase {
    @Dao
    public interface RecordDao {
        @Insert
        void insert(RecordEntity record);
    }

    private static DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Building from the application context keeps the singleton from holding an activity.
            // allowMainThreadQueries lets insert run on the UI thread, where Room would otherwise
            // throw.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "meitu.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();
}
