/*
 * Declares one Retrofit method that POSTs a PreCreateFileReferenceRequest as JSON to the file
 * portal service and returns an unexecuted Call decoded into PreCreateFileReferenceResponse.
 */
package io.swagger.client.api;

import io.swagger.client.model.PreCreateFileReferenceRequest;
import io.swagger.client.model.PreCreateFileReferenceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FilePortalApi {
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/FilePortalService.svc/json/PreCreateFileReference")
  Call<PreCreateFileReferenceResponse> magicMapsSmartDispoServicesFilePortalServicePreCreateFileReference(@Body PreCreateFileReferenceRequest body);
  
}
