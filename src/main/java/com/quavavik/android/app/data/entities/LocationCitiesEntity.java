/*
 * Wraps the list of LocationCity elements, each read by Simple XML into a LocationCityEntity, with
 * equals and hashCode over that list.
 */
package com.quavavik.android.app.data.entities;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;

/**
 * Locations Cities data entity.
 */
public class LocationCitiesEntity {
    @ElementList(entry = "LocationCity", inline = true, required = false)
    private ArrayList<LocationCityEntity> mItems;

    public LocationCitiesEntity() {
        mItems = new ArrayList<>();
    }

    public ArrayList<LocationCityEntity> getItems() {
        return mItems;
    }

    public void setItems(ArrayList<LocationCityEntity> items) {
        mItems = items;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChannelEntity [mItems=").append(mItems).append(", mTitle=").append("]");
        return builder.toString();
    }

    /**
     * Seeds with 1 and folds in the list hash: an empty list hashes to 1, giving 31 * 1 + 1 = 32,
     * while a null list gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mItems == null) ? 0 : mItems.hashCode());
        return result;
    }

    /**
     * Exact class match and null-safe list comparison; list equality uses
     * LocationCityEntity.equals, which is not overridden, so only lists holding the same instances
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LocationCitiesEntity other = (LocationCitiesEntity) obj;
        if (mItems == null) {
            if (other.mItems != null)
                return false;
        } else if (!mItems.equals(other.mItems))
            return false;
        return true;
    }
}
