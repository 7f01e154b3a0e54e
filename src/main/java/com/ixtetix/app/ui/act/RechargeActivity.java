/*
 * Sells products for payment: it lists them, creates an order for the selected one, hands it to
 * the WeChat SDK, then polls the server until the order reports success. initialize loads the list
 * and preselects the first item; the unlock button calls createOrder, whose response sets orderNo
 * and starts the SDK request. A "pay" event with code 104 starts queryPayStatus, which re-arms
 * itself through handler message 10002 and, on state 4, schedules 10003 to run showPaySuccess.
 * productId, price, orderNo and queryCount are shared across these steps.
 */
package com.ixtetix.app.ui.act;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.NetworkTransformer;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixtetix.app.R;
import com.ixtetix.app.base.ToolbarActivity;
import com.ixtetix.app.entity.OrderData;
import com.ixtetix.app.entity.OrderInfo;
import com.ixtetix.app.entity.PayData;
import com.ixtetix.app.entity.PayResult;
import com.ixtetix.app.entity.ProductsBean;

import shared.app.core.adapter.ProductAdapter;
import shared.app.core.api.service.PayService;
import shared.app.core.dialog.PaySuccessDialog;
import shared.app.core.model.PayResultEvent;
import shared.app.core.model.PurchaseReporter;
import shared.app.core.model.UserManager;
import shared.app.core.network.ApiClient;
import shared.app.core.network.ProductApiClient;
import shared.app.core.network.RequestParams;
import shared.app.core.util.LoadingDialogHelper;
import shared.app.core.util.WxLoginHelper;
import shared.statusbar.util.StatusBarHelper;
import shared.tools.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RechargeActivity extends ToolbarActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * The adapter holds this same list, so loadProducts refills it in place rather than replacing
     * the reference.
     */
    public List<ProductsBean> products = new ArrayList<>();
    public ProductAdapter adapter;

    /**
     * The current selection is set from the first loaded product and again on each item tap.
     * createOrder sends productId, and showPaySuccess reports price.
     */
    public int productId;
    public String price;
    /**
     * Set from the create-order response; each poll sends it as order_no.
     */
    public String orderNo;

    public IWXAPI wxApi;

    /**
     * Only successful poll responses increment this, and it is never reset, so maxQueryCount caps
     * all polls over this activity's lifetime.
     */
    public int queryCount;
    public int maxQueryCount = 10;
    @BindView(R.id.tvPayNotice)
    public TextView tvPayNotice;
    public PaySuccessDialog payDialog;
    @BindView(R.id.btn_unlock_now)
    public Button btn_unlock_now;

    @Override
    @Nullable
    public BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackButton(R.drawable.ic_back)
                .setSubTextSize(18)
                .setSubTextColor(ContextCompat.getColor(this, R.color.white))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .addLeftText(R.string.recharge_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initialize() {
        WxLoginHelper.onRechargeStart();
        // Registers onMessageEvent for "pay" events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(products);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight and the stored productId and price change together, so the next
                // order is for the tapped item.
                RechargeActivity.this.adapter.setSelected(position);
                ProductsBean productsBean = products.get(position);
                productId = productsBean.getId();
                price = String.valueOf(productsBean.getActual_price());
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);

        // Only the button label depends on VIP status; the same createOrder path runs either way.
        if (UserManager.getInstance().isVip()) {
            btn_unlock_now.setText(R.string.recharge_renew);
        }

        setupAgreementText();

        // The unlock button and notice become visible only once loadProducts receives a non-empty
        // list.
        loadProducts();
    }

    @OnClick(R.id.btn_unlock_now)
    public void onClickUnlockNow() {
        createOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending polls and a pending success message go with the activity.
        handler.removeCallbacksAndMessages(null);
        // A dialog still showing is dismissed so it doesn't outlive the destroyed activity's
        // window.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "pay")
    public void onMessageEvent(PayResultEvent event) {
        if (event == null)
            return;
        // Codes other than 104 are ignored here; only 104 starts polling.
        if (event.getCode() == 104){
            queryPayStatus();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //轮询
                case 10002:
                    queryPayStatus();
                    break;
                case 10003:
                    //显示成功界面
                    showPaySuccess();
                    break;
            }
        }
    };

    /**
     * 显示支付成功界面
     */
    public final void showPaySuccess() {
        // VIP status is stored and code 102 is posted before the dialog appears, so both happen
        // even if the user never confirms. Confirming finishes the activity.
        LoadingDialogHelper.dismiss();
        UserManager.getInstance().setVip(true);
        PayResultEvent event = new PayResultEvent(102);
        EventBus.getDefault().post(event);
        WxLoginHelper.onRechargeSuccess();
        PurchaseReporter.report(price);
        payDialog = new PaySuccessDialog(RechargeActivity.this);
        payDialog.setOnConfirmListener(() -> finish());
        payDialog.show();
    }


    /**
     * 创建订单
     */
    public final void createOrder() {
        RequestParams params = new RequestParams();
        // productId stays 0 if no product list has arrived and nothing was tapped.
        params.put("payment", 2);
        params.put("product_id", productId);
        ApiClient.getInstance().create(PayService.class).createOrder(params.build())
                .compose(new NetworkTransformer<OrderData>(this))
                .subscribe(new RxCallback<OrderData>() {
                    @Override
                    public void onSuccess(OrderData data) {
                        // A null order shows the failure toast. An order without order_info only
                        // stores orderNo, so no payment starts and no message appears.
                        if (data != null) {
                            orderNo = data.getOrder_no();
                            OrderInfo orderInfo = data.getOrder_info();
                            if (orderInfo != null){
                                startWechatPay(orderInfo);
                            }
                        }else {
                            ToastUtil.show("下单失败", 1000);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // No toast is shown once the activity is finishing.
                        if (isFinishing()) return;
                        ToastUtil.show("下单失败", 1000);
                    }
                });
    }

    /**
     * 获取商品列表
     */
    public final void loadProducts() {
        RequestParams params = new RequestParams();
        ProductApiClient.getInstance().create(PayService.class).getProducts(params.build())
                .compose(new NetworkTransformer<PayData>(this, false))
                .subscribe(new RxCallback<PayData>() {
                    @Override
                    public void onSuccess(PayData data) {
                        // A null or empty response leaves the list, the selection and the hidden
                        // controls as they were.
                        if (data == null) return;
                        List<ProductsBean> productsBeanList = data.getProducts();
                        if (productsBeanList != null && productsBeanList.size() > 0) {
                            products.clear();
                            products.addAll(productsBeanList);
                            adapter.notifyDataSetChanged();
                            // The first product is preselected so an immediate tap on unlock has a
                            // productId. adapter.setSelected is not called here.
                            ProductsBean productsBean = products.get(0);
                            productId = productsBean.getId();
                            price = String.valueOf(productsBean.getActual_price());
                            btn_unlock_now.setVisibility(View.VISIBLE);
                            tvPayNotice.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Turns two fixed character ranges of the notice string into links. Characters 5–8 open the
     * user agreement page and 10–13 the privacy page. Every translation of the string must keep
     * those phrases at the same offsets. If the string is shorter than 14 characters, setSpan
     * throws.
     */
    public final void setupAgreementText() {
        String payNotice = getString(R.string.recharge_pay_notice);
        SpannableString spannableString = new SpannableString(payNotice);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(),
                        "用户协议", "http://www.host.example/h5/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each link is drawn in the primary colour and underlined, whatever the TextView's
                // own text colour is.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan1, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(getActivity(),
                        "隐私政策", "http://www.host.example/h5/privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan2, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayNotice.setText(spannableString);
        // LinkMovementMethod lets the spans receive taps. Highlight colour 0 is transparent, so a
        // tapped link shows no press background.
        tvPayNotice.setMovementMethod(LinkMovementMethod.getInstance());
        tvPayNotice.setHighlightColor(0);
    }

    /**
     * 轮询查询支付状态
     */
    public final void queryPayStatus() {
        // The loading dialog stays up between polls. It closes in showPaySuccess, at the poll
        // limit, or on error.
        LoadingDialogHelper.show(this);
        RequestParams params = new RequestParams();
        params.put("order_no", orderNo);

        ApiClient.getInstance().create(PayService.class)
                .queryPayResult(params.build())
                .compose(new NetworkTransformer<PayResult>(this))
                .subscribe(new RxCallback<PayResult>() {
                    @Override
                    public void onSuccess(PayResult result) {
                        // Example with maxQueryCount 10: the first unpaid response makes
                        // queryCount 1 and schedules another poll one second later. The tenth
                        // makes it 10, so polling stops with a failure toast.
                        queryCount++;
                        if (result != null) {
                            if (result.getState() == 4) {
                                //支付成功
                                handler.sendEmptyMessageDelayed(10003, 2500);
                            } else {
                                //轮训
                                if (queryCount < maxQueryCount) {
                                    handler.sendEmptyMessageDelayed(10002, 1000);
                                } else {
                                    LoadingDialogHelper.dismiss();
                                    ToastHelper.show("查询支付状态失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A request error ends polling immediately; it is not retried.
                        LoadingDialogHelper.dismiss();
                        ToastHelper.show("查询支付状态失败");
                    }
                });

    }

    /**
     * 拉起微信支付
     */
    public final void startWechatPay(OrderInfo result) {
        // The request fields come from the server's order_info; only packageValue is a constant.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        //微信id
        request.appId = result.appid;
        // 商户id
        request.partnerId = result.mch_id;
        // 预支付订单 id
        request.prepayId = result.prepay_id;
        // "Sign=WXPay"
        request.packageValue = "Sign=WXPay";
        // 随机字符串
        request.nonceStr = result.nonce_str;
        //时间戳
        request.timeStamp = result.time_stamp;
        // 签名
        request.sign = result.sign;
        // sendReq only hands the request to WeChat. The result returns asynchronously, and polling
        // begins when a "pay" event with code 104 reaches onMessageEvent.
        wxApi.sendReq(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
