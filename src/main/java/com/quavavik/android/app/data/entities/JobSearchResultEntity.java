/*
 * Carries one job listing read from XML: each field maps to a named element, all optional, so any
 * of them may stay null. Values are kept as raw text except latitude and longitude, which Simple
 * XML converts to Double. equals and hashCode use the same ten fields, so entities can be compared
 * or used as hash keys by content, and toString prints all of them for logging.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class JobSearchResultEntity {

    /**
     * Text fields keep the element content as given; date_posted and pay are not parsed or
     * validated here.
     */
    @Element(name = "job_title", required = false)
    private String mTitle;

    @Element(name = "description_teaser", required = false)
    private String mDescription;

    @Element(name = "date_posted", required = false)
    private String mPubDate;

    @Element(name = "job_details_url", required = false)
    private String mLink;

    /**
     * Identifier kept as text; equality does not rest on it alone, since equals compares every
     * field.
     */
    @Element(name = "id", required = false)
    private String mGuid;

    @Element(name = "company_name", required = false)
    private String mCompany;

    @Element(name = "display_city", required = false)
    private String mAddress;

    @Element(name = "pay", required = false)
    private String mPay;

    /**
     * Boxed Double rather than double, so a missing coordinate stays null instead of reading as
     * 0.0.
     */
    @Element(name = "latitude", required = false)
    private Double mLocationLatitude;

    @Element(name = "longitude", required = false)
    private Double mLocationLongitude;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getPubDate() {
        return mPubDate;
    }

    public void setPubDate(String pubDate) {
        mPubDate = pubDate;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public Double getLocationLatitude() {
        return mLocationLatitude;
    }

    public void setLocationLatitude(Double mLocationLatitude) {
        this.mLocationLatitude = mLocationLatitude;
    }

    public Double getLocationLongitude() {
        return mLocationLongitude;
    }

    public void setLocationLongitude(Double mLocationLongitude) {
        this.mLocationLongitude = mLocationLongitude;
    }

    public String getPay() {
        return mPay;
    }

    public void setPay(String mPay) {
        this.mPay = mPay;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a JobSearchResultEntity,
     * and checks each field in turn, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobSearchResultEntity that = (JobSearchResultEntity) o;

        // Null-safe comparison: two nulls match, a null against a value does not.
        if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
            return false;
        if (mCompany != null ? !mCompany.equals(that.mCompany) : that.mCompany != null)
            return false;
        if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
            return false;
        if (mGuid != null ? !mGuid.equals(that.mGuid) : that.mGuid != null) return false;
        if (mLink != null ? !mLink.equals(that.mLink) : that.mLink != null) return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        if (mLocationLatitude != null ? !mLocationLatitude.equals(that.mLocationLatitude) : that.mLocationLatitude != null)
            return false;
        if (mLocationLongitude != null ? !mLocationLongitude.equals(that.mLocationLongitude) : that.mLocationLongitude != null)
            return false;
        if (mPay != null ? !mPay.equals(that.mPay) : that.mPay != null) return false;
        if (mPubDate != null ? !mPubDate.equals(that.mPubDate) : that.mPubDate != null)
            return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;

        return true;
    }

    /**
     * Folds the same ten fields as equals with the 31 multiplier, a null field adding 0, so equal
     * entities always get equal hashes. All-null fields give 0; int overflow on long strings wraps
     * around, which does not matter for hashing.
     */
    @Override
    public int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mPubDate != null ? mPubDate.hashCode() : 0);
        result = 31 * result + (mLink != null ? mLink.hashCode() : 0);
        result = 31 * result + (mGuid != null ? mGuid.hashCode() : 0);
        result = 31 * result + (mCompany != null ? mCompany.hashCode() : 0);
        result = 31 * result + (mAddress != null ? mAddress.hashCode() : 0);
        result = 31 * result + (mPay != null ? mPay.hashCode() : 0);
        result = 31 * result + (mLocationLatitude != null ? mLocationLatitude.hashCode() : 0);
        result = 31 * result + (mLocationLongitude != null ? mLocationLongitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes and the coordinates bare, with null printed as
        // the word null.
        return "JobSearchResultEntity{" +
                "mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPubDate='" + mPubDate + '\'' +
                ", mLink='" + mLink + '\'' +
                ", mGuid='" + mGuid + '\'' +
                ", mCompany='" + mCompany + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mPay='" + mPay + '\'' +
                ", mLocationLatitude=" + mLocationLatitude +
                ", mLocationLongitude=" + mLocationLongitude +
                '}';
    }
}
