/*
 * Checks the first row of the general recognition screen's list: its keyword and its score text.
 * One case uploads the card photo; the other uses a stored record's details JSON.
 */
package com.ixtetix.app.ui.act;

import static com.ixtetix.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtetix.app.R;
import com.ixtetix.app.data.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentifyCommenActivityTest {
    private static IdentifyCommenActivity open(Intent intent) {
        return Robolectric.buildActivity(IdentifyCommenActivity.class, intent).setup().get();
    }

    private static String row(IdentifyCommenActivity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out child views, so the position matches the adapter position
        // only while the list is scrolled to its top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void uploadListsWordsWithScores() throws Exception {
        server();
        IdentifyCommenActivity screen = open(new Intent().putExtra("path", CARD_PHOTO));
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals("CHINA", row(screen, 0, R.id.mKeyword));
        // Only the shape of a live score is fixed: one to three digits, two decimals and a percent
        // sign.
        assertTrue(row(screen, 0, R.id.mScore).matches("\\d{1,3}\\.\\d\\d%"));
    }

    @Test
    public void recordListsStoredDetailsRoundedHalfUp() throws Exception {
        RecordBean.DataBean record = new RecordBean.DataBean();
        // 0.87655 times 100 is 87.655; rounding half up to two decimals gives 87.66, the value the
        // last assertion expects.
        record.details = "[{\"keyword\":\"cat\",\"score\":0.87655}]";
        IdentifyCommenActivity screen = open(new Intent().putExtra("data", record));
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals("cat", row(screen, 0, R.id.mKeyword));
        assertEquals("87.66%", row(screen, 0, R.id.mScore));
    }
}
