/*
 * Builds a fixed GET request for the office location city list, parses the XML response into a
 * LocationCitiesEntity with Simple XML, and hands its item list, or an error message, to an
 * OfficeLocationsResultHandler. getHttpRequest and parseResponse do not call each other;
 * parseResponse works on whatever response the caller passes in. One shared instance is created
 * lazily by getInstance.
 */
package com.quavavik.android.app.service.impl;

import com.quavavik.android.app.data.entities.LocationCitiesEntity;
import com.quavavik.android.app.service.OfficeLocationsService;
import com.quavavik.android.app.service.handlers.OfficeLocationsResultHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;
import com.quavavik.android.app.util.log.Logger;

import java.io.Reader;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class OfficeLocationsServiceImpl implements OfficeLocationsService {

    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static OfficeLocationsService officeLocationsService = null;

    private static final String LOG_TAG = "OfficeLocationsServiceImpl";

    /**
     * Accessor for service instance
     * @return Service instance
     */
    public static OfficeLocationsService getInstance() {
        if (officeLocationsService == null) {
            officeLocationsService = new OfficeLocationsServiceImpl();
        }
        return officeLocationsService;
    }

    @Override
    public HttpHelperRequest getHttpRequest() {
        HttpHelperRequest httpHelperRequest = new HttpHelperRequest();
        httpHelperRequest.setUrl(SEARCH_URL);
        httpHelperRequest.setRequestMethod("GET");
        return httpHelperRequest;
    }

    /**
     * Fixed endpoint with the type=city query. No parameters are added per request.
     */
    public static final String SEARCH_URL = "https://www.staffing-portal.example/Tools/OfficeLocationHandler.ashx?type=city";

    @Override
    public void parseResponse(HttpHelperResponse response,
                              OfficeLocationsResultHandler resultHandler) {
        // An error response is reported with its code and exception, and no parsing is attempted.
        if(response.isError()) {
            resultHandler.onError("Error getting office locations: "+response.getResponseCode()+", "+response.getException());
        }else try {
            // parseResults returns null both for a null body and for a parse failure, so both
            // cases reach the "entity null" error, which is prefixed with the response code.
            LocationCitiesEntity result = parseResults(response.getResponseString());
            if(result == null) {
                resultHandler.onError(response.getResponseCode()+" Error getting office locations: entity null");
            }else {
                // A non-null but empty item list still counts as success.
                if(result.getItems() != null) {
                    resultHandler.onSuccess(result.getItems());
                }else {
                    resultHandler.onError("Error getting office locations: No results in entity");
                }
            }
        }catch(Exception e) {
            Logger.e(LOG_TAG, e);
            resultHandler.onError("Error getting office locations: "+e);
        }
    }

    /**
     * Returns null without logging when the input is null. A parse exception is logged and
     * swallowed, also yielding null. The read is non-strict, so unmapped XML content is ignored.
     */
    LocationCitiesEntity parseResults(String searchresultsXML){
        LocationCitiesEntity result = null;
        if(searchresultsXML == null) {

        }else {
            Serializer serializer = new Persister();
            Reader reader = new StringReader(searchresultsXML);
            try {
                result = serializer.read(LocationCitiesEntity.class,  reader, false);
            }catch (Exception e) {
                Logger.e(LOG_TAG, ""+e.toString());
            }
        }
        return result;
    }



}
