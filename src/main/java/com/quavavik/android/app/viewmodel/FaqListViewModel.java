/*
 * Builds the FAQ screen's list by reading the bundled plist asset with Simple XML's Persister,
 * replacing the stored FAQ and category rows with its contents, and grouping the stored questions
 * under their categories in a SimpleExpandableListAdapter that is published through an observable
 * field. The constructor fixes the order: the database is set up, the DAOs are taken, the asset is
 * loaded, and only then are the categories read and the first, unfiltered list shown. Each edit of
 * the filter text queries the DAO again and rebuilds the adapter. A click on a question opens the
 * web view screen with that question and its answer.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.data.DatabaseAccessor;
import com.quavavik.android.app.data.DatabaseHelper;
import com.quavavik.android.app.data.dao.FaqCategoryResultDao;
import com.quavavik.android.app.data.dao.FaqResultDao;
import com.quavavik.android.app.data.dao.impl.FaqCategoryResultDaoImpl;
import com.quavavik.android.app.data.dao.impl.FaqResultDaoImpl;
import com.quavavik.android.app.data.entities.FaqChildDictEntity;
import com.quavavik.android.app.data.entities.FaqParentDictEntity;
import com.quavavik.android.app.data.entities.FaqResultEntity;
import com.quavavik.android.app.model.FaqCategoryItem;
import com.quavavik.android.app.model.FaqListItem;
import com.quavavik.android.app.util.log.Logger;
import com.quavavik.android.app.view.WebViewActivity;

import org.simpleframework.xml.core.Persister;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model of the FAQ list: the questions of the FAQ asset, stored in SQLite and shown by
 * category.
 */
public class FaqListViewModel extends BaseViewModel {

    private static final String LOG_TAG = "FaqListViewModel";
    private static final String FAQ_ASSET = "faq.plist";
    private static final String CATEGORY_NAME = "CategoryName";
    private static final String QUESTION = "Question";
    private static final String FAQ = "Faq";

    /**
     * Static, so every instance shares it; it starts as GONE.
     */
    private static ObservableField<Integer> progressbarVisibilityObservable = new ObservableField<>(View.GONE);
    private static ObservableField<ExpandableListAdapter> faqBindingAdapter = new ObservableField<>();
    private DataListener dataListener;
    private FaqCategoryResultDao faqCategoryResultDao;
    private FaqResultDao faqResultDao;
    /**
     * Read once in the constructor, after loadFaqs, and never reloaded; showFaqs walks this list,
     * so the group order on screen follows it even when the filter changes.
     */
    private List<FaqCategoryItem> faqCategories;
    private ObservableField<String> faqTextFilter = new ObservableField<>("");
    /**
     * Each showFaqs call replaces the adapter held here with a new one.
     */
    private ObservableField<ExpandableListAdapter> faqExpandableListViewAdapter = new ObservableField<>();

    public FaqListViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;

        // The context is the FAQ screen, so setDatabase also creates the category table.
        DatabaseAccessor.setDatabase(new DatabaseHelper(context), context);
        faqCategoryResultDao = FaqCategoryResultDaoImpl.getInstance();
        faqResultDao = FaqResultDaoImpl.getInstance();
        // Must run before the categories are read so that they match the asset. If the asset fails
        // to load, the rows stored earlier are left as they are and are shown.
        loadFaqs();
        faqCategories = faqCategoryResultDao.getFAQCategoryItems();

