/*
 * Declares the asset portal's remote operations as Retrofit service methods. A Retrofit instance
 * built elsewhere turns the interface into a proxy. Each method then builds an HTTP POST to a
 * fixed relative path, serializes its one request model as the JSON body through that instance's
 * converter, and returns an unexecuted Call. Nothing is sent until execute() or enqueue() runs on
 * the Call, and the methods share no state beyond the Retrofit instance and its HTTP client.
 */
package io.swagger.client.api;

import io.swagger.client.model.AddAssetToTrackerRequest;
import io.swagger.client.model.AddTrackerTimestampRequest;
import io.swagger.client.model.AddTrackerToAssetRequest;
import io.swagger.client.model.CreateAssetRequest;
import io.swagger.client.model.CreateAssetTimestampRequest;
import io.swagger.client.model.CreateDeliveryRequest;
import io.swagger.client.model.CreateLocationRequest;
import io.swagger.client.model.CreateOrderRequest;
import io.swagger.client.model.CreateTrackerRequest;
import io.swagger.client.model.DeleteAssetRequest;
import io.swagger.client.model.DeleteAssetTimestampRequest;
import io.swagger.client.model.DeleteDeliveryRequest;
import io.swagger.client.model.DeleteLocationRequest;
import io.swagger.client.model.DeleteOrderRequest;
import io.swagger.client.model.DeleteTrackerRequest;
import io.swagger.client.model.DeleteTrackerTimestampRequest;
import io.swagger.client.model.GetAssetTimestampsRequest;
import io.swagger.client.model.GetAssetsRequest;
import io.swagger.client.model.GetDeliveriesRequest;
import io.swagger.client.model.GetLocationsRequest;
import io.swagger.client.model.GetOrdersRequest;
import io.swagger.client.model.GetTrackerTimestampsRequest;
import io.swagger.client.model.GetTrackersRequest;
import io.swagger.client.model.UpdateAssetRequest;
import io.swagger.client.model.UpdateAssetTimestampRequest;
import io.swagger.client.model.UpdateDeliveryRequest;
import io.swagger.client.model.UpdateLocationRequest;
import io.swagger.client.model.UpdateOrderRequest;
import io.swagger.client.model.UpdateTrackerRequest;
import io.swagger.client.model.UpdateTrackerTimestampRequest;
import io.swagger.client.model.AddTrackerTimestampResponse;
import io.swagger.client.model.CreateOrderResponse;
import io.swagger.client.model.GetAssetsResponse;
import io.swagger.client.model.GetLocationsResponse;
import io.swagger.client.model.GetOrdersResponse;
import io.swagger.client.model.GetTrackersResponse;
import io.swagger.client.model.UpdateAssetResponse;
import io.swagger.client.model.UpdateLocationResponse;
import io.swagger.client.model.UpdateOrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each path lacks a leading slash, so Retrofit appends it to the base URL's own path, and that
 * base must end in "/". Example: a base path of /api/ gives /api/ followed by the service path,
 * whereas a leading slash on the method path would drop the /api part. Reads and deletes are POSTs
 * too and carry their data in the body.
 */
public interface AssetPortalApi {
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/AddAssetToTracker")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceAddAssetToTracker(@Body AddAssetToTrackerRequest body);
  

