/*
 * Holds one office location read from XML, every element optional and stored as text. Latitude and
 * longitude arrive as strings and are parsed lazily by their getters into cached double fields, so
 * callers get numbers while non-numeric text in the feed does not stop the document from being
 * read. Only some fields have getters; the rest appear just in toString.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class LocationCityEntity {
    /**
     * All mapped fields are optional Strings, so absent elements leave them null.
     */
    @Element(name = "ID", required = false)
    private String mId;
    @Element(name = "Division", required = false)
    private String mDivision;
    @Element(name = "Country", required = false)
    private String mCountry;
    @Element(name = "State", required = false)
    private String mState;
    @Element(name = "StateAbbrev", required = false)
    private String mStateAbbrev;
    @Element(name = "Officename", required = false)
    private String mOfficeName;
    @Element(name = "OfficeNumber", required = false)
    private String mOfficeNumber;
    @Element(name = "Actualcity", required = false)
    private String mActualCity;
    @Element(name = "Majorcity1", required = false)
    private String mMajorCity1;
    @Element(name = "Streetaddress", required = false)
    private String mStreetAddress;
    @Element(name = "City", required = false)
    private String mCity;
    @Element(name = "Zip", required = false)
    private String mZip;
    @Element(name = "Phone", required = false)
    private String mPhone;
    @Element(name = "Fax", required = false)
    private String mFax;
    @Element(name = "Tollfree", required = false)
    private String mTollFree;
    @Element(name = "EmailAliasRecipient1", required = false)
    private String mEmailAliasRecipient1;

    /**
     * Raw OfficeLat text as read; getOfficeLat parses it into mOfficeLat.
     */
    @Element(name = "OfficeLat", required = false)
    private String mOfficeLatAsString;
    /**
     * Not mapped to XML; defaults to 0.0 and changes only inside getOfficeLat.
     */
    private double mOfficeLat;

    /**
     * Raw OfficeLong text, parsed by getOfficeLong into mOfficeLong.
     */
    @Element(name = "OfficeLong", required = false)
    private String mOfficeLongAsString;
    private double mOfficeLong;

    @Element(name = "OfficeDBO", required = false)
    private String mOfficeDbo;
    @Element(name = "GoogleMapStateZoomCityLevel", required = false)
    private String mGoogleMapStateZoomCityLevel;
    @Element(name = "GoogleDrivingDirectionsLocation", required = false)
    private String mGoogleDrivingDirectionsLocation;
    @Element(name = "OfficeImage", required = false)
    private String mOfficeImage;
    @Element(name = "OfficeImageName", required = false)
    private String mOfficeImageName;
    @Element(name = "ZipRadius", required = false)
    private String mZipRadius;
    @Element(name = "Language", required = false)
    private String mLanguage;
    @Element(name = "CityName", required = false)
    private String mCityName;
    @Element(name = "StateName", required = false)
    private String mStateName;

    /**
     * Explicit no-argument constructor, which Simple XML uses to create the instance before
     * filling its fields.
     */
    public LocationCityEntity() {
    }

    public String getOfficeName() {
        return mOfficeName;
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * Re-parses the stored text on every call and caches the result. Text 45.5 gives 45.5, and
     * surrounding spaces are trimmed by Double.parseDouble; null text or text such as abc returns
     * the cached value, 0.0 by default.
     */
    public double getOfficeLat() {
        try {
            if (mOfficeLatAsString != null) {
                mOfficeLat = Double.parseDouble(mOfficeLatAsString);
            }
        } catch (NumberFormatException e) {
            // keep the previous value when the text is not a number
        }
        return mOfficeLat;
    }

    /**
     * Same lazy parse as getOfficeLat, for OfficeLong: -73.9 gives -73.9, while missing or
     * non-numeric text gives the cached value, 0.0 by default.
     */
    public double getOfficeLong() {
        try {
            if (mOfficeLongAsString != null) {
                mOfficeLong = Double.parseDouble(mOfficeLongAsString);
            }
        } catch (NumberFormatException e) {
            // keep the previous value when the text is not a number
        }
        return mOfficeLong;
    }

    public String getGoogleDrivingDirectionsLocation() {
        return mGoogleDrivingDirectionsLocation;
    }

    public String getStreetAddress() {
        return mStreetAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getActualCity() {
        return mActualCity;
    }

    public String getZip() {
        return mZip;
    }

    public String getState() {
        return mState;
    }

    public String getStateAbbrev() {
        return mStateAbbrev;
    }

    /**
     * Prints the cached mOfficeLat and mOfficeLong, not the raw text, so both read 0.0 until the
     * matching getter has run once.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocationCityEntity [mId=").append(mId).append(", mDivision=").append(mDivision).append(", mCountry=").append(mCountry).append(", mState=").append(mState).append(", mStateAbbrev=").append(mStateAbbrev).append(", mOfficeName=").append(mOfficeName).append(", mOfficeNumber=").append(mOfficeNumber).append(", mActualCity=").append(mActualCity).append(", mMajorCity1=").append(mMajorCity1).append(", mStreetAddress=").append(mStreetAddress).append(", mCity=").append(mCity).append(", mZip=").append(mZip).append(", mPhone=").append(mPhone).append(", mFax=").append(mFax).append(", mTollFree=").append(mTollFree).append(", mEmailAliasRecipient1=").append(mEmailAliasRecipient1).append(", mOfficeLat=").append(mOfficeLat).append(", mOfficeLong=").append(mOfficeLong).append(", mOfficeDbo=").append(mOfficeDbo).append(", mGoogleMapStateZoomCityLevel=").append(mGoogleMapStateZoomCityLevel).append(", mGoogleDrivingDirectionsLocation=").append(mGoogleDrivingDirectionsLocation).append(", mOfficeImage=").append(mOfficeImage).append(", mOfficeImageName=").append(mOfficeImageName).append(", mZipRadius=").append(mZipRadius).append(", mLanguage=").append(mLanguage).append(", mCityName=").append(mCityName).append(", mStateName=").append(mStateName).append("]");
        return builder.toString();
    }
}
