/*
 * Binds the activity_faq_list layout's views to a FaqListViewModel with Android data binding. The
 * constructor gets the views from the bindings array, then clears the layout tags on the bound
 * views and schedules a first full bind. Each source that can change sets one bit in mDirtyFlags:
 * the view model itself, its faqTextFilter and faqExpandableListViewAdapter fields, and two static
 * observables on FaqListViewModel for progress bar visibility and faqBindingAdapter.
 * executeBindings takes and clears those bits under the lock, reads only the groups whose bits are
 * set, re-registers listeners on the observables it read, and then writes the values into the
 * EditText, the ExpandableListView and the ProgressBar.
 */
package com.quavavik.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavik.android.app.R;
import com.quavavik.android.app.viewmodel.FaqListViewModel;

public class ActivityFaqListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 7 of the bindings array to views found by id that have no binding
     * expressions; slots 0 to 3 are the bound views, which carry layout tags that the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.faqtoolbar, 4);
        sViewsWithIds.put(R.id.faqSupportTitle, 5);
        sViewsWithIds.put(R.id.faqSupportText, 6);
        sViewsWithIds.put(R.id.faqTitle, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView faqSupportText;
    @NonNull
    public final android.widget.TextView faqSupportTitle;
    @NonNull
    public final android.widget.EditText faqTextFilter;
    @NonNull
    public final android.widget.TextView faqTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar faqtoolbar;
    @NonNull
    public final android.widget.ExpandableListView list;
    /**
     * Root of the layout, kept in slot 0; it only has its tag cleared and takes no bound values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar whose visibility follows the static progressbarVisibilityObservable, under
     * dirty bit 0x1.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    @Nullable
    private FaqListViewModel mViewModel;

    // Main constructor
    public ActivityFaqListBinding(@NonNull android.databinding.DataBindingComponent db, @NonNull View root) {
        // The 4 is the number of observable local fields this binding tracks, ids 0 to 3, which
        // match the ids given to updateRegistration and handled in onFieldChange.
        super(db, root, 4);
        // Eight slots in all, 0 to 7, which covers the indexed casts below.
        final Object[] bindings = mapBindings(db, root, 8, sIncludes, sViewsWithIds);
        this.faqSupportText = (android.widget.TextView) bindings[6];
        this.faqSupportTitle = (android.widget.TextView) bindings[5];
        this.faqTextFilter = (android.widget.EditText) bindings[2];
        this.faqTextFilter.setTag(null);
        this.faqTitle = (android.widget.TextView) bindings[7];
        this.faqtoolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.list = (android.widget.ExpandableListView) bindings[3];
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x20 instead of OR-ing it in; every group mask in executeBindings
     * (0x21, 0x28, 0x32, 0x34, 0x36) contains 0x20, so the next pass re-reads and reapplies all
     * values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged in setViewModel;
     * any other id is rejected with false so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((FaqListViewModel) variable);
                break;
            default:
                // Nothing.
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, which is part of masks 0x32 and 0x34 only, so a new view model refreshes the
     * filter text and the list adapter; the progress bar and faqBindingAdapter come from statics
     * and are not re-read for it. A null view model is allowed and makes the per-instance values
     * null on the next pass.
     */
    public void setViewModel(@Nullable FaqListViewModel ViewModel) {
        // Update reference
        mViewModel = ViewModel;
        // Update property registry
        synchronized (this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FaqListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 progress visibility, 1 text filter,
     * 2 list adapter, 3 binding adapter); returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressbarVisibilityObservable((android.databinding.ObservableField<java.lang.Integer>) observable, fieldId);
            case 1 :
                return onChangeViewModelFaqTextFilter((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onChangeViewModelFaqExpandableListViewAdapter((android.databinding.ObservableField<android.widget.ExpandableListAdapter>) observable, fieldId);
            case 3 :
                return onChangeViewModelFaqBindingAdapter((android.databinding.ObservableField<android.widget.ExpandableListAdapter>) observable, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for fieldId 0, a change to the whole ObservableField value; any other
     * field id leaves the flags as they are and returns false, and the three handlers below follow
     * the same rule.
     */
    private boolean onChangeViewModelProgressbarVisibilityObservable(android.databinding.ObservableField<java.lang.Integer> ViewModelProgressbarVisibilityObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFaqTextFilter(android.databinding.ObservableField<java.lang.String> ViewModelFaqTextFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFaqExpandableListViewAdapter(android.databinding.ObservableField<android.widget.ExpandableListAdapter> ViewModelFaqExpandableListViewAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFaqBindingAdapter(android.databinding.ObservableField<android.widget.ExpandableListAdapter> ViewModelFaqBindingAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<android.widget.ExpandableListAdapter> viewModelFaqExpandableListViewAdapter = null;
        int viewModelProgressbarVisibilityObservableGet = 0;
        java.lang.Integer viewModelProgressbarVisibilityObservableGet1 = null;
        java.lang.String viewModelFaqTextFilterGet = null;
        android.widget.ExpandableListAdapter viewModelFaqBindingAdapterGet = null;
        android.databinding.ObservableField<android.widget.ExpandableListAdapter> viewModelFaqBindingAdapter = null;
        FaqListViewModel viewModel = mViewModel;
        android.widget.ExpandableListAdapter viewModelFaqExpandableListViewAdapterGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgressbarVisibilityObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelFaqTextFilter = null;

        // Runs when bit 0 (visibility changed) or bit 5 (full refresh) is set; the getter is
        // static, so this group does not depend on a view model being set.
        if ((dirtyFlags & 0x21L) != 0) {

                // read FaqListViewModel.progressbarVisibilityObservable
                viewModelProgressbarVisibilityObservable = FaqListViewModel.getProgressbarVisibilityObservable();
                // Registering again even when the value is null keeps slot 0 pointed at the
                // current observable, so later changes to it reach
                // onChangeViewModelProgressbarVisibilityObservable.
                updateRegistration(0, viewModelProgressbarVisibilityObservable);


                if (viewModelProgressbarVisibilityObservable != null) {
                    // read FaqListViewModel.progressbarVisibilityObservable.get()
                    viewModelProgressbarVisibilityObservableGet1 = viewModelProgressbarVisibilityObservable.get();
                }


                // safeUnbox turns a null Integer into 0, which is View.VISIBLE; for example, an
                // observable that was never set leaves the progress bar visible.
                viewModelProgressbarVisibilityObservableGet = DynamicUtil.safeUnbox(viewModelProgressbarVisibilityObservableGet1);
        }
        // Bit 3 or the full-refresh bit; the static faqBindingAdapter observable is read here the
        // same way, with its listener kept in slot 3.
        if ((dirtyFlags & 0x28L) != 0) {

                // read FaqListViewModel.faqBindingAdapter
                viewModelFaqBindingAdapter = FaqListViewModel.getFaqBindingAdapter();
                updateRegistration(3, viewModelFaqBindingAdapter);


                if (viewModelFaqBindingAdapter != null) {
                    // read FaqListViewModel.faqBindingAdapter.get()
                    viewModelFaqBindingAdapterGet = viewModelFaqBindingAdapter.get();
                }
        }
        // The outer guard is the union of the two inner masks 0x32 and 0x34, so it is skipped when
        // neither group needs work.
        if ((dirtyFlags & 0x36L) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.faqTextFilter
                            viewModelFaqTextFilter = viewModel.getFaqTextFilter();
                        }
                        // Called even when viewModel is null; with a null value the slot then
                        // watches nothing, so an old view model's filter no longer triggers
                        // rebinds.
                        updateRegistration(1, viewModelFaqTextFilter);


                        if (viewModelFaqTextFilter != null) {
                            // read viewModel.faqTextFilter.get()
                            viewModelFaqTextFilterGet = viewModelFaqTextFilter.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.faqExpandableListViewAdapter
                            viewModelFaqExpandableListViewAdapter = viewModel.getFaqExpandableListViewAdapter();
                        }
                        // Same pattern for slot 2: whichever adapter observable the current view
                        // model returns becomes the one listened to, and null means none.
                        updateRegistration(2, viewModelFaqExpandableListViewAdapter);


                        if (viewModelFaqExpandableListViewAdapter != null) {
                            // read viewModel.faqExpandableListViewAdapter.get()
                            viewModelFaqExpandableListViewAdapterGet = viewModelFaqExpandableListViewAdapter.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Goes through the library's TextViewBindingAdapter instead of calling setText
            // directly; a null filter value passes null as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.faqTextFilter, viewModelFaqTextFilterGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs before the direct setAdapter below, so when both groups are dirty, as on the
            // first pass, the list's own setAdapter call with the view model's adapter comes last.
            FaqListViewModel.setFaqBindingAdapter(this.list, viewModelFaqBindingAdapterGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.list.setAdapter(viewModelFaqExpandableListViewAdapterGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Receives the unboxed value, so a null observable value sets visibility 0 rather than
            // failing.
            this.mboundView1.setVisibility(viewModelProgressbarVisibilityObservableGet);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent; the overload below passes the layout id to
     * DataBindingUtil, which builds the binding.
     */
    @NonNull
    public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFaqListBinding>inflate(inflater, R.layout.activity_faq_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_faq_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_faq_list_0; any view without it
        // fails here with a RuntimeException instead of being cast into the wrong slots.
        if (!"layout/activity_faq_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqListBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FaqListViewModel.progressbarVisibilityObservable
        flag 1 (0x2L): viewModel.faqTextFilter
        flag 2 (0x4L): viewModel.faqExpandableListViewAdapter
        flag 3 (0x8L): FaqListViewModel.faqBindingAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
