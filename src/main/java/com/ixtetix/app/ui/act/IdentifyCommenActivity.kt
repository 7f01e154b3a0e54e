/*
 * Lists the keyword and score pairs recognized in an image, taken either from a stored record or
 * from uploading a freshly picked image. setToolbar reads the intent extras. initialize then binds
 * an adapter over the still-empty details list and either renders the record or uploads through
 * the presenter. Every path ends in renderDetails, which parses or takes the details, loads the
 * matching image into mIvResult and hands the list to the adapter. On upload success, the response
 * must be stored with setResult before renderDetails runs, because renderDetails reads it from the
 * result field.
 */
package com.ixtetix.app.ui.act

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.ocr.sdk.utils.ImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.softgarden.baselibrary.basetoolbar.BaseToolbar
import com.softgarden.baselibrary.customtoast.ToastUtils
import com.softgarden.baselibrary.network.RxCallback
import com.ixtetix.app.R
import com.ixtetix.app.base.ToolbarActivity
import com.ixtetix.app.data.CommenOcrResult
import com.ixtetix.app.data.RecordBean
import com.ixtetix.app.http.RequestBodyBuilder
import com.ixtetix.app.presenter.IdentifyCommenPresenter
import com.ixtetix.app.utils.Base64Utils
import com.ixtetix.app.utils.ImageUtils
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.actvity_identify_commen.*

class IdentifyCommenActivity : ToolbarActivity<IdentifyCommenPresenter>() {
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var recognitionType: Int = 0
    private var record: RecordBean.DataBean? = null
    private var result: CommenOcrResult? = null
    private var imagePath: String? = null
    // Starts empty so the adapter can be created before any data exists. It is replaced as a
    // whole, never appended to.
    var details: List<CommenOcrResult.DetailsBean> = ArrayList()
    var adapter: ResultAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.actvity_identify_commen
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        recognitionType = intent.getIntExtra("type", 0)
        record = intent.getParcelableExtra("data")
        imagePath = intent.getStringExtra("path")
        return builder.setBackButton(R.drawable.ic_back)
            .setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            .setTitle("智能识别")
    }

    // A record takes precedence over any uploaded result.
    fun renderDetails() {
        if (record != null) {
            // The record stores details as a JSON array string. The type token keeps the element
            // type, so Gson builds DetailsBean items instead of generic maps.
            details = Gson().fromJson<List<CommenOcrResult.DetailsBean>>(
                record?.details,
                DetailsTypeToken().type
            )
            ImageUtils.loadImage(
                activity,
                record?.image.toString(),
                mIvResult,
                CommenImageCallback()
            )
        } else {
            val details = result?.details
            // A missing or empty response list returns early, so the adapter keeps its previous
            // rows and no image loads.
            if (details != null && !details.isEmpty()) {
                this.details = details
                ImageUtils.loadImage(
                    activity,
                    result?.image.toString(),
                    mIvResult,
                    CommenResultImageCallback()
                )
            } else {
                return
            }
        }
        // Replaces the adapter's whole list and refreshes the rows.
        adapter?.setNewData(details)

    }

    override fun initialize() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(true)
            .init()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        adapter = ResultAdapter(details)
        adapter?.bindToRecyclerView(recyclerView);
        // This choice depends on setToolbar having already read record from the intent.
        if (record != null) {
            loadFromRecord()
        } else {
            uploadImage(recognitionType)
        }
    }

    private fun loadFromRecord() {
        renderDetails()
    }

    private fun uploadImage(recognitionType: Int) {
        val file = File(imagePath)
        // Named by the current time in milliseconds, which is also sent as image_name.
        val tempFile = File(context.cacheDir, "" + System.currentTimeMillis())
        // Writes a copy resized to at most 1280 by 1280, leaving the picked file unchanged.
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
            presenter.identifyCommen(requestBody)
                .subscribe(object : RxCallback<CommenOcrResult>() {
                    override fun onSuccess(result: CommenOcrResult?) {
                        // A null response leaves the list and the image untouched.
                        if (result != null) {
                            setResult(result)
                            renderDetails()
                        }
                    }
                })
        } catch (e: IOException) {
            // Only an IOException is caught here. Any other exception thrown while building or
            // subscribing passes up to initialize.
            e.printStackTrace()
            ToastUtils.showText(this, "识别失败")
        }
        // Deleted on success and failure alike, because the Base64 string already holds the
        // resized bytes.
        tempFile.delete()
    }

    // Subclassing TypeToken captures the List of DetailsBean type at runtime. A plain List class
    // would lose the element type to erasure.
    private class DetailsTypeToken :
        TypeToken<List<CommenOcrResult.DetailsBean>>()

    inner class ResultAdapter
        (mList: List<CommenOcrResult.DetailsBean>) :
        BaseQuickAdapter<CommenOcrResult.DetailsBean, BaseViewHolder>(R.layout.item_commen_result,
            mList) {
        // Fills one row with the item's keyword and its score shown as a percentage.
        override fun convert(helper: BaseViewHolder?, item: CommenOcrResult.DetailsBean?) {
            if (helper != null) {
                val name = helper.getView<TextView>(R.id.mKeyword)
                val rate = helper.getView<TextView>(R.id.mScore)
                name.text = item?.keyword
                // The score is scaled to a percentage and rounded half up to two places. For
                // example, 0.87654 gives 87.654, which rounds to 87.65 and is shown as "87.65%".
                val number = item?.let { it.score * 100 }
                val bigDecimal = number?.let { BigDecimal(it) }
                val p = bigDecimal?.setScale(2, BigDecimal.ROUND_HALF_UP)
                rate.text = "$p%"
            }
        }
    }

    // Passed when loading an uploaded result's image; both outcomes are ignored.
    internal class CommenResultImageCallback : ImageUtils.ImageLoadCallback {
        override fun onSuccess() {
        }

        override fun onFailed() {
        }
    }

    // Stores the latest upload response for renderDetails to read.
    fun setResult(result: CommenOcrResult?) {
        this.result = result
    }

    // Passed when loading a stored record's image; both outcomes are ignored.
    internal class CommenImageCallback : ImageUtils.ImageLoadCallback {
        override fun onSuccess() {
        }

        override fun onFailed() {
        }
    }
}
