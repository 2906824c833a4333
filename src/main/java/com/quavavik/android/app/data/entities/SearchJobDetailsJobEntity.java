/*
 * Wraps the Job element of a job details response in a SearchJobDetailsResult, created empty by
 * the constructor so it is non-null unless set to null.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class SearchJobDetailsJobEntity {
    /**
     * Optional; when Job is absent the empty result from the constructor is kept.
     */
    @Element(name = "Job", required = false)
    private SearchJobDetailsResult mSearchJobDetailsResult;

    public SearchJobDetailsJobEntity() {
        mSearchJobDetailsResult = new SearchJobDetailsResult();
    }

    public SearchJobDetailsResult getSearchJobDetailsResult() {
        return mSearchJobDetailsResult;
    }

    public void setSearchJobDetailsResult(SearchJobDetailsResult mSearchJobDetailsResult) {
        this.mSearchJobDetailsResult = mSearchJobDetailsResult;
    }

    /**
     * Exact class match, then a null-safe comparison of the wrapped result using its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchJobDetailsJobEntity that = (SearchJobDetailsJobEntity) o;

        if (mSearchJobDetailsResult != null ? !mSearchJobDetailsResult.equals(that.mSearchJobDetailsResult) : that.mSearchJobDetailsResult != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null result, matching equals, which treats two nulls as equal.
        return mSearchJobDetailsResult != null ? mSearchJobDetailsResult.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SearchJobDetailsResultEntity [mSearchJobDetailsResult=").append(mSearchJobDetailsResult).append("]");
        return builder.toString();
    }
}