  /**
   * The reply is decoded into AddTrackerTimestampResponse only for a 2xx status. Otherwise
   * Response.body() is null and the server's payload sits in errorBody(), so check isSuccessful()
   * first.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/AddTrackerTimestamp")
  Call<AddTrackerTimestampResponse> magicMapsSmartDispoServicesAssetPortalServiceAddTrackerTimestamp(@Body AddTrackerTimestampRequest body);
  

  /**
   * Passing null as body makes Retrofit throw IllegalArgumentException while building the request,
   * before anything is sent, so callers must pass a request object rather than null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/AddTrackerToAsset")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceAddTrackerToAsset(@Body AddTrackerToAssetRequest body);
  

  /**
   * execute() blocks the calling thread and throws IOException when the connection fails.
   * enqueue() runs on the HTTP client's dispatcher and reports through onResponse or onFailure.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateAsset")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceCreateAsset(@Body CreateAssetRequest body);
  

  /**
   * A Call may run only once, and a second execute() or enqueue() throws IllegalStateException, so
   * a retry needs clone().
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateAssetTimestamp")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceCreateAssetTimestamp(@Body CreateAssetTimestampRequest body);
  

  /**
   * A 204 or 205 reply skips the converter and yields a successful Response whose body is null, so
   * a null Object here can still mean success.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateDelivery")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceCreateDelivery(@Body CreateDeliveryRequest body);
  

  /**
   * cancel() on the returned Call aborts it: an enqueued call then ends in onFailure, and an
   * executing one throws IOException.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateLocation")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceCreateLocation(@Body CreateLocationRequest body);
  

  /**
   * This is the only create method in this interface whose reply is decoded into a dedicated
   * model, CreateOrderResponse, so a change to that model's fields changes what is read back from
   * the reply.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateOrder")
  Call<CreateOrderResponse> magicMapsSmartDispoServicesAssetPortalServiceCreateOrder(@Body CreateOrderRequest body);
  

  /**
   * Retrofit parses these annotations when a method is first invoked unless validateEagerly is
   * set. A malformed path or header here therefore surfaces as an exception on the first call, not
   * when the proxy is created.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/CreateTracker")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceCreateTracker(@Body CreateTrackerRequest body);
  

  /**
   * Delete operations are POSTs as well, so the DeleteAssetRequest body, not the URL, identifies
   * what to remove. Because the reply is untyped, success is judged from the HTTP status.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteAsset")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteAsset(@Body DeleteAssetRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteAssetTimestamp")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteAssetTimestamp(@Body DeleteAssetTimestampRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteDelivery")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteDelivery(@Body DeleteDeliveryRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteLocation")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteLocation(@Body DeleteLocationRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteOrder")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteOrder(@Body DeleteOrderRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteTracker")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteTracker(@Body DeleteTrackerRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/DeleteTrackerTimestamp")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceDeleteTrackerTimestamp(@Body DeleteTrackerTimestampRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetAssetTimestamps")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceGetAssetTimestamps(@Body GetAssetTimestampsRequest body);
  

  /**
   * Filters travel in the GetAssetsRequest body, and on a 2xx status the matching assets come back
   * decoded into GetAssetsResponse.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetAssets")
  Call<GetAssetsResponse> magicMapsSmartDispoServicesAssetPortalServiceGetAssets(@Body GetAssetsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetDeliveries")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceGetDeliveries(@Body GetDeliveriesRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetLocations")
  Call<GetLocationsResponse> magicMapsSmartDispoServicesAssetPortalServiceGetLocations(@Body GetLocationsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetOrders")
  Call<GetOrdersResponse> magicMapsSmartDispoServicesAssetPortalServiceGetOrders(@Body GetOrdersRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetTrackerTimestamps")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceGetTrackerTimestamps(@Body GetTrackerTimestampsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/GetTrackers")
  Call<GetTrackersResponse> magicMapsSmartDispoServicesAssetPortalServiceGetTrackers(@Body GetTrackersRequest body);
  

  /**
   * Of the update methods here, only the asset, location and order updates have typed replies; the
   * others return Call<Object>.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateAsset")
  Call<UpdateAssetResponse> magicMapsSmartDispoServicesAssetPortalServiceUpdateAsset(@Body UpdateAssetRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateAssetTimestamp")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceUpdateAssetTimestamp(@Body UpdateAssetTimestampRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateDelivery")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceUpdateDelivery(@Body UpdateDeliveryRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateLocation")
  Call<UpdateLocationResponse> magicMapsSmartDispoServicesAssetPortalServiceUpdateLocation(@Body UpdateLocationRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateOrder")
  Call<UpdateOrderResponse> magicMapsSmartDispoServicesAssetPortalServiceUpdateOrder(@Body UpdateOrderRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateTracker")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceUpdateTracker(@Body UpdateTrackerRequest body);
  

  /**
   * Like every timestamp operation in this interface except AddTrackerTimestamp, this update
   * returns Call<Object>.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/AssetPortalService.svc/json/UpdateTrackerTimestamp")
  Call<Object> magicMapsSmartDispoServicesAssetPortalServiceUpdateTrackerTimestamp(@Body UpdateTrackerTimestampRequest body);
  
}