        setSupportText();
        setListeners();
        // The first list uses every stored FAQ, with no filter.
        showFaqs(faqResultDao.getFaqListItems());
    }

    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    public static ObservableField<ExpandableListAdapter> getFaqBindingAdapter() {
        return faqBindingAdapter;
    }

    /**
     * Puts the adapter on the list; a null one leaves the list's adapter as it is.
     */
    @BindingAdapter("android:faqBindingAdapter")
    public static void setFaqBindingAdapter(ExpandableListView listView, ExpandableListAdapter adapter) {
        // The observable starts out null, so a binding pass that runs before any adapter exists
        // does not clear the list.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    public ObservableField<String> getFaqTextFilter() {
        return faqTextFilter;
    }

    public ObservableField<ExpandableListAdapter> getFaqExpandableListViewAdapter() {
        return faqExpandableListViewAdapter;
    }

    public void clearTextFilterFocus() {
        dataListener.returnFaqFilterTextView().clearFocus();
    }

    /**
     * Replaces the stored FAQs with the ones of the asset: the n-th category key gets number n,
     * and each of its questions is paired with the answer at the same position.
     */
    private void loadFaqs() {
        FaqResultEntity faqResult;
        try {
            InputStream inputStream = getContext().getAssets().open(FAQ_ASSET);
            try {
                // The stream is closed in the finally block, whether parsing succeeds or throws.
                faqResult = new Persister().read(FaqResultEntity.class, inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, e);
            // Returning here skips the deletes below, so a failed read never empties the stored
            // FAQs.
            return;
        }

        // Every stored row is deleted before the asset is written again. Without this, reopening
        // the screen would store each question a second time.
        faqResultDao.deleteFAQ(faqResultDao.getFaqListItems());
        faqCategoryResultDao.deleteFAQCategories(faqCategoryResultDao.getFAQCategoryItems());

        FaqParentDictEntity categories = faqResult.getParentDictEntity();
        // Category keys, child dictionaries and their answers are matched by position, so each
        // list must be at least as long as the keys it pairs with. For example, the second
        // category key is stored with number 1, and its first question is stored with the first
        // answer of the second child dictionary and category number 1.
        for (int i = 0; i < categories.getKeys().size(); i++) {
            faqCategoryResultDao.createOrUpdateFAQCategory(new FaqCategoryItem(categories.getKeys().get(i), i));
            FaqChildDictEntity questions = categories.getChildDictEntities().get(i);
            for (int j = 0; j < questions.getKeys().size(); j++) {
                faqResultDao.createOrUpdateFAQ(new FaqListItem(questions.getKeys().get(j), questions.getAnswers().get(j), i));
            }
        }
        Logger.d(LOG_TAG, "loadFaqs categories=" + categories.getKeys().size());
    }

    private void setSupportText() {
        TextView supportText = dataListener.returnSupportTextTextView();
        // The support string is formatted with the FAQ email string as its argument; Linkify then
        // turns the address in the result into a mailto link.
        supportText.setText(getContext().getString(R.string.FaqListActivity_SupportText,
                getContext().getString(R.string.FaqEmail)));
        Linkify.addLinks(supportText, Linkify.EMAIL_ADDRESSES);
    }

    private void setListeners() {
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
        // nothing.
        dataListener.returnFaqFilterTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes the whole current text to the DAO and rebuilds the adapter from
                // what it returns.
                showFaqs(faqResultDao.getFAQsForFilter(s.toString()));
            }
        });

        dataListener.returnFaqExpandableListView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                @SuppressWarnings("unchecked")
                Map<String, ?> child = (Map<String, ?>) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                FaqListItem faq = (FaqListItem) child.get(FAQ);
                // Passes the FAQ web view type, the FAQ title, the question and the answer text to
                // the web view screen.
                dataListener.startWebViewActivity(WebViewActivity.getStartIntent(getContext(),
                        getContext().getString(R.string.webviewtype_faq),
                        getContext().getString(R.string.Main_Faq),
                        faq.getKey(),
                        faq.getAnswer()));
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Shows the given FAQs under their categories; categories without any of them are left out.
     */
    private void showFaqs(List<FaqListItem> faqs) {
        List<Map<String, ?>> groupData = new ArrayList<>();
        List<List<Map<String, ?>>> childData = new ArrayList<>();
        // Each category is matched against every FAQ by category number. For example, if the
        // filter leaves one FAQ with number 1, only category 1 gets a child, and categories 0 and
        // 2 are left out, so the adapter has one group.
        for (FaqCategoryItem category : faqCategories) {
            List<Map<String, ?>> children = new ArrayList<>();
            for (FaqListItem faq : faqs) {
                if (faq.getCategoryNumber() == category.getmCategoryNumber()) {
                    Map<String, Object> child = new HashMap<>();
                    // QUESTION is the text shown in the row; FAQ carries the item itself for the
                    // click handler and is not shown.
                    child.put(QUESTION, faq.getKey());
                    child.put(FAQ, faq);
                    children.add(child);
                }
            }
            if (!children.isEmpty()) {
                Map<String, String> group = new HashMap<>();
                group.put(CATEGORY_NAME, category.getmCategoryName());
                groupData.add(group);
                childData.add(children);
            }
        }

        // The from and to arrays map CATEGORY_NAME to textFaqCategory in group rows and QUESTION
        // to textFaqQuestion in child rows.
        faqExpandableListViewAdapter.set(new SimpleExpandableListAdapter(getContext(),
                groupData, R.layout.listcategory_faq, new String[]{CATEGORY_NAME}, new int[]{R.id.textFaqCategory},
                childData, R.layout.listrow_faq, new String[]{QUESTION}, new int[]{R.id.textFaqQuestion}));
    }

    /* Interfaces */

    public interface DataListener {
        /**
         * The screen supplies the list, the filter field and the support text view, and starts the
         * web view screen.
         */
        ExpandableListView returnFaqExpandableListView();

        TextView returnFaqFilterTextView();

        TextView returnSupportTextTextView();

        void startWebViewActivity(Intent intent);
    }
}
