/*
 * Opens IdentifyTextActivity with the content JSON as an extra, then checks what mTvContent shows
 * and what copying puts on the clipboard.
 */
package com.ixtetix.app.ui.act;

import static com.ixtetix.app.TestSupport.clipboard;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixtetix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentifyTextActivityTest {
    private static IdentifyTextActivity open(int type, String content) {
        // The content goes in as raw JSON text; type selects TEXT, IMAGE or CODE through the
        // screen's constants.
        Intent intent = new Intent().putExtra("title", "文字识别").putExtra("type", type).putExtra("content", content);
        return Robolectric.buildActivity(IdentifyTextActivity.class, intent).setup().get();
    }

    @Test
    public void textShowsFirstWordsAndCopies() {
        IdentifyTextActivity screen = open(IdentifyTextActivity.TEXT, "{\"words_result\":[{\"words\":\"第一行\"},{\"words\":\"第二行\"}]}");
        screen.findViewById(R.id.mTvCopy).performClick();
        // Only the first line of words_result is expected on the clipboard, not the two lines
        // joined.
        assertEquals("第一行", clipboard());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrEmptyContentIsUnrecognised() {
        // A null extra and an empty words_result must both show the same not-recognised message.
        assertEquals("未识别出结果", ((TextView) open(IdentifyTextActivity.IMAGE, null).findViewById(R.id.mTvContent)).getText().toString());
        assertEquals("未识别出结果", ((TextView) open(IdentifyTextActivity.CODE, "{\"words_result\":[]}").findViewById(R.id.mTvContent)).getText().toString());
    }
}
