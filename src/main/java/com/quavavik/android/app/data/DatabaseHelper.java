package com.quavavik.android.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quavavik.android.app.data.dao.impl.FaqCategoryResultDaoImpl;
import com.quavavik.android.app.data.dao.impl.FaqResultDaoImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's SQLite database, used through ORMLite. Its tables are the ones the accessors name in
 * their CreateOrmLiteTable annotations.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements OrmLiteDatabase {

    private static final String DATABASE_NAME = "quavavik.db";
    private static final int DATABASE_VERSION = 1;
    private static final Class<?>[] ACCESSORS = {FaqCategoryResultDaoImpl.class, FaqResultDaoImpl.class};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        onCreate();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onUpgrade(oldVersion, newVersion);
    }

    /**
     * Declared raw: ORMLite's generic getDao and the interface's have the same erasure, and this
     * one method stands for both.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Dao getDao(Class clazz) {
        try {
            return super.getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get dao for " + clazz, e);
        }
    }

    /**
     * The entity classes that the accessors name in their CreateOrmLiteTable annotations.
     */
    private static List<Class<?>> tableClasses() {
        List<Class<?>> tables = new ArrayList<>();
        for (Class<?> accessor : ACCESSORS) {
            Collections.addAll(tables, accessor.getAnnotation(DatabaseAccessor.CreateOrmLiteTable.class).value());
        }
        return tables;
    }

    @Override
    public void onCreate() {
        for (Class<?> clazz : tableClasses()) {
            createTableIfNotExists(clazz);
        }
    }

    /**
     * The tables only hold data the app reloads from its assets, so they are dropped and made anew.
     */
    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        try {
            for (Class<?> clazz : tableClasses()) {
                TableUtils.dropTable(getConnectionSource(), clazz, true);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't drop tables", e);
        }
        onCreate();
    }

    @Override
    public void createTableIfNotExists(Class<?> clazz) {
        try {
            TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't create table for " + clazz, e);
        }
    }
}
