package android.databinding;

/**
 * The app-side component the data-binding compiler would generate. The app's only binding adapter
 * (WebViewViewModel.setLoadDataOverride) is static, so no adapter instance is handed out here.
 */
public interface DataBindingComponent {
}
