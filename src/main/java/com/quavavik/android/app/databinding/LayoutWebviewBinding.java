/*
 * Binds the views of the layout_webview layout to a WebViewViewModel and pushes observable values
 * into them. The constructor captures six views and schedules a first full binding. setViewModel
 * and changes in four registered ObservableFields set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the object lock, re-reads only the
 * inputs whose bits are set, re-registers listeners on them, and writes header text, header
 * visibility, progress bar visibility and the web view's URL. The static inflate and bind methods
 * create an instance from a layout resource or from an already inflated view.
 */
package com.quavavik.android.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavik.android.app.R;
import com.quavavik.android.app.viewmodel.WebViewViewModel;

public class LayoutWebviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and scroll view are found by their ids rather than by binding tags, at array
        // indices 4 and 5, so the constructor never clears their tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll_view_as_of_date_info, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView faqKey;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    public final android.widget.ScrollView scrollViewAsOfDateInfo;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private WebViewViewModel mViewModel;

    public LayoutWebviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree and fills a six-slot array: indices 0 to 3 come from
        // binding tags, 4 and 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.faqKey = (android.widget.TextView) bindings[2];
        // Binding tags are cleared once each tagged view has been captured.
        this.faqKey.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollViewAsOfDateInfo = (android.widget.ScrollView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.webView = (android.webkit.WebView) bindings[3];
        this.webView.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, but every group mask in executeBindings includes 0x20 (for
                // example 0x20 & 0x21 and 0x20 & 0x38 are both nonzero), so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the only one handled; other ids return false, and a value that
            // isn't a WebViewViewModel fails the cast with a ClassCastException.
            if (1 == variableId) {
                setViewModel((WebViewViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is part of masks 0x38, 0x34 and 0x32 but not 0x21, so replacing the view model
            // refreshes header text, header visibility and URL, but not the progress bar.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public WebViewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress bar visibility, 1 URL,
        // 2 header visibility, 3 header text. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressbarVisibilityObservable((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWebViewDetailsUrlObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelWebViewHeaderVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelWebviewHeaderText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressbarVisibilityObservable(android.databinding.ObservableField<Integer> ViewModelProgressbarVisibilityObservable, int fieldId) {
        // Only fieldId 0, which ObservableField sends when its whole value changes, sets the bit.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewDetailsUrlObservable(android.databinding.ObservableField<String> ViewModelWebViewDetailsUrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewHeaderVisibility(android.databinding.ObservableField<Integer> ViewModelWebViewHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebviewHeaderText(android.databinding.ObservableField<String> ViewModelWebviewHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet = 0;
        java.lang.String viewModelWebViewDetailsUrlObservableGet = null;
        java.lang.String viewModelWebviewHeaderTextGet = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelWebViewHeaderVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgressbarVisibilityObservable = null;
        java.lang.Integer viewModelProgressbarVisibilityObservableGet = null;
        java.lang.Integer viewModelWebViewHeaderVisibilityGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelWebViewHeaderVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelWebViewDetailsUrlObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelWebviewHeaderText = null;
        com.quavavik.android.app.viewmodel.WebViewViewModel viewModel = mViewModel;


        // 0x3e covers bits 1 to 5, which are the inputs read through mViewModel plus the
        // full-invalidate bit. If none is set, this whole block is skipped.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x38 is bits 3, 4 and 5: header text changed, view model replaced, or everything
            // invalidated.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webviewHeaderText
                        viewModelWebviewHeaderText = viewModel.getWebviewHeaderText();
                    }
                    // Re-points slot 3 to the current field and drops any listener on an earlier
                    // one. The call runs even with null, so a removed view model leaves no stale
                    // listener.
                    updateRegistration(3, viewModelWebviewHeaderText);


                    if (viewModelWebviewHeaderText != null) {
                        // read viewModel.webviewHeaderText.get()
                        viewModelWebviewHeaderTextGet = viewModelWebviewHeaderText.get();
                    }
            }
            // 0x34 is bits 2, 4 and 5.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webViewHeaderVisibility
                        viewModelWebViewHeaderVisibility = viewModel.getWebViewHeaderVisibility();
                    }
                    updateRegistration(2, viewModelWebViewHeaderVisibility);


                    // If the view model, its field or the stored Integer is null, safeUnbox yields
                    // 0, which is View.VISIBLE, so the header is shown.
                    if (viewModelWebViewHeaderVisibility != null) {
                        // read viewModel.webViewHeaderVisibility.get()
                        viewModelWebViewHeaderVisibilityGet = viewModelWebViewHeaderVisibility.get();
                    }


                    // read DynamicUtil.safeUnbox(viewModel.webViewHeaderVisibility.get())
                    androidDatabindingDynamicUtilSafeUnboxViewModelWebViewHeaderVisibilityGet = DynamicUtil.safeUnbox(viewModelWebViewHeaderVisibilityGet);
            }
            // 0x32 is bits 1, 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webViewDetailsUrlObservable
                        viewModelWebViewDetailsUrlObservable = viewModel.getWebViewDetailsUrlObservable();
                    }
                    updateRegistration(1, viewModelWebViewDetailsUrlObservable);


                    if (viewModelWebViewDetailsUrlObservable != null) {
                        // read viewModel.webViewDetailsUrlObservable.get()
                        viewModelWebViewDetailsUrlObservableGet = viewModelWebViewDetailsUrlObservable.get();
                    }
            }
        }
        // 0x21 is bits 0 and 5. The progress bar field comes from a static getter rather than
        // mViewModel, so it is read even when mViewModel is null and is not refreshed when the
        // view model is replaced.
        if ((dirtyFlags & 0x21L) != 0) {



                // read WebViewViewModel.getProgressbarVisibilityObservable()
                viewModelProgressbarVisibilityObservable = com.quavavik.android.app.viewmodel.WebViewViewModel.getProgressbarVisibilityObservable();
                updateRegistration(0, viewModelProgressbarVisibilityObservable);


                // A null field or value unboxes to 0 below, which makes the progress bar visible.
                if (viewModelProgressbarVisibilityObservable != null) {
                    // read WebViewViewModel.getProgressbarVisibilityObservable().get()
                    viewModelProgressbarVisibilityObservableGet = viewModelProgressbarVisibilityObservable.get();
                }


                // read DynamicUtil.safeUnbox(WebViewViewModel.getProgressbarVisibilityObservable().get())
                androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet = DynamicUtil.safeUnbox(viewModelProgressbarVisibilityObservableGet);
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so it applies the value just read. For example, dirtyFlags 0x8 updates only the header
        // text.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.faqKey, viewModelWebviewHeaderTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.faqKey.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelWebViewHeaderVisibilityGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setVisibility(androidDatabindingDynamicUtilSafeUnboxViewModelProgressbarVisibilityObservableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The URL, which may be null, is handed with the web view to
            // WebViewViewModel.setLoadDataOverride rather than to a WebView method directly.
            com.quavavik.android.app.viewmodel.WebViewViewModel.setLoadDataOverride(this.webView, viewModelWebViewDetailsUrlObservableGet);
        }
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.layout_webview, attaching it to root only when attachToRoot is true,
        // and returns the binding created for it.
        return (LayoutWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved, then
        // binds the result.
        return bind(inflater.inflate(R.layout.layout_webview, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag expected on this layout's root. Any other view, including
        // one with no tag, gets a RuntimeException.
        if (!"layout/layout_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWebviewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressbarVisibilityObservable
        flag 1 (0x2L): viewModel.webViewDetailsUrlObservable
        flag 2 (0x4L): viewModel.webViewHeaderVisibility
        flag 3 (0x8L): viewModel.webviewHeaderText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
