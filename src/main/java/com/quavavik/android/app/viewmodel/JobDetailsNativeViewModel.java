/*
 * Drives the native job details screen. On construction it shows the shared progress indicator and
 * asks the service facade for the job's details. When the request returns, CustomJobDetailsHandler
 * passes the result to loadDetails, which fills the observable fields the bound layout reads, and
 * then hides the indicator; on failure it shows a connection error toast instead. The listener
 * supplies what the view model does not own: the job DID, search keyword, country and state ids,
 * pay text, the hosting activity and the TextViews that need link handling. The apply button opens
 * either the job's external apply URL or a portal apply path built during loading, and
 * createDialog offers email and social sharing of the job's portal URL, with each tap reported to
 * Analytics.
 */
package com.quavavik.android.app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.data.entities.SearchJobDetailsJobEntity;
import com.quavavik.android.app.model.CustomLinkMovement;
import com.quavavik.android.app.service.handlers.JobDetailsHandler;
import com.quavavik.android.app.util.log.Logger;
import com.quavavik.android.app.view.views.Common;

import java.util.Hashtable;

public class JobDetailsNativeViewModel extends BaseViewModel {

    public static final String LOG_TAG = "JobDetailsNativeViewModel";
    public static final String EXTRA_PAY = "EXTRA_PAY";
    public static final String JOB_DETAILS_BASE_URL = "https://api.careerbuilder.com/v1/job?";
    /**
     * Portal apply path built in loadDetails from the DID, a tracking parameter and a return
     * intent link; onClick appends it to the portal apply URL.
     */
    private String mJobApplyPath;
    /**
     * True when the response says the job takes applications elsewhere; onClick then opens
     * mApplyJobUrl instead of the portal path.
     */
    private boolean mExternalApplication;
    private String mApplyJobUrl;
    // Fields
    private String postingId;
    /**
     * Together with postingId above, filled from the response in loadDetails and sent as Analytics
     * context data when apply is tapped; both are null until a response arrives.
     */
    private String jobTitle;

    /**
     * The hosting screen's callbacks, typed as this class's own DataListener, which hides the
     * empty one declared in BaseViewModel.
     */
    private DataListener dataListener;
    /**
     * Static, so every instance and the static getter share one progress visibility; it starts as
     * GONE, fetchJobDetails shows it and both handler callbacks hide it.
     */
    private static ObservableField<Integer> progressbarVisibilityObservable = new ObservableField<>(View.GONE);
    /**
     * Only ever set, to GONE, when the response carries no contact name, phone or email; otherwise
     * it stays at its initial null.
     */
    private ObservableField<Integer> relativeLayoutVisibility = new ObservableField<>();
    private ObservableField<String> jobTitleText = new ObservableField<>();
    private ObservableField<String> companyValueText = new ObservableField<>();
    private ObservableField<String> categoryValueText = new ObservableField<>();
    private ObservableField<String> rateValueText = new ObservableField<>();
    private ObservableField<String> jobTypeValueText = new ObservableField<>();
    private ObservableField<String> postingIdValueText = new ObservableField<>();
    private ObservableField<String> postingDateValueText = new ObservableField<>();
    private ObservableField<String> descriptionTitleText = new ObservableField<>();
    private ObservableField<String> descriptionText = new ObservableField<>();
    private ObservableField<String> contactNameText = new ObservableField<>();
    private ObservableField<Integer> contactNameVisibility = new ObservableField<>();
    private ObservableField<String> contactTelText = new ObservableField<>();
    private ObservableField<Integer> contactTelVisibility = new ObservableField<>();
    private ObservableField<String> contactEmailText = new ObservableField<>();
    private ObservableField<Integer> contactEmailVisibility = new ObservableField<>();
    private ObservableField<String> locationValueText = new ObservableField<>();
    /**
     * Both stay null until the end of a successful loadDetails, which enables the button and sets
     * its text to the white color resource.
     */
    private ObservableField<Integer> jobApplyButtonTextColor = new ObservableField<>();
    private ObservableField<Boolean> jobApplyButtonEnabled = new ObservableField<>();

    public JobDetailsNativeViewModel(Context context, DataListener dataListener) {

        super(context);
        this.dataListener = dataListener;

        // The request starts from the constructor, so dataListener must already be assigned:
        // fetchJobDetails reads the keyword, country, state and DID from it.
        fetchJobDetails();
    }

    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    public ObservableField<Integer> getRelativeLayoutVisibility() {
        return relativeLayoutVisibility;
    }

