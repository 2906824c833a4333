/*
 * Holds one nested dict read by Simple XML, gathering every inline key element into one list and
 * every inline string element into another, each list starting empty from the constructor.
 */
package com.quavavik.android.app.data.entities;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class FaqChildDictEntity {

    /**
     * Inline with required=false, so key elements sit directly under the dict and an absent set
     * leaves the empty list.
     */
    @ElementList(entry = "key", inline = true, required = false)
    private List<String> mKeys;

    @ElementList(entry = "string", inline = true, required = false)
    private List<String> mAnswers;

    public FaqChildDictEntity() {
        mKeys = new ArrayList<>();
        mAnswers = new ArrayList<>();
    }

    public List<String> getKeys() {
        return mKeys;
    }

    public void setKeys(List<String> items) {
        mKeys = items;
    }

    public List<String> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<String> answers) {
        mAnswers = answers;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FAQChildDictEntity [mKeys=").append(mKeys).append(", mAnswers=").append(mAnswers).append("]");
        return builder.toString();
    }
}
