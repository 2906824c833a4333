/*
 * Connects the load-more footer layout to a LoadMoreFooterViewModel. The button's visibility
 * follows the view model's loadMoreVisibility observable, and its click listener comes from
 * onLoadMoreClicked. A changed observable sets bit 0x1, setViewModel sets 0x2 and invalidateAll
 * sets 0x4. Each of these requests a rebind, and executeBindings clears the bits and reapplies
 * only what they cover. bind checks the root's tag before constructing.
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
import com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel;

public class ActivitySearchJobResultsListFooterviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button loadMoreButtonFooter;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private LoadMoreFooterViewModel mViewModel;

    public ActivitySearchJobResultsListFooterviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (the visibility field) and two mapped views: the root at index 0 and
        // the button at index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadMoreButtonFooter = (android.widget.Button) bindings[1];
        this.loadMoreButtonFooter.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks 0x7 and 0x6, so a full pass rewrites both the
                // visibility and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((LoadMoreFooterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable LoadMoreFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new view model refreshes the listener and
            // re-registers the visibility observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LoadMoreFooterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only registered observable; any other slot returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadMoreVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreVisibility(android.databinding.ObservableField<Integer> ViewModelLoadMoreVisibility, int fieldId) {
        // Only a whole-value change (fieldId 0) marks visibility dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes during the pass schedule
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadMoreVisibilityJavaLangObjectNullInt0 = 0;
        android.view.View.OnClickListener viewModelOnLoadMoreClicked = null;
        java.lang.Integer viewModelLoadMoreVisibilityGet = null;
        com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel viewModel = mViewModel;
        android.databinding.ObservableField<Integer> viewModelLoadMoreVisibility = null;

        // 0x7 is any pending bit; visibility is re-read and slot 0 re-registered every time.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loadMoreVisibility
                viewModelLoadMoreVisibility = viewModel.getLoadMoreVisibility();
            }
            updateRegistration(0, viewModelLoadMoreVisibility);


            // With no view model or no value, safeUnbox yields 0, View.VISIBLE, so the button
            // shows with a null listener.
            if (viewModelLoadMoreVisibility != null) {
                // read viewModel.loadMoreVisibility.get()
                viewModelLoadMoreVisibilityGet = viewModelLoadMoreVisibility.get();
            }


            // read ViewModelLoadMoreVisibility.get() ?? 0
            viewModelLoadMoreVisibilityJavaLangObjectNullInt0 = DynamicUtil.safeUnbox(viewModelLoadMoreVisibilityGet);

            // 0x6 excludes the visibility bit, so a visibility change alone keeps the current
            // listener; onLoadMoreClicked is called again only on a view-model swap or full
            // refresh.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onLoadMoreClicked
                        viewModelOnLoadMoreClicked = viewModel.onLoadMoreClicked();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener from a missing view model clears any previous click handler.
            this.loadMoreButtonFooter.setOnClickListener(viewModelOnLoadMoreClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadMoreButtonFooter.setVisibility(viewModelLoadMoreVisibilityJavaLangObjectNullInt0);
        }
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding through the layout's registered mapping,
        // honoring root and attachToRoot.
        return (ActivitySearchJobResultsListFooterviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_job_results_list_footerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_search_job_results_list_footerview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListFooterviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws instead of binding unrelated views.
        if (!"layout/activity_search_job_results_list_footerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchJobResultsListFooterviewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadMoreVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
