/*
 * Reads and writes FaqCategoryItem rows through ORMLite, using the database that
 * DatabaseAccessor.setDatabase stores in a static field, so setDatabase has to run before any
 * method here. Each method fetches the DAO for FaqCategoryItem. It wraps a checked SQLException in
 * an unchecked IllegalArgumentException that keeps the original as its cause.
 */
package com.quavavik.android.app.data.dao.impl;

import com.quavavik.android.app.data.DatabaseAccessor;
import com.quavavik.android.app.data.dao.FaqCategoryResultDao;
import com.quavavik.android.app.model.FaqCategoryItem;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Implemented accessor for the FaqCategoryResult Database Table
 */
@SuppressWarnings("WeakerAccess")
@DatabaseAccessor.CreateOrmLiteTable({
        // Listing FaqCategoryItem here makes setDatabase create its table when it is called with
        // the FAQ list activity as context.
        FaqCategoryItem.class
})
public class FaqCategoryResultDaoImpl extends DatabaseAccessor implements FaqCategoryResultDao {

    /**
     * Creates a new FaqCategory accessor
     */
    public static FaqCategoryResultDao getInstance() {
        // Each call makes a new instance. The object holds no state of its own, and every instance
        // reads the same static database.
        return new FaqCategoryResultDaoImpl();
    }

    /**
     * Accessor for SQLite FaqCategoryResult Database Records
     *
     * @return A list of FAQ category records ordered by category number
     */
    @java.lang.Override
    public java.util.List<FaqCategoryItem> getFAQCategoryItems() {
        List<FaqCategoryItem> faqCategoryItems;
        try {
            QueryBuilder<FaqCategoryItem, Integer> qb = getDatabase().getDao(FaqCategoryItem.class).queryBuilder();
            // The ascending sort on the mCategoryNumber column returns categories in order of
            // category number. prepare then fixes the query before it runs.
            qb.orderBy("mCategoryNumber", true);
            PreparedQuery<FaqCategoryItem> pq = qb.prepare();
            faqCategoryItems = getDatabase().getDao(FaqCategoryItem.class).query(pq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get faqCategories", e);
        }
        return faqCategoryItems;
    }

    /**
     * Creates or updates a FAQ category record.
     */
    @java.lang.Override
    public void createOrUpdateFAQCategory(FaqCategoryItem faqCategory) {
        try {
            // ORMLite inserts the row when its id is not yet in the table and updates the existing
            // row otherwise.
            getDatabase().getDao(FaqCategoryItem.class).createOrUpdate(faqCategory);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't create faqCategory", e);
        }
    }

    /**
     * Deletes a FAQ category record.
     */
    @java.lang.Override
    public void deleteFAQCategory(FaqCategoryItem faqCategory) {
        try {
            getDatabase().getDao(FaqCategoryItem.class).delete(faqCategory);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete faqCategory", e);
        }
    }

    /**
     * Deletes the given FAQ category records.
     */
    @java.lang.Override
    public void deleteFAQCategories(Collection<FaqCategoryItem> faqCategories) {
        try {
            // Deletes every row whose id matches an item in the collection.
            getDatabase().getDao(FaqCategoryItem.class).delete(faqCategories);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete faqCategories", e);
        }
    }
}
