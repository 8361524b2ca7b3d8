/*
 * Checks the Realm setup that RealmManager.init installs: the default store, a separate in-memory
 * store, and the migration that walks a kept store up through schema versions 1 to 6. Each step
 * test builds a small store at an older version holding just the classes that step touches. It
 * then reopens the store at the next version with RealmManager's migration and reads field types
 * back from the schema. The chained tests instead leave byl.realm at an old version and let the
 * default instance migrate it the whole way.
 */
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

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    /**
     * The migration taken from the default configuration, reused by migrate() on a different store
     * file.
     */
    private RealmMigration migration;

    @Before
    public void setUp() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        // init must run first, since the default configuration read here is the one it sets.
        migration = Realm.getDefaultConfiguration().getMigration();
    }

    /**
     * Keeps a store at version {@code version} holding the named classes, each with a field "id".
     */
    private static void keepStore(String name, long version, final String... classes) {
        // The first open, at the default schema version, makes the file exist; the second, at a
        // higher version, makes Realm call the migration, which adds the classes.
        Realm.getInstance(new RealmConfiguration.Builder().name(name).build()).close();
        Realm.getInstance(new RealmConfiguration.Builder().name(name).schemaVersion(version)
                .migration(new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                for (String className : classes)
                    realm.getSchema().create(className)
                            .addField("id", String.class);
            }
        }).build()).close();
    }

    /** Runs RealmManager's migration from {@code from} to {@code to} over a kept store. */
    private RealmSchema migrate(long from, long to, String... classes) {
        // The store is kept at from and then opened at to, so Realm hands RealmManager's migration
        // oldVersion from and newVersion to.
        keepStore("test.realm", from, classes);
        return Realm.getInstance(new RealmConfiguration.Builder().name("test.realm").schemaVersion(to)
                .migration(migration).build()).getSchema();
    }

    private static String type(RealmSchema schema, String className, String field) {
        RealmObjectSchema objectSchema = schema.get(className);
        // Null when the class is missing from the schema, so a check on an absent class fails on
        // the value rather than with an exception.
        return objectSchema == null ? null : objectSchema.getFieldType(field);
    }

    @Test
    public void initOpensByylRealmAtVersion6AndMigratesAKeptStore() {
        // The store an older app version kept: schema version 5.
        keepStore("byl.realm", 5, "Friend");

        // init points the default configuration at byl.realm, so opening it migrates the version-5
        // store and adds hellobt to Friend.
        Realm realm = Realm.getDefaultInstance();
        assertEquals("String", type(realm.getSchema(), "Friend", "hellobt"));
        // Writing a Top_tips shows the migrated store also holds a class that the kept store
        // lacked.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new Top_tips());
            }
        });
        realm.close();

        // Reopened at version 6 with no migration: nothing more to migrate.
        Realm again = Realm.getInstance(
                new RealmConfiguration.Builder().name("byl.realm").schemaVersion(6L).build());
        assertEquals("String", type(again.getSchema(), "Friend", "hellobt"));
        again.close();
    }

    @Test
    public void inMemoryRealmIsOneInstanceApartFromTheDefault() {
        Realm memory = RealmManager.getInMemoryRealm();
        // Two calls give the same instance, and a record written there is absent from the default
        // store, so the two do not share data.
        assertSame(memory, RealmManager.getInMemoryRealm());
        memory.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new Top_tips());
            }
        });
        Realm realm = Realm.getDefaultInstance();
        assertNull(realm.where(Top_tips.class).findFirst());
        assertNotNull(memory.where(Top_tips.class).findFirst());
        realm.close();
    }

    @Test
    public void oneToTwoAddsTopGiftsToChatRequestAndGuardian() {
        // Gift is kept too, because the new topgifts fields are lists of Gift.
        RealmSchema schema = migrate(1, 2, "ChatRequest", "Gift", "Guardian");
        assertEquals("List<Gift>", type(schema, "ChatRequest", "topgifts"));
        assertEquals("List<Gift>", type(schema, "Guardian", "topgifts"));
    }

    @Test
    public void twoToThreeAddsBeautyAndQuickReplies() {
        // Beauty is not kept, so this step itself creates the class that InitConfig.beauty links
        // to.
        RealmSchema schema = migrate(2, 3, "ChatRequest", "InitConfig");
        assertEquals("String", type(schema, "Beauty", "tisdkkey"));
        assertEquals("int", type(schema, "Beauty", "BeautyDefault"));
        assertEquals("List<String>", type(schema, "ChatRequest", "quickreply"));
        assertEquals("Beauty", type(schema, "InitConfig", "beauty"));
    }

    @Test
    public void threeToFourAddsCsj() {
        // Csj likewise comes from the step, with two String fields, and InitConfig gains a link to
        // it.
        RealmSchema schema = migrate(3, 4, "InitConfig");
        assertEquals("String", type(schema, "Csj", "appId"));
        assertEquals("String", type(schema, "Csj", "adId"));
        assertEquals("Csj", type(schema, "InitConfig", "csj"));
    }

    @Test
    public void fourToFiveAddsFriendInfoCallLogAndUserFields() {
        // FriendInfo and CallLogData are new classes from this step; Friend is kept but gains
        // hellobt only in the step to 6.
        RealmSchema schema = migrate(4, 5, "MsgIconInfo", "UserInfo", "Friend");
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "FriendInfo", "lastmsgtime"));
        assertEquals("String", type(schema, "CallLogData", "duration"));
        assertEquals("int", type(schema, "UserInfo", "setbirthday"));
        assertEquals("String", type(schema, "UserInfo", "realname_verified"));
        assertNull(type(schema, "Friend", "hellobt"));
    }

    @Test
    public void fourToSixDoesFourToFiveAndFriendHellobt() {
        // Opening the default instance runs RealmManager's migration from 4 up to its own version,
        // so both steps apply in one open.
        keepStore("byl.realm", 4, "MsgIconInfo", "UserInfo", "Friend");
        RealmSchema schema = Realm.getDefaultInstance().getSchema();
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "CallLogData", "audio_rate_text"));
        assertEquals("String", type(schema, "UserInfo", "remarkname"));
        assertEquals("String", type(schema, "Friend", "hellobt"));
    }

    @Test
    public void versionsOneToThreeStepUpToSix() {
        // Starting at 1 needs every class that any later step alters, since every step from 1 up
        // to the default version runs on this one store.
        keepStore("byl.realm", 1, "ChatRequest", "Gift", "Guardian", "InitConfig", "MsgIconInfo",
                "UserInfo", "Friend");
        RealmSchema schema = Realm.getDefaultInstance().getSchema();
        assertEquals("List<Gift>", type(schema, "Guardian", "topgifts"));
        assertEquals("Beauty", type(schema, "InitConfig", "beauty"));
        assertEquals("Csj", type(schema, "InitConfig", "csj"));
        assertEquals("List<MsgIconInfo>", type(schema, "FriendInfo", "tags"));
        assertEquals("String", type(schema, "Friend", "hellobt"));
    }
}
