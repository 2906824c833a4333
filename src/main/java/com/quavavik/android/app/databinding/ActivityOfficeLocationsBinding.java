/*
 * Keeps the office locations screen's progress bar visibility in step with an observable integer.
 * The constructor maps the tagged views into an array, stores them in fields and marks everything
 * dirty; requestRebind then schedules a pass in which executeBindings reads the observable,
 * registers a listener on it and applies its value. When the observable changes, onFieldChange
 * sets a dirty bit and the base class schedules another pass. The dirty bits are read and cleared
 * under the object's lock, so a change that arrives during a pass leads to a later pass.
 */
package com.quavavik.android.app.databinding;

import android.view.View;

import com.quavavik.android.app.R;

/**
 * Binds the office locations layout to an OfficeLocationsViewModel. Only the progress bar's
 * visibility is bound, and it is read from a static observable on the view model class.
 */
@SuppressWarnings("unchecked")
public class ActivityOfficeLocationsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the context menu placeholder have no binding expression, so they are
        // found by id. The root and the progress bar take slots 0 and 1 through their binding tags.
        sViewsWithIds.put(R.id.officetoolbar, 2);
        sViewsWithIds.put(R.id.contextMenuViewPlaceholder, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar officetoolbar;
    @android.support.annotation.NonNull
    public final android.view.View contextMenuViewPlaceholder;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    @android.support.annotation.Nullable
    private com.quavavik.android.app.viewmodel.OfficeLocationsViewModel mViewModel;
    /**
     * Dirty bits: 0x1 means the progress bar observable changed, and 0x4 means everything must be
     * rebound. The field starts with all bits set, and the constructor narrows it to 0x4 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityOfficeLocationsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observables this binding can listen to; the progress bar
        // observable uses slot 0.
        super(bindingComponent, root, 1);
        // 4 is the count of bound views, so the array has slots 0 to 3, filled from the binding
        // tags and from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.officetoolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.contextMenuViewPlaceholder = (android.view.View) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x4 alone makes executeBindings read and
                // apply everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a pending observable change or a full invalidation, means the
            // views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the generated id of the viewModel variable; any other id is refused with false.
            if (1 == variableId) {
                setViewModel((com.quavavik.android.app.viewmodel.OfficeLocationsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quavavik.android.app.viewmodel.OfficeLocationsViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, and
        // executeBindings reaches the observable through a static getter, not through this
        // instance.
        this.mViewModel = ViewModel;
    }
    @android.support.annotation.Nullable
    public com.quavavik.android.app.viewmodel.OfficeLocationsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one executeBindings gives the progress bar observable in
            // updateRegistration.
            case 0 :
                return onChangeViewModelProgressbarVisibilityObservable((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressbarVisibilityObservable(android.databinding.ObservableField<java.lang.Integer> ViewModelProgressbarVisibilityObservable, int fieldId) {
        // Field id 0 stands for a change to the whole object, which is how a new value set on an
        // ObservableField is reported; returning true lets the base class schedule a rebind.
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
            // Copying and clearing under the lock means a change reported during this pass sets a
            // fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressbarVisibilityGetValueInt = 0;
        java.lang.Integer viewModelProgressbarVisibilityObservableGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgressbarVisibilityObservable = null;

        // 0x5 is 0x1 or 0x4: the value is read when the observable changed or when everything was
        // invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // read viewModel.progressbarVisibilityObservable
                viewModelProgressbarVisibilityObservable = com.quavavik.android.app.viewmodel.OfficeLocationsViewModel.getProgressbarVisibilityObservable();
                // Listens to this observable in slot 0, dropping any earlier registration there,
                // so later set calls reach onFieldChange.
                updateRegistration(0, viewModelProgressbarVisibilityObservable);


                if (viewModelProgressbarVisibilityObservable != null) {
                    // read viewModel.progressbarVisibilityObservable.get()
                    viewModelProgressbarVisibilityObservableGet = viewModelProgressbarVisibilityObservable.get();
                }


                // read safeUnbox(viewModel.progressbarVisibilityObservable.get())
                viewModelProgressbarVisibilityGetValueInt = android.databinding.DynamicUtil.safeUnbox(viewModelProgressbarVisibilityObservableGet);
        }
        // safeUnbox turned a null value into 0, which setVisibility takes as View.VISIBLE; a
        // stored View.GONE, which is 8, hides the bar.
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(viewModelProgressbarVisibilityGetValueInt);
        }
    }

    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOfficeLocationsBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_office_locations, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, so the tag check in bind applies.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_office_locations, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOfficeLocationsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; another view, or the root of another layout, fails
        // here before any cast.
        if (!"layout/activity_office_locations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfficeLocationsBinding(bindingComponent, view);
    }
}
