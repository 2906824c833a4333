/*
 * Routes data-binding lookups for the app's layouts. getLayoutId turns a root-view tag such as
 * "layout/activity_main_0" into a layout resource id. getDataBinder turns a layout id and its root
 * view into the matching generated binding. convertBrIdToString turns a BR property id back into
 * its name. The three lookups share no state, and an unknown input gives 0 or null instead of an
 * exception.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
  }

  /**
   * Each case hands the view and binding component to the static bind method of the one binding
   * class tied to that layout id.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case com.quavavik.android.app.R.layout.activity_faq_list:
        return com.quavavik.android.app.databinding.ActivityFaqListBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_job_details_native:
        return com.quavavik.android.app.databinding.ActivityJobDetailsNativeBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_main:
        return com.quavavik.android.app.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_my_quavavik:
        return com.quavavik.android.app.databinding.ActivityMyQuavavikBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_office_locations:
        return com.quavavik.android.app.databinding.ActivityOfficeLocationsBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_search_job_results_list:
        return com.quavavik.android.app.databinding.ActivitySearchJobResultsListBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_search_job_results_list_footerview:
        return com.quavavik.android.app.databinding.ActivitySearchJobResultsListFooterviewBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_search_job_results_map:
        return com.quavavik.android.app.databinding.ActivitySearchJobResultsMapBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_search_jobs:
        return com.quavavik.android.app.databinding.ActivitySearchJobsBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.activity_splash:
        return com.quavavik.android.app.databinding.ActivitySplashBinding.bind(view, bindingComponent);
      case com.quavavik.android.app.R.layout.layout_webview:
        return com.quavavik.android.app.databinding.LayoutWebviewBinding.bind(view, bindingComponent);
    }
    // Ids outside the eleven listed layouts fall through to null, and so does 0 from getLayoutId.
    return null;
  }

  /**
   * The multi-root variant returns null for every layout id and every array of views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers can treat 0 as "not a
    // bound layout".
    if (tag == null) {
      return 0;
    }
    // Switching on the tag's hash jumps to at most one candidate case. The equals check there then
    // confirms the exact string, so a different tag with a colliding hash breaks out and reaches
    // the final return 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1817710821: {
        if(tag.equals("layout/activity_search_job_results_list_footerview_0")) {
          return com.quavavik.android.app.R.layout.activity_search_job_results_list_footerview;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.quavavik.android.app.R.layout.activity_splash;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.quavavik.android.app.R.layout.activity_main;
        }
        break;
      }
      case -34677306: {
        if(tag.equals("layout/activity_search_job_results_list_0")) {
          return com.quavavik.android.app.R.layout.activity_search_job_results_list;
        }
        break;
      }
      case 1816300627: {
        if(tag.equals("layout/activity_search_jobs_0")) {
          return com.quavavik.android.app.R.layout.activity_search_jobs;
        }
        break;
      }
      case 1103281239: {
        if(tag.equals("layout/activity_office_locations_0")) {
          return com.quavavik.android.app.R.layout.activity_office_locations;
        }
        break;
      }
      case -2051475750: {
        if(tag.equals("layout/layout_webview_0")) {
          return com.quavavik.android.app.R.layout.layout_webview;
        }
        break;
      }
      case -1530770717: {
        if(tag.equals("layout/activity_faq_list_0")) {
          return com.quavavik.android.app.R.layout.activity_faq_list;
        }
        break;
      }
      case -1089961294: {
        if(tag.equals("layout/activity_job_details_native_0")) {
          return com.quavavik.android.app.R.layout.activity_job_details_native;
        }
        break;
      }
      case -1801552330: {
        if(tag.equals("layout/activity_search_job_results_map_0")) {
          return com.quavavik.android.app.R.layout.activity_search_job_results_map;
        }
        break;
      }
      case -1738573719: {
        if(tag.equals("layout/activity_my_quavavik_0")) {
          return com.quavavik.android.app.R.layout.activity_my_quavavik;
        }
        break;
      }
    }
    return 0;
  }

  String convertBrIdToString(int localId) {
    // The bounds check keeps the array index valid. With two keys, 1 gives "viewModel", while -1
    // or 2 give null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  private static class InnerBrLookup {
    /**
     * Index order matches the BR constants, with _all at 0 and viewModel at 1, so a BR id is its
     * own array index here.
     */
    static String[] sKeys = new String[]{
      "_all",
      "viewModel"};
  }
}
