package com.quavavik.android.app.service.handlers;

import com.quavavik.android.app.data.entities.LocationCityEntity;

import java.util.List;

/**
 * Receives the office list on the main thread.
 */
public interface OfficeLocationsResultHandler {

    void onSuccess(List<LocationCityEntity> results);

    void onError(String errorMessage);
}
