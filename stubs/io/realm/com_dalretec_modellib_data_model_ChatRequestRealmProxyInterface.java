// Stands in for the model interface that Realm's annotation processor generates for ChatRequest
// (its field accessors), under the name its caller implements.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.msg.MsgBody;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

public interface com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface {
    String b();
    void a(String str);
    RealmList c();
    void a(RealmList quickReplies);
    ChatRequest_SendMsg Y_();
    void a(ChatRequest_SendMsg sendMsg);
    int e();
    void a(int i);
    ChatRequest_Guardian f();
    void a(ChatRequest_Guardian guardian);
    ChatRequest_Chatcell g();
    void a(ChatRequest_Chatcell chatCell);
    String h();
    void b(String str);
    String i();
    void c(String str);
    String j();
    void d(String str);
    String k();
    void e(String str);
    String l();
    void f(String str);
    String m();
    void g(String str);
    String n();
    void h(String str);
    String o();
    void i(String str);
    String p();
    void j(String str);
    MsgBody q();
    void a(MsgBody msgBody);
    String r();
    void k(String str);
    String s();
    void l(String str);
    RealmList t();
    void b(RealmList topTips);
    RealmList u();
    void c(RealmList topGifts);
}
