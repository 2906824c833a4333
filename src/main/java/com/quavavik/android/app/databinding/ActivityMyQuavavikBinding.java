/*
 * Wires the My Quavavik screen to a MyQuavavikViewModel. The welcome and CareerSight buttons share
 * one listener that calls viewModel.onClick with the clicked view, and the CareerTube switch gets
 * a second listener that calls viewModel.onCareerTubeSwitchClicked with no arguments. The
 * constructor looks up five views, keeps the toolbar without binding anything to it, and queues a
 * full pass. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, and if bit 0x1 or 0x2 is set it refreshes both cached listeners
 * and puts them on the three views.
 */
package com.quavavik.android.app.databinding;

import android.view.View;

import com.quavavik.android.app.R;

/**
 * Binds the My Quavavik layout to a MyQuavavikViewModel. The two page buttons send their click to
 * viewModel.onClick and the CareerTube badge switch to viewModel.onCareerTubeSwitchClicked.
 */
@SuppressWarnings("unchecked")
public class ActivityMyQuavavikBinding extends android.databinding.ViewDataBinding  {

    /**
     * This screen has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and stored in slot 4.
        sViewsWithIds.put(R.id.myaerotektoolbar, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonCareerSightPage;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonWelcomePage;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar myaerotektoolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat switchCareerTube;
    // variables
    @android.support.annotation.Nullable
    private com.quavavik.android.app.viewmodel.MyQuavavikViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityMyQuavavikBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observable slots: only the view model reference is bound.
        super(bindingComponent, root, 0);
        // Five slots: root 0, welcome button 1, CareerSight button 2, switch 3 and toolbar 4.
        // Changing the sViewsWithIds entry or the layout's binding tags moves these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonCareerSightPage = (android.widget.Button) bindings[2];
        this.buttonCareerSightPage.setTag(null);
        this.buttonWelcomePage = (android.widget.Button) bindings[1];
        this.buttonWelcomePage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar's tag is left alone because the toolbar was found by id, not by a binding
        // tag.
        this.myaerotektoolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.switchCareerTube = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.switchCareerTube.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which attaches the listeners once a view model is present.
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
            // Nonzero means a pass is queued; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is known. For example, setVariable(2, x) returns false and changes
            // nothing.
            if (1 == variableId) {
                setViewModel((com.quavavik.android.app.viewmodel.MyQuavavikViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quavavik.android.app.viewmodel.MyQuavavikViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit. For example, 0x2 becomes 0x3, and the next
            // pass still covers everything.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 as changed, then schedules the pass through the base class.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavik.android.app.viewmodel.MyQuavavikViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered in this binding, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both listeners target the same view model in this pass.
        com.quavavik.android.app.viewmodel.MyQuavavikViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // With no view model, both listeners stay null, which clears the handlers on all three
        // views.
        android.view.View.OnClickListener viewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.onCareerTubeSwitchClicked()
                    if (mViewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener == null) {
                        // This is a separate cached listener type because it calls a method that
                        // takes no view.
                        mViewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // setValue returns the same cached instance, so the switch keeps one listener
                    // object across passes.
                    viewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener = mViewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonCareerSightPage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.buttonWelcomePage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // This is a click listener on the switch, so it runs when the user taps it; changing
            // the checked state from code does not call it.
            this.switchCareerTube.setOnClickListener(viewModelOnCareerTubeSwitchClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the view model's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavik.android.app.viewmodel.MyQuavavikViewModel value;
        public OnClickListenerImpl setValue(com.quavavik.android.app.viewmodel.MyQuavavikViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded, so onClick can tell the two page buttons apart.
            value.onClick(arg0); 
        }
    }
    /**
     * Forwards clicks to the view model's onCareerTubeSwitchClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavik.android.app.viewmodel.MyQuavavikViewModel value;
        public OnClickListenerImpl1 setValue(com.quavavik.android.app.viewmodel.MyQuavavikViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The switch view is not passed on, because the view model method takes no arguments.
            value.onCareerTubeSwitchClicked(); 
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the data binding library inflate the layout and, if asked, attach it to root.
        return android.databinding.DataBindingUtil.<ActivityMyQuavavikBinding>inflate(inflater, com.quavavik.android.app.R.layout.activity_my_quavavik, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the tag check in bind follows.
        return bind(inflater.inflate(com.quavavik.android.app.R.layout.activity_my_quavavik, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyQuavavikBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not belong to this layout and reports the tag it found.
        if (!"layout/activity_my_quavavik_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyQuavavikBinding(bindingComponent, view);
    }
}
