/*
 * Holds one FAQ entry, made of a key, an answer and the number of the category it belongs to, as
 * an ORMLite row with a generated id and as a Parcelable. The Parcel constructor reads id, key,
 * answer and category number in exactly the order writeToParcel writes them. setId lets callers
 * assign the id from outside.
 */
package com.quavavik.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

public class FaqListItem implements Parcelable {
  @DatabaseField(generatedId = true)
  private int mId;
  @DatabaseField
  private String mKey;
  @DatabaseField
  private String mAnswer;
  @DatabaseField
  private int mCategoryNumber;

  /**
   * ORMLite creates rows through this no-argument constructor before filling the annotated fields.
   */
  public FaqListItem() {
  }

  /**
   * mId stays 0 here until the database or setId assigns it.
   */
  public FaqListItem(String key, String answer, int categoryNumber) {

    mKey = key;
    mAnswer = answer;
    mCategoryNumber = categoryNumber;
  }

  /**
   * The read order must match writeToParcel, or values land in the wrong fields or fail their
   * casts.
   */
  private FaqListItem(Parcel in) {
    mId = (int) in.readValue(Integer.class.getClassLoader());
    mKey = (String) in.readValue(String.class.getClassLoader());
    mAnswer = (String) in.readValue(String.class.getClassLoader());
    mCategoryNumber = (int) in.readValue(String.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(mId);
    dest.writeValue(mKey);
    dest.writeValue(mAnswer);
    dest.writeValue(mCategoryNumber);
  }

  /**
   * Android uses this to rebuild single items and arrays from a Parcel.
   */
  public static final Creator<FaqListItem> CREATOR = new Creator<FaqListItem>() {
    @Override public FaqListItem createFromParcel(Parcel source) {
      return new FaqListItem(source);
    }

    @Override public FaqListItem[] newArray(int size) {
      return new FaqListItem[size];
    }
  };

  public String getKey() {
    return mKey;
  }

  public String getAnswer() {
    return mAnswer;
  }

  public int getCategoryNumber() {
    return mCategoryNumber;
  }

  public int getId() {
    return mId;
  }

  public void setId(int id) {
    this.mId = id;
  }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FaqListItem [");
        sb.append("mId=").append(mId);
        sb.append(", mKey=").append(mKey);
        sb.append(", mAnswer=").append(mAnswer);
        sb.append(", mCategoryNumber=").append(mCategoryNumber);
        sb.append(']');
        return sb.toString();
    }
}
