/*
 * Checks that UserUpdatePresenter.updateUser sends the nickname to the profile endpoint and
 * records the call's subscription.
 */
package com.dalretec.modellib.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUpdatePresenterTest {

    @Test
    public void updateUserSendsTheNicknameAndTracksTheSubscription() throws Exception {
        AppServer server = new AppServer();
        ApiUrls.host = server.url();
        // An anonymous subclass, whose initializer can call updateUser and read the subscriptions
        // list directly.
        new UserUpdatePresenter() {
            {
                updateUser("Bob");
                assertEquals(1, subscriptions.size());
            }
        };
        long end = System.currentTimeMillis() + 5000;
        // The request completes off this thread, so the server is polled for up to five seconds.
        while (!"Bob".equals(server.profile.get("nickname")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Stopped before the asserts so that a failure still shuts it down.
        server.stop();
        assertEquals("Bob", server.profile.get("nickname"));
        assertTrue(server.received.get(0).startsWith("POST /user/update.php"));
    }
}
