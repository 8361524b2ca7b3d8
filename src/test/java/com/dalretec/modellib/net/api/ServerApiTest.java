/*
 * Sends calls through ApiClient to a local AppServer and checks two things: the request line the
 * server records, made of method, path and sent fields, and how answers reach the caller. setUp
 * points ApiUrls.host at the server before any client is created, and tearDown stops it.
 */
package com.dalretec.modellib.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.BannerList;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.AppServer;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.observers.TestObserver;

import retrofit2.HttpException;

public class ServerApiTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        ApiUrls.host = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void formPostSendsDeclaredFieldsAndLeavesNullsOut() {
        ApiResponse<?> response = ApiClient.create(UserApi.class)
                .updateProfile("Ann", null, 2, null, null, null, null).blockingGet();
        assertTrue(response.isSuccess());
        assertEquals("POST /user/update.php {nickname=Ann, gender=2}", server.received.get(0));
    }

    @Test
    public void queryGetParsesEnvelopeIntoDeclaredType() {
        // A banner at position 102 is what getBanner(102) asks for through the pos query field.
        server.addBanner(102, "a.png", "app://a");
        ApiResponse<BannerList> response = ApiClient.create(UserApi.class).getBanner(102).blockingGet();
        assertEquals("GET /user/banner.php {pos=102}", server.received.get(0));
        assertEquals("app://a", response.data.getList().get(0).getLink());
        assertEquals("a.png", response.data.getList().get(0).getImageUrl());
    }

    @Test
    public void nearbyCallsAreSinglesSentToTheAppServer() {
        TestObserver<ApiResponse<ApiResult>> call = ApiClient.create(NearbyApi.class).blockUser("7").test();
        call.awaitTerminalEvent();
        // The server answers this call with 404, which reaches the Single as an HttpException
        // error; the request is recorded all the same.
        call.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);
        assertEquals("POST /nearby/blocked.php {userid=7}", server.received.get(0));
    }
}
