/*
 * Walks the FAQ list from the home screen: a click on the FAQ button yields the intent used to
 * build the FAQ screen. The test then checks the categories and questions loaded from the bundled
 * asset and the linkified support text. It checks that the filter narrows the list, that a
 * question click starts the web view screen with the right extras, and that opening the screen a
 * second time does not duplicate the stored rows. Row texts are read through the list's adapter by
 * the two helpers at the end.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8: the FAQ list from the home screen's FAQ button.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqListTest {

    @Test
    public void homeFaqButtonListsCategoriesFiltersAndOpensAnAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonFaq).performClick();
        // The home screen's click handler only records an intent; the FAQ screen is built from it
        // below.
        Intent faqIntent = shadowOf(main).getNextStartedActivity();
        FaqListActivity faq = Robolectric.buildActivity(FaqListActivity.class, faqIntent).setup().get();
        ExpandableListView list = faq.findViewById(R.id.list);
        // The adapter is set asynchronously through binding, so the test waits for one that has
        // groups.
        StubServerSupport.waitUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0);

        // The categories appear in the same order as in the asset.
        assertEquals(Arrays.asList("Searching for jobs", "Applying", "Your account"), groups(list));
        assertEquals(Arrays.asList("How do I apply for a job?", "Who can I contact about my application?"),
                questions(list, 1));
        URLSpan[] support = ((TextView) faq.findViewById(R.id.faqSupportText)).getUrls();
        assertEquals("mailto:support@quavavik.example", support[0].getURL());

        // The filter narrows the questions and drops the categories left without any.
        ((EditText) faq.findViewById(R.id.faqTextFilter)).setText("contact");
        StubServerSupport.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(Arrays.asList("Applying"), groups(list));
        assertEquals(Arrays.asList("Who can I contact about my application?"), questions(list, 0));

        list.expandGroup(0);
        StubServerSupport.waitUntil(() -> list.getChildCount() >= 2);
        // With group 0 expanded, flat position 0 is the category row and position 1 is its only
        // question, so this click reaches the child click listener.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent answer = shadowOf(faq).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(faq.getString(R.string.webviewtype_faq), answer.getStringExtra("WEBVIEW_SCREEN"));
        assertEquals("Who can I contact about my application?", answer.getStringExtra("WEBVIEW_HEADER"));
        assertTrue(answer.getStringExtra("URL_STRING").contains("1-800-555-0199"));

        // Opening the screen again reloads the data in place of the stored rows.
        FaqListActivity again = Robolectric.buildActivity(FaqListActivity.class, faqIntent).setup().get();
        ExpandableListView againList = again.findViewById(R.id.list);
        StubServerSupport.waitUntil(() -> againList.getExpandableListAdapter() != null
                && againList.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(3, groups(againList).size());
        assertEquals(2, questions(againList, 1).size());
    }

    /** The texts of the category rows. */
    private static List<String> groups(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Each row view is built without a recycled view; the cast relies on the row layout's
            // root being a TextView.
            names.add(((TextView) adapter.getGroupView(i, false, null, list)).getText().toString());
        }
        return names;
    }

    /** The texts of the question rows of one category. */
    private static List<String> questions(ExpandableListView list, int group) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            // Child rows are built the same way and cast the same way.
            keys.add(((TextView) adapter.getChildView(group, i, false, null, list)).getText().toString());
        }
        return keys;
    }
}
