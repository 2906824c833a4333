package com.quavavik.android.app.data.dao;

import com.quavavik.android.app.model.FaqListItem;

import java.util.Collection;
import java.util.List;

/**
 * Interface to providing access to the Faqs Database Table
 */
public interface FaqResultDao {
    /**
     * Accessor for SQLite Faqs Database Records
     *
     * @return A list of Faq records from the database
     */
    List<FaqListItem> getFaqListItems();

    /**
     * Accessor for SQLite Faqs Database Records matching a filter
     *
     * @return The FAQs whose key contains the filter
     */
    List<FaqListItem> getFAQsForFilter(final String filter);

    /**
     * Creates or updates a Faq record.
     */
    void createOrUpdateFAQ(final FaqListItem faq);

    /**
     * Deletes a Faq record.
     */
    void deleteFAQ(final FaqListItem faq);

    /**
     * Deletes the given Faq records.
     */
    void deleteFAQ(final Collection<FaqListItem> faqs);
}
