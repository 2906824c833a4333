/*
 * Binds the job-details layout's views to a JobDetailsNativeViewModel through a 22-bit dirty mask
 * held in mDirtyFlags. The constructor takes 37 views out of the inflated tree. invalidateAll,
 * setViewModel and the per-field handlers reached through onFieldChange each set bits and cause a
 * rebind. executeBindings then takes the mask under the lock and re-reads only the model fields
 * whose bits, or the model bit or full-refresh bit, are set. It re-registers those observables and
 * writes the values into texts, visibilities, the button's enabled state and text colour, and its
 * click listener. The static inflate and bind helpers build instances from the layout resource or
 * from an already inflated view tree.
 */
package com.quavavik.android.app.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.viewmodel.JobDetailsNativeViewModel;

/**
 * Holds the captured views, the current model and the dirty mask for one inflated tree. Every read
 * or write of mDirtyFlags happens inside synchronized(this), so observable callbacks and setters
 * can mark bits while a pass is pending.
 */
public class ActivityJobDetailsNativeBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its fixed slot in the bindings
     * array. Slots 0 to 16 are taken by the views that do have expressions, and the constructor
     * clears those views' tags after capturing them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the constructor reads: 17 is cast to the
        // Toolbar and 36 to the contact-info label, so changing one side alone casts the wrong
        // view.
        sViewsWithIds.put(R.id.jobdetailstoolbar, 17);
        sViewsWithIds.put(R.id.contextMenuViewPlaceholder, 18);
        sViewsWithIds.put(R.id.id_relative_company, 19);
        sViewsWithIds.put(R.id.id_company_text, 20);
        sViewsWithIds.put(R.id.id_relative_location, 21);
        sViewsWithIds.put(R.id.id_location_text, 22);
        sViewsWithIds.put(R.id.id_relative_category, 23);
        sViewsWithIds.put(R.id.id_category_text, 24);
        sViewsWithIds.put(R.id.id_relative_rate, 25);
        sViewsWithIds.put(R.id.id_rate_text, 26);
        sViewsWithIds.put(R.id.id_relative_job_type, 27);
        sViewsWithIds.put(R.id.id_job_type_text, 28);
        sViewsWithIds.put(R.id.id_relative_posting_id, 29);
        sViewsWithIds.put(R.id.id_posting_id_text, 30);
        sViewsWithIds.put(R.id.id_relative_posting_date, 31);
        sViewsWithIds.put(R.id.id_posting_date_text, 32);
        sViewsWithIds.put(R.id.id_relative_apply_button, 33);
        sViewsWithIds.put(R.id.id_relative_description_title, 34);
        sViewsWithIds.put(R.id.id_relative_description, 35);
        sViewsWithIds.put(R.id.id_contact_info, 36);
    }
    // views
    @NonNull
    public final View contextMenuViewPlaceholder;
    /**
     * Static label from slot 24; no expression ever writes to it, unlike idCategoryValue below.
     */
    @NonNull
    public final TextView idCategoryText;
    /**
     * Slot 5; its text comes from viewModel.categoryValueText whenever bit 0x8, the model bit or
     * the full-refresh bit is dirty.
     */
    @NonNull
    public final TextView idCategoryValue;
    @NonNull
    public final TextView idCompanyText;
    @NonNull
    public final TextView idCompanyValue;
    /**
     * Slot 15; both its text (bit 0x10) and its visibility (bit 0x80000) are bound.
     */
    @NonNull
    public final TextView idContactEmail;
    @NonNull
    public final TextView idContactInfo;
    /**
     * Slot 14; text follows bit 0x40000 and visibility follows bit 0x1000.
     */
    @NonNull
    public final TextView idContactName;
    /**
     * Slot 16; text follows bit 0x400 and visibility follows bit 0x20.
     */
    @NonNull
    public final TextView idContactTel;
    @NonNull
    public final TextView idDescription;
    @NonNull
    public final TextView idDescriptionTitle;
    /**
     * Slot 10; the only view given enabled state, text colour and a click listener from the model.
     */
    @NonNull
    public final Button idJobApplyButton;
    @NonNull
    public final TextView idJobTitle;
    @NonNull
    public final TextView idJobTypeText;
    @NonNull
    public final TextView idJobTypeValue;
    @NonNull
    public final TextView idLocationText;
    @NonNull
    public final TextView idLocationValue;
    @NonNull
    public final TextView idPostingDateText;
    @NonNull
    public final TextView idPostingDateValue;
    @NonNull
    public final TextView idPostingIdText;
    @NonNull
    public final TextView idPostingIdValue;
    @NonNull
    public final TextView idRateText;
    @NonNull
    public final TextView idRateValue;
    @NonNull
    public final RelativeLayout idRelativeApplyButton;
    @NonNull
    public final LinearLayout idRelativeCategory;
    @NonNull
    public final LinearLayout idRelativeCompany;
    /**
     * Slot 13; the whole container's visibility follows viewModel.relativeLayoutVisibility (bit
     * 0x8000), independent of the per-field visibilities of its children.
     */
    @NonNull
    public final RelativeLayout idRelativeContactInfo;
    @NonNull
    public final RelativeLayout idRelativeDescription;
    @NonNull
    public final RelativeLayout idRelativeDescriptionTitle;
    @NonNull
    public final LinearLayout idRelativeJobType;
    @NonNull
    public final LinearLayout idRelativeLocation;
    @NonNull
    public final LinearLayout idRelativePostingDate;
    @NonNull
    public final LinearLayout idRelativePostingId;
    @NonNull
    public final LinearLayout idRelativeRate;
    /**
     * Slot 17, taken from sViewsWithIds; nothing in this class writes to it.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar jobdetailstoolbar;
    /**
     * Slot 0 is the layout root; it stays private and only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; its visibility comes from a static observable on JobDetailsNativeViewModel rather
     * than from the current model instance.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    @Nullable
    private JobDetailsNativeViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * The 20 passed to super is the number of observable slots, matching localFieldId 0 to 19 in
     * onFieldChange. The 37 passed to mapBindings is the array size, one past the highest slot 36
     * used in sViewsWithIds.
     */
    public ActivityJobDetailsNativeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 20);
        // Each index below is a fixed slot. If the layout puts a view of another type at that
        // slot, the cast throws ClassCastException and construction fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.contextMenuViewPlaceholder = (View) bindings[18];
        this.idCategoryText = (TextView) bindings[24];
        this.idCategoryValue = (TextView) bindings[5];
        // Only views that receive bound values have their tag cleared; label and container views
        // read through sViewsWithIds keep theirs.
        this.idCategoryValue.setTag(null);
        this.idCompanyText = (TextView) bindings[20];
        this.idCompanyValue = (TextView) bindings[3];
        this.idCompanyValue.setTag(null);
        this.idContactEmail = (TextView) bindings[15];
        this.idContactEmail.setTag(null);
        this.idContactInfo = (TextView) bindings[36];
        this.idContactName = (TextView) bindings[14];
        this.idContactName.setTag(null);
        this.idContactTel = (TextView) bindings[16];
        this.idContactTel.setTag(null);
        this.idDescription = (TextView) bindings[12];
        this.idDescription.setTag(null);
        this.idDescriptionTitle = (TextView) bindings[11];
        this.idDescriptionTitle.setTag(null);
        this.idJobApplyButton = (Button) bindings[10];
        this.idJobApplyButton.setTag(null);
        this.idJobTitle = (TextView) bindings[2];
        this.idJobTitle.setTag(null);
        this.idJobTypeText = (TextView) bindings[28];
        this.idJobTypeValue = (TextView) bindings[7];
        this.idJobTypeValue.setTag(null);
        this.idLocationText = (TextView) bindings[22];
        this.idLocationValue = (TextView) bindings[4];
        this.idLocationValue.setTag(null);
        this.idPostingDateText = (TextView) bindings[32];
        this.idPostingDateValue = (TextView) bindings[9];
        this.idPostingDateValue.setTag(null);
        this.idPostingIdText = (TextView) bindings[30];
        this.idPostingIdValue = (TextView) bindings[8];
        this.idPostingIdValue.setTag(null);
        this.idRateText = (TextView) bindings[26];
        this.idRateValue = (TextView) bindings[6];
        this.idRateValue.setTag(null);
        this.idRelativeApplyButton = (RelativeLayout) bindings[33];
        this.idRelativeCategory = (LinearLayout) bindings[23];
        this.idRelativeCompany = (LinearLayout) bindings[19];
        this.idRelativeContactInfo = (RelativeLayout) bindings[13];
        this.idRelativeContactInfo.setTag(null);
        this.idRelativeDescription = (RelativeLayout) bindings[35];
        this.idRelativeDescriptionTitle = (RelativeLayout) bindings[34];
        this.idRelativeJobType = (LinearLayout) bindings[27];
        this.idRelativeLocation = (LinearLayout) bindings[21];
        this.idRelativePostingDate = (LinearLayout) bindings[31];
        this.idRelativePostingId = (LinearLayout) bindings[29];
        this.idRelativeRate = (LinearLayout) bindings[25];
        this.jobdetailstoolbar = (android.support.v7.widget.Toolbar) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with a full refresh, so the first pass writes every bound view even before any
        // model is set. With no model, texts become null, the model-driven visibilities become 0
        // and the button becomes disabled.
        invalidateAll();
    }

    /**
     * Assigns 0x200000 (bit 21) instead of OR-ing it in. Every mask tested in executeBindings
     * contains that bit, so any bits overwritten here would have been acted on by the same pass
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings; the flags alone do not update any view.
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings swaps the mask to 0. No child
     * bindings exist, so only this mask is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the same id setViewModel reports in notifyPropertyChanged. A
     * value of the wrong type for that id throws ClassCastException, and any other id returns
     * false with no side effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((JobDetailsNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. On the next pass nothing is read from it, its field observables
     * are unregistered, texts become null, the model-driven visibilities and text colour become 0,
     * the button is disabled and its listener is cleared.
     */
    public void setViewModel(@Nullable JobDetailsNativeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 20 (0x100000) is part of every model-dependent mask, so replacing the model
            // re-reads all twenty bindings except the static progress-bar one.
            mDirtyFlags |= 0x100000L;
        }
        // Lets listeners on this binding learn that the model property changed, in addition to
        // scheduling the rebind below.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public JobDetailsNativeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and case N must
     * call the handler that sets bit 1 << N. Pairing them wrongly would mark, and so refresh, the
     * wrong view.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRateValueText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelJobApplyButtonTextColor((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPostingDateValueText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryValueText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelContactEmailText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelContactTelVisibility((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressbarVisibilityObservable((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLocationValueText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPostingIdValueText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescriptionText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelContactTelText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelJobTitleText((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelContactNameVisibility((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelCompanyValueText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelJobApplyButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelRelativeLayoutVisibility((ObservableField<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelJobTypeValueText((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelDescriptionTitleText((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelContactNameText((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelContactEmailVisibility((ObservableField<Integer>) object, fieldId);
        }
        // Unknown slots report no change, so the base class requests no rebind for them.
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its value is set, and marks
     * bit 0x1 so the next pass re-reads rateValueText into idRateValue. Returning true tells the
     * base class to request a rebind, while any other fieldId leaves the mask untouched and
     * returns false.
     */
    private boolean onChangeViewModelRateValueText(ObservableField<String> ViewModelRateValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read jobApplyButtonTextColor and reapply it to
     * idJobApplyButton.
     */
    private boolean onChangeViewModelJobApplyButtonTextColor(ObservableField<Integer> ViewModelJobApplyButtonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the text of idPostingDateValue.
     */
    private boolean onChangeViewModelPostingDateValueText(ObservableField<String> ViewModelPostingDateValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text of idCategoryValue.
     */
    private boolean onChangeViewModelCategoryValueText(ObservableField<String> ViewModelCategoryValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the text of idContactEmail, but not its visibility, which has its own bit
     * 0x80000.
     */
    private boolean onChangeViewModelContactEmailText(ObservableField<String> ViewModelContactEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the visibility of idContactTel; its text uses bit 0x400.
     */
    private boolean onChangeViewModelContactTelVisibility(ObservableField<Integer> ViewModelContactTelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the progress bar's visibility. This bit alone skips the whole model
     * section, because 0x3fffbf leaves out 0x40.
     */
    private boolean onChangeViewModelProgressbarVisibilityObservable(ObservableField<Integer> ViewModelProgressbarVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the text of idLocationValue.
     */
    private boolean onChangeViewModelLocationValueText(ObservableField<String> ViewModelLocationValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text of idPostingIdValue.
     */
    private boolean onChangeViewModelPostingIdValueText(ObservableField<String> ViewModelPostingIdValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the text of idDescription.
     */
    private boolean onChangeViewModelDescriptionText(ObservableField<String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the text of idContactTel.
     */
    private boolean onChangeViewModelContactTelText(ObservableField<String> ViewModelContactTelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the text of idJobTitle.
     */
    private boolean onChangeViewModelJobTitleText(ObservableField<String> ViewModelJobTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes only the visibility of idContactName.
     */
    private boolean onChangeViewModelContactNameVisibility(ObservableField<Integer> ViewModelContactNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the text of idCompanyValue.
     */
    private boolean onChangeViewModelCompanyValueText(ObservableField<String> ViewModelCompanyValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the enabled state of idJobApplyButton.
     */
    private boolean onChangeViewModelJobApplyButtonEnabled(ObservableField<Boolean> ViewModelJobApplyButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the visibility of the idRelativeContactInfo container.
     */
    private boolean onChangeViewModelRelativeLayoutVisibility(ObservableField<Integer> ViewModelRelativeLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes the text of idJobTypeValue.
     */
    private boolean onChangeViewModelJobTypeValueText(ObservableField<String> ViewModelJobTypeValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes the text of idDescriptionTitle.
     */
    private boolean onChangeViewModelDescriptionTitleText(ObservableField<String> ViewModelDescriptionTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes the text of idContactName.
     */
    private boolean onChangeViewModelContactNameText(ObservableField<String> ViewModelContactNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes only the visibility of idContactEmail.
     */
    private boolean onChangeViewModelContactEmailVisibility(ObservableField<Integer> ViewModelContactEmailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, every dirty field is read from the model and its observable is
     * re-registered. Then the same masks decide which views are written, so a view is touched only
     * when its value was actually recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside one lock. A change that arrives after this point
        // sets fresh bits for the next pass instead of being lost or cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false and stay so when the model is null. Those
        // defaults are what the write phase puts into the views in that case.
        java.lang.Boolean viewModelJobApplyButtonEnabledGet = null;
        ObservableField<java.lang.String> viewModelRateValueText = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelContactEmailVisibilityGet = 0;
        ObservableField<java.lang.Integer> viewModelJobApplyButtonTextColor = null;
        ObservableField<java.lang.String> viewModelPostingDateValueText = null;
        java.lang.String viewModelContactNameTextGet = null;
        ObservableField<java.lang.String> viewModelCategoryValueText = null;
        ObservableField<java.lang.String> viewModelContactEmailText = null;
        java.lang.Integer viewModelContactNameVisibilityGet = null;
        ObservableField<java.lang.Integer> viewModelContactTelVisibility = null;
        ObservableField<java.lang.String> viewModelLocationValueText = null;
        java.lang.String viewModelDescriptionTitleTextGet = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelContactNameVisibilityGet = 0;
        java.lang.Integer viewModelRelativeLayoutVisibilityGet = null;
        java.lang.String viewModelContactEmailTextGet = null;
        ObservableField<java.lang.String> viewModelPostingIdValueText = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelRelativeLayoutVisibilityGet = 0;
        ObservableField<java.lang.String> viewModelDescriptionText = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonTextColorGet = 0;
        ObservableField<java.lang.String> viewModelContactTelText = null;
        java.lang.String viewModelDescriptionTextGet = null;
        ObservableField<java.lang.String> viewModelJobTitleText = null;
        ObservableField<java.lang.Integer> viewModelContactNameVisibility = null;
        java.lang.String viewModelJobTitleTextGet = null;
        ObservableField<java.lang.String> viewModelCompanyValueText = null;
        java.lang.String viewModelCompanyValueTextGet = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet = 0;
        ObservableField<java.lang.Boolean> viewModelJobApplyButtonEnabled = null;
        java.lang.String viewModelCategoryValueTextGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonEnabledGet = false;
        java.lang.String viewModelPostingIdValueTextGet = null;
        java.lang.String viewModelJobTypeValueTextGet = null;
        java.lang.Integer viewModelContactEmailVisibilityGet = null;
        ObservableField<java.lang.Integer> viewModelRelativeLayoutVisibility = null;
        ObservableField<java.lang.String> viewModelJobTypeValueText = null;
        java.lang.String viewModelPostingDateValueTextGet = null;
        java.lang.Integer viewModelProgressbarVisibilityObservableGet = null;
        ObservableField<java.lang.String> viewModelDescriptionTitleText = null;
        ObservableField<java.lang.String> viewModelContactNameText = null;
        java.lang.Integer viewModelJobApplyButtonTextColorGet = null;
        java.lang.Integer viewModelContactTelVisibilityGet = null;
        java.lang.String viewModelRateValueTextGet = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelContactTelVisibilityGet = 0;
        java.lang.String viewModelContactTelTextGet = null;
        ObservableField<java.lang.Integer> viewModelContactEmailVisibility = null;
        // The model is read once, so a setViewModel call during this pass takes effect in the next
        // pass, not halfway through this one.
        com.quavavik.android.app.viewmodel.JobDetailsNativeViewModel viewModel = mViewModel;
        java.lang.String viewModelLocationValueTextGet = null;

        // Mask 0x200040 holds bit 6 and the full-refresh bit but not the model bit 20, because
        // this observable comes from a static getter and does not change with the model. For
        // example, flags 0x100000 leave the progress bar alone.
        if ((dirtyFlags & 0x200040L) != 0) {

                // read JobDetailsNativeViewModel.progressbarVisibilityObservable (static)
                ObservableField<java.lang.Integer> viewModelProgressbarVisibilityObservable = com.quavavik.android.app.viewmodel.JobDetailsNativeViewModel.getProgressbarVisibilityObservable();
                // Slot 6 ties changes of this observable to case 6 of onFieldChange. Registering a
                // different object replaces the earlier one, and null removes it.
                updateRegistration(6, viewModelProgressbarVisibilityObservable);

                if (viewModelProgressbarVisibilityObservable != null) {
                    // read JobDetailsNativeViewModel.progressbarVisibilityObservable.get()
                    viewModelProgressbarVisibilityObservableGet = viewModelProgressbarVisibilityObservable.get();
                }

                // read safeUnbox(JobDetailsNativeViewModel.progressbarVisibilityObservable.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet = android.databinding.DynamicUtil.safeUnbox(viewModelProgressbarVisibilityObservableGet);
        }
        // 0x3fffbf is every bit from 0 to 21 except bit 6. For example, flags of exactly 0x40 give
        // 0x40 & 0x3fffbf = 0, so a progress-bar-only change skips all model reads.
        if ((dirtyFlags & 0x3fffbfL) != 0) {


            // Each block's mask is its own bit OR 0x100000 OR 0x200000. For example, setting
            // rateValueText gives flags 0x1: 0x1 & 0x300001 is nonzero, while 0x1 & 0x300002 is 0,
            // so only the rate block runs.
            if ((dirtyFlags & 0x300001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rateValueText
                    viewModelRateValueText = viewModel.getRateValueText();
                }
                // Runs even when the model is null, so a field observable from a previous model is
                // unregistered and stops scheduling rebinds.
                updateRegistration(0, viewModelRateValueText);


                if (viewModelRateValueText != null) {
                    // read viewModel.rateValueText.get()
                    viewModelRateValueTextGet = viewModelRateValueText.get();
                }
            }
            if ((dirtyFlags & 0x300002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobApplyButtonTextColor
                    viewModelJobApplyButtonTextColor = viewModel.getJobApplyButtonTextColor();
                }
                updateRegistration(1, viewModelJobApplyButtonTextColor);


                if (viewModelJobApplyButtonTextColor != null) {
                    // read viewModel.jobApplyButtonTextColor.get()
                    viewModelJobApplyButtonTextColorGet = viewModelJobApplyButtonTextColor.get();
                }


                // read safeUnbox(viewModel.jobApplyButtonTextColor.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonTextColorGet = android.databinding.DynamicUtil.safeUnbox(viewModelJobApplyButtonTextColorGet);
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postingDateValueText
                    viewModelPostingDateValueText = viewModel.getPostingDateValueText();
                }
                updateRegistration(2, viewModelPostingDateValueText);


                if (viewModelPostingDateValueText != null) {
                    // read viewModel.postingDateValueText.get()
                    viewModelPostingDateValueTextGet = viewModelPostingDateValueText.get();
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryValueText
                    viewModelCategoryValueText = viewModel.getCategoryValueText();
                }
                updateRegistration(3, viewModelCategoryValueText);


                if (viewModelCategoryValueText != null) {
                    // read viewModel.categoryValueText.get()
                    viewModelCategoryValueTextGet = viewModelCategoryValueText.get();
                }
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactEmailText
                    viewModelContactEmailText = viewModel.getContactEmailText();
                }
                updateRegistration(4, viewModelContactEmailText);


                if (viewModelContactEmailText != null) {
                    // read viewModel.contactEmailText.get()
                    viewModelContactEmailTextGet = viewModelContactEmailText.get();
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactTelVisibility
                    viewModelContactTelVisibility = viewModel.getContactTelVisibility();
                }
                updateRegistration(5, viewModelContactTelVisibility);


                if (viewModelContactTelVisibility != null) {
                    // read viewModel.contactTelVisibility.get()
                    viewModelContactTelVisibilityGet = viewModelContactTelVisibility.get();
                }


                // read safeUnbox(viewModel.contactTelVisibility.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelContactTelVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelContactTelVisibilityGet);
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationValueText
                    viewModelLocationValueText = viewModel.getLocationValueText();
                }
                updateRegistration(7, viewModelLocationValueText);


                if (viewModelLocationValueText != null) {
                    // read viewModel.locationValueText.get()
                    viewModelLocationValueTextGet = viewModelLocationValueText.get();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postingIdValueText
                    viewModelPostingIdValueText = viewModel.getPostingIdValueText();
                }
                updateRegistration(8, viewModelPostingIdValueText);


                if (viewModelPostingIdValueText != null) {
                    // read viewModel.postingIdValueText.get()
                    viewModelPostingIdValueTextGet = viewModelPostingIdValueText.get();
                }
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateRegistration(9, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.get()
                    viewModelDescriptionTextGet = viewModelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactTelText
                    viewModelContactTelText = viewModel.getContactTelText();
                }
                updateRegistration(10, viewModelContactTelText);


                if (viewModelContactTelText != null) {
                    // read viewModel.contactTelText.get()
                    viewModelContactTelTextGet = viewModelContactTelText.get();
                }
            }
            if ((dirtyFlags & 0x300800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobTitleText
                    viewModelJobTitleText = viewModel.getJobTitleText();
                }
                updateRegistration(11, viewModelJobTitleText);


                if (viewModelJobTitleText != null) {
                    // read viewModel.jobTitleText.get()
                    viewModelJobTitleTextGet = viewModelJobTitleText.get();
                }
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactNameVisibility
                    viewModelContactNameVisibility = viewModel.getContactNameVisibility();
                }
                updateRegistration(12, viewModelContactNameVisibility);


                if (viewModelContactNameVisibility != null) {
                    // read viewModel.contactNameVisibility.get()
                    viewModelContactNameVisibilityGet = viewModelContactNameVisibility.get();
                }


                // read safeUnbox(viewModel.contactNameVisibility.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelContactNameVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelContactNameVisibilityGet);
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyValueText
                    viewModelCompanyValueText = viewModel.getCompanyValueText();
                }
                updateRegistration(13, viewModelCompanyValueText);


                if (viewModelCompanyValueText != null) {
                    // read viewModel.companyValueText.get()
                    viewModelCompanyValueTextGet = viewModelCompanyValueText.get();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobApplyButtonEnabled
                    viewModelJobApplyButtonEnabled = viewModel.getJobApplyButtonEnabled();
                }
                updateRegistration(14, viewModelJobApplyButtonEnabled);


                if (viewModelJobApplyButtonEnabled != null) {
                    // read viewModel.jobApplyButtonEnabled.get()
                    viewModelJobApplyButtonEnabledGet = viewModelJobApplyButtonEnabled.get();
                }


                // read safeUnbox(viewModel.jobApplyButtonEnabled.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelJobApplyButtonEnabledGet);
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.relativeLayoutVisibility
                    viewModelRelativeLayoutVisibility = viewModel.getRelativeLayoutVisibility();
                }
                updateRegistration(15, viewModelRelativeLayoutVisibility);


                if (viewModelRelativeLayoutVisibility != null) {
                    // read viewModel.relativeLayoutVisibility.get()
                    viewModelRelativeLayoutVisibilityGet = viewModelRelativeLayoutVisibility.get();
                }


                // read safeUnbox(viewModel.relativeLayoutVisibility.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelRelativeLayoutVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelRelativeLayoutVisibilityGet);
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobTypeValueText
                    viewModelJobTypeValueText = viewModel.getJobTypeValueText();
                }
                updateRegistration(16, viewModelJobTypeValueText);


                if (viewModelJobTypeValueText != null) {
                    // read viewModel.jobTypeValueText.get()
                    viewModelJobTypeValueTextGet = viewModelJobTypeValueText.get();
                }
            }
            if ((dirtyFlags & 0x320000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionTitleText
                    viewModelDescriptionTitleText = viewModel.getDescriptionTitleText();
                }
                updateRegistration(17, viewModelDescriptionTitleText);


                if (viewModelDescriptionTitleText != null) {
                    // read viewModel.descriptionTitleText.get()
                    viewModelDescriptionTitleTextGet = viewModelDescriptionTitleText.get();
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactNameText
                    viewModelContactNameText = viewModel.getContactNameText();
                }
                updateRegistration(18, viewModelContactNameText);


                if (viewModelContactNameText != null) {
                    // read viewModel.contactNameText.get()
                    viewModelContactNameTextGet = viewModelContactNameText.get();
                }
            }
            // The listener depends only on the model instance, not on any observable, so it is
            // rebuilt only when the model bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x300000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0x380000 adds bit 19 to the model and refresh bits; this is the last of the
            // twenty registered slots.
            if ((dirtyFlags & 0x380000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactEmailVisibility
                    viewModelContactEmailVisibility = viewModel.getContactEmailVisibility();
                }
                updateRegistration(19, viewModelContactEmailVisibility);


                if (viewModelContactEmailVisibility != null) {
                    // read viewModel.contactEmailVisibility.get()
                    viewModelContactEmailVisibilityGet = viewModelContactEmailVisibility.get();
                }


                // read safeUnbox(viewModel.contactEmailVisibility.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelContactEmailVisibilityGet = android.databinding.DynamicUtil.safeUnbox(viewModelContactEmailVisibilityGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300008L) != 0) {
            // Each write below uses exactly the mask of its read above. If the masks differed, a
            // view could be written with the null or 0 default of a field that was never read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCategoryValue, viewModelCategoryValueTextGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCompanyValue, viewModelCompanyValueTextGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idContactEmail, viewModelContactEmailTextGet);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // The unboxed integer goes straight into setVisibility, so the model must supply valid
            // visibility constants.
            this.idContactEmail.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelContactEmailVisibilityGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idContactName, viewModelContactNameTextGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            this.idContactName.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelContactNameVisibilityGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idContactTel, viewModelContactTelTextGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            this.idContactTel.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelContactTelVisibilityGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idDescription, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idDescriptionTitle, viewModelDescriptionTitleTextGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            // Disabled whenever the model or its field is missing, because the unboxed default is
            // false.
            this.idJobApplyButton.setEnabled(androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonEnabledGet);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // With no model the listener local is null, which removes any handler set by an
            // earlier pass.
            this.idJobApplyButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // Text colour falls to 0, which is transparent, when the model or its field is
            // missing.
            this.idJobApplyButton.setTextColor(androidDatabindingDynamicUtilSafeUnboxViewModelJobApplyButtonTextColorGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idJobTitle, viewModelJobTitleTextGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idJobTypeValue, viewModelJobTypeValueTextGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idLocationValue, viewModelLocationValueTextGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idPostingDateValue, viewModelPostingDateValueTextGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idPostingIdValue, viewModelPostingIdValueTextGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idRateValue, viewModelRateValueTextGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            // The container's visibility is applied on its own; children keep their own visibility
            // settings even while the parent is hidden.
            this.idRelativeContactInfo.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelRelativeLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            // Only the static observable or a full refresh reaches this write; replacing the model
            // does not.
            this.mboundView1.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; replaced on every pass that runs the listener block.
         */
        private JobDetailsNativeViewModel value;
        /**
         * Returns null for a null model, so callers install no listener at all instead of one that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(JobDetailsNativeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * executeBindings installs this listener only after setValue returned it, that is, with a
         * non-null model, and the view that was clicked is passed on unchanged.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Uses the process-wide default component; see the overload below for how the parent is
     * handled.
     */
    @NonNull
    public static ActivityJobDetailsNativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates parent handling and attachment to DataBindingUtil, which inflates the
     * activity_job_details_native layout and returns its binding typed as this class.
     */
    @NonNull
    public static ActivityJobDetailsNativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityJobDetailsNativeBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_job_details_native, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view receives no layout parameters from a container.
     */
    @NonNull
    public static ActivityJobDetailsNativeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobDetailsNativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then runs the tag check in bind, so a mismatched layout fails
        // there.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_job_details_native, null, false), bindingComponent);
    }
    /**
     * Binds an existing tree using the default component.
     */
    @NonNull
    public static ActivityJobDetailsNativeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobDetailsNativeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact tag of this layout. A tree from any other layout is
        // rejected with a RuntimeException before any slot cast is tried.
        if (!"layout/activity_job_details_native_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobDetailsNativeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rateValueText
        flag 1 (0x2L): viewModel.jobApplyButtonTextColor
        flag 2 (0x4L): viewModel.postingDateValueText
        flag 3 (0x8L): viewModel.categoryValueText
        flag 4 (0x10L): viewModel.contactEmailText
        flag 5 (0x20L): viewModel.contactTelVisibility
        flag 6 (0x40L): JobDetailsNativeViewModel.progressbarVisibilityObservable
        flag 7 (0x80L): viewModel.locationValueText
        flag 8 (0x100L): viewModel.postingIdValueText
        flag 9 (0x200L): viewModel.descriptionText
        flag 10 (0x400L): viewModel.contactTelText
        flag 11 (0x800L): viewModel.jobTitleText
        flag 12 (0x1000L): viewModel.contactNameVisibility
        flag 13 (0x2000L): viewModel.companyValueText
        flag 14 (0x4000L): viewModel.jobApplyButtonEnabled
        flag 15 (0x8000L): viewModel.relativeLayoutVisibility
        flag 16 (0x10000L): viewModel.jobTypeValueText
        flag 17 (0x20000L): viewModel.descriptionTitleText
        flag 18 (0x40000L): viewModel.contactNameText
        flag 19 (0x80000L): viewModel.contactEmailVisibility
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
