/*
 * Single-line editor for one profile field, chosen by the title extra: nickname (昵称), real name
 * (真实姓名) or ID number (身份证号). initEditor shows the title, prefills the msg extra, shows the clear
 * button and gives the title bar's 保存 text the confirm handler for that field, while the left
 * button goes back through NameActivityBackClick. isAllChinese and isChineseChar test whether text
 * is made only of characters from CJK and punctuation blocks.
 */
package com.obtelix.ledongfb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtelix.ledongfb.R;
import com.obtelix.ledongfb.widget.BaseTitleBar;

public class NameActivity extends Activity {
    @Bind(R.id.edit_text)
    EditText mEditText;
    @Bind(R.id.buttonClear)
    Button mButtonClear;
    @Bind(R.id.title)
    BaseTitleBar mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        // Binding must come before initEditor, which uses all three bound fields.
        ButterKnife.bind(this);
        mTitle.setLeftOnclick(new NameActivityBackClick(NameActivity.this));
        mTitle.setRightText("保存");
        initEditor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.PageTracker.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initEditor() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitle.setCenterText(title);

        // title is required, since a missing extra makes title.equals throw NullPointerException.
        // A title that matches none of the three branches leaves the field empty and sets no
        // confirm handler.
        if (title.equals("昵称")) {
            String msg = intent.getStringExtra("msg");
            mEditText.setHint("请输入昵称");
            mEditText.setText(msg);
            mButtonClear.setVisibility(View.VISIBLE);
            mTitle.setRightTextOnclick(new NickNameConfirmClick(NameActivity.this));
        }

        if (title.equals("真实姓名")) {
            String msg = intent.getStringExtra("msg");
            mEditText.setHint("请输入真实姓名");
            mEditText.setText(msg);
            mButtonClear.setVisibility(View.VISIBLE);
            mTitle.setRightTextOnclick(new RealNameConfirmClick(NameActivity.this));
        }

        if (title.equals("身份证号")) {
            String msg = intent.getStringExtra("msg");
            mEditText.setHint("请输入身份证号");
            mEditText.setText(msg);
            mButtonClear.setVisibility(View.VISIBLE);
            mTitle.setRightTextOnclick(new IdNumberConfirmClick(NameActivity.this));
        }
    }

    /**
     * 清除
     */
    @OnClick(R.id.buttonClear)
    public void onClick() {
        mEditText.setText("");
    }

    /**
     * Stops at the first character outside the accepted blocks, e.g. "张a" returns false at 'a'; an
     * empty string returns true because the loop never runs. str must not be null.
     */
    public boolean isAllChinese(String str) {
        boolean b = true;
        char[] c = str.toCharArray();
        int i = 0;
        while (i < str.length()) {
            if (!isChineseChar(c[i])) {
                b = false;
                break;
            }
            i++;
        }
        return b;
    }

    // 判断一个字符是否是中文（含中文标点）
    public boolean isChineseChar(char c) {
        // Only block membership is checked, so fullwidth Latin letters and digits in
        // HALFWIDTH_AND_FULLWIDTH_FORMS count too, while CJK extension B and later never match
        // because a single char cannot hold them.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
