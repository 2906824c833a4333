/*
 * Root of the FAQ document: wraps the top-level dict element in a FaqParentDictEntity.
 */
package com.quavavik.android.app.data.entities;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so elements or attributes with no matching field are skipped instead of failing the
 * read.
 */
@Root(strict = false)
public class FaqResultEntity {
    /**
     * Optional; without a dict element the empty parent from the constructor remains.
     */
    @Element(name = "dict", required = false)
    private FaqParentDictEntity mParentDictEntity;

    public FaqResultEntity() {
        this.mParentDictEntity = new FaqParentDictEntity();
    }

    public FaqParentDictEntity getParentDictEntity() {
        return mParentDictEntity;
    }

    public void setParentDictEntity(FaqParentDictEntity entity) {
        mParentDictEntity = entity;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FAQResultEntity [mParentDictEntity=").append(mParentDictEntity).append("]");
        return builder.toString();
    }
}
