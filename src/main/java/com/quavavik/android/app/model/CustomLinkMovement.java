/*
 * Turns a finger lift on a link inside a TextView into an ACTION_VIEW intent for that link's URL,
 * started from the context given to getInstance. Touches that hit no link, and all other touch
 * actions, fall through to LinkMovementMethod.
 */
package com.quavavik.android.app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for the job details text views: a tap on a link opens it with an ACTION_VIEW
 * intent started from the given context.
 */
public class CustomLinkMovement extends LinkMovementMethod {

    private final Context mContext;

    private CustomLinkMovement(Context context) {
        mContext = context;
    }

    /**
     * Returns a new instance on each call, each holding the context it was given.
     */
    public static CustomLinkMovement getInstance(Context context) {
        return new CustomLinkMovement(context);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll; e.g. a tap at x=50 with 16 px of left padding and no scroll gives layout
            // x=34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // A zero-length range at the offset finds the spans that cover that character; when
            // several do, only the first is opened.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[0].getURL())));
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
