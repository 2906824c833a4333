/*
 * Holds one FAQ category, a name and a number, stored as an ORMLite row with a generated id and
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must keep the same field order: id, name, then number.
 */
package com.quavavik.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class FaqCategoryItem implements Parcelable {
  @DatabaseField(generatedId = true)
  private int mId;
  @DatabaseField
  private String mCategoryName;
  @DatabaseField
  private int mCategoryNumber;

  /**
   * ORMLite builds rows through this no-argument constructor and then fills the annotated fields.
   */
  public FaqCategoryItem() {
  }

  /**
   * mId stays 0 until the database assigns one.
   */
  public FaqCategoryItem(String categoryName, int categoryNumber) {

    mCategoryName = categoryName;
    mCategoryNumber = categoryNumber;
  }

  private FaqCategoryItem(Parcel in) {
    // Each boxed value read back is unboxed by the int cast, in the order writeToParcel wrote it.
    mId = (int) in.readValue(String.class.getClassLoader());
    mCategoryName = (String) in.readValue(String.class.getClassLoader());
    mCategoryNumber = (int) in.readValue(String.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(mId);
    dest.writeValue(mCategoryName);
    dest.writeValue(mCategoryNumber);
  }

  public int getmId() {
    return mId;
  }

  public String getmCategoryName() {
    return mCategoryName;
  }

  public int getmCategoryNumber() {
    return mCategoryNumber;
  }

  /**
   * Returns the same CREATOR that Android uses to rebuild instances from a Parcel.
   */
  public static Parcelable.Creator<FaqCategoryItem> getCreator() {
    return CREATOR;
  }

  public static final Creator<FaqCategoryItem> CREATOR =
      new Creator<FaqCategoryItem>() {
        @Override public FaqCategoryItem createFromParcel(Parcel source) {
          return new FaqCategoryItem(source);
        }

        @Override public FaqCategoryItem[] newArray(int size) {
          return new FaqCategoryItem[size];
        }
      };

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("FAQCategoryItem [");
    sb.append("mId=").append(mId);
    sb.append(", mCategoryName=").append(mCategoryName);
    sb.append(", mCategoryNumber=").append(mCategoryNumber);
    sb.append(']');
    return sb.toString();
  }
}
