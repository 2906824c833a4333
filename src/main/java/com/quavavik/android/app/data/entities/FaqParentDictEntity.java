/*
 * Maps an outer dict element whose inline key elements and nested dict elements Simple XML
 * collects into two separate lists. Each nested dict becomes a FaqChildDictEntity, and
 * FaqResultEntity holds one of these parents.
 */
package com.quavavik.android.app.data.entities;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * Data Entity class for FAQ Parent Items
 */
public class FaqParentDictEntity {
    @ElementList(entry = "key", inline = true, required = false)
    private List<String> mKeys;

    /**
     * Every direct dict child is read as a FaqChildDictEntity, in document order.
     */
    @ElementList(entry = "dict", inline = true, required = false)
    private List<FaqChildDictEntity> mChildDictEntities;

    public FaqParentDictEntity() {
        mKeys = new ArrayList<>();
        mChildDictEntities = new ArrayList<>();
    }

    public List<String> getKeys() {
        return mKeys;
    }

    public void setKeys(List<String> items) {
        mKeys = items;
    }

    public List<FaqChildDictEntity> getChildDictEntities() {
        return mChildDictEntities;
    }

    public void setChildDictEntities(List<FaqChildDictEntity> childDictEntities) {
        mChildDictEntities = childDictEntities;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FAQParentDictEntity [mKeys=").append(mKeys).append(", mChildDictEntities=").append(mChildDictEntities).append("]");
        return builder.toString();
    }
}
