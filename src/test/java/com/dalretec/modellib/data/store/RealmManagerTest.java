package com.dalretec.modellib.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dalretec.modellib.data.model.Top_tips;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.FieldAttribute;
import io.realm.ad;
import io.realm.bw;
import io.realm.cf;
import io.realm.ck;
import io.realm.ct;
import io.realm.cv;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private ck migration;

    @Before
    public void setUp() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        migration = bw.getDefaultConfiguration().getMigration();
    }

    /**
     * Keeps a store at version {@code version} holding the named classes, each with a field "id".
     */
    private static void keepStore(String name, long version, final String... classes) {
        bw.c(new cf.a().a(name).e()).close();
        bw.c(new cf.a().a(name).a(version).a(new ck() {
            @Override
            public void a(ad realm, long oldVersion, long newVersion) {
                for (String className : classes)
                    realm.z().b(className).a("id", String.class, new FieldAttribute[0]);
            }
        }).e()).close();
    }

    /** Runs RealmManager's migration from {@code from} to {@code to} over a kept store. */
    private cv migrate(long from, long to, String... classes) {
        keepStore("test.realm", from, classes);
        return bw.c(new cf.a().a("test.realm").a(to).a(migration).e()).z();
    }

    private static String type(cv schema, String className, String field) {
        ct objectSchema = schema.a(className);
        return objectSchema == null ? null : objectSchema.getFieldType(field);
    }

    @Test
    public void initOpensByylRealmAtVersion6AndMigratesAKeptStore() {
        // The store an older app version kept: schema version 5.
        keepStore("byl.realm", 5, "Friend");

        bw realm = bw.C();
        assertEquals("String", type(realm.z(), "Friend", "hellobt"));
        realm.b(new bw.b() {
            @Override
            public void a(bw realm) {
                realm.b(new Top_tips());
            }
        });
        realm.close();

        // Reopened at version 6 with no migration: nothing more to migrate.
        bw again = bw.c(new cf.a().a("byl.realm").a(6L).e());
        assertEquals("String", type(again.z(), "Friend", "hellobt"));
        again.close();
    }

    @Test
    public void inMemoryRealmIsOneInstanceApartFromTheDefault() {
        bw memory = RealmManager.getInMemoryRealm();
        assertSame(memory, RealmManager.getInMemoryRealm());
        memory.b(new bw.b() {
            @Override
            public void a(bw realm) {
                realm.b(new Top_tips());
            }
        });
        bw realm = bw.C();
        assertNull(realm.b(Top_tips.class).o());
        assertNotNull(memory.b(Top_tips.class).o());
        realm.close();
    }

    @Test
    public void oneToTwoAddsTopGiftsToChatRequestAndGuardian() {
        cv schema = migrate(1, 2, "ChatRequest", "Gift", "Guardian");
        assertEquals("List<Gift>", type(schema, "ChatRequest", "topgifts"));
        assertEquals("List<Gift>", type(schema, "Guardian", "topgifts"));
    }

    @Test
    public void twoToThreeAddsBeautyAndQuickReplies() {
        cv schema = migrate(2, 3, "ChatRequest", "InitConfig");
        assertEquals("String", type(schema, "Beauty", "tisdkkey"));
        assertEquals("int", type(schema, "Beauty", "BeautyDefault"));
        assertEquals("List<String>", type(schema, "ChatRequest", "quickreply"));
        assertEquals("Beauty", type(schema, "InitConfig", "beauty"));
    }

    @Test
    public void threeToFourAddsCsj() {
        cv schema = migrate(3, 4, "InitConfig");
        assertEquals("String", type(schema, "Csj", "appId"));
        assertEquals("String", type(schema, "Csj", "adId"));
        assertEquals("Csj", type(schema, "InitConfig", "csj"));
    }

    @Test
    public void fourToFiveAddsFriendInfoCallLogAndUserFields() {
        cv schema = migrate(4, 5, "MsgIconInfo", "UserInfo", "Friend");
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "FriendInfo", "lastmsgtime"));
        assertEquals("String", type(schema, "CallLogData", "duration"));
        assertEquals("int", type(schema, "UserInfo", "setbirthday"));
        assertEquals("String", type(schema, "UserInfo", "realname_verified"));
        assertNull(type(schema, "Friend", "hellobt"));
    }

    @Test
    public void fourToSixDoesFourToFiveAndFriendHellobt() {
        keepStore("byl.realm", 4, "MsgIconInfo", "UserInfo", "Friend");
        cv schema = bw.C().z();
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "CallLogData", "audio_rate_text"));
        assertEquals("String", type(schema, "UserInfo", "remarkname"));
        assertEquals("String", type(schema, "Friend", "hellobt"));
    }

    @Test
    public void versionsOneToThreeStepUpToSix() {
        keepStore("byl.realm", 1, "ChatRequest", "Gift", "Guardian", "InitConfig", "MsgIconInfo",
                "UserInfo", "Friend");
        cv schema = bw.C().z();
        assertEquals("List<Gift>", type(schema, "Guardian", "topgifts"));
        assertEquals("Beauty", type(schema, "InitConfig", "beauty"));
        assertEquals("Csj", type(schema, "InitConfig", "csj"));
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "Friend", "hellobt"));
    }
}
