/*
 * Builds GET requests for a job-details link and turns the response body into a
 * SearchJobDetailsJobEntity with Simple XML, reporting the outcome to a JobDetailsHandler. It also
 * holds package-level string helpers for rewriting job-detail HTML. These helpers strip scripts,
 * styles and header blocks, inject a head fragment that points at local assets, make form actions
 * absolute, and turn the address spans into a navigation link. The rewriting helpers are built on
 * getStringBetween and removeParts. One shared instance is created lazily by getInstance.
 */
package com.quavavik.android.app.service.impl;

import com.quavavik.android.app.data.entities.SearchJobDetailsJobEntity;
import com.quavavik.android.app.service.JobDetailsHtmlService;
import com.quavavik.android.app.service.handlers.JobDetailsHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;

import java.io.Reader;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class JobDetailsHtmlServiceImpl implements JobDetailsHtmlService {

    private static final String LOG_TAG = "JobDetailsHtmlServiceImpl";

    private static JobDetailsHtmlService jobDetailsHtmlService = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static JobDetailsHtmlService getInstance() {
        if (jobDetailsHtmlService == null) {
            jobDetailsHtmlService = new JobDetailsHtmlServiceImpl();
        }
        return jobDetailsHtmlService;
    }

    @Override
    public HttpHelperRequest getHttpRequest(String link) {
        HttpHelperRequest httpHelperRequest = new HttpHelperRequest();
        httpHelperRequest.setUrl(link);
        httpHelperRequest.setRequestMethod("GET");
        return httpHelperRequest;
    }

    @Override
    public void parseResponse(HttpHelperResponse response, String url,
                              String returnLink, JobDetailsHandler resultHandler) {
        // An error response is reported with its code and exception, and no parsing is attempted.
        if(response.isError()) {
            resultHandler.onError("Response returned an error: "+response.getResponseCode()+" "+response.getException());
        } else try {
            Serializer serializer = new Persister();
            Reader reader = new StringReader(response.getResponseString());

            SearchJobDetailsJobEntity result = null;
            // The non-strict read (false) ignores XML content that the entity does not map. A
            // parse exception is only logged here, which leaves result null so that it is reported
            // below as "result is null".
            try {
                result = serializer.read(SearchJobDetailsJobEntity.class,  reader, false);
            }catch (Exception e) {
                Logger.e(LOG_TAG, ""+e.toString());
            }
            if(result != null) {
                resultHandler.onSuccess(result);
            }else {
                resultHandler.onError("Failed parsing job details HTML: result is null");
            }
        }catch(Exception e) {
            Logger.e(LOG_TAG,e);
            resultHandler.onError("Failed parsing job details HTML: "+e);
        }
    }

    /**
     * Format template with positional arguments: %1$s is the stylesheet href, %2$s the script src,
     * %3$s the originalurl value and %4$s the returnLink value. It ends with </head>, so
     * substituting it for the page's own closing tag keeps the head closed.
     */
    public static final String HEAD_TAG_HTML = "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0\" />"
            +"<link rel=\"stylesheet\" href=\"%1$s\" type=\"text/css\" media=\"only screen\" />\n"
            +"<script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.6.1/jquery.min.js\"></script>\n"
            +"<script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jqueryui/1.8.13/jquery-ui.js\"></script>\n"
            +"<script type=\"text/javascript\" src=\"%2$s\"></script>"
            +"<script type=\"text/JavaScript\">\n"
            +"var originalurl = \"%3$s\"\n"
            +"var returnLink = \"%4$s\"\n"
            +"</script>\n"
            +"</head>";

    String replaceHtml(String responseString, String url, String returnLink) {
        return responseString;
    }

    String fixAddressLink(String responseString) {
        String replacedHtml = responseString;
        StringBuffer addressBuffer = new StringBuffer();
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblstreet1", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblstreet2", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblstreet3", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblstreet4", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblofficeCity", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblofficeState", false);
        getStringSpanIntoBuffer(replacedHtml, addressBuffer, "lblzipCode", true);

        // Holds the pieces joined with ", " in span order. For example, street1 "12 Main St", city
        // "Springfield" and zip "12345" give "12 Main St, Springfield, 12345". If the zip span is
        // missing or blank, the string ends with ", ".
        String address = addressBuffer.toString();

        if(Utils.hasContent(address)) {
            // The index is taken before removal. With inclusive false, removeParts keeps
            // "</td></tr>" and leaves the text before i untouched, so i still marks where the
            // street markup began and the link is inserted there. removeParts matches
            // case-insensitively and removes every occurrence.
            int i = replacedHtml.indexOf("<span id=\"lblstreet1\">");
            if(i > -1) {    // make a link out of the street address markup
                replacedHtml = removeParts(replacedHtml,"<span id=\"lblstreet1\">",
                        "</td></tr>",
                        false);
                replacedHtml = replacedHtml.substring(0, i) + "<a href=\"google.navigation:q=" + address + "\">"
                        + address + "</a>" + replacedHtml.substring(i);
            }
        }

        return replacedHtml;
    }

    /**
     * Takes the text from the opening span tag to the first following </span>, trims it and drops
     * literal "<br />". It appends the text, followed by ", " unless isLast is set. A missing span
     * or blank content adds nothing.
     */
    void getStringSpanIntoBuffer(String htmlString, StringBuffer buffer, String span, boolean isLast) {
        String startSpan = "<span id=\""+span+"\">";
        String endSpan = "</span>";
        String content = getStringBetween(htmlString, startSpan, endSpan);
        if(content != null) {
            content = content.trim().replace("<br />","");
            if(Utils.hasContent(content)) {
                buffer.append(content);
                if(!isLast) {
                    buffer.append(", ");
                }
            }
        }
    }

    String fixedMarkupWithHTMLString(String replacedHtml, String url) {
        url = url.substring(0, url.lastIndexOf('/'));
        replacedHtml = replacedHtml.replace("method=\"post\" action=\"", "method=\"POST\" action=\""+url+"/");
        return replacedHtml;
    }

    String replaceHeadTag(String replacedHtml, String url, String returnLink) {
        // String.replace swaps every case-sensitive "</head>" for the formatted fragment.
        replacedHtml = replacedHtml.replace("</head>",
                String.format(HEAD_TAG_HTML,
                        "file:///android_asset/jobdetails.css",
                        "file:///android_asset/jobdetails.js",
                        url,
                        returnLink));
        return replacedHtml;
    }

    String trashUnwantedPartsInString(String responseString) {
        String replacedHtml = responseString;
        // Each removal is case-insensitive and deletes every match up to and including its end
        // marker. "<script " needs the trailing space, so bare "<script>" tags are kept. A
        // stylesheet link is cut at the first "/>" after it.
        replacedHtml = removeParts(replacedHtml, "<script ", "</script>", true); // remove all scripts
        replacedHtml = removeParts(replacedHtml, "<style ", "</style>", true); // remove all styles
        replacedHtml = removeParts(replacedHtml, "<link rel=\"stylesheet\"", "/>", true); // remove all stylesheet links
        replacedHtml = removeParts(replacedHtml, "<div class=\"top\">", "</ul></div></div></div>", true); // trash header
        return replacedHtml;
    }

    /**
     * Returns the text between the first `from` and the first `to` found from that position on.
     * For example, ("<b>x</b>", "<b>", "</b>") gives "x". It returns null when either marker is
     * absent, and matching is case-sensitive.
     */
    String getStringBetween(String source, String from, String to) {
        int fromIndex = source.indexOf(from);
        if (fromIndex > -1) {
            int toIndex = source.indexOf(to, fromIndex);
            if (toIndex > -1) {
                return source.substring(fromIndex + from.length(), toIndex);
            }
        }
        return null;
    }

    /**
     * Upper-cases both sides on each pass, so matching ignores case while cutting the original
     * text. After a cut the search resumes at the same index, because the text that followed now
     * sits there. It stops at the first start marker with no end marker after it, which leaves
     * that marker and any later ones in place. For example, ("a<script x>y</script>b", "<script ",
     * "</script>", true) gives "ab".
     */
    String removeParts(String source, String from, String to, boolean inclusive) {
        String ret = source;
        int fromIndex = 0;
        while ((fromIndex = ret.toUpperCase().indexOf(from.toUpperCase(), fromIndex)) != -1) {
            int toIndex = ret.toUpperCase().indexOf(to.toUpperCase(), fromIndex
                    + from.length());
            if (toIndex != -1) {
                ret = ret.substring(0, fromIndex)
                        + ret.substring((inclusive ? to.length() : 0) + toIndex);
            } else {
                break;
            }
        }
        return ret;
    }

}
