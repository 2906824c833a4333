/*
 * Wraps a search response: the data element as a SearchJobResultEntity plus paging counters, which
 * stay raw strings and are not converted to numbers.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class SearchDataEntity {

    @Element(name = "data", required = false)
    private SearchJobResultEntity mSearchJobResult;

    /**
     * Public and also exposed by getters; null when the element is missing.
     */
    @Element(name = "last_item_index", required = false)
    public String lastItemIndex;

    @Element(name = "total_pages", required = false)
    public String totalPages;

    @Element(name = "total_count", required = false)
    public String totalCount;

    public SearchDataEntity() {
        mSearchJobResult = new SearchJobResultEntity();
    }

    public String getLastItemIndex() {
        return lastItemIndex;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public SearchJobResultEntity getSearchJobResult() {
        return mSearchJobResult;
    }

    public void setSearchJobResult(SearchJobResultEntity mSearchJobResult) {
        this.mSearchJobResult = mSearchJobResult;
    }

    /**
     * Compares only mSearchJobResult, so two responses with the same data but different paging
     * values are equal; assumes both sides hold a non-null result, as the constructor sets one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchDataEntity)) return false;

        SearchDataEntity that = (SearchDataEntity) o;

        if (!mSearchJobResult.equals(that.mSearchJobResult)) return false;

        return true;
    }

    /**
     * Hashes the same single field as equals.
     */
    @Override
    public int hashCode() {
        return mSearchJobResult.hashCode();
    }

    @Override
    public String toString() {
        return "SearchDataEntity{" +
                "mSearchJobResult=" + mSearchJobResult +
                '}';
    }
}
