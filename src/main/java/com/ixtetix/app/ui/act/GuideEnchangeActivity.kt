/*
 * Shows a static guide screen by inflating a single layout and adding no other behavior.
 */
package com.ixtetix.app.ui.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixtetix.app.R

class GuideEnchangeActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_exchange)
    }
}
