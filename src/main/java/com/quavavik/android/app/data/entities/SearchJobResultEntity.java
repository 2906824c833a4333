/*
 * Wraps the single optional "results" element of a job search response as a ResultsEntity. The
 * field starts as a fresh ResultsEntity when the object is built, and setResults can replace it
 * with another value, including null. equals and hashCode depend only on that one field and treat
 * null the same way.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class  SearchJobResultEntity
{

    /**
     * Starts as a new, empty ResultsEntity, so a newly constructed object returns a non-null value
     * from getResults until setResults(null) is called.
     */
    @Element(name = "results", required = false)
    private ResultsEntity mResults = new ResultsEntity();

    public ResultsEntity getResults() {
        return mResults;
    }

    public void setResults(ResultsEntity mResults) {
        this.mResults = mResults;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SearchJobResultEntity [mResults=");
        builder.append(mResults);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Starts at 1 and adds 31 times it plus the field hash, so a null mResults gives 31 and
        // otherwise 31 + mResults.hashCode().
        result = prime * result + ((mResults == null) ? 0 : mResults.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact runtime classes, so a subclass instance never equals a plain
        // SearchJobResultEntity, even with the same results.
        if (getClass() != obj.getClass())
            return false;
        SearchJobResultEntity other = (SearchJobResultEntity) obj;
        if (mResults == null) {
            if (other.mResults != null)
                return false;
        } else if (!mResults.equals(other.mResults))
            return false;
        return true;
    }

}
