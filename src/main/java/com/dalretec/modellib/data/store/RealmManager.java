/*
 * Sets up Realm for the app. init registers the Android context and installs a file-backed default
 * configuration at schema version 6 with a migration, while getInMemoryRealm lazily opens one
 * shared in-memory Realm. init must run before any Realm.getDefaultInstance call, such as those in
 * UserCache. The migration changes classes and columns by string names, so these names must match
 * the model schema, or opening the stored file fails.
 */
package com.dalretec.modellib.data.store;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Description:Realm管理
 */
public class RealmManager {

    /**
     * The cached in-memory Realm, opened on first use and never closed here. A Realm instance is
     * bound to the thread that opened it.
     */
    private static Realm instance;

    /**
     * Realm.init has to run before the configuration is built. This whole method must finish
     * before any default instance is requested.
     */
    public static void init(Context context) {
        Realm.init(context);
        // Versions 1 to 4 are migrated a step at a time, so a store from any of them reaches the
        // new version; from 4 on, the migration matches exact old and new version pairs.
        RealmMigration migration = new RealmMigration() {
            // Realm calls this when the stored file's schema version is below the configured one.
            // The DynamicRealm is already inside a write transaction, so these schema edits need
            // none of their own.
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                // 获取Schema
                RealmSchema schema = realm.getSchema();

                // Each step up to version 4 raises oldVersion, so the next step runs after it.
                if (oldVersion == 1 && newVersion >= 2)
                    // 1. 新版本中 ChatRequest 添加一个 topgifts ，类型为 Gift 的列表
                    // 2. Guardian 同样添加 topgifts ，类型为 Gift 的列表
                {
                    // schema.get returns null for a class name not in the store, and the following
                    // addRealmListField call would then throw NullPointerException.
                    RealmObjectSchema chatRequestSchema = schema.get("ChatRequest");
                    RealmObjectSchema giftSchema = schema.get("Gift");
                    // Adds a list of links to Gift rows. Existing ChatRequest rows start with an
                    // empty list.
                    chatRequestSchema.addRealmListField("topgifts", giftSchema);

                    RealmObjectSchema guardianSchema = schema.get("Guardian");
                    guardianSchema.addRealmListField("topgifts", giftSchema);
                    oldVersion++;
                }
                if (oldVersion == 2 && newVersion >= 3)
                // 新版本中 InitConfig 中添加了 beauty 字段，类型为 Beauty
                // 新版本中 ChatRequest 中添加了 quickreply 字段，类型为 String 列表
                {
                    // create throws if a class named Beauty already exists, so this step can only
                    // run once on a given file.
                    schema.create("Beauty").addField("tisdkkey", String.class)
                            .addField("BeautyDefault", int.class);
                    RealmObjectSchema beautySchema = schema.get("Beauty");

                    schema.get("String");
                    RealmObjectSchema chatRequestSchema = schema.get("ChatRequest");
                    // Passing String.class makes a list of primitive strings rather than a list of
                    // links to another class.
                    chatRequestSchema.addRealmListField("quickreply", String.class);

                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    // Links each InitConfig row to one Beauty object. Rows that already exist get
                    // null.
                    initConfigSchema.addRealmObjectField("beauty", beautySchema);
                    oldVersion++;
                }
                if (oldVersion == 3 && newVersion >= 4)
                // 新版本中 InitConfig 中添加了 csj 字段，类型为 Csj
                {
                    // As with Beauty, create throws if a Csj class already exists.
                    schema.create("Csj").addField("appId", String.class)
                            .addField("adId", String.class);
                    RealmObjectSchema csjSchema = schema.get("Csj");

                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    // Existing InitConfig rows get a null csj link.
                    initConfigSchema.addRealmObjectField("csj", csjSchema);
                    oldVersion++;
                }
                // Example: with oldVersion 1 and newVersion 6, the three steps above leave
                // oldVersion at 4, so the 4 to 6 branch runs next. A store at 4 opened with
                // version 5 takes this branch.
                if (oldVersion == 4 && newVersion == 5)
                // 1.通话记录 CallLogData
                // 2.会话 FriendInfo
                // 3.UserInfo 增加字段
                {
                    RealmObjectSchema msgIconInfoSchema = schema.get("MsgIconInfo");

                    //会话
                    RealmObjectSchema friendInfoSchema = schema.create("FriendInfo");
                    // tags links to MsgIconInfo rows fetched above. Every other column is a
                    // string, so counts and times are stored as text.
                    friendInfoSchema.addField("id", String.class)
                            .addField("from_userid", String.class)
                            .addField("to_userid", String.class)
                            .addField("to_name", String.class)
                            .addField("friendly", String.class)
                            .addField("dateline", String.class)
                            .addField("avatar", String.class)
                            .addField("nickname", String.class)
                            .addField("lastmsg", String.class)
                            .addField("unreadmsgnum", String.class)
                            .addRealmListField("tags", msgIconInfoSchema)
                            .addField("lastmsgtime", String.class);

                    //通话
                    RealmObjectSchema callLogDataSchema = schema.create("CallLogData");
                    callLogDataSchema.addField("direction", String.class)
                            .addField("userid", String.class)
                            .addField("type", String.class)
                            .addField("duration", String.class)
                            .addField("date", String.class)
                            .addField("nickname", String.class)
                            .addField("avatar", String.class)
                            .addField("video_rate_text", String.class)
                            .addField("audio_rate_text", String.class);

                    //添加字段
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    // Existing users get 0 in the new int column setbirthday and null in the new
                    // string columns.
                    userInfoSchema.addField("remarkname", String.class)
                            .addField("setbirthday", int.class)
                            .addField("mobile_verified", String.class)
                            .addField("realname_verified", String.class);
                } else if (oldVersion == 4 && newVersion == 6) {
                    // 1. 新版本中 Friend 添加一个字段 hellobt
                    RealmObjectSchema msgIconInfoSchema = schema.get("MsgIconInfo");

                    //会话
                    RealmObjectSchema friendInfoSchema = schema.create("FriendInfo");
                    // A direct jump from 4 to 6 repeats all of the 4 to 5 steps, because steps from 4
                    // on are not chained. Keep this body in step with the 4 to 5 branch.
                    friendInfoSchema.addField("id", String.class)
                            .addField("from_userid", String.class)
                            .addField("to_userid", String.class)
                            .addField("to_name", String.class)
                            .addField("friendly", String.class)
                            .addField("dateline", String.class)
                            .addField("avatar", String.class)
                            .addField("nickname", String.class)
                            .addField("lastmsg", String.class)
                            .addField("unreadmsgnum", String.class)
                            .addRealmListField("tags", msgIconInfoSchema)
                            .addField("lastmsgtime", String.class);

                    //通话
                    RealmObjectSchema callLogDataSchema = schema.create("CallLogData");
                    callLogDataSchema.addField("direction", String.class)
                            .addField("userid", String.class)
                            .addField("type", String.class)
                            .addField("duration", String.class)
                            .addField("date", String.class)
                            .addField("nickname", String.class)
                            .addField("avatar", String.class)
                            .addField("video_rate_text", String.class)
                            .addField("audio_rate_text", String.class);

                    //添加字段
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    userInfoSchema.addField("remarkname", String.class)
                            .addField("setbirthday", int.class)
                            .addField("mobile_verified", String.class)
                            .addField("realname_verified", String.class);

                    // This is the only step that differs from the 4 to 5 branch.
                    RealmObjectSchema friendSchema = schema.get("Friend");
                    friendSchema.addField("hellobt", String.class);

                }else if (oldVersion == 5 && newVersion == 6) {

                    // 1. 新版本中 Friend 添加一个字段 hellobt
                    RealmObjectSchema friendSchema = schema.get("Friend");
                    // A store already at 5 only needs this column, because FriendInfo, CallLogData
                    // and the new UserInfo columns were made by the 4 to 5 step.
                    friendSchema.addField("hellobt", String.class);
                }

            }
        };
        // The schema version here is 6. Raising it needs a matching branch added above for each
        // old version from 4 on still in use.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("byl.realm")
                .schemaVersion(6L)
                .migration(migration)
                .allowWritesOnUiThread(true)
                .build());
    }

    /**
     * Opens the in-memory Realm on the first call and returns the same instance afterwards. Its
     * data lasts while an instance stays open; since this one is never closed, that is as long as
     * the process runs. Callers should use it on the thread that made the first call.
     */
    public static Realm getInMemoryRealm() {
        if (instance == null) {
            instance = Realm.getInstance(new RealmConfiguration.Builder().name("inMem.realm")
                    .inMemory()
                    .allowWritesOnUiThread(true)
                    .build());
        }
        return instance;
    }

}
