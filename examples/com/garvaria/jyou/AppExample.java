/*
 * Starts the activity under Robolectric once setup is done in a fixed order. First the app's API
 * host points at a local AppServer, and the server is given banners, a setting, a wallet and
 * counters. Then a signed-in user is put in UserCache. The test pumps the main looper until the
 * Mine screen has its data and then stops the server. It reads that screen's views by id through
 * the two small helpers, which depend on root being set, and draws the whole window into a PNG
 * file.
 */
package com.garvaria.jyou;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.modellib.data.model.Beauty;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.store.UserCache;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.AppServer;
import com.garvaria.jyou.module.MainActivity;
import com.garvaria.jyou.module.mine.adapter.MenuAdapter;
import com.garvaria.jyou.module.mine.adapter.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on the Mine tab against the app-server stand-in, signed in as a stored user, prints
 * what the Mine screen shows and saves a screenshot to target/app-mine.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
public class AppExample {

    /**
     * Set once the activity exists. text and shown read through it, so calling them earlier throws
     * a NullPointerException.
     */
    private View root;

    @Test
    public void run() throws Exception {
        AppServer server = new AppServer();
        // The server's URL becomes the app's API host, and this has to happen before the activity
        // is built further down.
        ApiUrls.host = server.url();
        // Both banners go to position 102. image() gives each one a one-colour picture, so the
        // banner view can be counted by its pages.
        server.addBanner(102, image(Color.rgb(0x19, 0x76, 0xd2)), "https://example.test/offer");
        server.addBanner(102, image(Color.rgb(0x43, 0xa0, 0x47)), "https://example.test/event");
        // msgaccept is also the first value that SettingsApi.updateDndMode sends, which ties it to
        // the do-not-disturb checkbox printed below.
        server.settings.put("msgaccept", 1);
        server.setWallet(1280, "356.50");
        // Each counter gets three strings. For every counter the loop below prints its number
        // view, its red-dot view and its unread view, so output can be checked against these
        // values. dynamic's empty third value shows what the screen does with an empty string.
        server.setCounter("guard", "3", "0", "1");
        server.setCounter("follow", "25", "1", "4");
        server.setCounter("fans", "118", "1", "12");
        server.setCounter("dynamic", "9", "0", "");
        server.setCounter("visitor", "57", "0", "5");

        // What sign-in stores: the user and the token with its config.
        UserInfo user = new UserInfo();
        user.userId = "u1001";
        user.idNumber = "880123";
        user.nickname = "Lina";
        user.gender = 2;
        user.ageTipFlag = 1;
        user.avatar = image(Color.rgb(0xf0, 0x62, 0x92));
        TokenInfo token = new TokenInfo();
        token.token = "token-1001";
        token.config = new InitConfig();
        token.config.beauty = new Beauty();
        // Stored before the activity is built, so the Mine screen starts with a signed-in user.
        // The token carries a config and a beauty object, which is the same shape
        // TokenInfo.prepareForSave gives a saved token.
        UserCache.getInstance().setUserInfo(user, token);

        // setup() takes the activity through create, start and resume, so the first requests may
        // already be under way when this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.findViewById(R.id.main_content);
        // Waits at most 10 seconds. idle() runs the work posted to the main thread, and the sleep
        // gives background network threads time to answer. The loop ends once the visitor number,
        // the balance and the avatar drawable are all present. On timeout the run still goes on
        // and prints whatever is on screen.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end && (text(R.id.visitor_num).isEmpty() || text(R.id.my_gold).isEmpty()
                || ((ImageView) root.findViewById(R.id.iv_head)).getDrawable() == null));
        // Stopped only after the wait, so no request from the screen is cut off while the loop is
        // still watching.
        server.stop();

        System.out.println("Mine screen:");
        System.out.println("  name: " + text(R.id.tv_name) + ", " + text(R.id.tv_id) + ", avatar loaded: "
                + (((ImageView) root.findViewById(R.id.iv_head)).getDrawable() != null)
                + ", VIP badge: " + shown(R.id.tv_vip));
        System.out.println("  age tip row: " + shown(R.id.set_age_tip_lay) + ", VIP button: " + shown(R.id.btn_bug_vip));
        System.out.println("  balance: '" + text(R.id.tv_gold) + "' " + text(R.id.my_gold));
        // A hidden row still has its checkbox state printed, just prefixed with "(hidden) ".
        System.out.println("  do not disturb: " + (shown(R.id.dndmode) ? "" : "(hidden) ")
                + ((CheckBox) root.findViewById(R.id.dnd_mode)).isChecked());
        ViewGroup banner = root.findViewById(R.id.mine_banner);
        // The page count is the banner view's child count, which is read only while the banner is
        // visible.
        System.out.println("  banner: " + (shown(R.id.mine_banner) ? banner.getChildCount() + " pages" : "hidden"));
        // counters and ids run in parallel by index. Each ids row holds, in order, the number
        // view, the red-dot view and the unread-count view.
        String[] counters = {"guard", "follow", "fans", "dynamic", "visitor"};
        int[][] ids = {{R.id.guard_me_num, R.id.guard_me_red, R.id.guard_me_red_num},
                {R.id.follow_num, R.id.follow_red, R.id.follow_red_num}, {R.id.fans_num, R.id.fans_red, R.id.fans_red_num},
                {R.id.dynamic_num, R.id.dynamic_red, R.id.dynamic_red_num},
                {R.id.visitor_num, R.id.visitor_red, R.id.visitor_red_num}};
        for (int i = 0; i < ids.length; i++) {
            // For example, if fans shows 118 and both other views are visible with 12 unread, the
            // line reads "  fans: 118 (red dot) (12 unread)".
            System.out.println("  " + counters[i] + ": " + text(ids[i][0])
                    + (shown(ids[i][1]) ? " (red dot)" : "")
                    + (shown(ids[i][2]) ? " (" + text(ids[i][2]) + " unread)" : ""));
        }
        // Reads the menu from its adapter rather than its views, so items that are scrolled off
        // screen are listed too.
        MenuAdapter menu = (MenuAdapter) ((RecyclerView) root.findViewById(R.id.action_rv)).getAdapter();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.getItemCount(); i++) {
            MenuItem item = menu.getItem(i);
            // The first item gets no separator. A title is added in quotes only when it is
            // non-empty, so an untitled item shows just its key.
            items.append(i == 0 ? "" : ", ").append(item.getKey())
                    .append(item.getTitle().isEmpty() ? "" : " '" + item.getTitle() + "'");
        }
        System.out.println("  menu: " + items);

        // The decor view covers the whole window, sized by the w400dp-h860dp qualifier. The NATIVE
        // graphics mode makes draw produce real pixels.
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target directory has to exist already, or the FileOutputStream constructor throws
        // FileNotFoundException.
        File file = new File("target/app-mine.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown, so both INVISIBLE and GONE give false.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A small one-colour PNG as a data URL, so that no image host is needed. */
    private static String image(int color) {
        // 64 by 64 pixels. NO_WRAP keeps the Base64 text free of line breaks, so the data URL
        // stays one unbroken string.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
