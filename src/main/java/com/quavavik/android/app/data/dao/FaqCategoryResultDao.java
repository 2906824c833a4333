package com.quavavik.android.app.data.dao;

import com.quavavik.android.app.model.FaqCategoryItem;

import java.util.Collection;
import java.util.List;

/**
 * Interface to providing access to the FaqCategoryResult Database Table
 */
public interface FaqCategoryResultDao {

    /**
     * Accessor for SQLite FaqCategoryResult Database Records
     *
     * @return A list of FAQ category records from the database
     */
    List<FaqCategoryItem> getFAQCategoryItems();

    /**
     * Creates or updates a FAQ category record.
     */
    void createOrUpdateFAQCategory(final FaqCategoryItem faqCategory);

    /**
     * Deletes a FAQ category record.
     */
    void deleteFAQCategory(final FaqCategoryItem faqCategory);

    /**
     * Deletes the given FAQ category records.
     */
    void deleteFAQCategories(final Collection<FaqCategoryItem> faqCategories);

}
