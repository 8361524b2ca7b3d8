package com.dalretec.modellib.data.store;

import android.content.Context;

import io.realm.FieldAttribute;
import io.realm.ad;
import io.realm.bw;
import io.realm.cf;
import io.realm.ck;
import io.realm.ct;
import io.realm.cv;

/**
 * Description:Realm管理
 */
public class RealmManager {

    /**
     * This is only set by getInMemoryRealm and is built on the first call.
     */
    private static bw instance;

    /**
     * Call this once before any UserCache access, because that class opens instances with no
     * explicit configuration.
     */
    public static void init(Context context) {
        bw.a(context);
        // Versions 1 to 4 are migrated a step at a time, so a store from any of them reaches the
        // new version; from 4 on, the migration matches exact old and new version pairs.
        ck migration = new ck() {
            @Override
            public void a(ad realm, long oldVersion, long newVersion) {
                // 获取Schema
                cv schema = realm.z();

                // Each step up to version 4 raises oldVersion, so the next step runs after it.
                if (oldVersion == 1 && newVersion >= 2)
                    // 1. 新版本中 ChatRequest 添加一个 topgifts ，类型为 Gift 的列表
                    // 2. Guardian 同样添加 topgifts ，类型为 Gift 的列表
                {
                    // Gift is looked up and not created, so it must already exist in the stored
                    // schema.
                    ct chatRequestSchema = schema.a("ChatRequest");
                    ct giftSchema = schema.a("Gift");
                    chatRequestSchema.b("topgifts", giftSchema);

                    ct guardianSchema = schema.a("Guardian");
                    guardianSchema.b("topgifts", giftSchema);
                    oldVersion++;
                }
                if (oldVersion == 2 && newVersion >= 3)
                // 新版本中 InitConfig 中添加了 beauty 字段，类型为 Beauty
                // 新版本中 ChatRequest 中添加了 quickreply 字段，类型为 String 列表
                {
                    // Beauty gets its fields before it is looked up again and linked from
                    // InitConfig.
                    schema.b("Beauty").a("tisdkkey", String.class, new FieldAttribute[0])
                            .a("BeautyDefault", int.class, new FieldAttribute[0]);
                    ct beautySchema = schema.a("Beauty");

                    // This result is discarded. The quickreply list below is declared with
                    // String.class directly.
                    schema.a("String");
                    ct chatRequestSchema = schema.a("ChatRequest");
                    chatRequestSchema.a("quickreply", String.class);

                    ct initConfigSchema = schema.a("InitConfig");
                    initConfigSchema.a("beauty", beautySchema);
                    oldVersion++;
                }
                if (oldVersion == 3 && newVersion >= 4)
                // 新版本中 InitConfig 中添加了 csj 字段，类型为 Csj
                {
                    // Csj must have both fields before InitConfig links to it below.
                    schema.b("Csj").a("appId", String.class, new FieldAttribute[0])
                            .a("adId", String.class, new FieldAttribute[0]);
                    ct csjSchema = schema.a("Csj");

                    ct initConfigSchema = schema.a("InitConfig");
                    initConfigSchema.a("csj", csjSchema);
                    oldVersion++;
                }
                if (oldVersion == 4 && newVersion == 5)
                // 1.通话记录 CallLogData
                // 2.会话 FriendInfo
                // 3.UserInfo 增加字段
                {
                    // FriendInfo links to MsgIconInfo through "tags", so MsgIconInfo must already
                    // exist in the schema.
                    ct msgIconInfoSchema = schema.a("MsgIconInfo");

                    //会话
                    ct friendInfoSchema = schema.b("FriendInfo");
                    // The field names and types here must match FriendInfo's stored columns, or
                    // opening at version 5 will not line up.
                    friendInfoSchema.a("id", String.class, new FieldAttribute[0])
                            .a("from_userid", String.class, new FieldAttribute[0])
                            .a("to_userid", String.class, new FieldAttribute[0])
                            .a("to_name", String.class, new FieldAttribute[0])
                            .a("friendly", String.class, new FieldAttribute[0])
                            .a("dateline", String.class, new FieldAttribute[0])
                            .a("avatar", String.class, new FieldAttribute[0])
                            .a("nickname", String.class, new FieldAttribute[0])
                            .a("lastmsg", String.class, new FieldAttribute[0])
                            .a("unreadmsgnum", String.class, new FieldAttribute[0])
                            .b("tags", msgIconInfoSchema)
                            .a("lastmsgtime", String.class, new FieldAttribute[0]);

                    //通话
                    ct callLogDataSchema = schema.b("CallLogData");
                    // Every CallLogData field, including duration and date, is declared as String.
                    callLogDataSchema.a("direction", String.class, new FieldAttribute[0])
                            .a("userid", String.class, new FieldAttribute[0])
                            .a("type", String.class, new FieldAttribute[0])
                            .a("duration", String.class, new FieldAttribute[0])
                            .a("date", String.class, new FieldAttribute[0])
                            .a("nickname", String.class, new FieldAttribute[0])
                            .a("avatar", String.class, new FieldAttribute[0])
                            .a("video_rate_text", String.class, new FieldAttribute[0])
                            .a("audio_rate_text", String.class, new FieldAttribute[0]);

                    //添加字段
                    ct userInfoSchema = schema.a("UserInfo");
                    // setbirthday is the only int among the new UserInfo fields.
                    userInfoSchema.a("remarkname", String.class, new FieldAttribute[0])
                            .a("setbirthday", int.class, new FieldAttribute[0])
                            .a("mobile_verified", String.class, new FieldAttribute[0])
                            .a("realname_verified", String.class, new FieldAttribute[0]);
                } else if (oldVersion == 4 && newVersion == 6) {
                    // 1. 新版本中 Friend 添加一个字段 hellobt
                    ct msgIconInfoSchema = schema.a("MsgIconInfo");

                    //会话
                    ct friendInfoSchema = schema.b("FriendInfo");
                    // A direct jump from 4 to 6 repeats all of the 4 to 5 steps, because steps from 4
                    // on are not chained. Keep this body in step with the 4 to 5 branch.
                    friendInfoSchema.a("id", String.class, new FieldAttribute[0])
                            .a("from_userid", String.class, new FieldAttribute[0])
                            .a("to_userid", String.class, new FieldAttribute[0])
                            .a("to_name", String.class, new FieldAttribute[0])
                            .a("friendly", String.class, new FieldAttribute[0])
                            .a("dateline", String.class, new FieldAttribute[0])
                            .a("avatar", String.class, new FieldAttribute[0])
                            .a("nickname", String.class, new FieldAttribute[0])
                            .a("lastmsg", String.class, new FieldAttribute[0])
                            .a("unreadmsgnum", String.class, new FieldAttribute[0])
                            .b("tags", msgIconInfoSchema)
                            .a("lastmsgtime", String.class, new FieldAttribute[0]);

                    //通话
                    ct callLogDataSchema = schema.b("CallLogData");
                    callLogDataSchema.a("direction", String.class, new FieldAttribute[0])
                            .a("userid", String.class, new FieldAttribute[0])
                            .a("type", String.class, new FieldAttribute[0])
                            .a("duration", String.class, new FieldAttribute[0])
                            .a("date", String.class, new FieldAttribute[0])
                            .a("nickname", String.class, new FieldAttribute[0])
                            .a("avatar", String.class, new FieldAttribute[0])
                            .a("video_rate_text", String.class, new FieldAttribute[0])
                            .a("audio_rate_text", String.class, new FieldAttribute[0]);

                    //添加字段
                    ct userInfoSchema = schema.a("UserInfo");
                    userInfoSchema.a("remarkname", String.class, new FieldAttribute[0])
                            .a("setbirthday", int.class, new FieldAttribute[0])
                            .a("mobile_verified", String.class, new FieldAttribute[0])
                            .a("realname_verified", String.class, new FieldAttribute[0]);

                    // This adds the same Friend change as the 5 to 6 branch.
                    ct friendSchema = schema.a("Friend");
                    friendSchema.a("hellobt", String.class, new FieldAttribute[0]);

                }else if (oldVersion == 5 && newVersion == 6) {

                    // 1. 新版本中 Friend 添加一个字段 hellobt
                    ct friendSchema = schema.a("Friend");
                    // This is the only change from version 5 to 6.
                    friendSchema.a("hellobt", String.class, new FieldAttribute[0]);
                }

            }
        };
        // The schema version here is 6. Raising it needs a matching branch added above for each
        // old version from 4 on still in use.
        bw.d(new cf.a().a("byl.realm")
                .a(6L)
                .a(migration)
                .a(true)
                .e());
    }

    /**
     * This is lazy and unsynchronized, so concurrent first calls may each build an instance.
     */
    public static bw getInMemoryRealm() {
        if (instance == null) {
            instance = bw.c(new cf.a().a("inMem.realm")
                    .b()
                    .a(true)
                    .e());
        }
        return instance;
    }

}
