/*
 * Drives IdentifyBankCardActivity two ways: by uploading the test card photo and waiting for the
 * result image, and by opening a stored record with no upload. Both cases read the shown result by
 * pressing copy and then reading the clipboard.
 */
package com.ixtetix.app.ui.act;

import static com.ixtetix.app.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtetix.app.R;
import com.ixtetix.app.data.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentifyBankCardActivityTest {
    private static IdentifyBankCardActivity open(Intent intent) {
        // Every case adds the same title and type extras, plus either a photo path or a stored
        // record.
        return Robolectric.buildActivity(IdentifyBankCardActivity.class, intent.putExtra("title", "银行卡").putExtra("type", 3)).setup().get();
    }

    @Test
    public void uploadedCardShowsWhatWasRead() throws Exception {
        server();
        IdentifyBankCardActivity card = open(new Intent().putExtra("path", CARD_PHOTO));
        // Waits for the result image from the server to load before the copied text is checked.
        waitUntil(() -> ((ImageView) card.findViewById(R.id.mIvResult)).getDrawable() != null);
        assertEquals("CHINA MERCHANTS BANK 借记卡 6225881234567890 12/28", copied(card));
    }

    @Test
    public void recordShowsWithoutUploadAndEmptyShareToasts() {
        RecordBean.DataBean record = new RecordBean.DataBean();
        // bank_card_type 2 is expected to come out as the credit card label, placed between the
        // bank name and the number.
        record.details = "{\"bank_name\":\"B\",\"bank_card_number\":\"6222\",\"valid_date\":\"01/30\",\"bank_card_type\":2}";
        IdentifyBankCardActivity card = open(new Intent().putExtra("data", record));
        assertEquals("B 信用卡 6222 01/30", copied(card));
        // Finds the share button by position. Content's first child is ToolbarActivity's root,
        // whose first child is the toolbar, whose third child holds the button. Reordering these
        // views breaks this lookup.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) toolbar.getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
        assertEquals("无内容分享", ShadowToast.getTextOfLatestToast());
    }

    private static String copied(IdentifyBankCardActivity card) {
        card.findViewById(R.id.mTvCopy).performClick();
        return clipboard();
    }
}
