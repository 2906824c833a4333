/*
 * Builds authorized GET requests to a jobs search API, combining fixed query parameters with
 * keywords, country, location and page number. It parses the XML response into a SearchDataEntity
 * and maps each result into a SearchJobResultsListItem with a formatted date. It then tells the
 * handler whether more pages remain. Whether more pages remain is kept in the instance field
 * notLastPage, which is shared across calls on the single instance. getFilteredResults narrows an
 * existing item list by case-insensitive substring without any network access.
 */
package com.quavavik.android.app.service.impl;

import android.net.Uri;
import android.util.Log;

import com.quavavik.android.app.data.entities.JobSearchResultEntity;
import com.quavavik.android.app.data.entities.ResultsEntity;
import com.quavavik.android.app.data.entities.SearchDataEntity;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.SearchJobService;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;
import com.quavavik.android.app.util.log.Logger;

import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class SearchJobServiceImpl implements SearchJobService{

    /**
     * Used for Log.d tracing, while LOG_TAG is used for errors sent through Logger.
     */
    static final String TAG = SearchJobServiceImpl.class.getSimpleName();

    private static final String LOG_TAG = "ParseSearchJobResultsServiceImpl";
    /**
     * Pattern for the published date, which ends in a numeric zone offset such as -0500.
     */
    private static final String PARSE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    /**
     * Display format shared by every item. Its time zone is reset to the device default before
     * each format call.
     */
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * The singleton instance
     */
    private static SearchJobService searchJobService = null;

    public static SearchJobService getInstance() {
        if (searchJobService == null) {
            searchJobService = new SearchJobServiceImpl();
        }
        return searchJobService;
    }

    @Override
    public HttpHelperRequest getHttpRequest(
            String accessToken,
            String keywords,
            String countryCode,
            String state,
            int pageNumber) {
        // Uri.Builder encodes each value. For example, pageNumber 2 adds PageNumber=2 alongside
        // PerPage=100.
        HttpHelperRequest httpHelperRequest = new HttpHelperRequest();
        Uri uri = Uri.parse(SEARCH_URL);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(INCLUDE_PRIVATE_JOBS,"true");
        builder.appendQueryParameter(INCLUDE_INTERNAL_JOBS,"false");
        builder.appendQueryParameter(SITE_ENTITY_KEY,SITE_ENTITY_VALUE);
        builder.appendQueryParameter(PER_PAGE_KEY,PER_PAGE_VALUE);
        builder.appendQueryParameter(COUNTRY_CODE,countryCode);
        builder.appendQueryParameter(LOCATION_KEY,state);
        builder.appendQueryParameter(ORDER_BY_KEY,ORDER_BY_VALUE);
        builder.appendQueryParameter(TALENT_NETWORK_DID_CSV,TALENT_NETWORK_DID_CSV_VALUE);
        builder.appendQueryParameter(KEYWORDS_KEY,keywords);
        builder.appendQueryParameter(PAGE_NUMBER_KEY,String.valueOf(pageNumber));
        httpHelperRequest.setUrl(builder.build().toString());
        httpHelperRequest.setAdditionalHeaders(getHeaders(accessToken));
        httpHelperRequest.setRequestMethod("GET");
        return httpHelperRequest;
    }

    /**
     * Sends the access token as a Bearer credential and asks for XML, which matches the Simple XML
     * parsing below.
     */
    private Map<String,String> getHeaders(String accessToken) {
        Map<String,String> headers = new HashMap<String, String>();
        headers.put(AUTHORIZATION_HEADER,BEARER+accessToken);
        headers.put(ACCEPT_HEADER,"application/xml");
        headers.put(VERSION_HEADER,"V3");
        return headers;
    }

    static final String SEARCH_URL = "https://api.careerbuilder.com/consumer/jobs/search";

    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String VERSION_HEADER = "Version";

    private static final String BEARER = "Bearer ";

    static final String INCLUDE_PRIVATE_JOBS                    = "IncludePrivateJobs";
    static final String INCLUDE_INTERNAL_JOBS                   = "IncludeInternalJobs";
    static final String SITE_ENTITY_KEY               = "SiteEntity";
    static final String SITE_ENTITY_VALUE             = "TalentNetworkJob";
    static final String PER_PAGE_KEY                  = "PerPage";
    static final String PER_PAGE_VALUE                = "100";
    static final String KEYWORDS_KEY                  = "keywords";
    static final String COUNTRY_CODE                  = "CountryCode";
    static final String LOCATION_KEY                  = "Location";
    static final String ORDER_BY_KEY                  = "OrderBy";
    static final String ORDER_BY_VALUE                = "-Date";
    static final String TALENT_NETWORK_DID_CSV        = "TalentNetworkDIDCSV";
    static final String TALENT_NETWORK_DID_CSV_VALUE  = "YOUR_TALENT_NETWORK_DID";
    static final String PAGE_NUMBER_KEY               = "PageNumber";

    /**
     * Recomputed on each successful parse and passed to the handler. Failed parses leave it
     * unchanged.
     */
    private boolean notLastPage = false;

    @Override
    public void parseResponse(HttpHelperResponse response,
                              SearchJobResultsHandler resultHandler,
                              int firstVisibleItemIndex) {
        // An error response is reported with its code and exception, and no parsing is attempted.
        if(response.isError()) {
            resultHandler.onError("Error getting search results: "+response.getResponseCode()+", "+response.getException());
        }else try {
            SearchDataEntity result = parseResults(response.getResponseString());
            if(result == null) {
                resultHandler.onError("Error getting search results: entity null");
            }else {
                List<SearchJobResultsListItem> ret = new ArrayList<SearchJobResultsListItem>();
                // If getSearchJobResult() returns null, the resulting NullPointerException lands
                // in the catch below and becomes onError.
                if(result.getSearchJobResult().getResults() != null) {
                    ResultsEntity resultsEntity = result.getSearchJobResult().getResults();
                    List<JobSearchResultEntity> items = resultsEntity.getItems();
                    if(items != null) {
                        for (JobSearchResultEntity jobSearchResultEntity : items) {
                            SearchJobResultsListItem item = getSearchResultFromItem(jobSearchResultEntity);
                            // Null is returned only for a null entity, so such entries are
                            // skipped.
                            if(item != null) {
                                ret.add(item);
                            }
                        }
                    }
                }

                // String.matches treats totalCount as a regex, so plain digits compare as
                // equality. For example, "100" vs "100" means the last page (false), and "100" vs
                // "250" means more pages remain (true). A null lastItemIndex throws into the catch
                // below.
                if (result.lastItemIndex.matches(result.totalCount)){
                    notLastPage = false;
                }else {
                    notLastPage = true;
                }
                Log.d(TAG, "lastItemIndex: " + result.lastItemIndex);
                Log.d(TAG, "totalCount: " + result.totalCount);
                Log.d(TAG, "firstVisibleItemIndex: " + firstVisibleItemIndex);

                // firstVisibleItemIndex is passed through unchanged from the caller.
                resultHandler.onSuccess(ret, notLastPage, firstVisibleItemIndex);
            }
        }catch(Exception e) {
            // Also catches exceptions from item mapping and from the handler's onSuccess, which
            // then leads to onError.
            Logger.e(LOG_TAG, e);
            resultHandler.onError("Error getting search results: "+e);
        }
    }

    /**
     * Returns null without logging for null input. A parse exception is logged and swallowed, also
     * yielding null. The read is non-strict, so unmapped XML content is ignored.
     */
    SearchDataEntity parseResults(String searchresultsXML){
        SearchDataEntity result = null;
        if(searchresultsXML == null) {

        }else {
            Serializer serializer = new Persister();
            Reader reader = new StringReader(searchresultsXML);
            try {
                result = serializer.read(SearchDataEntity.class,  reader, false);
            }catch (Exception e) {
                Logger.e(LOG_TAG, ""+e.toString());
            }
        }
        return result;
    }

    SearchJobResultsListItem getSearchResultFromItem(JobSearchResultEntity item) {
        SearchJobResultsListItem ret = null;
        if(item == null) {}else {
            String jobTitle = item.getTitle();
            String companyName = item.getCompany();
            String jobAddress = item.getAddress();
            String payString = item.getPay();
            String did = item.getGuid();
            // A coordinate that doesn't parse as a number throws NumberFormatException. It is not
            // caught in this method, so it reaches parseResponse's catch and fails the whole page.
            double lat = Double.parseDouble(String.valueOf(item.getLocationLatitude()));
            double lng = Double.parseDouble(String.valueOf(item.getLocationLongitude()));
            String link = item.getLink();
            Date date = null;
            String dateString = null;
            // The publish time is read as an absolute instant and shown as a date in the device's
            // zone. If parsing fails, the error is logged and date and dateString stay null, but
            // the item is still built.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(PARSE_DATE_FORMAT);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = sdf.parse(item.getPubDate());
                mDateFormatter.setTimeZone(Calendar.getInstance().getTimeZone());
                dateString = mDateFormatter.format(date);
            }catch (Exception e) {
                Logger.e(LOG_TAG, e);
            }
            ret = new SearchJobResultsListItem(
                    companyName, jobTitle, jobAddress,
                    date,
                    dateString,
                    link, payString, lat, lng,
                    did);
        }
        return ret;
    }

    /**
     * A null input gives an empty list, and a null or blank filter returns every item in a new
     * list. Otherwise an item is kept when its company, title, address or date string contains the
     * filter, ignoring case. For example, "dev" matches the title "Developer". Because && binds
     * tighter than ||, each null check guards only its own field.
     */
    @Override
    public List<SearchJobResultsListItem> getFilteredResults(String filterString,
                                                             List<SearchJobResultsListItem> input) {
        List<SearchJobResultsListItem> ret = new ArrayList<SearchJobResultsListItem>();
        if(input != null) {
            for (SearchJobResultsListItem searchResultInput : input) {
                if(filterString == null || filterString.trim().length() == 0) {
                    ret.add(searchResultInput);
                }else {
                    if(      searchResultInput.getCompanyName() != null && searchResultInput.getCompanyName().toLowerCase().contains(filterString.toLowerCase())
                            || searchResultInput.getJobTitle() != null && searchResultInput.getJobTitle().toLowerCase().contains(filterString.toLowerCase())
                            || searchResultInput.getJobAddress() != null && searchResultInput.getJobAddress().toLowerCase().contains(filterString.toLowerCase())
                            || searchResultInput.getJobDateString() != null && searchResultInput.getJobDateString().toLowerCase().contains(filterString.toLowerCase())) {
                        ret.add(searchResultInput);
                    }
                }
            }
        }
        return ret;
    }

}
