package com.garvaria.jyou.module.mine.beauty;

import com.garvaria.jyou.module.page.PageActivity;

/**
 * The beauty settings screen, opened from the Mine menu once the camera may be used: shows its title.
 */
public class BeautySetActivity extends PageActivity {
}
