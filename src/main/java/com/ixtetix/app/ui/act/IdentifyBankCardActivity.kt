/*
 * Shows the fields of a bank card, either read back from a stored recognition record or obtained
 * by uploading a freshly picked image. setToolbar reads the screen's inputs from intent extras,
 * and initialize relies on them already being set. A non-null record selects the stored path;
 * otherwise the image is resized, Base64-encoded and sent through the presenter. Both paths fill
 * the same four text views and load the result image into mIvResult. The share and copy buttons
 * read back whatever those views currently show.
 */
package com.ixtetix.app.ui.act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.ocr.sdk.utils.ImageUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.softgarden.baselibrary.basetoolbar.BaseToolbar
import com.softgarden.baselibrary.customtoast.ToastUtils
import com.softgarden.baselibrary.network.RxCallback
import com.ixtetix.app.R
import com.ixtetix.app.base.ToolbarActivity
import com.ixtetix.app.data.BankOcrResult
import com.ixtetix.app.data.RecordBean
import com.ixtetix.app.http.RequestBodyBuilder
import com.ixtetix.app.presenter.IdentifyRuseltPresenter
import com.ixtetix.app.utils.Base64Utils
import com.ixtetix.app.utils.ImageUtils
import com.ixtetix.app.utils.ShareUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_identify_result.*
import me.jessyan.autosize.AutoSizeCompat

class IdentifyBankCardActivity : ToolbarActivity<IdentifyRuseltPresenter>() {
    /**
     * Formats the moment of upload for the recognition_time field, using a 24-hour clock.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Sent as upload_type, and stays 0 when the intent carries no type extra.
     */
    private var recognitionType: Int = 0
    /**
     * When this is present, the screen shows the stored result and makes no upload.
     */
    private var record: RecordBean.DataBean? = null
    private var imagePath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_identify_result
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        val title = intent.getStringExtra("title")
        recognitionType = intent.getIntExtra("type", 0)
        record = intent.getParcelableExtra("data")
        imagePath = intent.getStringExtra("path")
        return builder.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitle(title)
            .setBackButton(R.drawable.ic_back)
            .addRightImage(R.drawable.ic_share, View.OnClickListener {
                // When mTvContent is empty, a toast is shown instead and nothing is shared.
                if (TextUtils.isEmpty(mTvContent.text.toString())){
                    ToastUtils.showText(activity,"无内容分享")
                }else{
                    ShareUtils.shareText(activity,mTvContent.text.toString())
                }
            })
    }

    override fun getResources(): Resources {
        // Runs on every resource lookup, so the AndroidAutoSize density adjustment based on a 375
        // design width is applied again before the resources are returned.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);

       return super.getResources()
    }
    override fun initialize() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(true)
            .init()
        // This choice depends on setToolbar having already read record from the intent.
        if (record != null) {
            fillFromRecord()
        } else {
            recognizeImage()
        }
        mTvCopy.setOnClickListener {
            // Joins bank name, card type, card number and valid date with single spaces, in that
            // order.
            val copy = mbankName.text.toString() + " " + mBankCardType.text.toString() + " " +
                    mbankCardCode.text.toString() + " " + mBankDate.text.toString()
            copyToClipboard(copy)
        }
    }


    private fun copyToClipboard(content: String) {
        if (TextUtils.isEmpty(content))
            return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clipData);
        ToastUtils.showText(this, "已复制到剪切板")
    }

    private fun fillFromRecord() {
        try {
            // The record keeps details as a JSON string. Gson yields null for a null string, and
            // then the text views stay untouched. Any parse or load exception is swallowed, so the
            // screen stays as it was, and a throw here also skips the image load.
            val details = Gson().fromJson(record?.details, BankOcrResult.DetailsBean::class.java)
            if (details != null) {
                mbankName.setText(details.bank_name)
                mbankCardCode.setText(details.bank_card_number)
                mBankDate.setText(details.valid_date)
                // Card type code 0 shows the not-recognized label, 1 shows the debit card label,
                // and any other value shows the credit card label. The upload path uses the same
                // mapping.
                if (details.bank_card_type == 0) {
                    mBankCardType.setText("未能识别")
                } else if (details.bank_card_type == 1) {
                    mBankCardType.setText("借记卡")
                } else {
                    mBankCardType.setText("信用卡")
                }
            }
            ImageUtils.loadImage(this, record?.image, mIvResult,
                BankCardImageCallback()
            )
        } catch (e: Exception) {

        }
    }
    private fun recognizeImage() {
        val file = File(imagePath)
        // Named by the current time in milliseconds, which is also sent as image_name.
        val tempFile = File(context.cacheDir, "" + System.currentTimeMillis())
        // Writes a copy resized to at most 1280 by 1280. The picked file itself is left unchanged.
        ImageUtil.resize(file.absolutePath, tempFile.absolutePath, 1280, 1280)
        val imageName = tempFile.name
        val imageTime = dateFormat.format(Date())
        try {
            val imageString = Base64Utils.fileToBase64(tempFile.absolutePath)
            val builder = RequestBodyBuilder()
            builder.put("upload_type", recognitionType)
            builder.put("image_name", imageName)
            builder.put("recognition_time", imageTime)
            builder.put("image", imageString)
            val requestBody = builder.build()
            // A null presenter means no request is sent and no toast appears. The catch below only
            // sees exceptions thrown while encoding, building or subscribing.
            presenter?.uploadbankInfo(requestBody)?.subscribe(object : RxCallback<BankOcrResult>() {
                override fun onSuccess(result: BankOcrResult?) {
                    // A null result leaves everything unchanged. Null details leave the text views
                    // alone, but the image still loads.
                    if (result != null) {
                        val details = result.details
                        if (details != null) {
                            mbankName.setText(details.bank_name)
                            mbankCardCode.setText(details.bank_card_number)
                            mBankDate.setText(details.valid_date)
                            if (details.bank_card_type == 0) {
                                mBankCardType.setText("未能识别")
                            } else if (details.bank_card_type == 1) {
                                mBankCardType.setText("借记卡")
                            } else {
                                mBankCardType.setText("信用卡")
                            }
                        }
                        ImageUtils.loadImage(
                            this@IdentifyBankCardActivity, result.image, mIvResult,
                            BankCardResultImageCallback()
                        )
                    }
                }
            })
        } catch (e: Exception) {
            ToastUtils.showText(this, "识别失败")
        }
        // Runs on success and failure alike, because the encoded string already holds the image
        // bytes.
        tempFile.delete()
    }

    /**
     * Passed when loading a stored record's image; both outcomes are ignored.
     */
    class BankCardImageCallback : ImageUtils.ImageLoadCallback {
        override fun onSuccess() {
        }
        override fun onFailed() {
        }
    }

    /**
     * Passed when loading an uploaded result's image; both outcomes are ignored.
     */
    class BankCardResultImageCallback : ImageUtils.ImageLoadCallback {
        override fun onSuccess() {
        }

        override fun onFailed(){

        }
    }

}
