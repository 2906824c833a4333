/*
 * Carries one job search result as an immutable value: company, title, address, the date as a Date
 * and as text, link, pay, coordinates and a did string. It is Parcelable. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, which differs from the
 * declaration order. equals and hashCode cover all ten fields null-safely, so two results with the
 * same values act as the same key in sets and maps.
 */
package com.quavavik.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SearchJobResultsListItem implements Parcelable {

  private final String mCompanyName;
  private final String mJobTitle;
  private final String mJobAddress;
  private final Date mJobDate;
  private final String mJobDateString;
  private final String mLink;
  private final String mPay;
  /**
   * The coordinates are boxed and may be null; writeValue and readValue carry null through the
   * Parcel.
   */
  private final Double mlatitude;

  private final Double mlongitude;
  private final String mDid;

  /**
   * Arguments are stored as given, nulls included. The Date reference itself is kept, so changing
   * that Date later also changes this item and its equality.
   */
  public SearchJobResultsListItem(String companyName, String jobTitle, String jobAddress,
      Date jobDate, String jobDateString, String link, String pay, Double latitude, Double longitude, String did) {
    mCompanyName = companyName;
    mJobTitle = jobTitle;
    mJobAddress = jobAddress;
    mJobDate = jobDate;
    mJobDateString = jobDateString;
    mLink = link;
    mPay = pay;
    mlatitude = latitude;
    mlongitude = longitude;
    mDid = did;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private SearchJobResultsListItem(Parcel in) {
    mCompanyName = (String) in.readValue(String.class.getClassLoader());
    mJobAddress = (String) in.readValue(String.class.getClassLoader());
    // writeToParcel always writes a boxed long here, so the value comes back as a Long.
    Long dateMillis = (Long)in.readValue(Long.class.getClassLoader());
    // -1 marks a missing date
    mJobDate = dateMillis == -1 ? null : new Date(dateMillis);
    mJobDateString = (String)in.readValue(String.class.getClassLoader());
    mJobTitle = (String)in.readValue(String.class.getClassLoader());
    mLink = (String)in.readValue(String.class.getClassLoader());
    // These come back as Double, or null if the field was null when written.
    mlatitude = (Double)in.readValue(String.class.getClassLoader());
    mlongitude = (Double)in.readValue(String.class.getClassLoader());
    mPay = (String)in.readValue(String.class.getClassLoader());
    mDid = (String)in.readValue(String.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(mCompanyName);
    dest.writeValue(mJobAddress);
    // The ternary widens -1 to long, so a Long is written either way. For example, a date at 1000
    // ms writes 1000L, and a null date writes -1L.
    dest.writeValue(mJobDate != null ? mJobDate.getTime() : -1);
    dest.writeValue(mJobDateString);
    dest.writeValue(mJobTitle);
    dest.writeValue(mLink);
    dest.writeValue(mlatitude);
    dest.writeValue(mlongitude);
    dest.writeValue(mPay);
    dest.writeValue(mDid);

  }

  public String getCompanyName() {
    return mCompanyName;
  }

  public String getJobTitle() {
    return mJobTitle;
  }

  public String getJobAddress() {
    return mJobAddress;
  }

  public Date getJobDate() {
    return mJobDate;
  }

  public String getJobDateString() {
    return mJobDateString;
  }

  public String getLink() {
    return mLink;
  }

  public String getPay() {
    return mPay;
  }

  public Double getLatitude() {
    return mlatitude;
  }

    public Double getLongitude() {
        return mlongitude;
    }

  public String getDid() {
    return mDid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain instance.
    if (o == null || getClass() != o.getClass()) return false;

    SearchJobResultsListItem that = (SearchJobResultsListItem) o;

    // Each pair of fields matches when both are null or when equals holds. The first mismatch
    // returns false.
    if (mCompanyName != null ? !mCompanyName.equals(that.mCompanyName)
        : that.mCompanyName != null) {
      return false;
    }
    if (mJobTitle != null ? !mJobTitle.equals(that.mJobTitle) : that.mJobTitle != null) {
      return false;
    }
    if (mJobAddress != null ? !mJobAddress.equals(that.mJobAddress)
        : that.mJobAddress != null) {
      return false;
    }
    if (mJobDate != null ? !mJobDate.equals(that.mJobDate) : that.mJobDate != null) {
      return false;
    }
    if (mJobDateString != null ? !mJobDateString.equals(that.mJobDateString)
        : that.mJobDateString != null) {
      return false;
    }
    if (mLink != null ? !mLink.equals(that.mLink) : that.mLink != null) return false;
    if (mPay != null ? !mPay.equals(that.mPay) : that.mPay != null) return false;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
    if (mlatitude != null ? !mlatitude.equals(that.mlatitude) : that.mlatitude != null) {
      return false;
    }
    if (mlongitude != null ? !mlongitude.equals(that.mlongitude) : that.mlongitude != null) {
        return false;
    }
    return mDid != null ? mDid.equals(that.mDid) : that.mDid == null;
  }

  @Override
  public int hashCode() {
    // Combines the same fields in the same order as equals, with 31 as the multiplier and null
    // counting as 0. An item with every field null hashes to 0.
    int result = mCompanyName != null ? mCompanyName.hashCode() : 0;
    result = 31 * result + (mJobTitle != null ? mJobTitle.hashCode() : 0);
    result = 31 * result + (mJobAddress != null ? mJobAddress.hashCode() : 0);
    result = 31 * result + (mJobDate != null ? mJobDate.hashCode() : 0);
    result = 31 * result + (mJobDateString != null ? mJobDateString.hashCode() : 0);
    result = 31 * result + (mLink != null ? mLink.hashCode() : 0);
    result = 31 * result + (mPay != null ? mPay.hashCode() : 0);
    result = 31 * result + (mlatitude != null ? mlatitude.hashCode() : 0);
      result = 31 * result + (mlongitude != null ? mlongitude.hashCode() : 0);
      result = 31 * result + (mDid != null ? mDid.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchJobResultsListItem{" +
        "mCompanyName='" + mCompanyName + '\'' +
        ", mJobTitle='" + mJobTitle + '\'' +
        ", mJobAddress='" + mJobAddress + '\'' +
        ", mJobDate=" + mJobDate +
        ", mJobDateString='" + mJobDateString + '\'' +
        ", mLink='" + mLink + '\'' +
        ", mPay='" + mPay + '\'' +
        ", mlatitude=" + mlatitude +
        ", mlongitude=" + mlongitude +
        ", mDid='" + mDid + '\'' +
        '}';
  }

  /**
   * Android uses this to rebuild results and result arrays from a Parcel.
   */
  public static final Parcelable.Creator<SearchJobResultsListItem> CREATOR
          = new Creator<SearchJobResultsListItem>() {

    @Override
    public SearchJobResultsListItem createFromParcel(Parcel source) {
      return new SearchJobResultsListItem(source);
    }

    @Override
    public SearchJobResultsListItem[] newArray(int size) {
      return new SearchJobResultsListItem[size];
    }
  };

}