    public ObservableField<String> getJobTitleText() {
        return jobTitleText;
    }

    public ObservableField<String> getCompanyValueText() {
        return companyValueText;
    }

    public ObservableField<String> getCategoryValueText() {
        return categoryValueText;
    }

    public ObservableField<String> getRateValueText() {
        return rateValueText;
    }

    public ObservableField<String> getJobTypeValueText() {
        return jobTypeValueText;
    }

    public ObservableField<String> getPostingIdValueText() {
        return postingIdValueText;
    }

    public ObservableField<String> getPostingDateValueText() {
        return postingDateValueText;
    }

    public ObservableField<String> getDescriptionTitleText() {
        return descriptionTitleText;
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    public ObservableField<String> getContactNameText() {
        return contactNameText;
    }

    public ObservableField<Integer> getContactNameVisibility() {
        return contactNameVisibility;
    }

    public ObservableField<String> getContactTelText() {
        return contactTelText;
    }

    public ObservableField<Integer> getContactTelVisibility() {
        return contactTelVisibility;
    }

    public ObservableField<String> getContactEmailText() {
        return contactEmailText;
    }

    public ObservableField<Integer> getContactEmailVisibility() {
        return contactEmailVisibility;
    }

    public ObservableField<String> getLocationValueText() {
        return locationValueText;
    }

    public ObservableField<Boolean> getJobApplyButtonEnabled() {
        return jobApplyButtonEnabled;
    }

    public ObservableField<Integer> getJobApplyButtonTextColor() {
        return jobApplyButtonTextColor;
    }

    /**
     * Writes the shared static field, so it changes the indicator for every instance bound to it.
     */
    private void setProgress(int visibility) {

        progressbarVisibilityObservable.set(visibility);
    }

    private void fetchJobDetails() {
        // Shows the progress indicator before the request; the success and error callbacks both
        // hide it again.
        setProgress(View.VISIBLE);
        // Intent URI for this app's jobs scheme that carries the search keyword as a string extra
        // and the country and state ids as int extras. The keyword goes in unencoded here, while
        // loadDetails builds its own encoded copy. Example: keyword nurse, country 1, state 5
        // gives ...S.keyword=nurse;i.country=1;i.state=5;end;.
        String returnLink = "intent://jobs/%23Intent;scheme=quavavik;package=com.quavavik.android.app;S.keyword=" +
                dataListener.getKeyword() + ";i.country=" + dataListener.getCountryIdFromIntent() + ";i.state=" + dataListener.getStateIdFromIntent() + ";end;";

        // Returns before the result arrives; CustomJobDetailsHandler receives it later and fills
        // the observables.
        getServiceFacade().sendGetJobDetailsHtml(getJobDetailsUrl(), returnLink, new CustomJobDetailsHandler());
    }

    private String getJobDetailsUrl() {
        // Example: DID J3X gives the base URL followed by DID=J3X, the developer key parameter and
        // showcustomvalues=true.
        return JOB_DETAILS_BASE_URL + "DID=" + dataListener.getDid() + "&DeveloperKey=YOUR_DEVELOPER_KEY&showcustomvalues=true";
    }

    public void onClick(View v) {
        // Only the apply button id is handled; any other view id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.id_job_apply_button:

                // Reports the tap with the current posting id and title before the app hands off
                // to the apply page.
                Hashtable<String, Object> contextData = new Hashtable<String, Object>();
                contextData.put("PostingID",postingId);
                contextData.put("Title",jobTitle);

                Analytics.trackAction("JobApplyButtonClick", contextData);
                String url;
            // mExternalApplication, mApplyJobUrl and mJobApplyPath are set only in loadDetails,
            // the same method that enables this button. External jobs open their own apply URL,
            // and the others open the portal apply page followed by the DID, tracking parameter
            // and return link.
            if (mExternalApplication) {
                url = mApplyJobUrl;
            } else {
                url = "https://www.staffing-portal.example/jobs/apply/" + mJobApplyPath;
            }
            // The URL goes to the listener as an ACTION_VIEW intent, so whatever app handles that
            // URL opens the page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            dataListener.startActivityFromIntent(intent);
            break;
        }
    }

    /**
     * Inflates the share layout without a parent, shows it as the dialog's custom view, then wires
     * its four options. Each option runs its share method and reports its own Analytics action,
     * and none of them dismisses the dialog.
     */
    public void createDialog() {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = li.inflate(R.layout.layout_share_job_dialog_title, null, false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Share Job").setView(dialogView);

        AlertDialog dialog = alertDialog.create();
        dialog.show();

        TextView email = (TextView) dialogView.findViewById(R.id.email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareViaEmailClicked();
                Analytics.trackAction("JobDetailsEmailButton",null);

            }
        });

