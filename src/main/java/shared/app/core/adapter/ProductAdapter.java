/*
 * convert draws each row: it marks the row selected when its adapter position equals the stored
 * index, then fills in the name and price.
 */
package shared.app.core.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetix.app.R;
import com.ixtetix.app.entity.ProductsBean;

import java.util.List;

/**
 * Lists the products, the chosen one marked as selected (the first until another is chosen).
 */
public class ProductAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> {
    /**
     * An index into the list, 0 by default; it is not changed when the data changes.
     */
    private int selected;

    public ProductAdapter(List<ProductsBean> data) {
        super(R.layout.item_product, data);
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every row, so the old row loses its selected state as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean item) {
        helper.itemView.setSelected(helper.getAdapterPosition() == selected);
        helper.<TextView>getView(R.id.tv_name).setText(item.name);
        // The price string is shown as given: "9.90" becomes ¥9.90.
        helper.<TextView>getView(R.id.tv_price).setText("¥" + item.actual_price);
    }
}
