/*
 * Holds the inline JobResult elements of a search response as JobSearchResultEntity items,
 * compared and hashed by list content.
 */
package com.quavavik.android.app.data.entities;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;

public class ResultsEntity {

    @ElementList(entry = "JobResult", inline = true, required = false)
    private ArrayList<JobSearchResultEntity> mItems;

    public ResultsEntity() {
        mItems = new ArrayList<>();
    }

    public ArrayList<JobSearchResultEntity> getItems() {
        return mItems;
    }

    public void setItems(ArrayList<JobSearchResultEntity> items) {
        mItems = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses; items compare via JobSearchResultEntity.equals field by
        // field. Requires mItems non-null, which the constructor ensures but setItems(null) would
        // undo.
        if (!(o instanceof ResultsEntity)) return false;

        ResultsEntity that = (ResultsEntity) o;

        if (!mItems.equals(that.mItems)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return mItems.hashCode();
    }

    @Override
    public String toString() {
        return "ResultsEntity{" +
                "mItems=" + mItems +
                '}';
    }
}
