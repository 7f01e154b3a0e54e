/*
 * Shows the result of one recognition type, picked by the "type" extra, and lets the user copy the
 * shown text to the clipboard. setToolbar reads the title, the JSON "content" and the type from
 * the launching intent. initialize relies on those fields, parses the JSON into the bean for that
 * type and puts the first result's words in mTvContent. The copy button sends that text through
 * copy().
 */
package com.ixtetix.app.ui.act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.softgarden.baselibrary.basetoolbar.BaseToolbar
import com.softgarden.baselibrary.base.IBasePresenter
import com.softgarden.baselibrary.customtoast.ToastUtils
import com.ixtetix.app.R
import com.ixtetix.app.base.ToolbarActivity
import com.ixtetix.app.data.ImageBean
import com.ixtetix.app.data.Piaobean
import com.ixtetix.app.data.TextBean
import kotlinx.android.synthetic.main.activity_identify_text.*

/***
 * type:0=文本识别  1=图片识别  2=身份证识别  3=银行卡识别  4=行驶证识别  5=票据识别
 */
class IdentifyTextActivity : ToolbarActivity<IBasePresenter>() {

    // Matches one of the companion constants; the default is 0 (TEXT) when the extra is absent.
    private var type: Int = 0
    // Raw JSON from the intent; initialize parses it and never changes it.
    private var mContent: String? = null
    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        // These extras are read here and not in initialize, which uses mContent and type
        // afterwards.
        val title = intent.getStringExtra("title")
        mContent = intent.getStringExtra("content")
        type = intent.getIntExtra("type", 0)
        return builder.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            .setTitle(title)
            .setBackButton(R.mipmap.back_fan)
    }

    override fun initialize() {
        // A type outside 0–5 matches no branch, and mTvContent keeps its layout text.
        when (type) {
            TEXT -> {
                //文字识别
                val textBean = Gson().fromJson(mContent, TextBean::class.java)
                // Only the first entry is shown, so a result with several entries displays just
                // words_result[0].
                if (textBean != null && textBean.words_result != null && textBean.words_result!!.isNotEmpty()) {
                    mTvContent.text = textBean.words_result!![0]?.words
                } else {
                    mTvContent.text = "未识别出结果"
                }
            }
            IMAGE -> {
                //图像识别
                val imageBean = Gson().fromJson(mContent, ImageBean::class.java)
                if (imageBean != null && imageBean.words_result != null && imageBean.words_result!!.isNotEmpty()) {
                    mTvContent.text = imageBean.words_result!![0]?.words
                } else {
                    mTvContent.text = "未识别出结果"
                }
            }
            // No parsing happens for these three types, so the content extra is ignored.
            ID_CARD, BANK_CARD, CAR_CARD -> {
                //身份证  银行卡 行驶证
            }
            CODE -> {
                //票据
                val billBean = Gson().fromJson(mContent, Piaobean::class.java)
                if (billBean != null && billBean.words_result != null && billBean.words_result!!.isNotEmpty()) {
                    mTvContent.text = billBean.words_result!![0]?.words
                } else {
                    mTvContent.text = "未识别出结果"
                }

            }
        }
        //复制
        mTvCopy.setOnClickListener {
            // Copies whatever is displayed, including the "未识别出结果" fallback message.
            copy(mTvContent.text.toString())
        }
    }

    /***
     * 复制
     */
    private fun copy(content: String) {
        // Empty text returns early, so no clip is set and no toast appears.
        if (TextUtils.isEmpty(content)) {
            return
        }
        // 得到剪贴板管理器
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        cmb.setPrimaryClip(clip)
        ToastUtils.showText(this, "已复制")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identify_text
    }

    companion object {
        //文本识别
        const val TEXT = 0
        //图像识别
        const val IMAGE = 1
        //身份证识别
        const val ID_CARD = 2
        //银行卡识别
        const val BANK_CARD = 3
        //行驶证识别
        const val CAR_CARD = 4
        //票据识别
        const val CODE = 5

    }
}
