/*
 * Checks ChatRequest.clear against a real Realm under Robolectric. A request with its nested
 * objects is stored, then cleared in a second transaction, and each model class is queried for
 * what is left. The first test expects the owned parts to be gone and the shared message body,
 * tips and gifts to stay. The second expects clear to handle a request whose optional parts are
 * null.
 */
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

import io.realm.Realm;
import io.realm.RealmList;

@RunWith(RobolectricTestRunner.class)
public class ChatRequestTest {

    private Realm realm;

    @Before
    public void setUp() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
    }

    /** Stores the request and clears the stored copy, in one transaction each. */
    private void storeAndClear(final ChatRequest request) {
        // A one-element array lets the anonymous transaction hand back the managed copy, since a
        // captured local must be final.
        final ChatRequest[] stored = new ChatRequest[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Returns the managed copy. clear must be called on it, not on the unmanaged
                // request, because only a managed object changes stored data.
                stored[0] = realm.copyToRealmOrUpdate(request);
            }
        });
        // A second transaction, so clear works on records already committed. Both commits finish
        // before the queries below run.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // clear writes to Realm, so it must run inside a transaction.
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
        request.quickReplies = new RealmList<>();
        // A list of strings is stored inside the request rather than as separate records, so no
        // query checks it.
        request.quickReplies.add("hi");
        request.topTips = new RealmList<>();
        request.topTips.add(new Top_tips());
        request.topGifts = new RealmList<>();
        request.topGifts.add(new Gift());

        storeAndClear(request);

        // Owned records go with their owner; a child deleted after its owner would be left, since a
        // deleted record's links read null.
        assertNull(realm.where(ChatRequest.class).findFirst());
        assertNull(realm.where(ChatRequest_SendMsg.class).findFirst());
        assertNull(realm.where(ChatRequest_SendMsg_Button.class).findFirst());
        assertNull(realm.where(ChatRequest_Guardian.class).findFirst());
        assertNull(realm.where(ChatRequest_Chatcell.class).findFirst());
        assertNull(realm.where(ChatRequest_Chatcell_CellFrom.class).findFirst());
        assertNull(realm.where(ChatRequest_Chatcell_CellTo.class).findFirst());
        // Only referenced by the request, so the test expects these records to outlive clear.
        assertNotNull(realm.where(MsgBody.class).findFirst());
        assertNotNull(realm.where(Top_tips.class).findFirst());
        assertNotNull(realm.where(Gift.class).findFirst());
    }

    @Test
    public void clearSkipsMissingParts() {
        // button, guardian, cellFrom, body and the lists stay null, so clear has to check each
        // part before deleting it.
        ChatRequest request = new ChatRequest();
        request.sendMsg = new ChatRequest_SendMsg();
        request.chatCell = new ChatRequest_Chatcell();
        request.chatCell.cellTo = new ChatRequest_Chatcell_CellTo();

        storeAndClear(request);

        // Every part that was present is expected gone.
        assertNull(realm.where(ChatRequest.class).findFirst());
        assertNull(realm.where(ChatRequest_SendMsg.class).findFirst());
        assertNull(realm.where(ChatRequest_Chatcell.class).findFirst());
        assertNull(realm.where(ChatRequest_Chatcell_CellTo.class).findFirst());
    }
}
