package com.quavavik.android.app.data;

import com.j256.ormlite.dao.Dao;

/**
 * Database models that perform the execution of ORM methods as provided by OrmLite must implement this interface.
 */
@SuppressWarnings("JavaDoc")
public interface OrmLiteDatabase {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // OrmLite database management methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Method to get a DAO for a given class type
     *
     * @param clazz The class to fetch a database DAO for
     * @param <T>   The type of the object for which the DAO is being retrieved
     * @return A DAO for the given class
     */
    public abstract <T> Dao<T, Integer> getDao(Class<T> clazz);

    /**
     * Method to create the database associated with the concrete implementation
     * of this class.
     */
    public abstract void onCreate();

    /**
     * Method to call when the database needs to be upgraded
     *
     * @param oldVersion The old database version
     * @param newVersion The new database version
     */
    public abstract void onUpgrade(final int oldVersion, final int newVersion);

    /**
     * Method to create a table in the database for the given class.
     *
     * @param clazz The clazz for which to create a table.
     */
    public abstract void createTableIfNotExists(final Class<?> clazz);

}
