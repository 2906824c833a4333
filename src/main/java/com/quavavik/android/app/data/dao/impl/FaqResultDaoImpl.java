package com.quavavik.android.app.data.dao.impl;

import com.quavavik.android.app.data.DatabaseAccessor;
import com.quavavik.android.app.data.dao.FaqResultDao;
import com.quavavik.android.app.model.FaqListItem;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Implemented accessor for the FaqResult Database Table
 */
@SuppressWarnings("WeakerAccess")
@DatabaseAccessor.CreateOrmLiteTable({
        FaqListItem.class
})
public class FaqResultDaoImpl extends DatabaseAccessor implements FaqResultDao {

    /**
     * Creates a new faq accessor
     */
    public static FaqResultDao getInstance() {
        return new FaqResultDaoImpl();
    }

    /**
     * Accessor for SQLite Faqs Database Records
     *
     * @return A list of Faq records from the database
     */
    @java.lang.Override
    public java.util.List<FaqListItem> getFaqListItems() {
        List<FaqListItem> faqListItems;
        try {
            // Rows come back in no defined order.
            faqListItems = getDatabase().getDao(FaqListItem.class).queryForAll();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get faqs", e);
        }
        return faqListItems;
    }

    /**
     * Accessor for SQLite Faqs Database Records matching a filter
     *
     * @return The Faq records whose key contains the filter
     */
    @java.lang.Override
    public java.util.List<FaqListItem> getFAQsForFilter(String filter) {
        List<FaqListItem> faqListItems = null;
        // The filter is bound through a SelectArg rather than concatenated into the SQL, so quotes
        // in it cannot alter the statement.
        SelectArg selectArgKey = new SelectArg();
        try {
            QueryBuilder<FaqListItem, Integer> qb = getDatabase().getDao(FaqListItem.class).queryBuilder();
            qb.where().like("mKey", selectArgKey);
            PreparedQuery<FaqListItem> pq = qb.prepare();
            // Setting the value after prepare works because the argument is read when the query
            // runs. Wrapping in % matches keys containing the filter anywhere; an empty filter
            // matches every non-null key, a null filter searches for the text "null", and % or _
            // inside the filter act as wildcards.
            selectArgKey.setValue("%" + filter + "%");
            faqListItems = getDatabase().getDao(FaqListItem.class).query(pq);
        } catch (SQLException e) {
            // The failing filter is kept in the message for diagnosis.
            throw new IllegalArgumentException("Can't get faqs for filter string: " + filter, e);
        }
        return faqListItems;
    }

    /**
     * Creates or updates a Faq record.
     */
    @java.lang.Override
    public void createOrUpdateFAQ(FaqListItem faq) {
        try {
            getDatabase().getDao(FaqListItem.class).createOrUpdate(faq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't create faq", e);
        }
    }

    /**
     * Deletes a Faq record.
     */
    @java.lang.Override
    public void deleteFAQ(FaqListItem faq) {
        try {
            getDatabase().getDao(FaqListItem.class).delete(faq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete faq", e);
        }
    }

    /**
     * Deletes the given Faq records.
     */
    @java.lang.Override
    public void deleteFAQ(Collection<FaqListItem> faqs) {
        try {
            // Rows are matched by the ids of the given items; the deleted-row count is discarded.
            getDatabase().getDao(FaqListItem.class).delete(faqs);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete faqs", e);
        }
    }
}