        TextView facebook = (TextView) dialogView.findViewById(R.id.facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareViaFacebookClicked();
                Analytics.trackAction("JobDetailsFBButton",null);

            }
        });

        TextView linkedIn = (TextView) dialogView.findViewById(R.id.linkedIn);
        linkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareViaLinkedInClicked();
                Analytics.trackAction("JobDetailsLinkedInButton",null);

            }
        });

        TextView twitter = (TextView) dialogView.findViewById(R.id.twitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareViaTwitterClicked();
                Analytics.trackAction("JobDetailsTwitterButton",null);
            }
        });
    }


    private String getShareJobUrl() {
        // The job's public page, used by all four share options. Example: DID J3X gives
        // .../jobs/job/J3X.
        return "https://www.staffing-portal.example/jobs/job/" + dataListener.getDid();
    }

    private void onShareViaEmailClicked() {
        // Passes an empty recipient, the subject string resource, and a body formatted from the
        // body resource with the job title and share URL in that order.
        Common.shareViaEmail(
                dataListener.returnActivityInstance(),
                "",
                getContext().getResources().getString(R.string.JobDetailsActivity_ShareEmailSubject),
                String.format(
                        getContext().getResources().getString(R.string.JobDetailsActivity_ShareEmailBody),
                        dataListener.getJobTitle(),
                        getShareJobUrl()
                )
        );
    }

    private void onShareViaFacebookClicked() {

        Common.shareViaFacebook(dataListener.returnActivityInstance(), getShareJobUrl(), dataListener.getJobTitle());
    }

    private void onShareViaLinkedInClicked() {

        // LinkedIn gets the same URL and title as the other networks, and its last two arguments
        // are passed as null.
        Common.shareViaLinkedIn(dataListener.returnActivityInstance(), getShareJobUrl(), dataListener.getJobTitle(), null, null);
    }

    private void onShareViaTwitterClicked() {

        Common.shareViaTwitter(dataListener.returnActivityInstance(), getShareJobUrl(), dataListener.getJobTitle());

    }

    /**
     * Copies one response into the fields and observables; the success callback runs it before the
     * progress indicator is hidden.
     */
    private void loadDetails(SearchJobDetailsJobEntity jobDetailsJobEntity) {
        mExternalApplication = jobDetailsJobEntity.getSearchJobDetailsResult().getExternalApplication();
        mApplyJobUrl = jobDetailsJobEntity.getSearchJobDetailsResult().getApplyJobUrl();
        // The same return link as in fetchJobDetails(), appended after the DID as the return
        // parameter. The keyword is encoded twice: once as an intent URI value, once more because
        // the return parameter is decoded before that intent URI is read.
        mJobApplyPath = dataListener.getDid() +
                "?ecid=MO_Aero_rtkm_2016_c18dc6d2&return=intent://jobs/%23Intent;scheme=quavavik;package=com.quavavik.android.app;S.keyword="
                + Uri.encode(Uri.encode(dataListener.getKeyword())) + ";i.country=" + dataListener.getCountryIdFromIntent() + ";i.state=" + dataListener.getStateIdFromIntent() + ";end;";

        // The rate shown comes from the listener's pay value, not from the response.
        String rate = dataListener.getPay();

        jobTitle = jobDetailsJobEntity.getSearchJobDetailsResult().getJobTitle();
        postingId = jobDetailsJobEntity.getSearchJobDetailsResult().getPostingId();

        // The whole contact block is hidden only when all three values are null; empty strings
        // leave it visible and are handled row by row below. Example: an empty name with null
        // phone and email keeps the block but hides the name row.
        if (jobDetailsJobEntity.getSearchJobDetailsResult().getContactInfoName() == null &&
                jobDetailsJobEntity.getSearchJobDetailsResult().getContactPhone() == null &&
                jobDetailsJobEntity.getSearchJobDetailsResult().getContactEmail() == null) {
            relativeLayoutVisibility.set(View.GONE);
        }
        jobTitleText.set(jobDetailsJobEntity.getSearchJobDetailsResult().getJobTitle());

        // Each value gets a leading space before it is shown.
        companyValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getCompany());
        categoryValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getCategory());
        rateValueText.set(" " + rate);
        jobTypeValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getJobType());
        postingIdValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getPostingId());
        postingDateValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getPostingDate());
        // Example: title Welder gives Welder Job Description :.
        descriptionTitleText.set(jobDetailsJobEntity.getSearchJobDetailsResult().getJobTitle() + " Job Description :");

        // The first fromHtml turns escaped markup into literal tags, and the second strips them
        // back to plain text. For example, "&lt;strong&gt;Pay&lt;/strong&gt;" becomes
        // "<strong><b>Pay</b></strong>" and finally "Pay".
        String description = Html.fromHtml(jobDetailsJobEntity.getSearchJobDetailsResult().getJobDescription()).
                toString().replace("<strong>", "<strong><b>").replace("</strong>", "</b></strong>");

        // The bound description view shows the plain text from the second pass.
        descriptionText.set(Html.fromHtml(description).toString());
        // Link handling goes on the listener's description, phone and email TextViews whether or
        // not their rows are hidden.
        dataListener.returnDescription().setMovementMethod(CustomLinkMovement.getInstance(getContext()));

        // setting contact view
        if (jobDetailsJobEntity.getSearchJobDetailsResult().getContactInfoName() != null && !jobDetailsJobEntity.getSearchJobDetailsResult().getContactInfoName().isEmpty()) {
            // A contact row is filled only for a non-null, non-empty value; otherwise its
            // visibility is set to GONE and its text is left unset.
            contactNameText.set(jobDetailsJobEntity.getSearchJobDetailsResult().getContactInfoName());
        } else {
            contactNameVisibility.set(View.GONE);
        }
        if (jobDetailsJobEntity.getSearchJobDetailsResult().getContactPhone() != null && !jobDetailsJobEntity.getSearchJobDetailsResult().getContactPhone().isEmpty()) {
            // The phone row text is the Tel label resource, a space, then the number.
            contactTelText.set(getContext().getResources().getString(R.string.Tel_lable) + " " + jobDetailsJobEntity.getSearchJobDetailsResult().getContactPhone());
        } else {
            contactTelVisibility.set(View.GONE);
        }
        dataListener.returnPhone().setMovementMethod(CustomLinkMovement.getInstance(getContext()));

        if (jobDetailsJobEntity.getSearchJobDetailsResult().getContactEmail() != null && !jobDetailsJobEntity.getSearchJobDetailsResult().getContactEmail().isEmpty()) {
            contactEmailText.set(jobDetailsJobEntity.getSearchJobDetailsResult().getContactEmail());
        } else {
            contactEmailVisibility.set(View.GONE);
        }
        dataListener.returnEmail().setMovementMethod(CustomLinkMovement.getInstance(getContext()));

        // Example: city Austin and state TX give " Austin, TX".
        locationValueText.set(" " + jobDetailsJobEntity.getSearchJobDetailsResult().getLocationCity() + ", " + jobDetailsJobEntity.getSearchJobDetailsResult().getLocationState());

        // The button is enabled last, so it turns on only after the apply fields above are filled.
        jobApplyButtonEnabled.set(true);
        jobApplyButtonTextColor.set(getContext().getResources().getColor(R.color.quavavik_white));
    }

    /**
     * Callbacks from the hosting screen: the views that need link handling, the activity used for
     * sharing, navigation and toasts, and the search values used to build the request and return
     * URLs.
     */
    public interface DataListener {
        LayoutInflater returnLayoutInflater();

        Activity returnActivityInstance();

        TextView returnDescription();

        TextView returnPhone();

        TextView returnEmail();

        String getJobTitle();

        void showToast(String message);

        void startActivityFromIntent(Intent intent);

        String getDid();

        String getKeyword();

        String getPay();

        int getCountryIdFromIntent();

        int getStateIdFromIntent();

    }

    /**
     * Receives the job details result; both paths end by hiding the shared progress indicator.
     */
    private class CustomJobDetailsHandler implements JobDetailsHandler {
        @Override
        public void onSuccess(SearchJobDetailsJobEntity jobDetailsJobEntity) {
            // Loading comes before hiding, so the screen is filled by the time the progress view
            // disappears.
            loadDetails(jobDetailsJobEntity);
            setProgress(View.GONE);
        }

        @Override
        public void onError(String errorMessage) {
            // The raw error goes only to the log, and the user sees the generic connection error
            // string.
            Logger.i(LOG_TAG, "Error: " + errorMessage);
            dataListener.showToast(getContext().getResources().getString(R.string.ConnectionError_message));

            setProgress(View.GONE);
        }
    }
}
