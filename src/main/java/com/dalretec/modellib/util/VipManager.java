/*
 * A single map for the whole process from a level key to its VipBadge; putBadge replaces any badge
 * already kept under the same key.
 */
package com.dalretec.modellib.util;

import com.dalretec.modellib.data.model.VipBadge;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:VIP 徽章，按等级的键保存
 */
public class VipManager {

    /**
     * Created as soon as the class loads, so getInstance() never returns null.
     */
    private static final VipManager instance = new VipManager();

    private final Map<String, VipBadge> badges = new HashMap<>();

    public static VipManager getInstance() {
        return instance;
    }

    public void putBadge(String key, VipBadge badge) {
        badges.put(key, badge);
    }

    /**
     * Null when no badge is kept for the key.
     */
    public VipBadge getBadge(String key) {
        return badges.get(key);
    }
}
