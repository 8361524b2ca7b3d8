/*
 * Runs the PayStatusPoller singleton against a local PayServerStub to check each way polling ends:
 * a paid order, another final status, the query limit, no server answer, the countdown running
 * out, and a reply that arrives after the timeout. setUp points HttpManager at the stub and
 * installs a listener that stores the single result and releases a latch; progress ticks are
 * stored separately. poll() advances Robolectric's clock in small steps while waiting, and it can
 * mark the order paid after a given number of queries.
 */
package com.talvatia.pay.lib.quickpay.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.PayServerStub;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PayStatusPollerTest {
    private PayServerStub server;
    /**
     * Each test gets its own latch; the listener counts it down once, and the waits below block on
     * it.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Ticks and results arrive on the poller's thread, so a thread-safe list and volatile fields
     * are used.
     */
    private final List<Integer> ticks = new CopyOnWriteArrayList<>();
    private volatile String outcome;
    private volatile AllQueryRes result;

    @Before
    public void setUp() throws Exception {
        server = new PayServerStub();
        HttpManager.getInstance().setBaseUrl(server.getBaseUrl());
        PayStatusPoller.getInstance().setListener(new PayStatusPoller.QueryListener() {
            public void onQueryResult(boolean success, String code, String message, AllQueryRes res) {
                outcome = success + " " + code + " " + message;
                result = res;
                done.countDown();
            }

            public void progress(int time) {
                ticks.add(time);
            }
        });
    }

    @After
    public void tearDown() {
        // The poller is a shared singleton, so it is stopped here before the stub shuts down.
        PayStatusPoller.getInstance().stop();
        server.stop();
    }

    /** Starts polling the order and waits for its one result; the poller's thread runs on Robolectric's clock. */
    private void poll(String orderId, long maxCount, int paidAfterQueries) throws InterruptedException {
        // The amount 12345 and merchant code M001 come back in the result when no server answers.
        FUPayManager.getInstance().setPayModel(new FUPayParamModel(orderId, 12345, "M001"));
        PayStatusPoller.getInstance().startWithMaxCount(maxCount);
        // A 15-second wall-clock guard. Each loop waits 20 ms of real time, then moves
        // Robolectric's clock forward by 20 ms so the poller's delayed work can run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            assertTrue("no result", System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // With -1 the count never matches, so the order is never marked paid. With 2, the stub
            // marks it paid after two queries, and the third query sees the paid order; that is
            // why the paid test expects three queries.
            if (server.getQueryCount(orderId) == paidAfterQueries) {
                server.markPaid(orderId);
            }
        }
    }

    @Test
    public void pollsUntilTheOrderIsPaid() throws Exception {
        poll("A1", 100, 2);
        assertEquals("true 8000 支付成功", outcome);
        assertTrue(result.isNetData);
        assertEquals("A1", result.order_id);
        assertEquals(3, server.getQueryCount("A1"));
    }

    @Test
    public void endsAtOnceOnAnotherFinalStatus() throws Exception {
        server.markFailed("A2");
        poll("A2", 100, -1);
        assertEquals("false 1 支付失败", outcome);
        // An order with a failed status ends after one query.
        assertEquals(1, server.getQueryCount("A2"));
    }

    @Test
    public void endsAtTheQueryLimitWhileUnpaid() throws Exception {
        poll("A3", 2, -1);
        assertEquals("false 1 订单未支付", outcome);
        assertTrue(result.isNetData);
        // A max count of 2 gives exactly two queries, and the result still comes from the server's
        // reply.
        assertEquals(2, server.getQueryCount("A3"));
    }

    @Test
    public void withoutAnAnswerEndsAtTheLimitWithTheOrderParams() throws Exception {
        // With the stub stopped, no query gets an answer; the result has isNetData false and is
        // built from the order parameters set in poll.
        server.stop();
        poll("A4", 3, -1);
        assertEquals("false 3 请查询支付结果", outcome);
        assertEquals(false, result.isNetData);
        assertEquals("A4 12345 M001", result.order_id + " " + result.order_amt + " " + result.mchnt_cd);
    }

    @Test
    public void endsWhenTheCountdownRunsOutAndReportsTicks() throws Exception {
        poll("A5", 100000, -1);
        assertEquals("false 3 请查询支付结果", outcome);
        assertEquals(false, result.isNetData);
        // The countdown reports 10 down to 0, which is eleven ticks. With a limit of 100000
        // queries, the countdown is what ends the run.
        assertEquals(List.of(10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0), ticks);
        assertTrue(server.getQueryCount("A5") > 2);
    }

    @Test
    public void aReplyArrivingAfterTheTimeoutIsDropped() throws Exception {
        // The loopback socket accepts the connection but writes nothing until after the result, so
        // the single query hangs.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HttpManager.getInstance().setBaseUrl("http://127.0.0.1:" + slow.getLocalPort() + "/");
            FUPayManager.getInstance().setPayModel(new FUPayParamModel("A6", 12345, "M001"));
            PayStatusPoller.getInstance().startWithMaxCount(1);
            // Setting the remaining seconds to zero ends the countdown, so the timeout result
            // arrives while the request is still open.
            CountdownTimer.remainingSeconds = 0;
            assertTrue(done.await(5, TimeUnit.SECONDS));
            try (Socket held = slow.accept()) {
                // A reply body is written only after the result; the outcome checked below stays
                // at the timeout result.
                held.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 16\r\n\r\n{\"order_st\":\"1\"}".getBytes());
                // Gives the late reply a second to be read and handled before the outcome is
                // checked.
                Thread.sleep(1000);
            }
        }
        assertEquals("false 3 请查询支付结果", outcome);
    }
}
