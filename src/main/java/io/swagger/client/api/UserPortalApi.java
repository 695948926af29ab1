/*
 * Declares the user portal's remote operations as Retrofit service methods: login and logout,
 * password change, and create, read, update and delete calls for users and user groups. Each
 * method builds a JSON POST to a fixed relative path from its one request model and returns an
 * unexecuted Call. Only GetUserGroups, GetUsers and Login decode into dedicated response models;
 * the rest return Call<Object>.
 */
package io.swagger.client.api;

import io.swagger.client.model.ChangePasswordRequest;
import io.swagger.client.model.CreateUserGroupRequest;
import io.swagger.client.model.CreateUserRequest;
import io.swagger.client.model.DeleteUserGroupRequest;
import io.swagger.client.model.DeleteUserRequest;
import io.swagger.client.model.GetUserGroupsRequest;
import io.swagger.client.model.GetUsersRequest;
import io.swagger.client.model.LoginRequest;
import io.swagger.client.model.LogoutRequest;
import io.swagger.client.model.UpdateUserGroupRequest;
import io.swagger.client.model.UpdateUserRequest;
import io.swagger.client.model.GetUserGroupsResponse;
import io.swagger.client.model.GetUsersResponse;
import io.swagger.client.model.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserPortalApi {
  /**
   * The request model is serialized as-is into the POST body, so whatever fields it holds travel
   * in the JSON payload rather than in the URL.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/ChangePassword")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceChangePassword(@Body ChangePasswordRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/CreateUser")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceCreateUser(@Body CreateUserRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/CreateUserGroup")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceCreateUserGroup(@Body CreateUserGroupRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/DeleteUser")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceDeleteUser(@Body DeleteUserRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/DeleteUserGroup")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceDeleteUserGroup(@Body DeleteUserGroupRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/GetUserGroups")
  Call<GetUserGroupsResponse> magicMapsSmartDispoServicesUserPortalServiceGetUserGroups(@Body GetUserGroupsRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/GetUsers")
  Call<GetUsersResponse> magicMapsSmartDispoServicesUserPortalServiceGetUsers(@Body GetUsersRequest body);
  

  /**
   * The reply is decoded into LoginResponse only for a 2xx status. A rejected login with another
   * status leaves body() null and puts the server's reply in errorBody(), so check isSuccessful()
   * before reading it.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/Login")
  Call<LoginResponse> magicMapsSmartDispoServicesUserPortalServiceLogin(@Body LoginRequest body);
  

  /**
   * The reply is untyped, so a completed logout is recognized from the HTTP status, and a 204 or
   * 205 gives a null body even on success.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/Logout")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceLogout(@Body LogoutRequest body);
  

  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/UpdateUser")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceUpdateUser(@Body UpdateUserRequest body);
  

  /**
   * A null body argument makes Retrofit throw IllegalArgumentException before any request is sent.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("SmartDispoServices/UserPortalService.svc/json/UpdateUserGroup")
  Call<Object> magicMapsSmartDispoServicesUserPortalServiceUpdateUserGroup(@Body UpdateUserGroupRequest body);
  
}
