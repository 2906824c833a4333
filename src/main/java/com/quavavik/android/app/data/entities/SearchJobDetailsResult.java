/*
 * Holds the details of a single job posting that Simple XML fills from child elements such as
 * Company, JobTitle, JobDescription and ApplyURL. Every @Element is marked required = false, so a
 * missing element leaves its String field null and the boolean false. The getters and setters only
 * read and write these fields and do no checking. equals, hashCode and toString all cover the same
 * fourteen fields, so two results count as equal exactly when every field matches, with null
 * matching null.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;

public class SearchJobDetailsResult {

    @Element(name = "Company", required = false)
    private String mCompany;

    @Element(name = "ContactInfoName", required = false)
    private String mContactInfoName;

    @Element(name = "JobTitle", required = false)
    private String mJobTitle;

    /**
     * The Categories element is kept as one raw string, so several categories are not split into
     * separate values here.
     */
    @Element(name = "Categories", required = false)
    private String mCategory;

    @Element(name = "EmploymentType", required = false)
    private String mJobType;

    /**
     * Filled from DisplayJobID and exposed as getPostingId; the value is kept as text, so IDs with
     * leading zeros or letters keep their exact form.
     */
    @Element(name = "DisplayJobID", required = false)
    private String mPostingId;

    /**
     * BeginDate is stored as the raw element text with no date parsing, so any format checks or
     * conversions happen wherever getPostingDate is read.
     */
    @Element(name = "BeginDate", required = false)
    private String mPostingDate;

    @Element(name = "JobDescription", required = false)
    private String mJobDescription;

    @Element(name = "ContactInfoPhone", required = false)
    private String mContactPhone;

    /**
     * Filled from the element named CustomField1, and getContactEmail/setContactEmail read and
     * write whatever text that element holds.
     */
    @Element(name = "CustomField1", required = false)
    private String mContactEmail;

    @Element(name = "LocationCity", required = false)
    private String mLocationCity;

    @Element(name = "LocationState", required = false)
    private String mLocationState;

    /**
     * A primitive, so a posting without an ExternalApplication element reads as false rather than
     * null; callers cannot tell absent from explicit false.
     */
    @Element(name = "ExternalApplication", required = false)
    private boolean mExternalApplication;

    @Element(name = "ApplyURL", required = false)
    private String mApplyJobUrl;

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

    public String getContactInfoName() {
        return mContactInfoName;
    }

    public void setContactInfoName(String contactInfoName) {
        this.mContactInfoName = contactInfoName;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.mJobTitle = jobTitle;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public String getJobType() {
        return mJobType;
    }

    public void setJobType(String jobType) {
        this.mJobType = jobType;
    }

    public String getPostingId() {
        return mPostingId;
    }

    public void setPostingId(String postingId) {
        this.mPostingId = postingId;
    }

    public String getPostingDate() {
        return mPostingDate;
    }

    public void setPostingDate(String postingDate) {
        this.mPostingDate = postingDate;
    }

    public String getJobDescription() {
        return mJobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.mJobDescription = jobDescription;
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.mContactPhone = contactPhone;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.mContactEmail = contactEmail;
    }

    public String getLocationCity() {
        return mLocationCity;
    }

    public void setLocationCity(String locationCity) {
        this.mLocationCity = locationCity;
    }

    public String getLocationState() {
        return mLocationState;
    }

    public void setLocationState(String locationState) {
        this.mLocationState = locationState;
    }

    public boolean getExternalApplication() {
        return mExternalApplication;
    }

    public void setExternalApplication(boolean externalApplication) {
        this.mExternalApplication = externalApplication;
    }

    public String getApplyJobUrl() {
        return mApplyJobUrl;
    }

    public void setApplyJobUrl(String applyJobUrl) {
        this.mApplyJobUrl = applyJobUrl;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal to this class when all
     * fourteen fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchJobDetailsResult)) return false;

        SearchJobDetailsResult that = (SearchJobDetailsResult) o;

        // The cheap primitive check runs first, and each String field uses the null-safe pattern:
        // null equals only null, otherwise String.equals decides.
        return mExternalApplication == that.mExternalApplication
                && (mCompany != null ? mCompany.equals(that.mCompany) : that.mCompany == null)
                && (mContactInfoName != null ? mContactInfoName.equals(that.mContactInfoName) : that.mContactInfoName == null)
                && (mJobTitle != null ? mJobTitle.equals(that.mJobTitle) : that.mJobTitle == null)
                && (mCategory != null ? mCategory.equals(that.mCategory) : that.mCategory == null)
                && (mJobType != null ? mJobType.equals(that.mJobType) : that.mJobType == null)
                && (mPostingId != null ? mPostingId.equals(that.mPostingId) : that.mPostingId == null)
                && (mPostingDate != null ? mPostingDate.equals(that.mPostingDate) : that.mPostingDate == null)
                && (mJobDescription != null ? mJobDescription.equals(that.mJobDescription)
                : that.mJobDescription == null)
                && (mContactPhone != null ? mContactPhone.equals(that.mContactPhone)
                : that.mContactPhone == null)
                && (mContactEmail != null ? mContactEmail.equals(that.mContactEmail)
                : that.mContactEmail == null)
                && (mLocationCity != null ? mLocationCity.equals(that.mLocationCity)
                : that.mLocationCity == null)
                && (mLocationState != null ? mLocationState.equals(that.mLocationState)
                : that.mLocationState == null)
                && (mApplyJobUrl != null ? mApplyJobUrl.equals(that.mApplyJobUrl)
                : that.mApplyJobUrl == null);
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with the usual 31 multiplier, using 0 for null, in the
        // same field set equals uses, so equal objects get equal hashes.
        int result = mCompany != null ? mCompany.hashCode() : 0;
        result = 31 * result
                + (mContactInfoName != null ? mContactInfoName.hashCode() : 0);
        result = 31 * result + (mJobTitle != null ? mJobTitle.hashCode() : 0);
        result = 31 * result + (mCategory != null ? mCategory.hashCode() : 0);
        result = 31 * result + (mJobType != null ? mJobType.hashCode() : 0);
        result = 31 * result + (mPostingId != null ? mPostingId.hashCode() : 0);
        result = 31 * result + (mPostingDate != null ? mPostingDate.hashCode() : 0);
        result = 31 * result + (mJobDescription != null ? mJobDescription.hashCode() : 0);
        result = 31 * result + (mContactPhone != null ? mContactPhone.hashCode() : 0);
        result = 31 * result + (mContactEmail != null ? mContactEmail.hashCode() : 0);
        result = 31 * result + (mLocationCity != null ? mLocationCity.hashCode() : 0);
        result = 31 * result + (mLocationState != null ? mLocationState.hashCode() : 0);
        // The boolean adds 1 or 0 before the last fold, so for an object whose only non-default
        // field is mExternalApplication = true the result is 1 here and 31 after the next line; an
        // all-null, false object hashes to 0.
        result = 31 * result + (mExternalApplication ? 1 : 0);
        result = 31 * result + (mApplyJobUrl != null ? mApplyJobUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, and a null field prints as 'null' because
        // StringBuilder appends the text null for a null String; the boolean is printed unquoted.
        return new StringBuilder("SearchJobDetailsResult{")
                .append("mCompany='").append(mCompany).append('\'')
                .append(", mContactInfoName='").append(mContactInfoName).append('\'')
                .append(", mJobTitle='").append(mJobTitle).append('\'')
                .append(", mCategory='").append(mCategory).append('\'')
                .append(", mJobType='").append(mJobType).append('\'')
                .append(", mPostingId='").append(mPostingId).append('\'')
                .append(", mPostingDate='").append(mPostingDate).append('\'')
                .append(", mJobDescription='").append(mJobDescription).append('\'')
                .append(", mContactPhone='").append(mContactPhone).append('\'')
                .append(", mContactEmail='").append(mContactEmail).append('\'')
                .append(", mLocationCity='").append(mLocationCity).append('\'')
                .append(", mLocationState='").append(mLocationState).append('\'')
                .append(", mExternalApplication=").append(mExternalApplication)
                .append(", mApplyJobUrl='").append(mApplyJobUrl).append('\'')
                .append('}')
                .toString();
    }
}
