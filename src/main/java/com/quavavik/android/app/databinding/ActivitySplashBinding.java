/*
 * Shows the splash image chosen by a SplashViewModel. The model's imageSplash observable holds a
 * value that is passed to ImageView.setImageResource. The binding keeps one observable slot, and
 * each pass registers the current model's imageSplash there, so a later set on that observable
 * sets dirty bit 0x1 and queues another pass. Setting a new view model sets bit 0x2, and the next
 * pass moves the registration to the new model's observable. Every inflate and bind path ends in
 * bind, which checks the root's layout tag first.
 */
package com.quavavik.android.app.databinding;

import android.view.View;

/**
 * Binds the splash layout to a SplashViewModel. Only the splash image's resource is bound.
 */
@SuppressWarnings("unchecked")
public class ActivitySplashBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no views found only by id; both views come from binding
     * tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView imSplash;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.quavavik.android.app.viewmodel.SplashViewModel mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivitySplashBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot: 0 is the splash image.
        super(bindingComponent, root, 1);
        // Two slots: the root FrameLayout at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imSplash = (android.widget.ImageView) bindings[1];
        this.imSplash.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which registers the observable and sets the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 splash image, 0x2 view model reference, 0x4 rebind everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the view model; any other id returns false, and a value of the wrong type
            // throws ClassCastException.
            if (1 == variableId) {
                setViewModel((com.quavavik.android.app.viewmodel.SplashViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quavavik.android.app.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 only; the new model's observable is swapped into slot 0 on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavik.android.app.viewmodel.SplashViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id returns false.
                return onChangeViewModelImageSplash((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageSplash(android.databinding.ObservableField<java.lang.Integer> ViewModelImageSplash, int fieldId) {
        // fieldId 0 is the observable's own value. For example, imageSplash.set(x) sets bit 0x1,
        // and returning true makes the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the pass uses one model throughout.
        com.quavavik.android.app.viewmodel.SplashViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelImageSplash = null;
        java.lang.Integer viewModelImageSplashGet = null;
        int viewModelImageSplashGetValueInt = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageSplash
                    viewModelImageSplash = viewModel.getImageSplash();
                }
                // Registers the current model's imageSplash in slot 0 and replaces the previous
                // registration. With no model the slot is emptied and no further image changes
                // arrive.
                updateRegistration(0, viewModelImageSplash);


                if (viewModelImageSplash != null) {
                    // read viewModel.imageSplash.get()
                    viewModelImageSplashGet = viewModelImageSplash.get();
                }


                // read safeUnbox(viewModel.imageSplash.get())
                viewModelImageSplashGetValueInt = android.databinding.DynamicUtil.safeUnbox(viewModelImageSplashGet);
        }
        // Any of the three bits refreshes the image. For example, 0x1 & 0x7 is 0x1, so a changed
        // observable sets the resource again.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imSplash.setImageResource(viewModelImageSplashGetValueInt);
        }
    }

    @android.support.annotation.NonNull
    public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The data binding library inflates the layout and, if asked, attaches it to root.
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySplashBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind does the tag check.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_splash, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySplashBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_splash carries this tag; any other view fails with the tag it
        // has in the message.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
