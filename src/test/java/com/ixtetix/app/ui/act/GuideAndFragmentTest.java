/*
 * Robolectric checks that the guide activity shows its exchange string in tv_guide, and that
 * PowerfulFragment, added to a bare AppCompatActivity, has every declared field non-null
 * afterwards.
 */
package com.ixtetix.app.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtetix.app.R;
import com.ixtetix.app.ui.fragment.home.PowerfulFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideAndFragmentTest {

    @Test
    public void guideShowsItsLayout() {
        GuideEnchangeActivity guide = Robolectric.buildActivity(GuideEnchangeActivity.class).setup().get();
        assertEquals(guide.getString(R.string.guide_exchange), ((TextView) guide.findViewById(R.id.tv_guide)).getText().toString());
    }

    @Test
    public void powerfulFragmentBindsAllElevenViews() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PowerfulFragment fragment = new PowerfulFragment();
        // commitNow runs the transaction at once, so the fragment's view is created and bound
        // before the fields are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Field.get without setAccessible works across packages only for public fields, so this
        // relies on all of the fragment's fields being public.
        for (java.lang.reflect.Field field : PowerfulFragment.class.getDeclaredFields()) {
            assertNotNull(field.getName(), field.get(fragment));
        }
        // Counting declared fields fixes the total at eleven, so adding or removing any field
        // fails the test, static and synthetic fields included.
        assertEquals(11, PowerfulFragment.class.getDeclaredFields().length);
    }
}
