/*
 * Declares the Retrofit service interface for the app's backend, where each suspend method stands
 * for one HTTP request and the annotations set its verb, path, headers and body. Retrofit builds
 * the implementation: it puts values into the path and query and converts the body and reply with
 * the converter it was set up with. Paths that start with "/" skip any path in the base URL, while
 * the others are added to the end of it. Any non-2xx reply makes the suspend call throw instead of
 * returning a model.
 */
package com.prividex.brirorel.api

import com.prividex.brirorel.api.model.AnnouncementResponse
import com.prividex.brirorel.api.model.BaseResponse
import com.prividex.brirorel.api.model.SyderexResponse
import com.prividex.brirorel.api.model.SyderexSend
import com.prividex.brirorel.api.model.CreateInstructions
import com.prividex.brirorel.api.model.GuideData
import com.prividex.brirorel.api.model.GuideResponse
import com.prividex.brirorel.api.model.GuidesResponse
import com.prividex.brirorel.api.model.IntegrationsResponse
import com.prividex.brirorel.api.model.InviteData
import com.prividex.brirorel.api.model.LoginData
import com.prividex.brirorel.api.model.OrderDetail
import com.prividex.brirorel.api.model.OrderImagesResponse
import com.prividex.brirorel.api.model.OrderPreviewImagesResponse
import com.prividex.brirorel.api.model.OrderResponse
import com.prividex.brirorel.api.model.OrdersResponse
import com.prividex.brirorel.api.model.Recommendation
import com.prividex.brirorel.api.model.RegisterData
import com.prividex.brirorel.api.model.RegistrationResponse
import com.prividex.brirorel.api.model.RejectImagesRequest
import com.prividex.brirorel.api.model.RejectReasonsResponse
import com.prividex.brirorel.api.model.Removal
import com.prividex.brirorel.api.model.RequestIntegration
import com.prividex.brirorel.api.model.ResendVerificationRequest
import com.prividex.brirorel.api.model.ResetPasswordData
import com.prividex.brirorel.api.model.SendCommentData
import com.prividex.brirorel.api.model.StorageResponse
import com.prividex.brirorel.api.model.StoreFileData
import com.prividex.brirorel.api.model.StoreOrderData
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.api.model.TemplateResponse
import com.prividex.brirorel.api.model.TemplatesResponse
import com.prividex.brirorel.api.model.UpdateOrderResponse
import com.prividex.brirorel.api.model.UpdatePasswordData
import com.prividex.brirorel.api.model.UpdatePreferenceData
import com.prividex.brirorel.api.model.UpdateStatusData
import com.prividex.brirorel.api.model.UpdateUserData
import com.prividex.brirorel.api.model.UploadData
import com.prividex.brirorel.api.model.UploadResponse
import com.prividex.brirorel.api.model.UploadedOrderData
import com.prividex.brirorel.api.model.UserResponse
import com.prividex.brirorel.api.model.VehicleInformation
import com.prividex.brirorel.api.model.VerificationRequest
import com.prividex.brirorel.api.model.VersionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiRoutes {
    /**
     * Retrofit URL-encodes the company name before putting it in the path, so a name with spaces
     * or slashes becomes a single encoded segment rather than extra path levels.
     */
    @POST("companies/validate/{name}")
    suspend fun companyValidation(@Path("name") name: String): String

    /**
     * The leading slash makes this path start at the host root, so "/api/v5/versions" stays the
     * same whatever path the base URL has.
     */
    @GET("/api/v5/versions")
    suspend fun versions(): VersionResponse

    @GET("/api/v7/announcement")
    suspend fun announcement(): AnnouncementResponse

    @POST("/api/v5/verify")
    suspend fun verifyEmail(@Body body: VerificationRequest): UserResponse

    /**
     * With no return type this suspend call returns Unit and drops the reply body; an error status
     * still throws.
     */
    @POST("/api/v5/resend")
    suspend fun resendVerification(@Body body: ResendVerificationRequest)

    /**
     * Sends the same RegisterData as register further down, but as a relative path and with a
     * UserResponse reply instead of RegistrationResponse.
     */
    @PUT("join")
    suspend fun join(@Body register: RegisterData): UserResponse

    @Headers("Content-Type: application/json")
    @POST("login")
    suspend fun login(@Body register: LoginData): UserResponse

    /**
     * If id is null, Retrofit throws IllegalArgumentException before any request is sent, because
     * path values may not be null; the same holds for every nullable id below.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/{id}/update")
    suspend fun update(
        @Path("id") id: Int?,
        @Body userData: UpdateUserData
    ): UserResponse

    @GET("user/{id}")
    suspend fun getUser(@Path("id") id: Int?): UserResponse

    @GET("user/{id}/guides")
    suspend fun getGuidesData(@Path("id") id: Int?): GuidesResponse

    @GET("guides/{id}")
    suspend fun getGuide(@Path("id") id: Int?): GuideResponse

    /**
     * page is not nullable, so it is always sent; id 5 and page 2 give user/5/orders-data?page=2.
     */
    @GET("user/{id}/orders-data")
    suspend fun getOrders(
        @Path("id") id: Int?,
        @Query("page") page: Int
    ): OrdersResponse

    @GET("user/{id}/templates-data")
    suspend fun getTemplates(
        @Path("id") id: Int?,
        @Query("page") page: Int
    ): TemplatesResponse

    @Headers("Content-Type: application/json")
    @POST("orders/uploaded")
    suspend fun orderUploaded(@Body order: UploadedOrderData): BaseResponse

    @HTTP(method = "DELETE", path = "user/removal", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun removal(@Body removal: Removal): BaseResponse

    @Headers("Content-Type: application/json")
    @PUT("user/{id}/update-preferences")
    suspend fun updatePreferences(
        @Path("id") id: Int?,
        @Body updatePreferenceData: UpdatePreferenceData
    ): BaseResponse

    @Headers("Content-Type: application/json")
    @POST("user/update-password")
    suspend fun updatePassword(@Body updatePasswordData: UpdatePasswordData): UserResponse

    @Headers("Content-Type: application/json")
    @POST("user/reset-password")
    suspend fun resetPassword(@Body resetPasswordData: ResetPasswordData): BaseResponse

    @POST("guides/unlock")
    suspend fun guideUnlock(@Body guideData: GuideData): BaseResponse

    @Headers("Content-Type: application/json")
    @PUT("files/store")
    suspend fun storeFile(@Body upload: StoreFileData): BaseResponse

    /**
     * Unlike storeFile, which sends its data to files/store and gets only a BaseResponse, this
     * call gets an UploadResponse back.
     */
    @Headers("Content-Type: application/json")
    @PUT("files/upload")
    suspend fun upload(@Body upload: UploadData): UploadResponse

    @GET("companies/{id}/combined")
    suspend fun getTemplateCombined(@Path("id") id: String) : TemplateCombinedResponse

    /**
     * The id here is a non-null Int, but getTemplateCombined sends a String id under the same
     * companies prefix.
     */
    @GET("companies/storage/{id}")
    suspend fun storage(@Path("id") id: Int) : StorageResponse

    @Headers("Content-Type: application/json")
    @PUT("/api/v5/orders/store")
    suspend fun storeOrder(@Body order: StoreOrderData): UpdateOrderResponse

    @Headers("Content-Type: application/json")
    @POST("/api/v5/orders/{id}/reject")
    suspend fun rejectOrderImages(
        @Path("id") orderId: Int,
        @Body rejectImagesRequest: RejectImagesRequest
    ): BaseResponse

    @Headers("Content-Type: application/json")
    @PUT("/api/v5/register")
    suspend fun register(@Body register: RegisterData): RegistrationResponse

    @Headers("Content-Type: application/json")
    @POST("companies/invite")
    suspend fun invite(@Body userData: InviteData): BaseResponse

    @GET("/api/v5/templates/backgrounds/recommended")
    suspend fun recommended(): List<Recommendation>


    /**
     * The body is typed as Any, so its JSON depends on the runtime object the caller passes and on
     * how the converter handles it, and orderId goes in the path as a String.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{orderId}/finish")
    suspend fun finishOrder(@Path("orderId") id: String, @Body body: Any): UpdateOrderResponse

    @GET("/api/v5/orders/{id}")
    @Headers("Content-Type: application/json")
    suspend fun orderById(@Path("id") orderId: Int): OrderResponse


    /**
     * orderImages has two overloads. A nullable argument calls this v6 edits route, while a
     * non-null Int calls the v5 combined route below, so changing whether the caller's variable
     * can be null changes which endpoint is hit.
     */
    @GET("/api/v6/orders/{id}/edits")
    suspend fun orderImages(@Path("id") orderId: Int?) : OrderImagesResponse


    @GET("/api/v5/orders/rejection-reasons")
    @Headers("Content-Type: application/json")
    suspend fun rejectReasons(): RejectReasonsResponse


    @GET("/api/v6/templates/{id}")
    suspend fun getTemplate(@Path("id") id: Int) : TemplateResponse

    /**
     * The non-null overload of orderImages, returning preview images rather than edits.
     */
    @GET("/api/v5/orders/{orderId}/combined")
    suspend fun orderImages(@Path("orderId") orderId: Int) : OrderPreviewImagesResponse

    @PUT("/api/v6/templates/store")
    suspend fun storeTemplate(@Body createInstructions: CreateInstructions) : BaseResponse

    /**
     * Takes the same CreateInstructions as storeTemplate, with the id in the path picking the
     * template to change.
     */
    @PUT("/api/v6/templates/{id}/update")
    suspend fun updateTemplate(
        @Path("id") id: Int,
        @Body createInstructions: CreateInstructions
    ) : BaseResponse

    /**
     * The id is nullable, so the null rule above applies here too.
     */
    @PUT("/api/v5/orders/{id}/comment")
    suspend fun sendComment(@Path("id") orderId: Int?, @Body sendCommentData: SendCommentData) : BaseResponse

    @GET("/api/v5/orders/{orderId}/details")
    suspend fun orderDetails(@Path("orderId") orderId: Int) : OrderDetail

    @POST("/api/v5/orders/{id}/update-status")
    suspend fun updateStatus(@Path("id") orderId: Int?, @Body updateStatusData: UpdateStatusData): BaseResponse


    @POST("orders/{id}/integrations/send")
    suspend fun orderIntegration(@Path("id") id: Int?): BaseResponse

    /**
     * integrationType goes into the path as its own segment, so id 7 with type "x" posts to
     * orders/7/integrations/x/send.
     */
    @POST("orders/{id}/integrations/{integrationType}/send")
    suspend fun orderWaykeAndDriveIntegration(
        @Path("id") id: Int?,
        @Path("integrationType") integrationType: String,
        @Body vehicleInformation: VehicleInformation
    ): BaseResponse

    @GET("/api/v7/account/integrations")
    suspend fun integrations(): IntegrationsResponse

    @POST("/api/v6/user/{userId}/request-integration")
    suspend fun sendIntegrationRequest(
        @Path("userId") userId: Int?,
        @Body requestIntegration: RequestIntegration
    ): BaseResponse

    @POST("orders/{order_id}/integrations/syderex/send")
    suspend fun sendSyderex(
        @Path("order_id") orderId: Int,
        @Body syderexSend: SyderexSend
    ): BaseResponse

    @GET("user/{userId}/syderex")
    suspend fun userSyderex(
        @Path("userId") userId: Int
    ): SyderexResponse
}
