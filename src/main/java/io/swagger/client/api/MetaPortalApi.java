/*
 * Declares the metadata portal's remote operations as Retrofit service methods: create, read,
 * update and delete calls for asset types, attribute groups and types, categories, configurations
 * and tracker types, plus history and version-count calls. Each proxied method builds a JSON POST
 * to a fixed relative path and returns an unexecuted Call for the caller to execute() or
 * enqueue(). Only the Get methods for asset types, attribute groups, attribute types, categories
 * and tracker types decode into dedicated response models; every other method returns
 * Call<Object>.
 */
package io.swagger.client.api;

import io.swagger.client.model.AddHistoryRequest;
import io.swagger.client.model.CreateAssetTypeRequest;
import io.swagger.client.model.CreateAttributeGroupRequest;
import io.swagger.client.model.CreateAttributeTypeRequest;
import io.swagger.client.model.CreateCategoryRequest;
import io.swagger.client.model.CreateConfigurationRequest;
import io.swagger.client.model.CreateTrackerTypeRequest;
import io.swagger.client.model.DeleteAssetTypeRequest;
import io.swagger.client.model.DeleteAttributeGroupRequest;
import io.swagger.client.model.DeleteAttributeTypeRequest;
import io.swagger.client.model.DeleteCategoryRequest;
import io.swagger.client.model.DeleteConfigurationRequest;
import io.swagger.client.model.DeleteTrackerTypeRequest;
import io.swagger.client.model.GetAssetTypesRequest;
import io.swagger.client.model.GetAttributeGroupsRequest;
import io.swagger.client.model.GetAttributeTypesRequest;
import io.swagger.client.model.GetCategoriesRequest;
import io.swagger.client.model.GetCategoryTreeRequest;
import io.swagger.client.model.GetConfigurationsRequest;
import io.swagger.client.model.GetHistoryRequest;
import io.swagger.client.model.GetTrackerTypesRequest;
import io.swagger.client.model.GetVersionCountsRequest;
import io.swagger.client.model.UpdateAssetTypeRequest;
import io.swagger.client.model.UpdateAttributeGroupRequest;
import io.swagger.client.model.UpdateAttributeTypeRequest;
import io.swagger.client.model.UpdateCategoryRequest;
import io.swagger.client.model.UpdateConfigurationRequest;
import io.swagger.client.model.UpdateTrackerTypeRequest;
import io.swagger.client.model.GetAssetTypesResponse;
import io.swagger.client.model.GetAttributeGroupsResponse;
import io.swagger.client.model.GetAttributeTypesResponse;
import io.swagger.client.model.GetCategoriesResponse;
import io.swagger.client.model.GetTrackerTypesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths are relative and resolve against the Retrofit base URL, which must end in "/". The same
 * interface can therefore target another server just by building Retrofit with a different base.
 */
public interface MetaPortalApi {
  /**
   * The history entry travels entirely in the AddHistoryRequest body. Because the reply is
   * untyped, success is read from the HTTP status, not from a model field.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/AddHistory")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceAddHistory(@Body AddHistoryRequest body);
  

  /**
   * If body is null, Retrofit throws IllegalArgumentException while building the request, so
   * nothing reaches the server.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateAssetType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateAssetType(@Body CreateAssetTypeRequest body);
  

  /**
   * A network failure appears as IOException from execute() or as onFailure for enqueue(). A
   * non-2xx status is not an exception but a Response whose isSuccessful() is false.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateAttributeGroup")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateAttributeGroup(@Body CreateAttributeGroupRequest body);
  

  /**
   * A Call runs once; clone() produces a fresh Call with the same request for a retry.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateAttributeType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateAttributeType(@Body CreateAttributeTypeRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateCategory")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateCategory(@Body CreateCategoryRequest body);
  

  /**
   * A 204 or 205 reply bypasses the converter and gives a successful Response with a null body.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateConfiguration")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateConfiguration(@Body CreateConfigurationRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/CreateTrackerType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceCreateTrackerType(@Body CreateTrackerTypeRequest body);
  

  /**
   * Deletion is a POST too, so the target is named inside DeleteAssetTypeRequest rather than in
   * the URL.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteAssetType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteAssetType(@Body DeleteAssetTypeRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteAttributeGroup")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteAttributeGroup(@Body DeleteAttributeGroupRequest body);
  

  /**
   * cancel() on the returned Call aborts it, and an enqueued call then ends in onFailure.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteAttributeType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteAttributeType(@Body DeleteAttributeTypeRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteCategory")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteCategory(@Body DeleteCategoryRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteConfiguration")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteConfiguration(@Body DeleteConfigurationRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/DeleteTrackerType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceDeleteTrackerType(@Body DeleteTrackerTypeRequest body);
  

  /**
   * The reply is decoded into GetAssetTypesResponse on a 2xx status. On any other status body() is
   * null and errorBody() holds the raw payload.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetAssetTypes")
  Call<GetAssetTypesResponse> magicMapsSmartDispoServicesMetaPortalServiceGetAssetTypes(@Body GetAssetTypesRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetAttributeGroups")
  Call<GetAttributeGroupsResponse> magicMapsSmartDispoServicesMetaPortalServiceGetAttributeGroups(@Body GetAttributeGroupsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetAttributeTypes")
  Call<GetAttributeTypesResponse> magicMapsSmartDispoServicesMetaPortalServiceGetAttributeTypes(@Body GetAttributeTypesRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetCategories")
  Call<GetCategoriesResponse> magicMapsSmartDispoServicesMetaPortalServiceGetCategories(@Body GetCategoriesRequest body);
  

  /**
   * Unlike GetCategories, the tree lookup returns Call<Object>. Its nested structure therefore
   * arrives in whatever generic form the converter builds for Object and must be walked by hand.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetCategoryTree")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceGetCategoryTree(@Body GetCategoryTreeRequest body);
  

  /**
   * Configurations also come back untyped, so callers read them from the converter's generic form.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetConfigurations")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceGetConfigurations(@Body GetConfigurationsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetHistory")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceGetHistory(@Body GetHistoryRequest body);
  

  /**
   * Like the other four typed Get methods, any new response field must be added to
   * GetTrackerTypesResponse before callers can read it.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetTrackerTypes")
  Call<GetTrackerTypesResponse> magicMapsSmartDispoServicesMetaPortalServiceGetTrackerTypes(@Body GetTrackerTypesRequest body);
  

  /**
   * The counts arrive as an untyped Object. With no response model, each number in the reply has
   * whatever Java type the converter gives untyped JSON numbers.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/GetVersionCounts")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceGetVersionCounts(@Body GetVersionCountsRequest body);
  

  /**
   * None of the update methods in this interface has a typed reply; each returns Call<Object>.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateAssetType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateAssetType(@Body UpdateAssetTypeRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateAttributeGroup")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateAttributeGroup(@Body UpdateAttributeGroupRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateAttributeType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateAttributeType(@Body UpdateAttributeTypeRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateCategory")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateCategory(@Body UpdateCategoryRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateConfiguration")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateConfiguration(@Body UpdateConfigurationRequest body);
  

  /**
   * Retrofit parses these annotations on first use unless validateEagerly is set. An error in a
   * path or header here therefore shows up at the first call, not at proxy creation.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/MetaPortalService.svc/json/UpdateTrackerType")
  Call<Object> magicMapsSmartDispoServicesMetaPortalServiceUpdateTrackerType(@Body UpdateTrackerTypeRequest body);
  
}
