/*
 * Connects the search-results activity layout to a SearchJobResultsListViewModel. The constructor
 * maps the inflated views. Each change, whether a new view model through setViewModel or an
 * observed field reporting through onFieldChange, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. For the bits that are set it
 * re-reads only the matching observable fields, re-registers listeners on them, and pushes their
 * values into the list, progress bar, empty-results text and filter field. The static factories
 * inflate or wrap a root view, and bind rejects a root whose tag does not name this layout.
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
import android.widget.ExpandableListAdapter;

import com.quavavik.android.app.R;
import com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel;
import com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel;

public class ActivitySearchJobResultsListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the toolbar's view id to slot 5 of the array mapBindings returns, so the toolbar is
        // found by id; unlike the other views, the constructor never clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobresultstoolbar, 5);
    }
    // views
    @NonNull
    public final android.support.v7.widget.Toolbar jobresultstoolbar;
    @NonNull
    public final android.widget.ExpandableListView list;
    /**
     * Root of the layout; it is private because nothing outside the binding needs it, and the
     * constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bar whose visibility comes from the static SearchJobResultsListViewModel
     * observable, not from mViewModel, so it still binds when no view model is set.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    public final android.widget.TextView textEmptyResults;
    @NonNull
    public final android.widget.EditText textFilter;
    // variables
    @Nullable
    private SearchJobResultsListViewModel mViewModel;

    /**
     * The 7 passed to super is the number of observable slots, matching localFieldIds 0 to 6 in
     * onFieldChange and updateRegistration, while mapBindings is asked for 6 views in indices 0 to
     * 5.
     */
    public ActivitySearchJobResultsListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.jobresultstoolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.list = (android.widget.ExpandableListView) bindings[4];
        // Each bound view's tag is cleared once mapping has located it, leaving the tag free for
        // other use.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.textEmptyResults = (android.widget.TextView) bindings[3];
        this.textEmptyResults.setTag(null);
        this.textFilter = (android.widget.EditText) bindings[2];
        this.textFilter.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show the initial state even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings (0x1ff, 0x101, 0x182,
                // 0x184, 0x188, 0x190, 0x1a0, 0x1c0), so one full pass re-reads and rewrites every
                // view; plain assignment is enough because this bit already covers any pending
                // bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a pending view-model swap, counts as unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable this layout accepts; any other id leaves state untouched
            // and returns false, and a value of the wrong type for id 1 fails the cast.
            if (1 == variableId) {
                setViewModel((SearchJobResultsListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchJobResultsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 lies in the masks of all six view-model fields but not in 0x101, so
            // swapping the view model re-reads those six but not the static progress-bar
            // observable.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners observing this binding object itself that its property 1 changed,
        // separate from the view refresh requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SearchJobResultsListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each handler sets bit 1 << localFieldId; for example, slot 3 (the adapter field) sets
        // 0x8. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressbarVisibilityObservable((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTextResultsFilter((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNoSearchResultsText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelExpandableListViewAdapter((android.databinding.ObservableField<ExpandableListAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelTextNoResultsVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadmoreInflater((android.databinding.ObservableField<LoadMoreFooterViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelBindingAdapterObservable((android.databinding.ObservableField<ExpandableListAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressbarVisibilityObservable(android.databinding.ObservableField<Integer> ViewModelProgressbarVisibilityObservable, int fieldId) {
        // Only fieldId 0, a change of the observed field's whole value, marks this slot dirty and
        // returns true. Any other property id is ignored and returns false. The same rule holds in
        // all seven handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextResultsFilter(android.databinding.ObservableField<String> ViewModelTextResultsFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoSearchResultsText(android.databinding.ObservableField<String> ViewModelNoSearchResultsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpandableListViewAdapter(android.databinding.ObservableField<ExpandableListAdapter> ViewModelExpandableListViewAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextNoResultsVisibility(android.databinding.ObservableField<Integer> ViewModelTextNoResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadmoreInflater(android.databinding.ObservableField<LoadMoreFooterViewModel> ViewModelLoadmoreInflater, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingAdapterObservable(android.databinding.ObservableField<ExpandableListAdapter> ViewModelBindingAdapterObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null or 0, and a view is only written under the same mask that
        // fills its local, so a skipped branch never overwrites a view.
        android.databinding.ObservableField<Integer> viewModelProgressbarVisibilityObservable = null;
        int viewModelProgressbarVisibilityJavaLangObjectNullInt0 = 0;
        java.lang.String viewModelTextResultsFilterGet = null;
        java.lang.String viewModelNoSearchResultsTextGet = null;
        com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel viewModel = mViewModel;
        android.widget.ExpandableListAdapter viewModelExpandableListViewAdapterJavaLangObjectNullExpandableListViewAdapter = null;
        android.databinding.ObservableField<android.widget.ExpandableListAdapter> viewModelExpandableListViewAdapter = null;
        android.databinding.ObservableField<Integer> viewModelTextNoResultsVisibility = null;
        int viewModelTextNoResultsVisibilityJavaLangObjectNullInt1 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTextResultsFilter = null;
        android.databinding.ObservableField<java.lang.String> viewModelNoSearchResultsText = null;
        com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel viewModelLoadmoreInflaterGet = null;
        java.lang.Integer viewModelProgressbarVisibilityGet = null;
        android.databinding.ObservableField<android.widget.ExpandableListAdapter> viewModelBindingAdapterObservable = null;
        android.databinding.ObservableField<com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel> viewModelLoadmoreInflater = null;
        android.widget.ExpandableListAdapter viewModelBindingAdapterObservableGet = null;
        java.lang.Integer viewModelTextNoResultsVisibilityGet = null;

        // 0x1ff covers bits 0 to 8, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Progress bar slot or full refresh only; the getter is static, so a null viewModel
            // does not stop this read.
            if ((dirtyFlags & 0x101L) != 0) {

                    // read SearchJobResultsListViewModel.progressbarVisibilityObservable (static)
                    viewModelProgressbarVisibilityObservable = SearchJobResultsListViewModel.getProgressbarVisibilityObservable();
                    // Registers slot 0 on whatever object was read this time; a later set() on it
                    // reaches onFieldChange case 0, and passing null clears the slot's previous
                    // listener.
                    updateRegistration(0, viewModelProgressbarVisibilityObservable);


                    // A null observable or a null Integer both end as safeUnbox returning 0, which
                    // is View.VISIBLE, so the progress bar shows by default.
                    if (viewModelProgressbarVisibilityObservable != null) {
                        // read SearchJobResultsListViewModel.progressbarVisibilityObservable.get()
                        viewModelProgressbarVisibilityGet = viewModelProgressbarVisibilityObservable.get();
                    }


                    // read ViewModelProgressbarVisibilityObservable.get() ?? 0
                    viewModelProgressbarVisibilityJavaLangObjectNullInt0 = DynamicUtil.safeUnbox(viewModelProgressbarVisibilityGet);
            }
            // 0x1fe covers bits 1 to 8, every slot that depends on mViewModel.
            if ((dirtyFlags & 0x1feL) != 0) {


                    // Worked case: setViewModel sets 0x80, and 0x80 & 0x182 is nonzero, so the
                    // filter text is re-read even though its own bit 0x2 is clear.
                    if ((dirtyFlags & 0x182L) != 0) {

                            // With no view model the observable stays null, slot 1 is unregistered
                            // and the filter field receives null text.
                            if (viewModel != null) {
                                // read viewModel.textResultsFilter
                                viewModelTextResultsFilter = viewModel.getTextResultsFilter();
                            }
                            updateRegistration(1, viewModelTextResultsFilter);


                            if (viewModelTextResultsFilter != null) {
                                // read viewModel.textResultsFilter.get()
                                viewModelTextResultsFilterGet = viewModelTextResultsFilter.get();
                            }
                    }
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.noSearchResultsText
                                viewModelNoSearchResultsText = viewModel.getNoSearchResultsText();
                            }
                            updateRegistration(2, viewModelNoSearchResultsText);


                            if (viewModelNoSearchResultsText != null) {
                                // read viewModel.noSearchResultsText.get()
                                viewModelNoSearchResultsTextGet = viewModelNoSearchResultsText.get();
                            }
                    }
                    // Slot 3 feeds list.setAdapter below; a null field or null value sets a null
                    // adapter.
                    if ((dirtyFlags & 0x188L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.expandableListViewAdapter
                                viewModelExpandableListViewAdapter = viewModel.getExpandableListViewAdapter();
                            }
                            updateRegistration(3, viewModelExpandableListViewAdapter);


                            if (viewModelExpandableListViewAdapter != null) {
                                // read viewModel.expandableListViewAdapter.get()
                                viewModelExpandableListViewAdapterJavaLangObjectNullExpandableListViewAdapter = viewModelExpandableListViewAdapter.get();
                            }
                    }
                    // As with the progress bar, a missing observable or value unboxes to 0, so the
                    // empty-results text is visible by default.
                    if ((dirtyFlags & 0x190L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.textNoResultsVisibility
                                viewModelTextNoResultsVisibility = viewModel.getTextNoResultsVisibility();
                            }
                            updateRegistration(4, viewModelTextNoResultsVisibility);


                            if (viewModelTextNoResultsVisibility != null) {
                                // read viewModel.textNoResultsVisibility.get()
                                viewModelTextNoResultsVisibilityGet = viewModelTextNoResultsVisibility.get();
                            }


                            // read ViewModelTextNoResultsVisibility.get() ?? 0
                            viewModelTextNoResultsVisibilityJavaLangObjectNullInt1 = DynamicUtil.safeUnbox(viewModelTextNoResultsVisibilityGet);
                    }
                    // Slot 5 supplies the LoadMoreFooterViewModel handed to setInflateFooter; it
                    // may be null.
                    if ((dirtyFlags & 0x1a0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loadmoreInflater
                                viewModelLoadmoreInflater = viewModel.getLoadmoreInflater();
                            }
                            updateRegistration(5, viewModelLoadmoreInflater);


                            if (viewModelLoadmoreInflater != null) {
                                // read viewModel.loadmoreInflater.get()
                                viewModelLoadmoreInflaterGet = viewModelLoadmoreInflater.get();
                            }
                    }
                    // Slot 6 supplies a second adapter handed to the static setBindingAdapter
                    // hook, separate from the slot 3 adapter.
                    if ((dirtyFlags & 0x1c0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.bindingAdapterObservable
                                viewModelBindingAdapterObservable = viewModel.getBindingAdapterObservable();
                            }
                            updateRegistration(6, viewModelBindingAdapterObservable);


                            if (viewModelBindingAdapterObservable != null) {
                                // read viewModel.bindingAdapterObservable.get()
                                viewModelBindingAdapterObservableGet = viewModelBindingAdapterObservable.get();
                            }
                    }
            }
        }
        // Write phase: each view is written under the same mask its value was read with. On a full
        // refresh (0x100) the three list writes run in this order: setBindingAdapter,
        // setInflateFooter, then setAdapter.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel.setBindingAdapter(this.list, viewModelBindingAdapterObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.quavavik.android.app.viewmodel.LoadMoreFooterViewModel.setInflateFooter(this.list, viewModelLoadmoreInflaterGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // setAdapter runs only when slot 3, the view model or a full refresh is dirty.
            this.list.setAdapter(viewModelExpandableListViewAdapterJavaLangObjectNullExpandableListViewAdapter);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView1.setVisibility(viewModelProgressbarVisibilityJavaLangObjectNullInt0);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it shows, avoiding needless redraws.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEmptyResults, viewModelNoSearchResultsTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.textEmptyResults.setVisibility(viewModelTextNoResultsVisibilityJavaLangObjectNullInt1);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Flow is one-way here: the filter field gets the view model's text, and this binding
            // installs no listener that copies typed text back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFilter, viewModelTextResultsFilterGet);
        }
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any instance binding adapters come from the
        // app-wide setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the layout's
        // registered mapping, honoring root and attachToRoot.
        return (ActivitySearchJobResultsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_job_results_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_search_job_results_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchJobResultsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws a
        // RuntimeException instead of building a binding over the wrong views.
        if (!"layout/activity_search_job_results_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchJobResultsListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SearchJobResultsListViewModel.progressbarVisibilityObservable
        flag 1 (0x2L): viewModel.textResultsFilter
        flag 2 (0x4L): viewModel.noSearchResultsText
        flag 3 (0x8L): viewModel.expandableListViewAdapter
        flag 4 (0x10L): viewModel.textNoResultsVisibility
        flag 5 (0x20L): viewModel.loadmoreInflater
        flag 6 (0x40L): viewModel.bindingAdapterObservable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
