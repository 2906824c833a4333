/*
 * Connects the six home-screen buttons to a MainViewModel so that a click on any of them reaches
 * viewModel.onClick with the clicked view. The constructor finds the views, and its call to
 * invalidateAll queues a full pass. setViewModel sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, and when either bit is set it gives
 * one shared OnClickListenerImpl to all six buttons. Every static inflate and bind path ends in
 * bind, which checks the root's layout tag before constructing.
 */
package com.quavavik.android.app.databinding;

import android.view.View;

/**
 * Binds the home layout to a MainViewModel. Each of the six buttons sends its click to
 * viewModel.onClick.
 */
@SuppressWarnings("unchecked")
public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    /**
     * This layout has no included layouts, and every view is found through its binding tag, so
     * both lookup tables are null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonAboutUs;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonCareerTube;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonFaq;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLocations;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonSearchJobs;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonTimeAndExpense;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.quavavik.android.app.viewmodel.MainViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observable slots: only the view model reference is bound.
        super(bindingComponent, root, 0);
        // Seven slots: the root LinearLayout at 0 and the six buttons at 1 to 6. The indexes are
        // fixed by the layout's binding tags, so the casts below depend on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonAboutUs = (android.widget.Button) bindings[3];
        // Each binding tag is cleared once its view has been found.
        this.buttonAboutUs.setTag(null);
        this.buttonCareerTube = (android.widget.Button) bindings[5];
        this.buttonCareerTube.setTag(null);
        this.buttonFaq = (android.widget.Button) bindings[4];
        this.buttonFaq.setTag(null);
        this.buttonLocations = (android.widget.Button) bindings[2];
        this.buttonLocations.setTag(null);
        this.buttonSearchJobs = (android.widget.Button) bindings[1];
        this.buttonSearchJobs.setTag(null);
        this.buttonTimeAndExpense = (android.widget.Button) bindings[6];
        this.buttonTimeAndExpense.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so it can later be looked up from the view.
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 view model reference, 0x2 rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, counts as pending work until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the view model variable. Any other id returns false so the caller knows
            // nothing was set, and a value of the wrong type throws ClassCastException at the
            // cast.
            if (1 == variableId) {
                setViewModel((com.quavavik.android.app.viewmodel.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quavavik.android.app.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit. For example, flags of 0 become 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass rewires the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 as changed, then schedules the pass that applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavik.android.app.viewmodel.MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this binding, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one view model.
        com.quavavik.android.app.viewmodel.MainViewModel viewModel = mViewModel;
        // Stays null when there is no view model, so the buttons below get null and lose their
        // click listener.
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused on later passes; only its target view model is
                        // replaced.
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Uses the same mask as above: a full rebind (0x2) and a new view model (0x1) both reapply
        // the listener to every button.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonAboutUs.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonCareerTube.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonFaq.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonLocations.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonSearchJobs.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonTimeAndExpense.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the view model last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavik.android.app.viewmodel.MainViewModel value;
        public OnClickListenerImpl setValue(com.quavavik.android.app.viewmodel.MainViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked button is passed on, so one handler can tell the six buttons apart.
            // executeBindings only calls setValue with a non-null model.
            value.onClick(arg0); 
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The data binding library's own inflate, which can attach the root to the given parent.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the activity_main layout and names the tag it found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
