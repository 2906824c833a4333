/*
 * Backs the load-more footer of the search results list. A binding adapter inflates the footer
 * layout, adds it to an ExpandableListView and binds it to this view model, whose click listener
 * forwards taps to the listener's loadMoreOnclick. The footer's visibility is an observable that
 * starts as INVISIBLE.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivitySearchJobResultsListFooterviewBinding;

public class LoadMoreFooterViewModel extends BaseViewModel{

    /**
     * INVISIBLE rather than GONE, so the footer keeps its space in the list while hidden.
     */
    private ObservableField<Integer> loadMoreVisibility = new ObservableField<>(View.INVISIBLE);

    LoadMoreFooterViewModel.DataListener dataListener;

    public LoadMoreFooterViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;

    }

    public interface DataListener {
        void loadMoreOnclick();


    }

    /**
     * Runs when a layout sets android:inflateFooter on an ExpandableListView. The list is passed
     * as parent only for layout parameters, with attach set to false, because addFooterView does
     * the attaching.
     */
    @BindingAdapter(value = { "android:inflateFooter" }, requireAll = true)
    public static void setInflateFooter(ExpandableListView expandableListView, LoadMoreFooterViewModel loadMoreFooterViewModel) {
        ActivitySearchJobResultsListFooterviewBinding loadMoreFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(expandableListView.getContext()), R.layout.activity_search_job_results_list_footerview, expandableListView, false);
        expandableListView.addFooterView(loadMoreFooterBinding.getRoot());// add the footer view to the list
        loadMoreFooterBinding.setViewModel(loadMoreFooterViewModel);
    }

    /**
     * Returns a new listener on each call, and each one only forwards the tap to dataListener.
     */
    public View.OnClickListener onLoadMoreClicked() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListener.loadMoreOnclick();
            }
        };
    }

    public ObservableField<Integer> getLoadMoreVisibility() {
        return loadMoreVisibility;
    }

}
