/*
 * Binds a search form to a SearchJobsViewModel: a keywords text field, country and state spinners,
 * a search button and a toolbar. The constructor captures the six views and calls invalidateAll.
 * After that, setViewModel and changes in the model's three ObservableFields each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads only the parts whose bits are set,
 * re-registers those observables, and pushes adapters, text and listeners into the views. Button
 * clicks reach the model through a reused OnClickListenerImpl, while text edits go to a
 * TextWatcher that the model's onSearchKeyword() supplies.
 */
package com.quavavik.android.app.databinding;

import android.view.View;

import com.quavavik.android.app.R;

@SuppressWarnings("unchecked")
public class ActivitySearchJobsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, in slot 5. Slots 0 to 4 hold the root, keywords field,
        // country spinner, state spinner and button, as the constructor's casts show.
        sViewsWithIds.put(R.id.searchjobstoolbar, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonSearch;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar searchjobstoolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatSpinner spinnerCountry;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatSpinner spinnerState;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText textKeywords;
    // variables
    @android.support.annotation.Nullable
    private com.quavavik.android.app.viewmodel.SearchJobsViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit meanings: 0x1 country adapter field, 0x2 state adapter field, 0x4 keywords field, 0x8
     * view model replaced, 0x10 full invalidation. The initial -1 keeps the binding pending until
     * the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchJobsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves three registration slots, local field ids 0, 1 and 2, one for each observable
        // field the model exposes.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonSearch = (android.widget.Button) bindings[4];
        this.buttonSearch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchjobstoolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.spinnerCountry = (android.support.v7.widget.AppCompatSpinner) bindings[2];
        this.spinnerCountry.setTag(null);
        this.spinnerState = (android.support.v7.widget.AppCompatSpinner) bindings[3];
        this.spinnerState.setTag(null);
        this.textKeywords = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.textKeywords.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings, so a full invalidation
                // refreshes every view and listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1, the view model, is accepted; other ids return false. A value of
            // another type throws ClassCastException at the cast.
            if (1 == variableId) {
                setViewModel((com.quavavik.android.app.viewmodel.SearchJobsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quavavik.android.app.viewmodel.SearchJobsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x18, 0x19, 0x1a and 0x1c, so a new model, including null,
            // refreshes all views and listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks on this binding that variable id 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavik.android.app.viewmodel.SearchJobsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 is the country
        // adapter, 1 the state adapter and 2 the keywords.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpinnerCountryAdapter((android.databinding.ObservableField<android.widget.ArrayAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelSpinnerStateAdapter((android.databinding.ObservableField<android.widget.ArrayAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelTextSearchKeywords((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerCountryAdapter(android.databinding.ObservableField<android.widget.ArrayAdapter> ViewModelSpinnerCountryAdapter, int fieldId) {
        // Only a whole-value change (field id 0) marks the country adapter dirty. Returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerStateAdapter(android.databinding.ObservableField<android.widget.ArrayAdapter> ViewModelSpinnerStateAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the state adapter, recorded in bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSearchKeywords(android.databinding.ObservableField<java.lang.String> ViewModelTextSearchKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the keywords text, recorded in bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so changes arriving during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextSearchKeywordsGet = null;
        // Reads the model field once, so the whole pass works with a single reference.
        com.quavavik.android.app.viewmodel.SearchJobsViewModel viewModel = mViewModel;
        android.widget.ArrayAdapter viewModelSpinnerStateAdapterGet = null;
        android.widget.ArrayAdapter viewModelSpinnerCountryAdapterGet = null;
        android.databinding.ObservableField<android.widget.ArrayAdapter> viewModelSpinnerCountryAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelTextSearchKeywords = null;
        android.databinding.ObservableField<android.widget.ArrayAdapter> viewModelSpinnerStateAdapter = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewModelOnSearchKeyword = null;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = 0x10 | 0x8 | 0x1, meaning invalidation, a new model, or a country adapter
                // change. With a null model, slot 0 is registered with null and the adapter stays
                // null.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.spinnerCountryAdapter
                            viewModelSpinnerCountryAdapter = viewModel.getSpinnerCountryAdapter();
                        }
                        // Moves the slot 0 listener to the current model's field and drops any
                        // listener on a previous model's field.
                        updateRegistration(0, viewModelSpinnerCountryAdapter);


                        if (viewModelSpinnerCountryAdapter != null) {
                            // read viewModel.spinnerCountryAdapter.get()
                            viewModelSpinnerCountryAdapterGet = viewModelSpinnerCountryAdapter.get();
                        }
                }
                // 0x1a adds the state bit 0x2 to the shared 0x18. For example, a change to the
                // state adapter alone gives a mask of 0x2, which skips the country and keywords
                // blocks.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.spinnerStateAdapter
                            viewModelSpinnerStateAdapter = viewModel.getSpinnerStateAdapter();
                        }
                        updateRegistration(1, viewModelSpinnerStateAdapter);


                        if (viewModelSpinnerStateAdapter != null) {
                            // read viewModel.spinnerStateAdapter.get()
                            viewModelSpinnerStateAdapterGet = viewModelSpinnerStateAdapter.get();
                        }
                }
                // 0x1c pairs the keywords bit 0x4 with 0x18, so a set() on the keywords field
                // rereads only the text.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textSearchKeywords
                            viewModelTextSearchKeywords = viewModel.getTextSearchKeywords();
                        }
                        updateRegistration(2, viewModelTextSearchKeywords);


                        if (viewModelTextSearchKeywords != null) {
                            // read viewModel.textSearchKeywords.get()
                            viewModelTextSearchKeywordsGet = viewModelTextSearchKeywords.get();
                        }
                }
                // Listeners depend only on the model reference, so they are rebuilt on 0x18 and
                // never on a field change.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel == null) {
                            // With no model, the button gets a null click listener and the text
                            // watcher stays null.
                            viewModelOnClickAndroidViewViewOnClickListener = null;
                        } else {
                            // A single OnClickListenerImpl is created lazily and reused across
                            // passes. setValue just repoints it at the current model.
                            if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                                mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                            // read viewModel.onSearchKeyword()
                            viewModelOnSearchKeyword = viewModel.onSearchKeyword();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setOnClickListener replaces whatever listener the button had from an earlier pass.
            this.buttonSearch.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.textKeywords.addTextChangedListener(viewModelOnSearchKeyword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null adapter, coming from a null model or a null field value, is passed straight
            // to the spinner.
            this.spinnerCountry.setAdapter(viewModelSpinnerCountryAdapterGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.spinnerState.setAdapter(viewModelSpinnerStateAdapterGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on 0x4 alone as well, so a keywords change from the model updates only this
            // view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textKeywords, viewModelTextSearchKeywordsGet);
        }
    }
    /**
     * Holds the current model and forwards each button click to the model's onClick(View).
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavik.android.app.viewmodel.SearchJobsViewModel value;
        public OnClickListenerImpl setValue(com.quavavik.android.app.viewmodel.SearchJobsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }

    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the inflated root.
        return android.databinding.DataBindingUtil.<ActivitySearchJobsBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_search_jobs, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_search_jobs, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchJobsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view, including an untagged one, throws
        // before a binding is built.
        if (!"layout/activity_search_jobs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchJobsBinding(bindingComponent, view);
    }
}
