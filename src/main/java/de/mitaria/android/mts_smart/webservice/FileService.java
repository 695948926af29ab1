package de.mitaria.android.mts_smart.webservice;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Moves file contents. Files are named by the id of their file reference (PreCreateFileReference
 * makes one); both calls succeed with HTTP 200.
 */
public interface FileService {
    /** The raw bytes of the file. */
    @Streaming
    @GET("files/download")
    Call<ResponseBody> download(@Query("id") String fileReferenceId);

    /** Stores the part's bytes as the file's contents. */
    @Multipart
    @POST("files/upload")
    Call<ResponseBody> upload(@Query("id") Long fileReferenceId, @Part MultipartBody.Part file);
}
