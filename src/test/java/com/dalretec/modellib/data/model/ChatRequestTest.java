package com.dalretec.modellib.data.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.msg.MsgBody;
import com.dalretec.modellib.data.store.RealmManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.bw;
import io.realm.ci;

@RunWith(RobolectricTestRunner.class)
public class ChatRequestTest {

    private bw realm;

    @Before
    public void setUp() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        realm = bw.C();
    }

    /** Stores the request and clears the stored copy, in one transaction each. */
    private void storeAndClear(final ChatRequest request) {
        final ChatRequest[] stored = new ChatRequest[1];
        realm.b(new bw.b() {
            @Override
            public void a(bw realm) {
                stored[0] = realm.b(request);
            }
        });
        realm.b(new bw.b() {
            @Override
            public void a(bw realm) {
                stored[0].clear();
            }
        });
    }

    @Test
    public void clearDeletesWhatItOwnsAndKeepsTheRest() {
        ChatRequest request = new ChatRequest();
        request.sendMsg = new ChatRequest_SendMsg();
        request.sendMsg.button = new ChatRequest_SendMsg_Button();
        request.guardian = new ChatRequest_Guardian();
        request.chatCell = new ChatRequest_Chatcell();
        request.chatCell.cellFrom = new ChatRequest_Chatcell_CellFrom();
        request.chatCell.cellTo = new ChatRequest_Chatcell_CellTo();
        request.body = new MsgBody();
        request.quickReplies = new ci<>();
        request.quickReplies.add("hi");
        request.topTips = new ci<>();
        request.topTips.add(new Top_tips());
        request.topGifts = new ci<>();
        request.topGifts.add(new Gift());

        storeAndClear(request);

        // Owned records go with their owner; a child deleted after its owner would be left, since a
        // deleted record's links read null.
        assertNull(realm.b(ChatRequest.class).o());
        assertNull(realm.b(ChatRequest_SendMsg.class).o());
        assertNull(realm.b(ChatRequest_SendMsg_Button.class).o());
        assertNull(realm.b(ChatRequest_Guardian.class).o());
        assertNull(realm.b(ChatRequest_Chatcell.class).o());
        assertNull(realm.b(ChatRequest_Chatcell_CellFrom.class).o());
        assertNull(realm.b(ChatRequest_Chatcell_CellTo.class).o());
        assertNotNull(realm.b(MsgBody.class).o());
        assertNotNull(realm.b(Top_tips.class).o());
        assertNotNull(realm.b(Gift.class).o());
    }

    @Test
    public void clearSkipsMissingParts() {
        ChatRequest request = new ChatRequest();
        request.sendMsg = new ChatRequest_SendMsg();
        request.chatCell = new ChatRequest_Chatcell();
        request.chatCell.cellTo = new ChatRequest_Chatcell_CellTo();

        storeAndClear(request);

        assertNull(realm.b(ChatRequest.class).o());
        assertNull(realm.b(ChatRequest_SendMsg.class).o());
        assertNull(realm.b(ChatRequest_Chatcell.class).o());
        assertNull(realm.b(ChatRequest_Chatcell_CellTo.class).o());
    }
}
