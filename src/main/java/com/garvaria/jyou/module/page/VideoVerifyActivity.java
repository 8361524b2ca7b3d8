package com.garvaria.jyou.module.page;

/**
 * Destination of IntentRouter the project does not hold: shows its title.
 */
public class VideoVerifyActivity extends PageActivity {
}
