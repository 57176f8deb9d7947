package com.selvirel.video.comp.account.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 设置昵称和头像，路由 qkan://app/set_nickname_avatar；空页面
 */
public class SetNicknameAndAvatarActivity extends AppCompatActivity {
}
