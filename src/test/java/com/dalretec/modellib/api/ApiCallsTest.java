/*
 * Runs the API wrappers against a local AppServer under Robolectric. Each test checks what reaches
 * the callbacks and what the server ends up holding. Each test gets a fresh server whose URL
 * becomes ApiUrls.host, and tearDown stops it. The call helpers subscribe an ApiCallback to a
 * Single, or an ObserverCallback to a Flowable, and collect every answer in an Answers. await
 * pumps the main looper until the stream ends or five seconds pass. Errors are stored as "error: "
 * plus the message, so they share one list with data.
 */
package com.dalretec.modellib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalretec.modellib.data.model.BannerList;
import com.dalretec.modellib.data.model.UserCounters;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.store.RealmManager;
import com.dalretec.modellib.data.store.UserCache;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.AppServer;
import com.dalretec.modellib.net.callback.ApiCallback;
import com.dalretec.modellib.net.callback.ObserverCallback;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        // Set in setUp so each test's requests go to its own fresh server.
        ApiUrls.host = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What reached a callback: each answer, or "error: msg"; all on the main thread. */
    private static class Answers {
        final List<Object> got = new ArrayList<>();
        /**
         * Set by the last callback of a call: the only answer of a Single, or onComplete or
         * onError of a Flowable.
         */
        boolean done;

        void add(Object answer) {
            // Fails the test if a callback runs off the main thread, so the wrappers must deliver
            // answers there.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            got.add(answer);
        }

        List<Object> await() throws InterruptedException {
            // The five-second limit keeps a callback that never comes from hanging the test.
            long end = System.currentTimeMillis() + 5000;
            while (!done && System.currentTimeMillis() < end) {
                // Runs the tasks queued on the main looper, which is where callbacks are
                // delivered.
                shadowOf(Looper.getMainLooper()).idle();
                // Gives the network thread time to post its answer before the next idle.
                Thread.sleep(10);
            }
            // A timeout fails with "no answer" instead of returning a partial list.
            assertTrue("no answer", done);
            return got;
        }
    }

    private static <T> Answers call(Single<T> single) {
        Answers answers = new Answers();
        single.subscribe(new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answers.add(t);
                // A Single answers once, so either callback ends the wait.
                answers.done = true;
            }

            @Override
            public void onError(String msg) {
                answers.add("error: " + msg);
                answers.done = true;
            }
        });
        return answers;
    }

    private static <T> Answers call(Flowable<T> flowable) {
        Answers answers = new Answers();
        flowable.subscribe(new ObserverCallback<T>() {
            @Override
            public void onNext(T t) {
                // May run several times; only onComplete or onError ends the wait.
                answers.add(t);
            }

            @Override
            public void onError(String msg) {
                answers.add("error: " + msg);
                answers.done = true;
            }

            @Override
            public void onComplete() {
                answers.done = true;
            }
        });
        return answers;
    }

    @Test
    public void currentUserComesFromUserCacheAndIsSavedBack() {
        // Sets up Realm before this test reads or writes it.
        RealmManager.init(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        // Stored as 1 so the later change to 0 can be seen.
        user.setAgeTipFlag(1);
        UserCache.getInstance().setUserInfo(user, null);
        UserInfo current = UserApi.getCurrentUser();
        current.setAgeTipFlag(0);
        UserApi.saveCurrentUser(current);
        Realm realm = Realm.getDefaultInstance();
        // A fresh Realm instance reads the stored record, so 0 here means saveCurrentUser wrote
        // the change to storage.
        assertEquals(0, realm.where(UserInfo.class).findFirst().getAgeTipFlag());
        realm.close();
    }

    @Test
    public void birthdayUpdateChangesTheStoredProfile() throws Exception {
        List<Object> got = call(UserApi.updateBirthday("1990-05-01")).await();
        assertTrue(got.get(0) instanceof UserUpdateResp);
        // The server keeps only fields that were sent: a birthday update leaves nickname absent.
        assertEquals("1990-05-01", server.profile.get("birthday"));
        assertFalse(server.profile.containsKey("nickname"));
    }

    @Test
    public void envelopeFailureReachesOnErrorWithTheServersMessage() throws Exception {
        // The server refuses a null update. Its message arrives through onError, and nothing is
        // stored.
        List<Object> got = call(UserApi.updateUserInfo(null)).await();
        assertEquals("error: nothing to update", got.get(0));
        assertTrue(server.profile.isEmpty());
    }

    @Test
    public void networkFailureReachesOnError() throws Exception {
        // Stopping the server first makes the connection fail, so the single answer is a network
        // error.
        server.stop();
        List<Object> got = call(WalletApi.getWallet()).await();
        assertEquals(1, got.size());
        // The actual message is the assertion text, so a mismatch shows what arrived.
        assertTrue(got.get(0).toString(), got.get(0).toString().startsWith("error: Failed to connect"));
    }

    @Test
    public void bannersComeFromTheLastAnswerFirstThenFromTheServer() throws Exception {
        server.addBanner(102, "a.png", "app://a");
        // Nothing saved yet, so the first call gets only the server's answer, one banner.
        List<Object> first = call(UserApi.getBanners(102, true)).await();
        assertEquals(1, first.size());
        server.addBanner(102, "b.png", "app://b");
        // With true the saved list from the last answer comes first (1 banner), then the server's
        // current list (2 banners).
        List<Object> second = call(UserApi.getBanners(102, true)).await();
        assertEquals(2, second.size());
        assertEquals(1, ((BannerList) second.get(0)).getList().size());
        assertEquals(2, ((BannerList) second.get(1)).getList().size());
        // With false only one answer arrives.
        assertEquals(1, call(UserApi.getBanners(102, false)).await().size());
    }

    @Test
    public void countersAndWalletAreWhatTheServerHolds() throws Exception {
        // Values go in as strings (fans total "12", badge type "1", unread "3") and must come back
        // unchanged in UserCounters.
        server.setCounter("fans", "12", "1", "3");
        server.setWallet(120, "8.50");
        UserCounters counters = (UserCounters) call(UserApi.getCounters()).await().get(0);
        assertEquals("12", counters.fans.total);
        assertEquals("1", counters.fans.badgeType);
        assertEquals("3", counters.fans.unread);
        WalletInfo wallet = (WalletInfo) call(WalletApi.getWallet()).await().get(0);
        // Gold comes back as the number 120; earnings keep the string "8.50" as sent.
        assertEquals(120, wallet.getGold());
        assertEquals("8.50", wallet.getEarnings());
    }

    @Test
    public void dndSetIsWhatALaterGetReturns() throws Exception {
        // The set call answers with a plain ApiResult.
        assertTrue(call(SettingsApi.updateDndMode(1, 1, null)).await().get(0) instanceof ApiResult);
        // server.received logs each request as method, path and form fields. The null third
        // argument sends no field.
        assertEquals("POST /setting/set.php {msgaccept=1, callaccept=1}", server.received.get(0));
        UserSettings settings = (UserSettings) call(SettingsApi.getSettings(false)).await().get(0);
        // The later get returns dnd status 1, as set above.
        assertEquals(1, settings.getDndStatus());
    }
}
