/*
 * Retrofit declarations for shop listing, orders, payment notification, web prepay, wallet and
 * withdrawal calls. Every method is a form-encoded POST to an absolute URL, so the client's base
 * URL is bypassed. Each call returns a Single that emits one ApiResponse or fails.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.CreateOrderResult;
import com.dalretec.modellib.data.model.PrepayResult;
import com.dalretec.modellib.data.model.QuickPayList;
import com.dalretec.modellib.data.model.ShopList;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * The Java parameter filter is posted under the field name brand, the same field name
     * getQuickList uses for its brand argument; limit and offset are ints and always present.
     */
    @FormUrlEncoded
    @POST("https://app.example/pay/shop.php")
    Single<ApiResponse<ShopList>> getShopList(@Field("limit") int limit, @Field("offset") int offset,
                                              @Field("brand") String filter);

    @FormUrlEncoded
    @POST("https://app.example/pay/history.php")
    Single<ApiResponse<ApiResult>> getPayHistory(@Field("type") String type);

    /**
     * The receipt data is forwarded as one opaque string together with the pay mode; nothing here
     * checks or transforms it.
     */
    @FormUrlEncoded
    @POST("https://app.example/pay/notify.php")
    Single<ApiResponse<ApiResult>> notifyPayment(@Field("paymode") String paymode, @Field("receiptdata") String receiptData);

    /**
     * Card number and card password travel as ordinary form fields beside product id, pay mode and
     * the int quantity; a null card field is omitted from the body.
     */
    @FormUrlEncoded
    @POST("https://app.example/pay/order.php")
    Single<ApiResponse<CreateOrderResult>> createOrder(@Field("productid") String productId, @Field("paymode") String paymode,
                                                       @Field("quantity") int quantity, @Field("cardpwd") String cardpwd, @Field("cardno") String cardno);

    @FormUrlEncoded
    @POST("https://app.example/pay/quicklist.php")
    Single<ApiResponse<QuickPayList>> getQuickList(@Field("brand") String brand, @Field("action") String action,
                                                   @Field("scene") String scene);

    /**
     * Request headers, response headers and body are each posted as a single string field, so the
     * caller must flatten headers into text before calling.
     */
    @FormUrlEncoded
    @POST("https://app.example/pay/web_order/prepay_request.php")
    Single<ApiResponse<PrepayResult>> createWebPrepay(@Field("request_headers") String requestHeader,
                                                      @Field("response_headers") String responseHeader,
                                                      @Field("body") String body,
                                                      @Field("paymode") String paymode);

    @FormUrlEncoded
    @POST("https://app.example/pay/myaccount.php")
    Single<ApiResponse<WalletInfo>> getAccount(@Field("type") String type);

    /**
     * Both userid and type are Strings; a null value is not posted at all.
     */
    @FormUrlEncoded
    @POST("https://app.example/pay/withdraw.php")
    Single<ApiResponse<ApiResult>> withdraw(@Field("userid") String userId,@Field("type") String type);
}
