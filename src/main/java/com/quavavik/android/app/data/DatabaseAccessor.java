package com.quavavik.android.app.data;

import android.content.Context;

import com.quavavik.android.app.data.dao.impl.FaqCategoryResultDaoImpl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base class providing access to the database using ORMLite ORM.
 */
public abstract class DatabaseAccessor {
    /**
     * Shared by every accessor; getDatabase returns null until setDatabase has run.
     */
    private static OrmLiteDatabase mDatabase;

    /**
     * Registers the database implementation with the DatabaseAccessor base class.
     * When called from the FAQ list screen, the tables declared on FaqCategoryResultDaoImpl are created.
     *
     * @param database
     */
    @SuppressWarnings("JavaDoc")
    public static void setDatabase(OrmLiteDatabase database, Context context) {
        mDatabase = database;
        CreateOrmLiteTable createTables = null;
        // Exact class-name match, so a subclass of the FAQ list screen creates no tables; only the
        // classes listed on FaqCategoryResultDaoImpl are created here.
        if (context.getClass().getName().equals("com.quavavik.android.app.view.FaqListActivity")) {
            createTables = FaqCategoryResultDaoImpl.class.getAnnotation(CreateOrmLiteTable.class);
        }
        if (createTables != null) {
            for (final Class<?> clazz : createTables.value()) {
                mDatabase.createTableIfNotExists(clazz);
            }
        }
    }

    /**
     * Method to get a reference to the ORMLite database represented by the OrmLiteDatabase implementation.
     *
     * @return The database that implements the OrmLiteDatabase interface
     */
    @SuppressWarnings("JavaDoc")
    protected OrmLiteDatabase getDatabase() {
        return mDatabase;
    }

    /**
     * Annotation listing the model classes whose tables are created for an accessor.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface CreateOrmLiteTable {
        /**
         * Runtime retention lets getAnnotation in setDatabase read these values.
         */
        Class<?>[] value() default {};
    }

}
